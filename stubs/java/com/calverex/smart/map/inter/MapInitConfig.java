// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

public class MapInitConfig {
    private boolean autoLocate;
    private float zoomLevel;

    public boolean getAutoLocate() { return autoLocate; }
    public void setAutoLocate(boolean autoLocate) { this.autoLocate = autoLocate; }

    public float getZoomLevel() { return zoomLevel; }
    public void setZoomLevel(float zoomLevel) { this.zoomLevel = zoomLevel; }
}
