package com.zenrevo.daas.guard.Scene.bean;

/**
 * One row of an enum picker: the value sent (key) and the text shown (value).
 */
public class WorkProperty {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
