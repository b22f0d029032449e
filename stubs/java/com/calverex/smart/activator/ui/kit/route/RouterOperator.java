// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;

/** Routes between the pairing pages (through the router), with the extras the pages read. */
public final class RouterOperator {
    private RouterOperator() {
    }

    public static void goToDeviceGuide(Context context, int linkMode) {
        Bundle extras = new Bundle();
        extras.putInt("config_mode", linkMode);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "thingsmart://device_guide", extras, -1));
    }

    public static void goToFailurePage(Activity activity, Integer linkMode, String error) {
        Bundle extras = new Bundle();
        if (linkMode != null) extras.putInt("config_mode", linkMode);
        extras.putString("error", error);
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "thingsmart://activator_failure", extras, -1));
    }

    public static void goToSearchResult(Context context, Integer linkMode, String ssid, String password, String token, String gwId) {
        Bundle extras = new Bundle();
        if (linkMode != null) extras.putInt("config_mode", linkMode);
        extras.putString("config_ssid", ssid);
        extras.putString("config_pass", password);
        extras.putString("config_token", token);
        extras.putString("config_gwid", gwId);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "thingsmart://scan", extras, -1));
    }
}
