package com.calverex.smart.familylist.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * On a phone the switcher spans the whole width of the screen.
 */
public class HomePhonePopup extends HomeFamilyPopup {
    public HomePhonePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
