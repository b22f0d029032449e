/*
 * Handles geofence broadcasts off the main thread: the receiver queues each intent as work,
 * onHandleWork reads the event data from it, and every fence that changed state is passed with the
 * conversion type to HwGeoFenceTriggerManager. Service error events only produce a message from
 * getErrorString, and any exception during handling is caught so one bad intent ends just that
 * job.
 */
package com.calverex.sdk.geofence.hw;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceData;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @anchor 当地理围栏事件触发时，发起的接收意图的服务
 **/
public class HwGeoFenceTransitionsJobIntentService extends JobIntentService {

    private static final String TAG = HwGeoFenceTransitionsJobIntentService.class.getSimpleName();

    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService requires the same job id every time work is queued for this class.
        enqueueWork(
                context,
                HwGeoFenceTransitionsJobIntentService.class, 111,
                intent
        );
    }

    @Override
    protected void onHandleWork(Intent intent) {
        //想要获取意图中的信息，请使用GeofenceData.getDataFromIntent()方法
        try {
            GeofenceData data = GeofenceData.getDataFromIntent(intent);
            // Returns when the intent carries no geofence data.
            if (data == null) {
                return;
            }

            // An error event carries no fence list, so the work stops after its code is turned
            // into a message.
            if (data.isFailure()) {
                int errorCode = data.getErrorCode();
                String errorMessage = getErrorString(errorCode);
                L.e(TAG, errorMessage);
                return;
            }

            //获取地理围栏触发事件
            int conversion = data.getConversion();

            List<Geofence> geofenceList = data.getConvertingGeofenceList();

            handleGeoFence(geofenceList, conversion);
        } catch (Exception e) {
            L.d(TAG, "huawei geofence callback fail：" + e.getLocalizedMessage());
        }
    }

    private void handleGeoFence(List<Geofence> geofenceList, int conversion) {
        List<String> ids = new ArrayList<>();
        // All fences in one event share the same conversion value.
        for (Geofence geofence : geofenceList) {
            ids.add(geofence.getUniqueId());
            HwGeoFenceTriggerManager.getInstance().trigger(conversion, geofence);
        }
        L.d(TAG, "1: " + Arrays.toString(ids.toArray()));
    }

    /**
     * Codes not listed fall through to a generic message.
     */
    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case 10200:
                return "HwGeofence service is not available now";
            case 10205:
                return "You have provided request too often";
            case 10201:
                return "Your app has registered too many hw geofences";
            case 10202:
                return "You have provided too many hw PendingIntents to the addGeofences() call";
            default:
                return " Unknown error: the Geofence service is not available now";
        }
    }
}
