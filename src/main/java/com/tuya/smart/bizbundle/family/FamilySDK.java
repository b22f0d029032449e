/*
 * Implements IFamilySDK on top of AbstractOptimusManager with a fixed identifier and version
 * string. Its init ignores the given context.
 */
package com.tuya.smart.bizbundle.family;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService(IFamilySDK.class)
public class FamilySDK extends AbstractOptimusManager implements IFamilySDK {
    @Override
    public Object identifier() {
        return "43";
    }

    @Override
    public String version() {
        return "5.8.7";
    }

    @Override
    public void init(Context context) {
    }
}
