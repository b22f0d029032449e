// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

public class ThingMapPolylineOptions {
    private int color;
    private int lineType;
    private float width;

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public int getLineType() { return lineType; }
    public void setLineType(int lineType) { this.lineType = lineType; }

    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
}
