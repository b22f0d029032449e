// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sharemanager.ui;

/** A share way was chosen. */
public interface ShareItemClickListener {
    void onShareItemClick(String shareType);
}
