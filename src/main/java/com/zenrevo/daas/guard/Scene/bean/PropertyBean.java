package com.zenrevo.daas.guard.Scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The property of a data point as the scene services describe it (JSON): its type ("bool",
 * "value", "enum", "string"), for values the range, step, scale and unit as integer strings, for
 * enums the choices, for strings the longest length.
 */
public class PropertyBean implements Serializable {
    private String type;
    private String min;
    private String max;
    private String step;
    private int scale;
    private String unit;
    private List<String> range;
    private String maxlen;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }

    public String getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(String maxlen) {
        this.maxlen = maxlen;
    }
}
