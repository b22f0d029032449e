// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.widget;

import android.widget.TextView;

/** A tag was tapped. */
public interface OnTagItemChecked {
    void onItemClick(TextView view, int position, Object item, boolean checked);
}
