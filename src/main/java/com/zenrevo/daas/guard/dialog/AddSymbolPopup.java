/*
 * Shows a full-width popup offering three comparison operators and reports the one picked to a
 * caller-supplied OnConfirm listener. Construction inflates the layout, dims the host activity
 * window and wires the touch and click handlers. Closing the popup restores the window's opacity.
 * A tap on tv1, tv2 or tv3 sends the operator symbol plus its localized label, then closes the
 * popup.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevo.daas.guard.R;

/**
 * 描述：自定义比较符号弹窗
 */
public class AddSymbolPopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private View view;
    private OnConfirm listener;

    public AddSymbolPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_addsymbol, null);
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
        // Consumes every touch on the root view and dismisses only when a finger lifts outside the
        // bounds of ll_pop_main. For example, a release at y=10 above a panel whose top is 200
        // closes the popup, while a release inside the panel does nothing here.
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
        // Dims the activity to 30% opacity at construction time rather than at show time; the
        // dismiss listener below is the only place that sets it back to 1.0.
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

        view.findViewById(R.id.tv1).setOnClickListener(this);
        view.findViewById(R.id.tv2).setOnClickListener(this);
        view.findViewById(R.id.tv3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored and the popup stays open.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv1) {
            listener.confirm("<", mActivty.getString(R.string.less));
        } else if (v.getId() == R.id.tv2) {
            listener.confirm("==", mActivty.getString(R.string.equal));
        } else if (v.getId() == R.id.tv3) {
            listener.confirm(">", mActivty.getString(R.string.greater));
        }
        dismiss();
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    /**
     * value carries the operator symbol ("<", "==" or ">") and name carries the matching string
     * resource text.
     */
    public interface OnConfirm {
        void confirm(String value, String name);
    }


}
