package com.calverex.smart.plugin.tunimusicmanager;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.plugin.tunimusicmanager.bean.ManagerContext;
import com.calverex.smart.plugin.tunimusicmanager.bean.Received;

/**
 * Music-to-light calls offered by the plugin: a manager is made, records, and its colours go to
 * the mini-app as audioRgbChange events.
 */
public interface ITUNIMusicManagerSpec {

    void getRGBAudioManager(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error);

    void startRGBRecord(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error);

    void stopRGBRecord(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error);

    void onAudioRgbChange(ManagerContext managerContext, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error);

    void audioRgbChange(Received received);
}
