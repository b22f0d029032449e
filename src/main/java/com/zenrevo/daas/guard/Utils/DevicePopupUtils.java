/*
 * Provides a static device-operation check that ignores its activity, adapter and position
 * arguments and always returns false.
 */
package com.zenrevo.daas.guard.Utils;

import android.app.Activity;

import com.zenrevo.daas.guard.Scene.KgDeviceDetailsAdapter;

public class DevicePopupUtils {
    public static boolean DeviceOperation(Activity mActivity, KgDeviceDetailsAdapter adapter, int position ) {
        return false;
    }


}
