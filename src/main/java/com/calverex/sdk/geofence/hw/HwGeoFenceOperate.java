/*
 * Registers and removes circular geofences with the Huawei location service, and keeps a local
 * record of registered ids through the base class. A public add builds the fence, checks fine
 * location permission and skips ids already recorded. It then removes any earlier registration
 * under the same id and creates the fence bound to one shared broadcast PendingIntent aimed at
 * HwGeoFenceReceiver. Batch adds first turn each ThingGeoFence's JSON extra info and expression
 * into a LocationInfo and a conversion type. The service client and PendingIntent are made lazily
 * and reused, and the local id record changes only in successful completion callbacks.
 */
package com.calverex.sdk.geofence.hw;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;
import com.calverex.sdk.geofence.BaseThingGeoFence;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingGeoFenceOperate;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;
import com.calverex.smart.sdk.bean.LocationInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @anchor 华为geofence 操作类
 **/
public class HwGeoFenceOperate extends BaseThingGeoFence implements IThingGeoFenceOperate {
    //上下文
    private Context mContext;
    /**
     * Created lazily by whichever add or remove call runs first, then reused for every later
     * request.
     */
    public GeofenceService mGeofenceService;
    /**
     * Volatile so the double-checked locking in getInstance never hands a partly constructed
     * instance to another thread.
     */
    private static volatile HwGeoFenceOperate mHwGeoFence;
    /**
     * Cached so every create and the delete-all call use the same PendingIntent;
     * deleteGeofenceList with a PendingIntent removes the fences registered with it.
     */
    private PendingIntent mGeoFencePendingIntent;
    private static final String TAG = HwGeoFenceOperate.class.getSimpleName();

    private HwGeoFenceOperate() {
        // Takes the application context, so the singleton holds no reference to an Activity.
        mContext = ThingBaseSdk.getApplication();
    }

    /**
     * Lazy, thread-safe singleton: the outer null check skips locking once the instance exists,
     * and the inner check stops two threads that both passed the outer one from each making an
     * instance.
     */
    public static IThingGeoFenceOperate getInstance() {
        if (mHwGeoFence == null) {
            synchronized (HwGeoFenceOperate.class) {
                if (mHwGeoFence == null) {
                    mHwGeoFence = new HwGeoFenceOperate();
                }
            }
        }
        return mHwGeoFence;
    }

    /**
     * Wraps one fence in a request; initType is the initial conversion type that the service
     * checks as soon as the fence is created, e.g. 1 as passed by the shorter add overloads.
     */
    private GeofenceRequest getGeoFencingRequest(Geofence geofence, int initType) {

        GeofenceRequest.Builder builder = new GeofenceRequest.Builder();
        // 设置触发围栏的初始化行为
        builder.setInitConversions(initType);
        //创建围栏对象
        builder.createGeofence(geofence);
        return builder.build();
    }

    /**
     * Builds the broadcast PendingIntent on first use; request code 0 with FLAG_UPDATE_CURRENT
     * means a rebuild matches the same intent rather than making a new one.
     */
    private PendingIntent getGeoFencePendingIntent() {
        if (mGeoFencePendingIntent != null) {
            return mGeoFencePendingIntent;
        }

        //创建接收地理围栏广播的意图广播
        Intent intent = new Intent(mContext, HwGeoFenceReceiver.class);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // From Android 12 a PendingIntent must state its mutability; it is mutable here so the
        // location service can add the fence event data to the broadcast intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        mGeoFencePendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, flags);
        return mGeoFencePendingIntent;
    }

    @Override
    public void addGeoFence(int conversions, final LocationInfo info, final OnThingGeoFenceStatusListener listener) {
        // Uses 1 as the initial trigger type.
        addGeoFence(conversions, 1, info, listener);
    }

    @Override
    public void addGeoFence(int conversions, final int initialTriggerType, final LocationInfo info, final OnThingGeoFenceStatusListener listener) {
        try {
            // Built before the permission check, so a bad LocationInfo fails through the catch
            // into listener.onFail.
            final Geofence geofence = new Geofence.Builder()
                    .setUniqueId(info.getGeoFenceId())
                    .setRoundArea(info.getLat(), info.getLng(), info.getGeoFenceRadius())
                    .setValidContinueTime(-1L) //永久
                    .setConversions(conversions)
                    .build();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // An id already in the local record counts as done: success is reported and
                // nothing reaches the service.
                if (isExistGeoFenceByLocal(info.getGeoFenceId())) {
                    L.d(TAG, info.getGeoFenceId() + " is already register");
                    listener.onSuccess();
                    return;
                }
                // Removes any registration the service may still hold under this id before adding
                // it; the add runs in both callbacks, so a failed removal does not block it.
                removeGeoFence(info.getGeoFenceId(), new OnThingGeoFenceStatusListener() {

                    @Override
                    public void onSuccess() {
                        addGeoFence(geofence, initialTriggerType, info, listener);
                    }

                    @Override
                    public void onFail(Exception exception) {
                        addGeoFence(geofence, initialTriggerType, info, listener);
                    }
                });
            } else {
                L.d(TAG, "android.permission.ACCESS_FINE_LOCATION is denied");
                listener.onFail(new Exception("android.permission.ACCESS_FINE_LOCATION is denied"));
            }
        } catch (Exception e) {
            listener.onFail(e);
        }
    }

    /**
     * Does the actual registration and runs inside the removal callback; permission is checked
     * again because time passes between the first check and this callback.
     */
    private void addGeoFence(Geofence geofence, int initialTriggerType, final LocationInfo info, final OnThingGeoFenceStatusListener listener) {
        if (null == mGeofenceService) {
            mGeofenceService = new GeofenceService(mContext);
        }
        if (ActivityCompat.checkSelfPermission(ThingBaseSdk.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onFail(new Exception("ACCESS_FINE_LOCATION is false"));
            return;
        }
        try {
            // The outcome arrives asynchronously in the completion listener, while exceptions
            // thrown while making the call go to the catch below.
            mGeofenceService.createGeofenceList(getGeoFencingRequest(geofence, initialTriggerType), getGeoFencePendingIntent())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                L.d(TAG, info.getGeoFenceId() + "huawei geofence add success");
                                // The id is recorded locally only after the service confirms it,
                                // which is what later makes isExistGeoFenceByLocal skip it.
                                addGeoFenceByLocal(info.getGeoFenceId());
                                if (null != listener) {
                                    listener.onSuccess();
                                }
                            } else {
                                if (null != listener) {
                                    listener.onFail(task.getException());
                                }
                                if (task.getException() != null) {
                                    L.d(TAG, info.getGeoFenceId() + "huawei geofence add fail " + task.getException().toString());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFail(e);
            }
            L.d(TAG, info.getGeoFenceId() + " huawei geofence add fail exception error " + e.toString());
        }
    }

    @Override
    public void addAllGeoFence(List<ThingGeoFence> list) {
        // Uses 1 as the initial trigger type for every fence.
        addAllGeoFence(list, 1);
    }

    @Override
    public void addAllGeoFence(List<ThingGeoFence> list, int initialTriggerType) {
        // Each fence is added independently and asynchronously; the caller gets no result, and a
        // fence with unusable data is simply skipped.
        for (ThingGeoFence thingGeoFence : list) {
            addGeoFence(thingGeoFence, initialTriggerType);
        }
    }

    @Override
    public void removeAllGeoFence(final OnThingGeoFenceStatusListener listener) {
        if (null == mGeofenceService) {
            mGeofenceService = new GeofenceService(mContext);
        }
        try {
            // Deletes by PendingIntent, which removes every fence registered through this class in
            // one call.
            mGeofenceService.deleteGeofenceList(getGeoFencePendingIntent())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                if (null != listener) {
                                    listener.onSuccess();
                                }
                                // Local ids are cleared only on success, so after a failure the
                                // record is left as it was.
                                clearLocalGeoFenceIds();
                                L.d(TAG, "geofence remove all success");
                            } else {
                                if (null != listener) {
                                    listener.onFail(task.getException());
                                }
                                if (task.getException() != null) {
                                    L.d(TAG, "geofence remove all fail " + task.getException().toString());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFail(e);
                L.d(TAG, "geofence remove all fail " + "exception error" + e.toString());
            }
        }
    }

    @Override
    public void removeGeoFence(final String geoFenceId, final OnThingGeoFenceStatusListener listener) {
        if (null == mGeofenceService) {
            mGeofenceService = new GeofenceService(mContext);
        }
        try {
            List<String> list = new ArrayList<>();
            list.add(geoFenceId);
            // Deletes by an id list holding only this id.
            mGeofenceService.deleteGeofenceList(list)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                if (null != listener) {
                                    listener.onSuccess();
                                }
                                // On success the id leaves the local record, after the listener
                                // has already run.
                                removeGeoFenceByLocal(geoFenceId);
                                L.d(TAG, geoFenceId + " huawei geofence remove success");
                            } else {
                                if (null != listener) {
                                    listener.onFail(task.getException());
                                }
                                if (task.getException() != null) {
                                    L.d(TAG, geoFenceId + " huawei geofence remove fail" + task.getException().toString());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (null != listener) {
                listener.onFail(e);
            }
            L.d(TAG, geoFenceId + " huawei geofence remove fail exception error " + e.toString());
        }
    }

    /**
     * Converts one stored fence into a LocationInfo and conversion type; returns silently when
     * extraInfo is not parsable JSON or lacks a center or its latitude or longitude keys.
     */
    private void addGeoFence(ThingGeoFence geoFence, int initialTriggerType) {
        if (geoFence.getFenceId() != null) {
            final LocationInfo info = new LocationInfo();
            info.setGeoFenceId(geoFence.getFenceId());
            ConditionExtraInfoBean bean;
            try {
                // extraInfo is read as JSON with a center map holding latitude and longitude keys,
                // plus a radius.
                bean = JSON.parseObject(geoFence.getExtraInfo(), ConditionExtraInfoBean.class);
            } catch (Exception e) {
                return;
            }
            if (bean == null) {
                return;
            }
            Map<String, Double> center = bean.getCenter();
            if (center == null) {
                return;
            }
            Double latitude = center.get("latitude");
            Double longitude = center.get("longitude");
            if (latitude == null || longitude == null) {
                return;
            }
            info.setLat(latitude);
            info.setLng(longitude);
            info.setGeoFenceRadius(bean.getRadius());
            // 1: 进入, 2: 离开, 3: 进入和离开
            int type;
            String expr = geoFence.getExpr();
            // Checked in this order: an expression containing inside or outside gets 3, then one
            // containing enter gets 1, and anything else 2; e.g. one with only exit gives 2, and
            // one containing both enter and inside gives 3.
            if (expr.contains("inside") || expr.contains("outside")) {
                type = 3;
            } else if (expr.contains("enter")) {
                type = 1;
            } else {
                type = 2;
            }
            final int finalType = type;
            addGeoFence(type, initialTriggerType, info, new OnThingGeoFenceStatusListener() {
                @Override
                public void onSuccess() {
                    L.d(TAG, info.getGeoFenceId() + (finalType == 1 ? " enter" : " exit") + " add GeoFence success");
                }

                @Override
                public void onFail(Exception e) {
                    L.d(TAG, info.getGeoFenceId() + (finalType == 1 ? " enter" : " exit") + " add GeoFence Fail");

                }
            });
        }
    }

    @Override
    public int getGeoFenceCount() {
        // Counts the locally recorded ids, not fences queried from the service.
        return getGeoFenceIds().size();
    }
}
