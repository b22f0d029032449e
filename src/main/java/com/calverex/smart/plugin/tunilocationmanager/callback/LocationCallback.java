package com.calverex.smart.plugin.tunilocationmanager.callback;

import com.calverex.smart.plugin.tunilocationmanager.bean.LocationCB;

/**
 * The answer of a location request.
 */
public interface LocationCallback {
    void onSuccess(LocationCB location);

    void onFail();
}
