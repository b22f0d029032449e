// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served). There is no map service here: the device's position and the known places come from
// settings of the run, as system properties (set with -D or System.setProperty):
//   baidu.location = "lat,lng[,city]"                      where the location client finds the device
//   baidu.places   = "name|address|lat|lng;name|..."       the places searches and geocoding answer from
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private Places() {
    }

    /** The device's position, or null when the run gives none. */
    public static LatLng location() {
        String[] p = System.getProperty("baidu.location", "").split(",");
        if (p.length < 2) return null;
        try {
            return new LatLng(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String city() {
        String[] p = System.getProperty("baidu.location", "").split(",");
        return p.length > 2 ? p[2].trim() : null;
    }

    public static List<PoiInfo> all() {
        List<PoiInfo> list = new ArrayList<>();
        for (String entry : System.getProperty("baidu.places", "").split(";")) {
            String[] f = entry.split("\\|");
            if (f.length < 4) continue;
            try {
                list.add(new PoiInfo(f[0].trim(), f[1].trim(),
                        new LatLng(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim()))));
            } catch (NumberFormatException ignored) {
                // a malformed entry names no place
            }
        }
        return list;
    }

    /** The known places within the given metres of a point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double meters) {
        List<PoiInfo> list = new ArrayList<>();
        if (point == null) return list;
        for (PoiInfo poi : all()) {
            if (distance(point, poi.getLocation()) <= meters) list.add(poi);
        }
        Collections.sort(list, Comparator.comparingDouble(p -> distance(point, p.getLocation())));
        return list;
    }

    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
