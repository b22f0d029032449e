/*
 * Serializable pair of a question's name and the url of its page, each with a getter and setter;
 * HelpHABean holds a list of these.
 */
package com.zenrevo.daas.common.entity;

import java.io.Serializable;

/**
 * A help question and its page.
 */
public class QuestionListDTO implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
