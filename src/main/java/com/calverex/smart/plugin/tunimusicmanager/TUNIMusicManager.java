/*
 * Bridges a LightMusicPresenter, built with an RGB listener, to the container's plugin calls and
 * event bus. getRGBAudioManager stores the ManagerContext whose managerId later start and stop
 * calls must repeat. startRGBRecord then ensures RECORD_AUDIO permission and starts the lazily
 * built presenter, and stopRGBRecord stops it. Values the presenter passes to musicRgbListener are
 * packed into a JSON body and sent through TUNIEventBus, but only after onAudioRgbChange has
 * registered a listener context. The presenter is released in onContainerDestroy.
 */
package com.calverex.smart.plugin.tunimusicmanager;

import com.alibaba.fastjson.JSON;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIEventBus;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tunimusicmanager.bean.ManagerContext;
import com.calverex.smart.plugin.tunimusicmanager.bean.Received;
import com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi.Callback;
import com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi.IMusicRgbListener;
import com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi.LightMusicPresenter;
import com.calverex.utilscore.callback.PermissionListener;
import com.calverex.utilscore.thingpermission.ThingPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUNIMusicManager extends ThingBaseUniPlugin implements ITUNIMusicManagerSpec {
    private static final String TAG = "TRCTMusicManager";
    /**
     * Set by getRGBAudioManager; its managerId gates start and stop and tags every emitted event.
     */
    private ManagerContext currentManagerContext;
    /**
     * Set by onAudioRgbChange; while null, colour updates are logged and dropped.
     */
    private ManagerContext listenerManagerContext;
    private LightMusicPresenter mMusicPresenter;
    /**
     * Maps the seven values to keys R, G, B, C (from cw), L (from ww), dB (from level) and index,
     * serialised with fastjson as the event body. Multiplying by 1f and casting back leaves ints
     * of this size unchanged, e.g. r=200 stays 200.
     */
    private final IMusicRgbListener musicRgbListener = new IMusicRgbListener() {
        @Override
        public void onMusicRgbChange(int r, int g, int b, int cw, int ww, int level, int index) {
            L.d(TAG, " R:" + r + "   G:" + g + "    B:" + b + "   w:" + cw + "    c:" + ww + "  brightness:" + level + " index:" + index);
            if (listenerManagerContext == null) {
                L.w(TAG, "does not add onAudioRgbChange,and return");
                return;
            }
            Map<String, Object> resMap = new HashMap<String, Object>();
            resMap.put("R", (int) (r * 1f));
            resMap.put("G", (int) (g * 1f));
            resMap.put("B", (int) (b * 1f));
            resMap.put("C", cw);
            resMap.put("L", ww);
            resMap.put("dB", level);
            resMap.put("index", index);
            Received received = new Received();
            // The event carries the id from currentManagerContext, not from the listener context
            // registered in onAudioRgbChange.
            received.managerId = currentManagerContext.managerId;
            received.body = JSON.toJSONString(resMap);
            audioRgbChange(received);
        }
    };

    public TUNIMusicManager(TUNIContext context) {
        super(context);
    }

    @Override
    public void getRGBAudioManager(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        currentManagerContext = params;
        TUNIResultUtil.success(success);
    }

    @Override
    public void startRGBRecord(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        // Start reports INTERNAL_ERROR for a missing or mismatched manager, while stop reports
        // INCORRECT_PARAM for the same case.
        if (null == currentManagerContext || !(currentManagerContext.managerId.equals(params.managerId))) {
            TUNIResultUtil.error(error, TUNIPluginError.INTERNAL_ERROR);
            return;
        }
        checkPermissionAndStartVoice(success, error);
    }

    @Override
    public void stopRGBRecord(ManagerContext params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        if (null == currentManagerContext || !(currentManagerContext.managerId.equals(params.managerId))) {
            TUNIResultUtil.error(error, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        // getMusicPresenter is null only when the plugin has no context; success is sent from the
        // presenter's stop callback, not immediately.
        if (getMusicPresenter() != null) {
            getMusicPresenter().stopVoice(new Callback() {
                @Override
                public void invoke(Object... args) {
                    TUNIResultUtil.success(success);
                }
            });
            return;
        }
        TUNIResultUtil.error(error, TUNIPluginError.INCORRECT_PARAM);
    }

    @Override
    public void onAudioRgbChange(ManagerContext managerContext, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        // A later call replaces the registration, and passing null stops event forwarding.
        this.listenerManagerContext = managerContext;
        TUNIResultUtil.success(success);
    }

    @Override
    public void audioRgbChange(Received received) {
        if (getUniContext() != null) {
            // The event name is fixed, and the managerId, turned into a string, is the key
            // listeners filter on; with no uni context the update is dropped.
            TUNIEventBus.sendEvent(getUniContext(), "TUNIMusicManager.audioRgbChange", String.valueOf(received.managerId), received);
        }
    }

    protected void checkPermissionAndStartVoice(ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> error) {
        // Without an activity neither the permission check nor the request can run, so the call
        // fails with INCORRECT_PARAM.
        if (null == context.getActivity() || null == context.getActivity()) {
            TUNIResultUtil.error(error, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        boolean hasPermission = ThingPermission.hasPermissions(context.getActivity(), android.Manifest.permission.RECORD_AUDIO);
        // Either branch reports success only from startVoice's callback; a denied request reports
        // APP_NO_PERMISSION_ERROR and never starts the presenter.
        if (hasPermission) {
            getMusicPresenter().startVoice(new Callback() {
                @Override
                public void invoke(Object... os) {
                    TUNIResultUtil.success(success);
                }
            });

        } else {
            ThingPermission.init(context.getActivity())
                    .addPermissions(android.Manifest.permission.RECORD_AUDIO)
                    .setListener(new PermissionListener() {
                        @Override
                        public void onGranted(List<String> grantedList, boolean requestAllGranted) {
                            getMusicPresenter().startVoice(new Callback() {
                                @Override
                                public void invoke(Object... os) {
                                    TUNIResultUtil.success(success);
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                            TUNIResultUtil.error(error, TUNIPluginError.APP_NO_PERMISSION_ERROR);
                        }
                    }).startRequest();
        }
    }

    /**
     * Created once on first use with the application context and musicRgbListener, then reused by
     * start and stop; stays null while context is null.
     */
    protected LightMusicPresenter getMusicPresenter() {
        if (mMusicPresenter == null && context != null) {
            mMusicPresenter = new LightMusicPresenter(context.getContext().getApplicationContext(), musicRgbListener);
        }
        return mMusicPresenter;
    }

    @Override
    public void onContainerDestroy() {
        super.onContainerDestroy();
        // Only a presenter that was actually created is destroyed.
        if (mMusicPresenter != null) {
            mMusicPresenter.onDestroy();
        }
    }
}
