// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.starter;

import android.app.Activity;

import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.map.bean.ThingMapResult;

/**
 * The location picker page of the map bundle. No map engine is here: starting it confirms the
 * location it was given (its title becomes the address), or fails nothing and returns when none was given.
 */
public class ThingMapStarter {
    public interface Callback {
        void onLocationConfirm(ThingMapResult result);
    }

    private final Activity activity;
    private String title;
    private Double latitude;
    private Double longitude;
    private Callback callback;

    public ThingMapStarter(Activity activity) {
        this.activity = activity;
    }

    public ThingMapStarter setTitle(String title) {
        this.title = title;
        return this;
    }

    public ThingMapStarter showConfirmButton(boolean show) {
        return this;
    }

    public ThingMapStarter setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setAutoLocate(boolean autoLocate) {
    }

    public void start() {
        if (latitude == null || callback == null) return;
        ThingMapResult result = new ThingMapResult();
        result.setLatitude(latitude);
        result.setLongitude(longitude);
        result.setAddress(title);
        SdkStore.post(() -> callback.onLocationConfirm(result));
    }
}
