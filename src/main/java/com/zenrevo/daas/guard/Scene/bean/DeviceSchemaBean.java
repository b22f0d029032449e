/*
 * A plain Serializable holder with no logic: each getter returns the field as last set, and fields
 * that were never set read as null, 0 or 0L. map starts as an empty HashMap, so getMap gives a
 * usable map until setMap replaces it.
 */
package com.zenrevo.daas.guard.Scene.bean;

import com.calverex.smart.scene.model.condition.ConditionExtraInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One data point of a device as a row of the scene screens: its id, name and property, the value
 * ranges offered for an action or a condition, and what the user picked (map holds the value under
 * the dp id as a string; des describes it; symbol, calType and timeWindow complete a condition).
 */
public class DeviceSchemaBean implements Serializable {
    /**
     * id is an int while the keys of map are strings, so the dp id has to be turned into text to
     * look up the picked value.
     */
    private int id;
    private String name;
    private String dpCode;
    private String des;
    private PropertyBean property;
    /**
     * Initialized here so that a bean made by the no-argument constructor already has a map to
     * fill.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * There are two separate range lists, actionvalueRangeJson for actions and valueRangeJson for
     * conditions; each inner list is one option.
     */
    private List<List<Object>> actionvalueRangeJson;
    private List<List<Object>> valueRangeJson;
    private String actionExecutor;
    private int entityType;
    private String symbol;
    private String calType;
    private long timeWindow;
    private ConditionExtraInfo condCalExtraInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDpCode() {
        return dpCode;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public PropertyBean getProperty() {
        return property;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    /**
     * Hands out the live map, so values a caller puts into it change this bean.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        // Replaces the map outright; setMap(null) makes getMap return null.
        this.map = map;
    }

    public List<List<Object>> getActionvalueRangeJson() {
        return actionvalueRangeJson;
    }

    public void setActionvalueRangeJson(List<List<Object>> actionvalueRangeJson) {
        this.actionvalueRangeJson = actionvalueRangeJson;
    }

    public List<List<Object>> getValueRangeJson() {
        return valueRangeJson;
    }

    public void setValueRangeJson(List<List<Object>> valueRangeJson) {
        this.valueRangeJson = valueRangeJson;
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCalType() {
        return calType;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    public ConditionExtraInfo getCondCalExtraInfo() {
        return condCalExtraInfo;
    }

    public void setCondCalExtraInfo(ConditionExtraInfo condCalExtraInfo) {
        this.condCalExtraInfo = condCalExtraInfo;
    }
}
