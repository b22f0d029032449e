// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.condition;

import java.io.Serializable;

public class ConditionInnerProperty implements Serializable {
    private String type;
    private String unit;
    private int scale;
    private int min;
    private int max;
    private int step;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }

    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }

    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }

    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }

    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
}
