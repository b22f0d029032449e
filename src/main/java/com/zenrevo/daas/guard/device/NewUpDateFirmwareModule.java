/*
 * Routes the "update_firmware" URL to FirmwareUpdateActivity, passing the bundle's devId as the
 * deviceID extra; any other URL is ignored.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.module.ModuleApp;

//固件升级路由
public class NewUpDateFirmwareModule extends ModuleApp {

    @Override
    public void route(Context context, String originUrl, Bundle bundle, int requestCode) {
        switch (originUrl) {
            case "update_firmware":
                Intent intent = new Intent();
                intent.setClass(context, FirmwareUpdateActivity.class);
                intent.putExtra("deviceID", bundle.getString("devId"));
                context.startActivity(intent);
                break;
        }
    }
}
