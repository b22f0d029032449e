package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Shows menus of plain text items attached to a view.
 */
public class XPopupUtils {

    private static final XPopupUtils INSTANCE = new XPopupUtils();

    public static XPopupUtils getInstance() {
        return INSTANCE;
    }

    public void showAttachPopupView(Context context, View atView, String[] items, OnSelectListener listener) {
        new XPopup.Builder(context)
                .atView(atView)
                .asAttachList(items, new int[]{}, listener, 0, 0)
                .show();
    }
}
