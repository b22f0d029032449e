/*
 * Implements IDevice_activatorSDK on top of AbstractOptimusManager, returning a fixed identifier
 * and version string. init accepts a context and does nothing with it.
 */
package com.tuya.smart.bizbundle.device_activator;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService(IDevice_activatorSDK.class)
public class Device_activatorSDK extends AbstractOptimusManager implements IDevice_activatorSDK {
    @Override
    public Object identifier() {
        return "64";
    }

    @Override
    public String version() {
        return "5.8.4";
    }

    @Override
    public void init(Context context) {
    }
}
