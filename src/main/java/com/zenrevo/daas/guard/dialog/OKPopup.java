/*
 * A one-button notice: the caller sets the message and button text and registers an OnConfirm,
 * then the button tap dismisses the popup and reports the confirmation.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.PopupOkBinding;

/**
 * 提示弹窗：一段内容和一个确认按钮
 */
public class OKPopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private PopupOkBinding binding;
    private OnConfirm listener;

    /**
     * The activity window is dimmed from construction until the popup is dismissed.
     */
    public OKPopup(Activity activity) {
        super(activity);
        mActivty = activity;
        binding = PopupOkBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // The transparent background lets an outside tap or the back key close the popup, which
        // then runs the dismiss listener without calling confirm.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Only the right button has a listener; the content view takes no clicks.
        binding.tvRight.setOnClickListener(this);
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Can be called before or after show, since the binding is made in the constructor.
     */
    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    /**
     * 按钮文字
     */
    public void setRightText(String text) {
        binding.tvRight.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the callback runs, so a caller that finishes its activity
        // leaves no window behind.
        if (v.getId() == R.id.tv_right) {
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        }
    }

    /**
     * The listener is read at tap time, so it may be set after show; if it is null, the tap only
     * closes the popup.
     */
    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public interface OnConfirm {
        void confirm();
    }
}
