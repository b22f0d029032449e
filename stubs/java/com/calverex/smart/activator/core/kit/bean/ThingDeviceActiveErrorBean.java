// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;

/** Why one device could not be paired. */
public class ThingDeviceActiveErrorBean {
    private ThingDeviceActiveModeEnum mode;
    private long errType;
    private String iconUrl;
    private String id;
    private String name;
    private String uuid;
    private String errCode;
    private String errMsg;
    private String realErrCode;
    private String realErrMsg;
    private boolean isCanRetry;

    public ThingDeviceActiveErrorBean(ThingDeviceActiveModeEnum mode, long errType, String iconUrl, String id, String name,
                                      String uuid, String errCode, String errMsg, String realErrCode, String realErrMsg) {
        this.mode = mode;
        this.errType = errType;
        this.iconUrl = iconUrl;
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.realErrCode = realErrCode;
        this.realErrMsg = realErrMsg;
    }

    public ThingDeviceActiveModeEnum getMode() { return mode; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getUuid() { return uuid; }
    public String getErrCode() { return errCode; }
    public String getErrMsg() { return errMsg; }
    public boolean isCanRetry() { return isCanRetry; }
    public void setCanRetry(boolean canRetry) { this.isCanRetry = canRetry; }
}
