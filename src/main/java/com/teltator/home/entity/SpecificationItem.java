package com.teltator.home.entity;

import java.util.List;

/**
 * 规格项
 */
public class SpecificationItem {

    /**
     * 名称
     */
    public String name;

    /**
     * 可选规格值
     */
    public List<SpecificationValue> options;

    /**
     * 已选规格值id
     */
    public List<Integer> selectIds;

}
