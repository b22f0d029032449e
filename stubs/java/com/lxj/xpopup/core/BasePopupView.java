// Stand-in for XPopup (com.lxj.xpopup, not served): a popup is a view shown in a dialog window of its own: its content is getPopupLayoutId()
// (or what a subclass builds in onCreate()), show() opens the window, dismiss() closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout; 0 when the subclass builds its views in onCreate(). */
    protected int getPopupLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Places the popup's window; centred unless a subclass says otherwise. */
    protected void placeWindow(Window window) {
        window.setGravity(android.view.Gravity.CENTER);
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        if (!created) {
            created = true;
            if (getPopupLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, true);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (popupInfo.isClickThrough) {
            // touches outside the popup reach the screen below it
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        placeWindow(window);
        dialog.setOnDismissListener(d -> {
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                created = false;
            }
        });
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
