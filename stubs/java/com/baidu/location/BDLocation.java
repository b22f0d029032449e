// Stand-in for the Baidu location SDK (com.baidu.location, not served): one fix. getLocType() is 61 (a fix) or 62 (no position to be had).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String coorType;
    private final String city;
    private final List<Poi> poiList;

    BDLocation(int locType, double latitude, double longitude, String coorType, String city, List<Poi> poiList) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
        this.city = city;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres: the run's position is taken as exact. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees: a device at rest has none. */
    public float getDirection() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getCity() {
        return city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "BDLocation[" + locType + ", " + latitude + ", " + longitude + ", " + city + "]";
    }
}
