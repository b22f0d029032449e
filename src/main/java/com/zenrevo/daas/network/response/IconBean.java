/*
 * Holds one scene icon as a Serializable bean: its name, picture url and a select flag.
 */
package com.zenrevo.daas.network.response;

import java.io.Serializable;

/**
 * One scene icon.
 */
public class IconBean implements Serializable {
    private String name;
    private String url;
    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
