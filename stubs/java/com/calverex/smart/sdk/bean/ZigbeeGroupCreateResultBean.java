// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeGroupCreateResultBean {
    private List<String> success = new ArrayList<>();
    private List<String> failure = new ArrayList<>();

    public List<String> getSuccess() { return success; }
    public void setSuccess(List<String> success) { this.success = success; }

    public List<String> getFailure() { return failure; }
    public void setFailure(List<String> failure) { this.failure = failure; }
}
