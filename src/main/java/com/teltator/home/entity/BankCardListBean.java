/*
 * Empty serializable type; inherits all its behavior from BaseEntity.
 */
package com.teltator.home.entity;

public class BankCardListBean extends BaseEntity {
}
