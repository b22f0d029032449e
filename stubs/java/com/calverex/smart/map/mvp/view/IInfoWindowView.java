// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.mvp.view;

import android.view.View;

import com.calverex.smart.map.inter.IThingMapMarker;

/** The window a tapped marker shows. */
public interface IInfoWindowView {
    View getInfoView();

    void renderView(IThingMapMarker marker);

    void renderView(String title, String content);

    default double getSizeRatio() {
        return 1;
    }

    default void setSizeRatio(double ratio) {
    }
}
