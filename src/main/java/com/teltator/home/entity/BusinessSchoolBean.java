package com.teltator.home.entity;

import java.io.Serializable;

/**
 * A module of the business school: one tab of the screen.
 */
public class BusinessSchoolBean implements Serializable {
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
