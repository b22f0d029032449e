// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class ApnInfoActiveBean {
    private String apn;

    public String getApn() { return apn; }
    public void setApn(String apn) { this.apn = apn; }
}
