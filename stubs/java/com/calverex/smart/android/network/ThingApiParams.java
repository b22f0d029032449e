// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.network;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A cloud API request: its name, version and posted data. */
public abstract class ThingApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    protected final Map<String, String> urlGETParams = new HashMap<>();
    private String session;
    private String ecode;
    private String serverHostUrl;
    private boolean sessionRequire;

    public ThingApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public ThingApiParams(String apiName, String apiVersion, String postData) {
        this(apiName, apiVersion);
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public void setGid(long gid) {
        urlGETParams.put("gid", String.valueOf(gid));
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public void setServerHostUrl(String serverHostUrl) {
        this.serverHostUrl = serverHostUrl;
    }

    /** Where the request goes. */
    public String getServerHostUrl() {
        return serverHostUrl;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    /** The posted data as strings. */
    public Map<String, String> getRequestBody() {
        Map<String, String> body = new HashMap<>();
        for (Map.Entry<String, Object> e : postData.entrySet()) body.put(e.getKey(), String.valueOf(e.getValue()));
        return body;
    }

    public Map<String, String> getUrlParams() {
        return urlGETParams;
    }

    /** Fills the URL parameters of the request before it is sent. */
    public void initUrlParams(String baseUrl) {
        urlGETParams.put("a", apiName);
        urlGETParams.put("v", apiVersion);
    }
}
