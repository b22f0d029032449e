// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.familylist.api;

import android.app.Activity;
import android.view.View;

/** The family-list bundle's service: the home switcher popup. */
public abstract class AbsFamilyListService {
    public abstract void show(Activity activity, View anchor);

    public abstract void onDestroy();
}
