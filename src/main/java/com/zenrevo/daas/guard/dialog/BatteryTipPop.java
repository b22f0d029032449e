/*
 * Battery-level tip shown as an XPopup attach-style popup; its only customization is supplying the
 * pop_battery_tip layout.
 */
package com.zenrevo.daas.guard.dialog;

import android.content.Context;

import com.zenrevo.daas.guard.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 *
 * Description 电池电量提示弹窗
 *
 */
public class BatteryTipPop extends AttachPopupView {
    public BatteryTipPop(Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.pop_battery_tip;
    }
}
