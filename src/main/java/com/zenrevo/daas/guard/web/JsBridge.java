/*
 * Methods exposed to page JavaScript through @JavascriptInterface; the WebView calls them on its
 * own background thread, not the UI thread. Page actions mostly become RxBus posts or writes to
 * static WebActivity fields that the receiving screens act on, while the getters hand values
 * straight back to the script.
 */
package com.zenrevo.daas.guard.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class JsBridge {

    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void webviewClose() {
        // Does nothing when no WebActivity instance is recorded.
        if (WebActivity.webActivity != null) {
            WebActivity.webActivity.finish();
        }
    }

    @JavascriptInterface
    public void webviewTitleSet(String title) {
        // The title is stored before the event, so a subscriber reading mWebTitle on "titleSet"
        // sees the new value.
        WebActivity.mWebTitle = title;
        RxBus.get().post("WebActivity", "titleSet");
    }

    @JavascriptInterface
    public void webviewTitleHide() {
        RxBus.get().post("WebActivity", "titleHide");
    }

    @JavascriptInterface
    public void webviewTitleShow() {
        RxBus.get().post("WebActivity", "titleShow");
    }


    @JavascriptInterface
    public void logOut(String title) {
        RxBus.get().post("WebActivity", "titlelogOut");
    }

    @JavascriptInterface
    public String getTuyaUid() {
        String info = "";
        User user = ThingHomeSdk.getUserInstance().getUser();
        // Returns an empty string when the SDK has no user.
        if (user != null) info = "" + user.getUsername();
        return info;
    }

    //继续使用H5进行登录
    @JavascriptInterface
    public void continueLogin() {
        RxBus.get().post("ABBTuyaLoginActivity", "continuelogin");
    }

    //弹出提示
    @JavascriptInterface
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    //有参数返回的方法
    @JavascriptInterface
    public String getLanguage() {
        return AppUtils.getSystemLanguage();
    }

    @JavascriptInterface
    public String getPrivacyVersion() {
        return "CNABB";
    }
}
