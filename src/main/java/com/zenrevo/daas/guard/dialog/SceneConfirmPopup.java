/*
 * Shows a two-button confirmation popup with title and content text over a dimmed activity; the
 * left button goes to onCancel and the right one to confirm. Unlike the other popups here, it is
 * neither focusable nor outside-touchable. It therefore closes only through its buttons or through
 * a release inside its window but outside ll_pop_main. The setters fill views found during
 * construction, so they work at any time after the constructor, before or after showing.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

public class SceneConfirmPopup extends PopupWindow implements View.OnClickListener{

    private Activity mActivty;
    private View view;
    private OnConfirm listener;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private TextView tvContent;

    public SceneConfirmPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.scene_confirm_popup, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable: taps beyond the popup window do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.AnimBelowSkip);

        setBackgroundDrawable(new ColorDrawable(00000000));
        // A release inside the content root but outside ll_pop_main's bounds still dismisses the
        // popup; every touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Dims the host window at construction; the dismiss listener below restores opacity 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);
        tvLeft = view.findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);
        tvRight = view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });


    }

    /**
     * 设置内容
     *
     * @param contentStr 提示内容
     */
    public void setContent(String contentStr) {
        tvContent.setText(contentStr);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // Forces the title visible, whatever visibility the layout gives it.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * 右侧按钮字样
     *
     * @param rightText 右侧按钮名称
     */
    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    /**
     * 左侧按钮文字
     *
     * @param leftText 左侧按钮文字
     */
    public void setLeftText(String leftText) {
        tvLeft.setText(leftText);
    }

    /**
     * 点击框外不消失
     */
    public void  setFocusable(){
        // Reapplies the same non-dismissable settings that initViewData already sets.
        setFocusable(false);
        setOutsideTouchable(false);
    }


    /**
     * Same effect as setRightText.
     */
    public void setRightButton(String right){
        tvRight.setText(right);
    }




    @Override
    public void onClick(View v) {
        // Each button dismisses before its callback, so the host opacity is restored whether or
        // not a listener is set.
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

    public interface OnConfirm {
        void confirm();

        void onCancel();
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }


}
