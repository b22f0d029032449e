package com.zenrevo.daas.guard.Scene;

/**
 * One choice of an automation's effective period: its name, a line that explains it, and whether
 * it is the chosen one.
 */
public class ScenenTimeIntervalBean {
    private String name;
    private String explain;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
