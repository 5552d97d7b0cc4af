/*
 * Empty Serializable base class that other entity classes here extend.
 */
package com.teltator.home.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
