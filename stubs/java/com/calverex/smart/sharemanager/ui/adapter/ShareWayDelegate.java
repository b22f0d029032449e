// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sharemanager.ui.adapter;

import android.app.Activity;

import com.calverex.smart.sharemanager.ui.ShareItemClickListener;

/** Shows one share way; a tap hands it to the listener. */
public class ShareWayDelegate {
    private final Activity activity;
    private final ShareItemClickListener listener;

    public ShareWayDelegate(Activity activity, ShareItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onClick(String shareType) {
        listener.onShareItemClick(shareType);
    }
}
