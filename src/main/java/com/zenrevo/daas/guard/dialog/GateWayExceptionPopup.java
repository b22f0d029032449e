/*
 * Shows a bottom popup for a gateway problem with two actions, and each action opens
 * AddDeviceActivity and then closes the popup. Building the popup dims the host activity's window
 * to 30% alpha, and the dismiss listener sets it back to full opacity. The dim therefore lasts
 * until the popup is dismissed, whether by either button, an outside touch or any other dismissal.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.AddDeviceActivity;

public class GateWayExceptionPopup extends PopupWindow implements View.OnClickListener {
    private Activity mActivty;
    private View view;

    public GateWayExceptionPopup(Activity activity) {
        super(activity);
        mActivty = activity;
        initViewData();
    }

    private void initViewData() {
        view = LayoutInflater.from(mActivty).inflate(R.layout.pop_gateway_exception, null);
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBelowSkip);
        // Colour 0 gives a fully transparent background behind the inflated layout.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);


        // The window is dimmed when the popup is built, not when it is shown; only onDismiss
        // undoes it.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
        TextView tvUpdateGateWay = view.findViewById(R.id.tvUpdateGateWay);
        TextView tvSetGateway = view.findViewById(R.id.tvSetGateway);
        tvUpdateGateWay.setOnClickListener(this);
        tvSetGateway.setOnClickListener(this);


    }

    /**
     * Both buttons behave the same way: they start AddDeviceActivity from the host activity and
     * then dismiss, which also restores the window alpha.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvUpdateGateWay) {
            Intent intent = new Intent(mActivty, AddDeviceActivity.class);
            mActivty.startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.tvSetGateway) {
            Intent intent = new Intent(mActivty, AddDeviceActivity.class);
            mActivty.startActivity(intent);
            dismiss();
        }
    }
}
