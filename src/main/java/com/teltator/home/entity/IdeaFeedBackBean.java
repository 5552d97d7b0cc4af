package com.teltator.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of rows (the study record shows its groups with it).
 */
public class IdeaFeedBackBean implements Serializable {
    private String title;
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

    /** One row of a group. */
    public static class IdeaBean implements Serializable {
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
