package com.teltator.home.entity;

/**
 * A module of the business school: one tab of the screen.
 */
public class BusinessSchoolBean {
    private int id;
    private String moduleName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
