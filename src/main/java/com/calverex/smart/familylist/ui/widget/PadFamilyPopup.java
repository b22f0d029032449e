package com.calverex.smart.familylist.ui.widget;

import android.app.Activity;

import com.calverex.stencil.utils.PadUtil;

/**
 * On a pad the switcher takes the width of the pad popups.
 */
public class PadFamilyPopup extends HomeFamilyPopup {
    public PadFamilyPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWidth() {
        return PadUtil.getPadPopupSizeSpec(activity)[0];
    }
}
