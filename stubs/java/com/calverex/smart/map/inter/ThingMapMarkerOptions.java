// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.inter;

import android.graphics.Bitmap;

public class ThingMapMarkerOptions {
    private double latitude;
    private double longitude;
    private String title;
    private Bitmap icon;
    private boolean hasOffset;
    private int offsetX;
    private int offsetY;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public Bitmap getIcon() { return icon; }
    public void setIcon(Bitmap icon) { this.icon = icon; }

    public boolean getHasOffset() { return hasOffset; }
    public void setHasOffset(boolean hasOffset) { this.hasOffset = hasOffset; }

    public int getOffsetX() { return offsetX; }
    public void setOffsetX(int offsetX) { this.offsetX = offsetX; }

    public int getOffsetY() { return offsetY; }
    public void setOffsetY(int offsetY) { this.offsetY = offsetY; }
}
