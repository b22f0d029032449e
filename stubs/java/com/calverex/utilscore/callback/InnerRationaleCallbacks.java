// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.utilscore.callback;

/** Answer to a permission rationale dialog. */
public interface InnerRationaleCallbacks {
    void onRationaleAccepted();

    void onRationaleDenied();
}
