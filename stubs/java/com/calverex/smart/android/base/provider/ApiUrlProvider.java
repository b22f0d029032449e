// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.base.provider;

/** Default cloud region of a phone country code: China (86) is AY, the Americas (1) AZ, others EU. */
public final class ApiUrlProvider {
    private ApiUrlProvider() {
    }

    public static String getDefaultRegionByPhoneCode(String phoneCode) {
        if ("86".equals(phoneCode)) return "AY";
        if ("1".equals(phoneCode)) return "AZ";
        return "EU";
    }
}
