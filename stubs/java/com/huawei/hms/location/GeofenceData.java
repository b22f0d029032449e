// Stand-in for Huawei HMS location (com.huawei.hms.location, not served): a fence transition read from the intent the
// location service sends. Such an intent carries "geofence_conversion" (int), "geofence_ids" (String[]) and, for a
// failure, "geofence_error_code" (int); an intent without them holds no geofence data.
package com.huawei.hms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceData {
    private final int errorCode;
    private final int conversion;
    private final List<Geofence> geofences;

    private GeofenceData(int errorCode, int conversion, List<Geofence> geofences) {
        this.errorCode = errorCode;
        this.conversion = conversion;
        this.geofences = geofences;
    }

    public static GeofenceData getDataFromIntent(Intent intent) {
        if (intent == null || !(intent.hasExtra("geofence_conversion") || intent.hasExtra("geofence_error_code"))) {
            return null;
        }
        List<Geofence> list = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra("geofence_ids");
        if (ids != null) {
            for (String id : ids) list.add(new Geofence.Builder().setUniqueId(id).build());
        }
        return new GeofenceData(intent.getIntExtra("geofence_error_code", 0),
                intent.getIntExtra("geofence_conversion", 0), list);
    }

    public boolean isFailure() {
        return errorCode != 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getConversion() {
        return conversion;
    }

    public List<Geofence> getConvertingGeofenceList() {
        return geofences;
    }
}
