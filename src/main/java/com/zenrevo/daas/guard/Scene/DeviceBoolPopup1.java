/*
 * Popup that lists option rows and reports the chosen one to the caller by index through
 * OnConfirm. The constructor inflates the layout, dims the host activity window and wires up the
 * list; initData then supplies the rows and setOnConfirm supplies the callback. Every path that
 * reports a choice also dismisses the popup, and the dismiss listener restores the window to full
 * opacity.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DeviceBoolPopup1 extends PopupWindow implements View.OnClickListener {
    private  Activity mActivty;
    private View view;
    private TextView tvClose;
    private TextView tvOpen;
    private RecyclerView myRecy;
    private DeviceBoolPopupAdapter adapter;

    public DeviceBoolPopup1(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_deviceswitch1, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set, so the back key and
        // touches outside the popup window can close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every touch is consumed. The popup closes only on ACTION_UP outside ll_pop_main.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Bounds of ll_pop_main are read on each touch, so they reflect its current
                // layout; they are compared with the event's coordinates, which are relative to
                // the root view.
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
        // The host window is dimmed to 30% opacity as soon as the popup is constructed, not when
        // it is shown; only the dismiss listener below sets it back to 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);
        view.findViewById(R.id.tvOpen).setOnClickListener(this);
        view.findViewById(R.id.tvClose).setOnClickListener(this);
        tvClose = view.findViewById(R.id.tvClose);
        tvOpen = view.findViewById(R.id.tvOpen);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });
         myRecy = view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        adapter = new DeviceBoolPopupAdapter();
        myRecy.setAdapter(adapter);
        // A row tap reports its adapter position (the third row sends 2) and then dismisses the
        // popup whether or not a listener is set.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.confirm(position);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces all rows; each inner list is one row as read by DeviceBoolPopupAdapter.
     */
    public void initData(List<List<Object>> mListsBol) {
        adapter.setNewData(mListsBol);
    }

    /**
     * Both fixed buttons dismiss first, then report 0 for tvOpen and 1 for tvClose. These are the
     * same indices that a tap on the first or second list row would send.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvOpen) {
            dismiss();
            if (listener == null) return;
            listener.confirm(0);
        } else if (view.getId() == R.id.tvClose) {
            dismiss();
            if (listener == null) return;
            listener.confirm(1);
        }
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnConfirm is called; every use checks it first.
     */
    private OnConfirm listener;

    public interface OnConfirm {
        void confirm(int pos);
    }
}
