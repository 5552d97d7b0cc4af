/*
 * Empty marker class whose only behavior is being Serializable.
 */
package com.teltator.home.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
