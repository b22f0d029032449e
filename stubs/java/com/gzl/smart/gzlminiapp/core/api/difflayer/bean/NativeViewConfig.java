// Stand-in for the vendor mini-app package (com.gzl.smart.gzlminiapp, not served): which page and view a native view belongs to.
package com.gzl.smart.gzlminiapp.core.api.difflayer.bean;

public class NativeViewConfig {
    private String pageId;
    private String nativeViewId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getNativeViewId() {
        return nativeViewId;
    }

    public void setNativeViewId(String nativeViewId) {
        this.nativeViewId = nativeViewId;
    }
}
