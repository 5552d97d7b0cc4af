package com.teltator.home.entity;

/**
 * 规格值
 */
public class SpecificationValue {

    /**
     * id
     */
    public int id;

    /**
     * 值
     */
    public String value;

}
