package com.teltator.home.entity;

/**
 * 购物车商品
 */
public class CartItemProduct {

    /**
     * id
     */
    public Long id;

    /**
     * 购物车ID
     */
    public Long cartId;

    /**
     * 商品ID
     */
    public Long productId;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 规格
     */
    public String specificationValues;

    /**
     * 商品图片
     */
    public String image;

    /**
     * 商品价格
     */
    public String price;

    /**
     * 商品数量
     */
    public int quantity;

}
