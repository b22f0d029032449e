/*
 * Implements IMapkitSDK on top of AbstractOptimusManager with a fixed identifier and version
 * string. Its init ignores the given context.
 */
package com.tuya.smart.bizbundle.mapkit;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService(IMapkitSDK.class)
public class MapkitSDK extends AbstractOptimusManager implements IMapkitSDK {
    @Override
    public Object identifier() {
        return "73";
    }

    @Override
    public String version() {
        return "5.8.3";
    }

    @Override
    public void init(Context context) {
    }
}
