// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map's state behind a MapView. Every change of status, by the code or by dragging the
// view, is reported to the OnMapStatusChangeListener (start, change, finish).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private OnMapStatusChangeListener listener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    MapStatus getStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update.status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Here the status jumps to the target at once, with a single change and finish call, just as
     * setMapStatus does. The real animateMapStatus moves there over an animation and reports
     * changes along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        move(update.status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    void move(MapStatus to, int reason) {
        if (listener != null) listener.onMapStatusChangeStart(status, reason);
        status = new MapStatus(to.target != null ? to.target : status.target,
                Float.isNaN(to.zoom) ? status.zoom : to.zoom);
        view.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    void dragStart() {
        if (listener != null) listener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
    }

    void drag(LatLng target) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (listener != null) listener.onMapStatusChange(status);
    }

    void dragEnd() {
        if (listener != null) listener.onMapStatusChangeFinish(status);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }
}
