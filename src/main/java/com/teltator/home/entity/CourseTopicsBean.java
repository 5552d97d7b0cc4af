package com.teltator.home.entity;

/**
 * A course row of fragment/main_type's placeholder list, which shows no data of it.
 */
public class CourseTopicsBean {
}
