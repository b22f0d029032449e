/*
 * Presents a two-button confirm dialog as a full-width popup whose title, message and button
 * labels callers fill in after construction. Building it inflates popup_confirm, dims the activity
 * window to 30% and caches the four text views that the setters write to. Closing the popup
 * restores full opacity. The left button maps to OnConfirm.onCancel and the right one to confirm,
 * each called after the popup is dismissed.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

/**
 * 描述：确认弹窗
 */
public class ConfirmPopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private View view;
    private OnConfirm listener;
    private TextView tvContent, tvTitle;
    private TextView tvLeft, tvRight;

    public ConfirmPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }


    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_confirm, null);
        setContentView(view);
        // 设置宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置 是否获得焦点
        setFocusable(true);
        // 设置 触摸外部后 关闭弹窗
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Swallows all touches on the root view; lifting a finger outside ll_pop_main's bounds
        // dismisses the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y_top = view.findViewById(R.id.ll_pop_main).getTop();
                int y_botom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < y_top || y > y_botom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Dimming happens here during construction, so the activity stays dimmed until this popup
        // is dismissed.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);

        tvLeft = view.findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);

        tvRight = view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);

        tvTitle = view.findViewById(R.id.tvTitle);

        tvContent = view.findViewById(R.id.tvContent);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Forces the title view visible in addition to setting its text.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * 右侧按钮文字
     *
     * @param text
     */
    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * 左侧按钮文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        tvLeft.setText(text);
    }


    /**
     * 不获取焦点，触摸外部不关闭弹窗
     */
    public void setFocusable() {
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * 右侧按钮文字
     *
     * @param text
     */
    public void setRightButton(String text) {
        tvRight.setText(text);
    }


    @Override
    public void onClick(View v) {
        // Each button dismisses first, which also restores the window alpha, and only then
        // notifies the listener. With no listener the popup still closes.
        if (v.getId() == R.id.tv_left) {
            dismiss();
            if (listener == null) {
                return;
            }
            listener.onCancel();
        } else if (v.getId() == R.id.tv_right) {
            dismiss();
            if (listener == null) {
                return;
            }
            listener.confirm();
        }
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    /**
     * confirm fires for the right button and onCancel for the left; neither fires when the popup
     * closes through an outside tap.
     */
    public interface OnConfirm {
        void confirm();

        void onCancel();
    }
}
