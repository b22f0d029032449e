/*
 * Holds one community notice for the list: id, title, content, int type, time and maxLine. maxLine
 * is the only field that holds a display setting rather than notice data.
 */
package com.zenrevo.daas.network.response;

/**
 * A notice of a community; maxLine is how many lines the list shows of it.
 */
public class NoticeListResponse {
    private long id;
    private String title;
    private String content;
    /**
     * This class sets out no values for type.
     */
    private int type;
    private String time;
    /**
     * maxLine starts at 0 and changes only through setMaxLine.
     */
    private int maxLine;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }
}
