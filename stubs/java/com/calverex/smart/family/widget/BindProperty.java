// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.widget;

import android.widget.TextView;

/** Binds an item to the text view that shows it. */
public interface BindProperty {
    void onCreateBindProperty(TextView view, Object item);

    void onUpdateBindProperty(TextView view, Object item, boolean checked);
}
