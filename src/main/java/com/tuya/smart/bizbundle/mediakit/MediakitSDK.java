/*
 * Implements IMediakitSDK on top of AbstractOptimusManager with a fixed identifier and version
 * string. Its init ignores the given context.
 */
package com.tuya.smart.bizbundle.mediakit;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService(IMediakitSDK.class)
public class MediakitSDK extends AbstractOptimusManager implements IMediakitSDK {
    @Override
    public Object identifier() {
        return "72";
    }

    @Override
    public String version() {
        return "5.8.3";
    }

    @Override
    public void init(Context context) {
    }
}
