// Stand-in for Huawei HMS location (com.huawei.hms.location, not served). The location service is not to be had: the
// fences are kept per PendingIntent in this process; a transition reaches the app as an intent GeofenceData reads.
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All instances share one static map of fences keyed by PendingIntent. Adding a fence first drops
 * any fence with the same id under that intent, and deleting by id searches every intent's list.
 */
public class GeofenceService {
    private static final Map<PendingIntent, List<Geofence>> FENCES = new HashMap<>();

    public GeofenceService(Context context) {
    }

    public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent) {
        if (request == null || pendingIntent == null || request.geofences.isEmpty()) {
            return Task.failure(new IllegalArgumentException("no geofence or no PendingIntent"));
        }
        synchronized (FENCES) {
            List<Geofence> list = FENCES.get(pendingIntent);
            if (list == null) FENCES.put(pendingIntent, list = new ArrayList<>());
            for (Geofence g : request.geofences) {
                removeId(list, g.getUniqueId());
                list.add(g);
            }
        }
        return Task.success(null);
    }

    public Task<Void> deleteGeofenceList(PendingIntent pendingIntent) {
        synchronized (FENCES) {
            FENCES.remove(pendingIntent);
        }
        return Task.success(null);
    }

    public Task<Void> deleteGeofenceList(List<String> ids) {
        synchronized (FENCES) {
            for (List<Geofence> list : FENCES.values()) {
                for (String id : ids) removeId(list, id);
            }
        }
        return Task.success(null);
    }

    private static void removeId(List<Geofence> list, String id) {
        for (Iterator<Geofence> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getUniqueId().equals(id)) it.remove();
        }
    }
}
