/*
 * Shows a centered, full-width dialog about copying the device ID, with part of its text colored
 * and a button that closes it.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

/**
 * Description 复制设备id提示对话框
 */
public class CopyDeviceIdTipDialog extends Dialog {
    private Context context;

    public CopyDeviceIdTipDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_deviceid_tip);
        // Runs after setContentView; stretches the dialog to full width and centers it.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        SpannableStringBuilder s = new SpannableStringBuilder(getContext().getText(R.string.gateway_explain10));
        // Colors characters 3 through 8 of gateway_explain10, since the end index 9 is exclusive.
        // The string must be at least 9 characters long or setSpan throws.
        s.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_0081d0)), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tvFind)).setText(s);
        // tvKnow only dismisses; nothing is reported back to the caller.
        findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
