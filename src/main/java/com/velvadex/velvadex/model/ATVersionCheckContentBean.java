/*
 * Serializable holder for one release-note line: a single string read and written through its
 * getter and setter.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One line of a new version's release notes.
 */
public class ATVersionCheckContentBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
