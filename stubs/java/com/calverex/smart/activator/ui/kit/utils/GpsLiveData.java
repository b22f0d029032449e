// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Whether location (GPS) is on. */
public final class GpsLiveData {
    private static final MutableLiveData<Boolean> DATA = new MutableLiveData<>();

    private GpsLiveData() {
    }

    public static void refresh(Context context) {
        DATA.postValue(PermissionUtil.checkSystemGPSLocation(context));
    }

    public static void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        DATA.observe(owner, observer);
    }
}
