// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

/** Gateways found on the local network. */
public interface IGwSearchListener {
    void onDevFind(HgwBean hgwBean);
}
