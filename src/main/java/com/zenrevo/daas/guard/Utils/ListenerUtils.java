/*
 * Keeps one shared instance that registers and unregisters a single home-change listener with the
 * home SDK's home manager. Registering and unregistering both pass the same listener field, so
 * they must be called on the same object, which getInstance supplies. When a home is removed, the
 * listener refreshes the home list through HomeUtils and, on success, sends the
 * "com.receive.switchHome" broadcast. When a home is added, it requests that home's detail. Every
 * other event is only logged.
 */
package com.zenrevo.daas.guard.Utils;

import android.util.Log;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public class ListenerUtils {
    private static ListenerUtils ListenerUtils;

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static ListenerUtils getInstance() {
        if (ListenerUtils == null) {
            synchronized (ListenerUtils.class) {
                ListenerUtils = new ListenerUtils();
            }
        }
        return ListenerUtils;
    }

    public void registerThingHomeChangeListener() {
        Log.e("ListenerUtils", "registerThingHomeChangeListener");
        // Passes the same listener object that unRegisterThingHomeChangeListener removes, so one
        // call undoes the other.
        ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(listener);
    }

    public void unRegisterThingHomeChangeListener() {
        Log.e("ListenerUtils", "unRegisterThingHomeChangeListener");
        ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(listener);
    }
    //Listens for home changes reported by the Thing SDK
    IThingHomeChangeListener listener = new IThingHomeChangeListener() {

        @Override
        public void onHomeRemoved(long gid) {
            // The refresh runs with the application instance as its context. Only a successful
            // refresh sends the switch-home broadcast, so a failed refresh sends nothing.
            HomeUtils.getInstance().RefreshHome(BaseApplication.getInstance(),new HomeUtils.getDefaultHomeListCallback() {
                @Override
                public void onSuccess(List<FamilyBean> FamilyList,int position) {
                    Constants.getInstance().sendBroadcast(BaseApplication.getContext(),"com.receive.switchHome");
                }

                @Override
                public void onError(String errorCode, String error) {

                }

            });
        }

        @Override
        public void onHomeInfoChanged(long groupId) {
            Log.e("ListenerUtils", "onHomeInfoChanged");
        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> sharedDeviceList) {
            Log.e("ListenerUtils", "onSharedDeviceList");
        }

        @Override
        public void onSharedGroupList(List<GroupBean> sharedGroupList) {
            Log.e("ListenerUtils", "sharedGroupList");
        }

        @Override
        public void onServerConnectSuccess() {
            Log.e("ListenerUtils", "onServerConnectSuccess");
        }

        @Override
        public void onHomeAdded(long gid) {
            // newHomeInstance builds a handle for the added home's id, and getHomeDetail fetches
            // that home's data asynchronously.
            ThingHomeSdk.newHomeInstance(gid).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {

                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }

        @Override
        public void onHomeInvite(long gid, String homeName) {
            Log.e("ListenerUtils", "onHomeInvite");
        }
    };

    public void queryHomeList(long gid){
    }
}
