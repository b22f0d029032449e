package com.calverex.smart.familylist.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The window the family switcher shows its content in, dropped down from an anchor view. The
 * subclasses choose its width.
 */
public abstract class HomeFamilyPopup {
    protected final Activity activity;
    private PopupWindow popupWindow;

    protected HomeFamilyPopup(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getWidth();

    /**
     * The content is taken out of an earlier window first, since a view has one parent at a time.
     */
    public void show(View contentView, View anchorView, PopupWindow.OnDismissListener onDismissListener) {
        dismiss();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupWindow = new PopupWindow(contentView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        } else {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.TOP, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
