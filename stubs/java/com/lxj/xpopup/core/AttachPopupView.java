// Stand-in for XPopup (com.lxj.xpopup, not served): a popup placed just below the view it is attached to (Builder.atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Always placed below the view here; XPopup moves it above the view when the space below
        // runs short.
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            lp.x = location[0];
            lp.y = location[1] + popupInfo.atView.getHeight();
        }
        window.setAttributes(lp);
    }
}
