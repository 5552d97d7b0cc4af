package com.teltator.home.entity;

import java.util.List;

/**
 * 地区
 */
public class Area {

    /**
     * ID
     */
    public long id;

    /**
     * 父级ID
     */
    public long parentId;

    /**
     * 名称
     */
    public String name;

    /**
     * 级别
     */
    public int level;

    /**
     * 当前级别的地区列表
     */
    public List<Area> currentLevelList;

}
