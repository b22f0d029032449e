// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): what lies at a point, from the known places (see search.core.Places): those within
// 1 km, nearest first; the region the point lies in is a place within 100 m.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {
    private final LatLng location;
    private final List<PoiInfo> poiList;
    private final List<PoiRegionsInfo> poiRegionsInfoList;
    private final AddressComponent addressDetail;

    public static class PoiRegionsInfo {
        public final String regionName;

        PoiRegionsInfo(String regionName) {
            this.regionName = regionName;
        }
    }

    public static class AddressComponent {
        public final String city;

        AddressComponent(String city) {
            this.city = city;
        }
    }

    ReverseGeoCodeResult(LatLng location, List<PoiInfo> poiList, List<PoiRegionsInfo> regions, String city) {
        this.location = location;
        this.poiList = poiList;
        this.poiRegionsInfoList = regions;
        this.addressDetail = new AddressComponent(city);
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public List<PoiRegionsInfo> getPoiRegionsInfoList() {
        return poiRegionsInfoList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return poiList.isEmpty() ? "" : poiList.get(0).getAddress();
    }

    /** No business districts are known here. */
    public String getBusinessCircle() {
        return "";
    }
}
