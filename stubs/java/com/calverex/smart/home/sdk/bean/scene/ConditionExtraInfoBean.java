// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.bean.scene;

import java.util.Map;

public class ConditionExtraInfoBean {
    private Map<String, Double> center;
    private float radius;

    public Map<String, Double> getCenter() { return center; }
    public void setCenter(Map<String, Double> center) { this.center = center; }

    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
}
