// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.scene.model.device;

import java.util.ArrayList;
import java.util.List;

public class ActionDeviceDataPointList {
    private String id;
    private List<ActionDeviceDataPointDetail> dataPoints = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public List<ActionDeviceDataPointDetail> getDataPoints() { return dataPoints; }
    public void setDataPoints(List<ActionDeviceDataPointDetail> dataPoints) { this.dataPoints = dataPoints; }
}
