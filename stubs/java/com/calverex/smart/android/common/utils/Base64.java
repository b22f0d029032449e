// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.common.utils;

import java.nio.charset.StandardCharsets;

/** Base64 decoding. */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decodeBase64(String text) {
        return android.util.Base64.decode(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
    }
}
