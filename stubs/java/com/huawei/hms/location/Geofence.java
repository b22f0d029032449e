// Stand-in for Huawei HMS location (com.huawei.hms.location, not served): a round fence.
package com.huawei.hms.location;

/**
 * A round fence made through Builder, which keeps its area, lifetime and conversions as given;
 * build() here checks only that a unique id was set.
 */
public class Geofence {
    private final String uniqueId;
    final double latitude;
    final double longitude;
    final float radius;
    final long validContinueTime;
    final int conversions;

    private Geofence(Builder b) {
        uniqueId = b.uniqueId;
        latitude = b.latitude;
        longitude = b.longitude;
        radius = b.radius;
        validContinueTime = b.validContinueTime;
        conversions = b.conversions;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public static class Builder {
        private String uniqueId;
        private double latitude;
        private double longitude;
        private float radius;
        private long validContinueTime = -1;
        private int conversions;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setValidContinueTime(long millis) {
            this.validContinueTime = millis;
            return this;
        }

        public Builder setConversions(int conversions) {
            this.conversions = conversions;
            return this;
        }

        public Geofence build() {
            if (uniqueId == null) throw new IllegalArgumentException("geofence without unique id");
            return new Geofence(this);
        }
    }
}
