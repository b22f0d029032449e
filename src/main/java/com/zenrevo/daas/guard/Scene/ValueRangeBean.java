package com.zenrevo.daas.guard.Scene;

import java.io.Serializable;
import java.util.List;

/**
 * One option row of a condition or weekday list: the option's value-range entry (element 0 the
 * key, element 1 the label), whether it is selected, and the label as finally shown.
 */
public class ValueRangeBean implements Serializable {
    private List<Object> list;
    private boolean select;
    private String namel;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getNamel() {
        return namel;
    }

    public void setNamel(String namel) {
        this.namel = namel;
    }
}
