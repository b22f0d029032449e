// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sharemanager.ui;

import java.util.ArrayList;
import java.util.List;

/** The ways an invitation can be shared: as text through the phone's share sheet, or as a copied link. */
public final class ShareToolHelper {
    private ShareToolHelper() {
    }

    public static List<String> getShareTypeItems(boolean reInvite) {
        List<String> items = new ArrayList<>();
        items.add("system");
        items.add("copy");
        return items;
    }
}
