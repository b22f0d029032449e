// Stand-in for XPopup (com.lxj.xpopup, not served): a list of choices with a title, shown at the bottom of the screen; the checked row is
// marked selected.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BasePopupView {
    public BottomListPopupView(Context context, CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                               OnSelectListener listener) {
        super(context);
        ListItems.fill(this, title, data, iconIds, checkedPosition, listener);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
