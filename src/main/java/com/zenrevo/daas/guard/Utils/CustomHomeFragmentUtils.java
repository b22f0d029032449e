/*
 * Builds the ordered module list for the signed-in user, opens a fetched scene in the scene
 * editor, and keeps one SDK device listener per device that redraws an adapter. initSort reads two
 * lists saved per user id; getSceneDetail fetches asynchronously before starting the editor;
 * deviceRigister keeps its device instances in a static map, so a repeated call for the same id
 * tears down the older instance first.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Intent;
import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.Scene.CreateScenenActivity;
import com.zenrevo.daas.guard.apiTest.CollectBean;
import com.zenrevo.daas.guard.home.HomeEquipmentAdapter;
import com.zenrevo.daas.guard.newHome.HomeListModele;
import com.zenrevo.daas.guard.newHome.HomeModel;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomHomeFragmentUtils {
    /**
     * Returns an empty list when no user is signed in or the user id is empty. Only the configured
     * list is returned; the unconfigured one decides only whether defaults apply. Example: both
     * empty gives weather, notice, control, collection in that order, but an empty configured list
     * with a non-empty unconfigured one returns an empty list.
     */
    public static List<HomeListModele> initSort() {
        if(ThingHomeSdk.getUserInstance().getUser() == null)
            return new ArrayList<>();

        if (TextUtils.isEmpty(ThingHomeSdk.getUserInstance().getUser().getUid()))
            return new ArrayList<>();

        // Both keys end with the user id, so each user gets separate lists; a missing entry reads
        // as null and becomes an empty list below.
        List<HomeListModele> info_configure = (List<HomeListModele>) SPUtil.getSerializableObject(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info-configure" + ThingHomeSdk.getUserInstance().getUser().getUid());
        List<HomeListModele> info_no_configure = (List<HomeListModele>) SPUtil.getSerializableObject(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info-NOconfigure" + ThingHomeSdk.getUserInstance().getUser().getUid());


        if (info_configure == null) {
            info_configure = new ArrayList<>();
        }
        if (info_no_configure == null) {
            info_no_configure = new ArrayList<>();
        }

        if (info_configure.size() == 0 && info_no_configure.size()==0) {
           info_configure.add(new HomeListModele(HomeModel.UserType.weather));
             info_configure.add(new HomeListModele(HomeModel.UserType.notice));
            info_configure.add(new HomeListModele(HomeModel.UserType.control));
          info_configure.add(new HomeListModele(HomeModel.UserType.collection));
        }

        return  info_configure;
    }

    /**
     * On success, starts CreateScenenActivity with the home id, the scene as data and SceneType 0;
     * on error, shows the SDK's message as a toast.
     */
    public static void getSceneDetail(long homeID, String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeID, id, new IResultCallback<NormalScene>() {
            @Override
            public void onSuccess(NormalScene data) {

                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context, not from an activity.
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), CreateScenenActivity.class)
                        .putExtra("homeId", homeID)
                        .putExtra("SceneType", 0)
                        .putExtra("data", data)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                );
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil1.s(errorMsg);
            }
        });
    }

    /** The device instance of the listener deviceRigister holds for each device. */
    private static final Map<String, IThingDevice> devListenerDevices = new HashMap<>();

    /**
     * Each call replaces the listener an earlier call registered for the same device. On every
     * data-point update the adapter is redrawn from the same list object passed in here, so
     * changes must be made to that list to show. Other events are ignored.
     */
    public static void deviceRigister(HomeEquipmentAdapter equipmentAdapter, String deviceId, List<CollectBean> list) {
        IThingDevice thingDevice = ThingHomeSdk.newDeviceInstance(deviceId);
        // put returns the instance stored for this id by an earlier call, if any.
        IThingDevice earlier = devListenerDevices.put(deviceId, thingDevice);
        if (earlier != null) {
            // The older instance is unregistered and destroyed rather than left running beside the
            // new one.
            earlier.unRegisterDevListener();
            earlier.onDestroy();
        }
        thingDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // dpStr is ignored; the adapter is simply given the same list again.
                equipmentAdapter.setNewData(list);
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        });
    }
}
