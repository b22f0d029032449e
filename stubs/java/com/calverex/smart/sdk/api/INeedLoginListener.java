// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

import android.content.Context;

/** Told when the session is gone and the user must log in again. */
public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
