// Stand-in for XPopup (com.lxj.xpopup, not served): a list of choices shown below the view it is attached to.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        ListItems.fill(this, null, data, iconIds, -1, listener);
    }
}
