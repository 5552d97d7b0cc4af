package com.teltator.home.cart;

import androidx.room.Entity;

/**
 * 购物车
 */
@Entity(tableName = "tb_cart")
public class CartEntity {
}
