/*
 * Empty subclass of ResultBean that adds no fields of its own.
 */
package com.teltator.home.entity;

public class EmptyBean extends ResultBean {
}
