package com.teltator.home.entity;

/**
 * The server's answer to a submitted feedback; the screen reads nothing of it.
 */
public class FeedbackBean {
}
