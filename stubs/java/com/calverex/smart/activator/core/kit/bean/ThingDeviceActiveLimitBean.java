// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class ThingDeviceActiveLimitBean {
    private String id;
    private String name;
    private String uuid;
    private String errorCode;
    private String errorMsg;
    private boolean isRelyCloud;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }

    public boolean isRelyCloud() { return isRelyCloud; }
    public void setRelyCloud(boolean isRelyCloud) { this.isRelyCloud = isRelyCloud; }
}
