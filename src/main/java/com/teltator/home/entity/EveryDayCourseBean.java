package com.teltator.home.entity;

/**
 * One course as the server finds it by id: its id and type (the player's "id" and "type").
 */
public class EveryDayCourseBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
