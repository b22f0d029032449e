/*
 * Holds a nullable selection flag and a string value with plain getters and setters.
 */
package com.zenrevo.daas.guard.Scene;

public class SceneAnBean {
    private Boolean isSelect;
    private String sw;
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

}
