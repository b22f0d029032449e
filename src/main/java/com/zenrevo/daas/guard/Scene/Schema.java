package com.zenrevo.daas.guard.Scene;

/**
 * One entry of a device's extended schema (DeviceBean.getSchemaExt, a JSON array): the data point
 * id and how its value is entered, e.g. "percent".
 */
public class Schema {
    private int id;
    private String inputType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }
}
