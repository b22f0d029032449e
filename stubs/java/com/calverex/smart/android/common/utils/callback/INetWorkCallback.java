// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.common.utils.callback;

import android.net.Network;

/** Result of a network request. */
public interface INetWorkCallback {
    void onAvailable(Network network);

    void onUnavailable();
}
