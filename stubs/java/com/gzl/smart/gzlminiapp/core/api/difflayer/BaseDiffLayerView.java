// Stand-in for the vendor mini-app package (com.gzl.smart.gzlminiapp, not served): a native view that a mini-app page
// draws over itself ("diff layer"). The container creates it with the page's context, hands it the page's data
// (createView/change), forwards calls (invoke) and the page's lifecycle.
package com.gzl.smart.gzlminiapp.core.api.difflayer;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calverex.android.universal.base.ITUNIChannelCallback;
import com.calverex.android.universal.base.TUNIContext;
import com.calverex.android.universal.base.ThingPluginResult;
import com.gzl.smart.gzlminiapp.core.api.difflayer.bean.InvokeParams;
import com.gzl.smart.gzlminiapp.core.api.difflayer.bean.NativeViewConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDiffLayerView {
    private final TUNIContext uniContext;
    /** Set by the mini-app container that places the view. */
    protected String pageId;
    protected String viewId;

    public BaseDiffLayerView(TUNIContext uniContext) {
        this.uniContext = uniContext;
    }

    public Context getWrapperContext() {
        return uniContext.getContext();
    }

    public String getPageId() {
        return pageId;
    }

    public String getViewId() {
        return viewId;
    }

    /** The view's attributes in the page's data: its "params" entry (a map or a JSON object), else the data itself. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getParamsFormNativeApiData(Map<String, Object> nativeApi) {
        if (nativeApi == null) return new HashMap<>();
        Object params = nativeApi.get("params");
        if (params instanceof Map) return (Map<String, Object>) params;
        if (params instanceof String) return JSON.parseObject((String) params);
        return nativeApi;
    }

    public abstract View createView(Map<String, Object> nativeApi);

    public abstract void change(Map<String, Object> nativeApi);

    public abstract View getView();

    public abstract void invoke(InvokeParams methodMetadata, ITUNIChannelCallback<ThingPluginResult<Object>> success,
                                ITUNIChannelCallback<ThingPluginResult<Object>> fail);

    public abstract NativeViewConfig getConfig();

    public abstract int getNativeType();

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
