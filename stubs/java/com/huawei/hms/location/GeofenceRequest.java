// Stand-in for Huawei HMS location (com.huawei.hms.location, not served): fences to add, and the conversion to report
// at once for a device already inside.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRequest {
    final List<Geofence> geofences;
    final int initConversions;

    private GeofenceRequest(Builder b) {
        geofences = new ArrayList<>(b.geofences);
        initConversions = b.initConversions;
    }

    public static class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initConversions;

        public Builder setInitConversions(int conversions) {
            this.initConversions = conversions;
            return this;
        }

        public Builder createGeofence(Geofence geofence) {
            geofences.add(geofence);
            return this;
        }

        public GeofenceRequest build() {
            return new GeofenceRequest(this);
        }
    }
}
