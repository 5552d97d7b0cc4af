/*
 * Empty class with no fields or behavior.
 */
package com.teltator.home.entity;

public class JPushMsgBean {
}
