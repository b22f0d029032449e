/*
 * Request parameters for the certificate endpoints. They extend ThingApiParams by adding the
 * phone's device id to both the URL parameters and the POST body. They also fill an empty ecode or
 * session from the IBaseUser service when those values are read.
 */
package com.calverex.smart.android.network.http.cert;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.util.PhoneDeviceIdUtil;
import com.calverex.smart.android.user.api.IBaseUser;

import java.util.Map;

public class CertApiParams extends ThingApiParams {
    public CertApiParams(String api, String version) {
        super(api, version);
    }

    @Override
    public String getEcode() {
        // Filled lazily on read: if the stored value is empty and an IBaseUser service is
        // registered, its ecode is stored, so later reads skip the lookup; with no service the
        // empty value is returned.
        if (TextUtils.isEmpty(super.getEcode())) {
            IBaseUser baseUser = PluginManager.service(IBaseUser.class);
            if (null != baseUser) {
                this.setEcode(baseUser.getEcode());
            }
        }
        return super.getEcode();
    }

    public CertApiParams(String api, String version, String postData) {
        super(api, version, postData);
    }

    @Override
    public Map<String, String> getRequestBody() {
        // deviceId is added to the map the parent returns, and that same map is handed back.
        Map<String, String> postParams = super.getRequestBody();
        postParams.put(
            "deviceId",
            PhoneDeviceIdUtil.getDeviceID(ThingSmartNetWork.mAppContext)
        );
        return postParams;
    }

    @Override
    public String getSession() {
        if (TextUtils.isEmpty(super.getSession())) {
            IBaseUser baseUser = PluginManager.service(IBaseUser.class);
            if (null != baseUser) {
                this.setSession(baseUser.getSid());
            }
        }
        return super.getSession();
    }

    @Override
    public Map<String, String> getUrlParams() {
        return super.getUrlParams();
    }

    @Override
    public void initUrlParams(String secret) {
        // Added before the parent runs, so the entry is already in urlGETParams when the parent's
        // initUrlParams uses the secret.
        urlGETParams.put("deviceId", PhoneDeviceIdUtil.getDeviceID(ThingSmartNetWork.mAppContext));
        super.initUrlParams(secret);
    }

    public void setCtId(String ctId) {
        // Null or empty ids are skipped, which leaves any earlier ctId in place.
        if (!TextUtils.isEmpty(ctId)) {
            urlGETParams.put("ctId", ctId);
        }
    }

    public void setBizDM(String bizDM) {
        if (!TextUtils.isEmpty(bizDM)) {
            urlGETParams.put("bizDM", bizDM);
        }
    }
}
