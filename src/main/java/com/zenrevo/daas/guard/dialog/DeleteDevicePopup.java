/*
 * Shows a bottom popup with two delete choices and a cancel button, and reports the chosen delete
 * choice to an OnItemClick listener as DELETE_DEVICE or DELETE_CLEAR_DEVICE. The type passed to
 * the constructor decides which choices stay visible. Building the popup dims the host window
 * until dismissal restores it.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

/**
 * 删除设备
 */
public class DeleteDevicePopup extends PopupWindow implements View.OnClickListener {
    private Activity mActivty;
    private View view, tvCancel, deleteDevice, deleteClearDevice;
    private OnItemClick mOnItemClick;
    /**
     * With 0 both choices are shown; DELETE_DEVICE or DELETE_CLEAR_DEVICE hides one of them, and
     * the value is read only once, in initViewData.
     */
    private int type = 0;
    private TextView tvRight, tvTitle, tvLeft, tvContent;


    public static final int DELETE_DEVICE = 1;
    public static final int DELETE_CLEAR_DEVICE = 2;

    public DeleteDevicePopup(Activity activity) {
        super(activity);
        mActivty = activity;
        initViewData();
    }

    public DeleteDevicePopup(Activity activity, int type) {
        super(activity);
        mActivty = activity;
        this.type = type;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popupd_delete_device, null);
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBelowSkip);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        deleteDevice = view.findViewById(R.id.deleteDevice);
        deleteClearDevice = view.findViewById(R.id.deleteClearDevice);
        tvCancel = view.findViewById(R.id.tvCancel);

        deleteDevice.setOnClickListener(this);
        deleteClearDevice.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The window is dimmed when the popup is built rather than when it is shown; only
        // onDismiss returns alpha to 1.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
        // With DELETE_DEVICE the deleteDevice row is hidden, and with DELETE_CLEAR_DEVICE the
        // deleteClearDevice row is hidden; in both cases view2 goes too, while any other type
        // keeps both rows and view2.
        if (type == DELETE_DEVICE) {
            deleteDevice.setVisibility(View.GONE);
            view.findViewById(R.id.view2).setVisibility(View.GONE);
        } else if (type == DELETE_CLEAR_DEVICE) {
            deleteClearDevice.setVisibility(View.GONE);
            view.findViewById(R.id.view2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two delete choices only notify the listener and leave the popup open, so closing it
        // after a choice is up to the listener; cancel dismisses directly.
        if (v.getId() == R.id.deleteDevice) {
            if (mOnItemClick != null) {
                mOnItemClick.confirm(DELETE_DEVICE);

            }
        } else if (v.getId() == R.id.deleteClearDevice) {
            if (mOnItemClick != null) {
                mOnItemClick.confirm(DELETE_CLEAR_DEVICE);
            }
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClick listener){
        this.mOnItemClick = listener;
    }

    public interface OnItemClick{
        void confirm(int type);
    }


}
