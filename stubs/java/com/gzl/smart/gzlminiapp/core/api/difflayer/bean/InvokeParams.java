// Stand-in for the vendor mini-app package (com.gzl.smart.gzlminiapp, not served): a call from a mini-app page to a native view.
package com.gzl.smart.gzlminiapp.core.api.difflayer.bean;

import java.util.Map;

public class InvokeParams {
    private final String apiName;
    private final Map<String, String> params;

    public InvokeParams(String apiName, Map<String, String> params) {
        this.apiName = apiName;
        this.params = params;
    }

    public String getApiName() {
        return apiName;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
