// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.home.sdk.SdkStore;

/** The SDK's application, and the client certificates the app hands in. */
public final class ThingSdk {
    private ThingSdk() {
    }

    public static Application getApplication() {
        return SdkStore.get().app;
    }

    /** Keeps the issuer CAs, client certificate and key the app's login received, for the cloud's TLS. */
    public static void configOICIssuerCA(String oicIssuerCa, String abilityIssuerCa, String appCert, String appPrivateKey) {
        SdkStore.get().records.put("tls.client", new String[]{oicIssuerCa, abilityIssuerCa, appCert, appPrivateKey});
    }
}
