// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;

/** One device: commands, name, removal and its events. */
public interface IThingDevice {
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void onDestroy();

    void requestWifiSignal(WifiSignalListener listener);

    void getOfflineReminderSupportStatus(String devId, IThingResultCallback<IsSupportOffLineBean> callback);

    void getOfflineReminderStatus(String devId, IThingResultCallback<Boolean> callback);

    void setOfflineReminderStatus(String devId, boolean enable, IResultCallback callback);
}
