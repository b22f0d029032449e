/*
 * A bottom-anchored, full-width dialog that shows a phone number and, when the call text is
 * tapped, closes itself and opens the system dial screen with that number. The number can be set
 * before or after the dialog is created. setPhone writes straight to the view once initView has
 * found it, and otherwise keeps the value in the phone field, which initView copies into the view.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

public class PhoneDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageView imgClose;//关闭

    private TextView textPhone;

    private TextView textCall;

    /**
     * Holds a number given before onCreate. It stays empty if none is given, so the dialog shows
     * no number and the call tap only closes it.
     */
    private String phone = "";

    public PhoneDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        textPhone = findViewById(R.id.textPhone);
        textPhone.setText(phone);
        textCall = findViewById(R.id.textCall);
        textCall.setOnClickListener(this);
    }

    public void setPhone(String phone) {
        if (textPhone != null) {
            textPhone.setText(phone);
        } else {
            this.phone = phone;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {//关闭
            dismiss();
        } else if (v.getId() == R.id.textCall) {//拨打
            dismiss();
            // Reads the number back from the view rather than the field, because setPhone after
            // creation updates only the view. Dashes are stripped, so 010-1234 dials tel:0101234.
            if (!TextUtils.isEmpty(textPhone.getText().toString())) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textPhone.getText().toString().replaceAll("-","")));
                // NEW_TASK lets the dial screen start from the stored context even when that
                // context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
