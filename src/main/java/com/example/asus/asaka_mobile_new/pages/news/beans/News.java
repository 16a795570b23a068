/*
 * Holds a news item's title, content, date and display flag as strings. is_display has only a
 * setter, so it cannot be read back through this class; the other three fields have getters.
 */
package com.example.asus.asaka_mobile_new.pages.news.beans;

/**
 * A bank news item from "news".
 */
public class News {
    private String title;
    private String content;
    private String date;
    private String is_display;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }
}
