/*
 * Builds its content in onCreate, so the layout and window size are applied when the dialog is
 * first shown, not when it is constructed.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrevo.daas.guard.R;

/**
 * Bottom-anchored help about the account an invited resident needs; the close icon dismisses it.
 */
public class AccountHelpDialog extends Dialog {

    public AccountHelpDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_help);
        // Set after setContentView: the window takes the full width and only as much height as the
        // help layout needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
    }
}
