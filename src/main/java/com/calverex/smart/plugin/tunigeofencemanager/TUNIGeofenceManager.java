/*
 * Exposes geofence operations to the plugin channel: single register and unregister calls, a batch
 * update, a limit query, and opening a map screen for a fence. Each operation delegates to the
 * shared GeoFenceOperateManager instance taken in the constructor and answers through its success
 * or fail callback. The batch update runs on a ThingExecutor worker. It processes unregisters
 * first and then registers, one item at a time, blocking on a per-item latch until that item's
 * result arrives. On the first failure it stops, tries to undo the whole batch through
 * fallbackUpdate, and reports success=false on the success channel.
 */
package com.calverex.smart.plugin.tunigeofencemanager;

import android.os.Bundle;

import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.TUNIResultUtil;
import com.calverex.android.universal.base.ThingBaseUniPlugin;
import com.calverex.android.universal.base.ThingPluginResult;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError;
import com.calverex.smart.plugin.tunigeofencemanager.bean.GeofenceInfo;
import com.calverex.smart.plugin.tunigeofencemanager.bean.IsGeofenceReachLimitResponse;
import com.calverex.smart.plugin.tunigeofencemanager.bean.UpdateGeofenceParams;
import com.calverex.smart.plugin.tunigeofencemanager.bean.UpdateGeofenceResponse;
import com.calverex.smart.plugin.tunigeofencemanager.manager.GeoFenceOperateManager;
import com.calverex.smart.plugin.tunigeofencemanager.util.PermissionUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TUNIGeofenceManager extends ThingBaseUniPlugin implements ITUNIGeofenceManagerSpec {

    /**
     * The singleton manager that every operation goes through; each method checks it for null
     * before calling it.
     */
    private GeoFenceOperateManager mGeoFenceManager;

    /**
     * Recreated with count 1 for each item of a batch. The item's listener counts it down on
     * either outcome, which lets the worker thread move on to the next item.
     */
    private CountDownLatch mCountDownLatch;

    /**
     * Set by a listener's onFail during a batch and read after each await, both to stop the loop
     * and to skip the final success=true response. It is reset at the start of every batch.
     */
    private boolean mHasFailed = false;

    /**
     * Request code passed to UrlRouter when opening the map_geofence screen.
     */
    public static final int GEOSELECT_REQUEST_CORE = 256;

    public TUNIGeofenceManager(TUNIContext uniContext) {
        super(uniContext);
        mGeoFenceManager = GeoFenceOperateManager.getInstance();
    }

    @Override
    public void updateGeofence(UpdateGeofenceParams params, ITUNIChannelCallback<ThingPluginResult<UpdateGeofenceResponse>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        // A null params object fails with INCORRECT_PARAM before any work is queued.
        if (params == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        // Rejects a batch only when both lists are null or empty; one non-empty list is enough.
        // For example, register=[] and unregister=[A] goes ahead.
        if ((params.registerGeoFence == null || params.registerGeoFence.size() == 0) && (params.unregisterGeoFence == null || params.unregisterGeoFence.size() == 0)) {
            TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_GEOFENCE_HAS_NO_REGISTERS);
            return;
        }

        // run in thread
        ThingExecutor.getInstance().getThingExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Locks on the plugin instance so that two batches on the same plugin cannot
                // interleave and overwrite the shared latch and failure flag.
                synchronized (TUNIGeofenceManager.this) {
                // 重置 failed 标志位
                mHasFailed = false;
                // Unregisters run in list order. The null check sits in the loop condition, so a
                // null list simply skips the loop.
                for (int i = 0; params.unregisterGeoFence != null && i < params.unregisterGeoFence.size(); i++) {
                    mCountDownLatch = new CountDownLatch(1);
                    GeofenceInfo geofenceInfoi = params.unregisterGeoFence.get(i);
                    if (mGeoFenceManager != null) {
                        mGeoFenceManager.unregisterGeoFence(geofenceInfoi.geofenceId, new GeoFenceOperateManager.GeoFenceListener() {
                            @Override
                            public void onSuccess() {
                                mCountDownLatch.countDown();
                            }

                            @Override
                            public void onFail(Exception e) {
                                // The flag is set before countDown, so the worker released by
                                // countDown sees it when it checks the flag after await.
                                mHasFailed = true;
                                mCountDownLatch.countDown();
                                // Rollback covers both full lists, not only the items already
                                // processed. For unregister=[A,B] and register=[C], if B fails, C
                                // is unregistered and A and B are registered again.
                                fallbackUpdate(params.registerGeoFence, params.unregisterGeoFence);
                                UpdateGeofenceResponse updateGeofenceResponse = new UpdateGeofenceResponse();
                                // A failure is reported through the success callback with
                                // success=false, not through fail.
                                updateGeofenceResponse.success = false;
                                // already fail
                                TUNIResultUtil.success(success, updateGeofenceResponse);
                            }
                        });
                        try {
                            // Blocks until the listener counts down. An interrupt is only printed,
                            // and the loop then goes on to the flag check.
                            mCountDownLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (mHasFailed) {
                            break;
                        }
                    }

                }
                // Skips registrations after an unregister failure, because onFail has already sent
                // the response.
                if (mHasFailed) {
                    return;
                }
                // Registers run only after every unregister has succeeded, again one at a time in
                // list order.
                for (int i = 0; params.registerGeoFence != null && i < params.registerGeoFence.size(); i++) {
                    mCountDownLatch = new CountDownLatch(1);
                    GeofenceInfo geofenceInfoi = params.registerGeoFence.get(i);
                    if (mGeoFenceManager != null) {
                        mGeoFenceManager.registerGeoFence(geofenceInfoi, new GeoFenceOperateManager.GeoFenceListener() {
                            @Override
                            public void onSuccess() {
                                mCountDownLatch.countDown();
                            }

                            @Override
                            public void onFail(Exception e) {
                                mHasFailed = true;
                                mCountDownLatch.countDown();
                                fallbackUpdate(params.registerGeoFence, params.unregisterGeoFence);
                                UpdateGeofenceResponse updateGeofenceResponse = new UpdateGeofenceResponse();
                                updateGeofenceResponse.success = false;
                                TUNIResultUtil.success(success, updateGeofenceResponse);
                            }
                        });
                        try {
                            mCountDownLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (mHasFailed) {
                            break;
                        }
                    }

                }
                if (mHasFailed) {
                    return;
                }
                // Reached when no listener failed. It is also reached, with no manager calls made,
                // when mGeoFenceManager is null.
                UpdateGeofenceResponse updateGeofenceResponse = new UpdateGeofenceResponse();
                updateGeofenceResponse.success = true;
                TUNIResultUtil.success(success, updateGeofenceResponse);
                }

            }
        });

    }

    /**
     * Reverses a batch on a best-effort basis: each fence in the register list is unregistered and
     * each fence in the unregister list is registered again. These calls are not awaited, their
     * outcomes are ignored, and null entries are skipped.
     */
    private void fallbackUpdate(List<GeofenceInfo> registerGeoFence, List<GeofenceInfo> unregisterGeoFence) {
        if (registerGeoFence != null && registerGeoFence.size() > 0) {
            for (GeofenceInfo info : registerGeoFence) {
                if (mGeoFenceManager != null && info != null)
                    mGeoFenceManager.unregisterGeoFence(info.geofenceId, new GeoFenceOperateManager.GeoFenceListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
            }
        }
        if (unregisterGeoFence != null && unregisterGeoFence.size() > 0) {
            for (GeofenceInfo info : unregisterGeoFence) {
                if (mGeoFenceManager != null && info != null) {
                    mGeoFenceManager.registerGeoFence(info, new GeoFenceOperateManager.GeoFenceListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void isGeofenceReachLimit(ITUNIChannelCallback<ThingPluginResult<IsGeofenceReachLimitResponse>> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        // Answers synchronously from the manager; the response carries only the reachLimit flag.
        if (mGeoFenceManager != null) {
            IsGeofenceReachLimitResponse reachLimitResponse = new IsGeofenceReachLimitResponse();
            reachLimitResponse.reachLimit = mGeoFenceManager.isGeofenceReachLimit();
            TUNIResultUtil.success(success, reachLimitResponse);
        }

    }

    @Override
    public void unregisterGeofence(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        if (params == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        if (mGeoFenceManager != null) {
            // Unregisters by geofenceId alone; the other GeofenceInfo fields are not used here.
            mGeoFenceManager.unregisterGeoFence(params.geofenceId, new GeoFenceOperateManager.GeoFenceListener() {
                @Override
                public void onSuccess() {
                    TUNIResultUtil.success(success);
                }

                @Override
                public void onFail(Exception e) {
                    // The exception is dropped, and any unregister failure maps to
                    // MAPKIT_FAIL_UNREGISTER_GEOFENCE.
                    TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_FAIL_UNREGISTER_GEOFENCE);
                }
            });
        }
    }

    @Override
    public void registerGeofence(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        if (params == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        if (mGeoFenceManager != null) {
            // The whole GeofenceInfo is handed to the manager. A failure maps to
            // MAPKIT_FAIL_REGISTER_GEOFENCE without the exception.
            mGeoFenceManager.registerGeoFence(params, new GeoFenceOperateManager.GeoFenceListener() {
                @Override
                public void onSuccess() {
                    TUNIResultUtil.success(success);
                }

                @Override
                public void onFail(Exception e) {
                    TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_FAIL_REGISTER_GEOFENCE);
                }
            });
        }

    }

    @Override
    public void openGeofenceMap(GeofenceInfo params, ITUNIChannelCallback<ThingPluginResult> success, ITUNIChannelCallback<ThingPluginResult> fail) {
        if (params == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.INCORRECT_PARAM);
            return;
        }
        // The Bundle keys lat, lng, radius and address carry the fence centre, its radius and its
        // geoTitle to the map_geofence route.
        Bundle mBundle = new Bundle();
        mBundle.putDouble("lat", params.latitude);
        mBundle.putDouble("lng", params.longitude);
        mBundle.putInt("radius", params.radius);
        mBundle.putString("address", params.geoTitle);
        // Success is reported as soon as the route is launched, not when the user finishes on the
        // map screen. Without permission, the fail callback gets MAPKIT_NO_LOCATION_PERMISSION.
        if (PermissionUtil.checkGeoLocationPermission(getContext())) {
            UrlRouter.execute(UrlRouter.makeBuilder(getContext(), "map_geofence", mBundle, GEOSELECT_REQUEST_CORE));
            TUNIResultUtil.success(success);
        } else {
            TUNIResultUtil.error(fail, TUNIPluginError.MAPKIT_NO_LOCATION_PERMISSION, "Gps switch is not turn on or has no location permission");
        }

    }

}
