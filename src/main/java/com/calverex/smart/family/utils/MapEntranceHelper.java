/*
 * Decides whether to show the map entrance: a map must be available, and for non-foreign accounts
 * a meta-data value must also be set.
 */
package com.calverex.smart.family.utils;

import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.map.utils.ThingMapUtils;
import com.calverex.smart.sdk.ThingBaseSdk;

public class MapEntranceHelper {
    private static final String amapKey = "Y29tLmFtYXAuYXBpLnYyLmFwaWtleQ==";

    public static boolean showMapEntrance() {
        if (ThingBaseSdk.isForeignAccount()) {
            return ThingMapUtils.checkIfHasMap();
        } else {
            return ThingMapUtils.checkIfHasMap() && aMapKeyNotEmpty();
        }
    }

    private static boolean aMapKeyNotEmpty() {
        // The meta-data key name is kept Base64-encoded and decoded here; the check passes only
        // for a non-null, non-empty value.
        String key = new String(Base64.decodeBase64(amapKey.getBytes()));
        L.i("MapEntranceHelper", key);
        String value = ThingMapUtils.getMetaString(key, MicroContext.getApplication());
        return value != null && value.length() > 0;
    }
}
