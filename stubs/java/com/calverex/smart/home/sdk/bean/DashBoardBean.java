// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.bean;

public class DashBoardBean {
    private String fieldName;
    private String unit;
    private String value;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }

    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
