/*
 * Opens the device detail screen for either a single device or a device group. Each method sends
 * the bean as JSON with scene type, position and pid extras. The group variant also sets "isgroup"
 * to true, since both kinds share the "bean" key.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.content.Intent;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.Scene.KgDeviceDetailsActivity;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

public class DeviceCategory {

    /**
     * Both jump methods start the activity from this context. The no-argument constructor leaves
     * it null, so those calls need the Context constructor.
     */
    private Context context;

    public DeviceCategory() {
    }

    public DeviceCategory(Context context) {
        this.context = context;
    }

    /**
     * 单个设备跳设备详情页面
     *
     * @param deviceBean ：设备
     */
    public void toJump(DeviceBean deviceBean, int SceneType, int position, String pid) {
        // The device goes across as JSON under "bean".
        context.startActivity(new Intent(context, KgDeviceDetailsActivity.class)
                .putExtra("bean", JsonUtils.getJsonStr(deviceBean))
                .putExtra("SceneType", SceneType)
                .putExtra("position", position)
                .putExtra("pid", pid));
    }


    /**
     * 分组设备跳设备详情页面
     *
     * @param groupBean ：设备
     */
    public void toJump(GroupBean groupBean, int SceneType, int position, String pid) {
        // Sends the same extras as the single-device jump, plus "isgroup" set to true, which is
        // the only thing that marks the JSON as a group.
        context.startActivity(new Intent(context, KgDeviceDetailsActivity.class)
                .putExtra("bean", JsonUtils.getJsonStr(groupBean))
                .putExtra("SceneType", SceneType)
                .putExtra("position", position)
                .putExtra("isgroup", true)
                .putExtra("pid", pid));
    }


}
