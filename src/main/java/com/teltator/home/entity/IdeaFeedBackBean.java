/*
 * Groups ideas under a title: the outer bean holds the title and a list of nested IdeaBean items,
 * each holding only a subtitle.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * A group of the feedback idea list: its title and its ideas.
 */
public class IdeaFeedBackBean {
    private String title;
    /**
     * The setter keeps the caller's list reference. It is null until set, so code that iterates it
     * must handle null.
     */
    private List<IdeaBean> ideaBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<IdeaBean> getIdeaBeans() {
        return ideaBeans;
    }

    public void setIdeaBeans(List<IdeaBean> ideaBeans) {
        this.ideaBeans = ideaBeans;
    }

    /**
     * Static nested, so an item can be created without an outer instance.
     */
    public static class IdeaBean {
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
