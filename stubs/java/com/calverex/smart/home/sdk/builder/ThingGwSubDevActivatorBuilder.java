// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.builder;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

/** Settings of a sub-device pairing through a gateway. */
public class ThingGwSubDevActivatorBuilder {
    private String devId;
    private long timeOut;
    private String installCode;
    private String subDevMac;
    private IThingSmartActivatorListener listener;

    public ThingGwSubDevActivatorBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setInstallCode(String installCode) {
        this.installCode = installCode;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setSubDevMac(String subDevMac) {
        this.subDevMac = subDevMac;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getSubDevMac() {
        return subDevMac;
    }

    public IThingSmartActivatorListener getListener() {
        return listener;
    }
}
