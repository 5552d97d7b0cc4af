package com.teltator.home.entity;

/**
 * The home page's refreshed content, handed to the refresh-finished hook.
 */
public class MainHomeBean {
}
