/*
 * Confirms sharing a device with one phone number. The number is kept for the confirm callback and
 * also passed to a one-row list, and the host window is dimmed while the popup is up. Cancel and
 * confirm go to a listener of AddFloorPopup's OnConfirm type: Cancel() for the left button and
 * confirm(phone) for the right.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.PopupPhoneBinding;
import com.zenrevo.daas.guard.device.PhonePopupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享设备：显示要分享给的手机号，确认后分享
 */
public class PhonePopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private PopupPhoneBinding binding;
    private String phone;
    /**
     * Shares AddFloorPopup's callback interface, whose confirm takes a String; here that string is
     * always the phone given to the constructor.
     */
    private AddFloorPopup.OnConfirm listener;

    /**
     * The list holds one row, the phone given here. The activity window is dimmed until the
     * popup is dismissed.
     */
    public PhonePopup(Activity activity, String phone) {
        super(activity);
        mActivty = activity;
        this.phone = phone;
        binding = PopupPhoneBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The adapter gets the phone through its constructor, not through the data list below.
        PhonePopupAdapter adapter = new PhonePopupAdapter(phone);
        binding.myRecy.setLayoutManager(new LinearLayoutManager(activity));
        binding.myRecy.setAdapter(adapter);
        // The single entry only sets the row count to one; its value 0 is not the phone.
        List<Integer> rows = new ArrayList<>();
        rows.add(0);
        adapter.setNewData(rows);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        // Runs on every kind of dismiss, whether by button, outside tap or back key, so the
        // dimming set above is always undone.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the popup first; confirm hands back the phone shown.
        if (v.getId() == R.id.tv_left) {
            dismiss();
            if (listener != null) {
                listener.Cancel();
            }
        } else if (v.getId() == R.id.tv_right) {
            dismiss();
            if (listener != null) {
                listener.confirm(phone);
            }
        }
    }

    /**
     * Read at tap time; without a listener both buttons only close the popup.
     */
    public void setOnConfirm(AddFloorPopup.OnConfirm listener) {
        this.listener = listener;
    }
}
