package com.teltator.home.entity;

import java.io.Serializable;

/**
 * The audio course playing in the floating mini-player.
 */
public class Music implements Serializable {
}
