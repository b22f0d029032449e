// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.calverex.smart.map.bean.ThingLatLonPoint;
import com.calverex.smart.map.inter.IThingMapCircle;
import com.calverex.smart.map.inter.IThingMapMarker;
import com.calverex.smart.map.inter.IThingMapPolygon;
import com.calverex.smart.map.inter.IThingMapPolyline;
import com.calverex.smart.map.inter.IThingMovingMarker;
import com.calverex.smart.map.inter.MapInitConfig;
import com.calverex.smart.map.inter.ThingMapCircleOptions;
import com.calverex.smart.map.inter.ThingMapLocation;
import com.calverex.smart.map.inter.ThingMapMarkerOptions;
import com.calverex.smart.map.inter.ThingMapMovingMarkerOptions;
import com.calverex.smart.map.inter.ThingMapPolygonOptions;
import com.calverex.smart.map.inter.ThingMapPolylineOptions;
import com.calverex.smart.map.mvp.view.IInfoWindowView;
import com.calverex.smart.map.mvp.view.IMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without a map engine: it keeps the camera and the shapes drawn on it, and its view is an
 * empty frame (no tiles are drawn).
 */
public class MapViewPresenter {
    private final IMapView view;
    private final FrameLayout mapView;
    private final List<IThingMapMarker> markers = new ArrayList<>();
    private final ThingLatLonPoint camera = new ThingLatLonPoint();
    private Float zoomLevel;
    private IInfoWindowView infoWindowView;
    private int ids;

    public MapViewPresenter(Context context, IMapView view) {
        this.view = view;
        this.mapView = new FrameLayout(context);
    }

    public View getMapView() {
        return mapView;
    }

    public void onCreate(Bundle state, MapInitConfig config) {
        zoomLevel = config.getZoomLevel();
        view.mapViewReady();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        markers.clear();
    }

    public void setInfoWindowView(IInfoWindowView infoWindowView) {
        this.infoWindowView = infoWindowView;
    }

    public ThingLatLonPoint getCurrentCameraPosition() {
        return camera;
    }

    public Float getCurrentZoomLevel() {
        return zoomLevel;
    }

    /**
     * In this stub the camera moves at once whatever animate is, the view's onCameraChangeFinish
     * runs inside this call with the same location, and a null zoom in the location keeps the
     * current level.
     */
    public void moveCamera(ThingMapLocation location, boolean animate) {
        camera.setLat(location.getLatitude());
        camera.setLng(location.getLongitude());
        if (location.getZoomLevel() != null) zoomLevel = location.getZoomLevel();
        view.onCameraChangeFinish(location);
    }

    public void zoomTo(float level, boolean animate) {
        zoomLevel = level;
    }

    public List<IThingMapMarker> markers() {
        return new ArrayList<>(markers);
    }

    public void clearMarkers() {
        markers.clear();
    }

    public IThingMapMarker addMarker(ThingMapMarkerOptions options) {
        String id = String.valueOf(++ids);
        IThingMapMarker marker = new IThingMapMarker() {
            private Object tag;
            private ThingMapMarkerOptions current = options;

            @Override
            public String getId() {
                return id;
            }

            @Override
            public Object getTag() {
                return tag;
            }

            @Override
            public void setTag(Object tag) {
                this.tag = tag;
            }

            @Override
            public ThingMapMarkerOptions getThingMapMarkerOptions() {
                return current;
            }

            @Override
            public void update(ThingMapMarkerOptions options) {
                current = options;
            }

            @Override
            public void remove() {
                markers.remove(this);
            }
        };
        markers.add(marker);
        return marker;
    }

    /**
     * This stub draws and keeps nothing here: the options are dropped, and the returned circle's
     * remove does nothing.
     */
    public IThingMapCircle drawCircle(ThingMapCircleOptions options) {
        return () -> {
        };
    }

    public IThingMapPolygon drawPolygon(ThingMapPolygonOptions options) {
        return () -> {
        };
    }

    public IThingMapPolyline drawPolyline(ThingMapPolylineOptions options) {
        return new IThingMapPolyline() {
            private List<ThingLatLonPoint> points = new ArrayList<>();

            @Override
            public List<ThingLatLonPoint> getPoints() {
                return points;
            }

            @Override
            public void setPoints(List<ThingLatLonPoint> points) {
                this.points = points;
            }

            @Override
            public void remove() {
            }
        };
    }

    /**
     * In this stub the options are ignored, setPoints only jumps the shared camera to the last
     * point (an empty list leaves it), and startSmoothMove does nothing.
     */
    public IThingMovingMarker drawMovingMarker(ThingMapMovingMarkerOptions options) {
        String id = String.valueOf(++ids);
        return new IThingMovingMarker() {
            private boolean removed;

            @Override
            public String getId() {
                return id;
            }

            @Override
            public void setPoints(List<ThingLatLonPoint> points) {
                if (!points.isEmpty()) {
                    camera.setLat(points.get(points.size() - 1).getLat());
                    camera.setLng(points.get(points.size() - 1).getLng());
                }
            }

            @Override
            public void startSmoothMove() {
            }

            @Override
            public boolean isRemoved() {
                return removed;
            }

            @Override
            public void remove() {
                removed = true;
            }
        };
    }
}
