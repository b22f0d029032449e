/*
 * Asks the user to grant or revoke support access for a KNX gateway. The constructor picks the tip
 * and right-button text from isSign, and the setters fill the MAC, company and contact lines
 * through format strings. A registered listener is told which button was tapped. The host window
 * is dimmed at construction, not at show, and brought back when the popup is dismissed.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.PopKnxSignMessageBinding;

/**
 * 描述：KNX网关技术支持授权弹窗。已授权时右侧按钮撤销授权，未授权时右侧按钮授权维保公司。
 */
public class KNXSignMessagePop extends PopupWindow implements View.OnClickListener {

    private final Activity mActivity;
    private final PopKnxSignMessageBinding binding;
    private KNXSignClickListener listener;

    public KNXSignMessagePop(Activity activity, boolean isSign) {
        super(activity);
        mActivity = activity;
        binding = PopKnxSignMessageBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // A background drawable lets outside taps and the back key dismiss the popup; being fully
        // transparent, it shows only the layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        binding.tvTitle.setText(R.string.knx_sign_title);
        binding.tvTip.setText(isSign ? R.string.knx_sign_tip_signed : R.string.knx_sign_tip_unsigned);
        binding.tvLeft.setText(R.string.cancel);
        binding.tvRight.setText(isSign ? R.string.knx_sign_revoke : R.string.knx_sign_accept);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        // The dimming writes the activity's window attributes, and the dismiss listener restores
        // alpha 1.0, so the two always come in pairs.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivity.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    public void setDeviceMac(String deviceMac) {
        // The binding exists from construction, so these setters work before or after show; each
        // wraps its value in a string resource.
        binding.tvDeviceMac.setText(mActivity.getString(R.string.knx_sign_device_mac, deviceMac));
    }

    public void setTDName(String name) {
        binding.tvTDName.setText(mActivity.getString(R.string.knx_sign_company, name));
    }

    public void setCallPhone(String phone) {
        binding.tvCallPhone.setText(mActivity.getString(R.string.knx_sign_contact, phone));
    }

    public void setKNXSignClickListener(KNXSignClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Either button closes the popup before the callback runs; with no listener set, a tap
        // only closes it.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == binding.tvLeft) {
            listener.leftClick();
        } else if (v == binding.tvRight) {
            listener.rightClick();
        }
    }

    public interface KNXSignClickListener {
        void leftClick();

        void rightClick();
    }
}
