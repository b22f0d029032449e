// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

import com.calverex.smart.map.bean.ThingLatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class ThingMapPolygonOptions {
    private List<ThingLatLonPoint> points = new ArrayList<>();
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public List<ThingLatLonPoint> getPoints() { return points; }
    public void setPoints(List<ThingLatLonPoint> points) { this.points = points; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }

    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
}
