// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class QrScanBean {
    private String actionName;
    private Object actionData;

    public String getActionName() { return actionName; }
    public void setActionName(String actionName) { this.actionName = actionName; }

    public Object getActionData() { return actionData; }
    public void setActionData(Object actionData) { this.actionData = actionData; }
}
