// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.builder;

import android.content.Context;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

/** Settings of a wired-gateway pairing. */
public class ThingGwActivatorBuilder {
    private String token;
    private long timeOut;
    private Context context;
    private HgwBean hgwBean;
    private IThingSmartActivatorListener listener;

    public ThingGwActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ThingGwActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ThingGwActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ThingGwActivatorBuilder setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
        return this;
    }

    public ThingGwActivatorBuilder setListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public IThingSmartActivatorListener getListener() {
        return listener;
    }
}
