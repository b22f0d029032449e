// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.utils.wifiutil;

import androidx.lifecycle.MutableLiveData;

/** Whether the phone is on Wi-Fi. */
public final class NetworkLiveData {
    private static final MutableLiveData<Boolean> DATA = new MutableLiveData<>();

    private NetworkLiveData() {
    }

    public static MutableLiveData<Boolean> getInstance() {
        DATA.postValue(NetworkUtils.isEnabled());
        return DATA;
    }
}
