package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zenrevo.daas.guard.databinding.DialogAccountHelpBinding;
import com.zenrevo.daas.guard.R;

/**
 * Explains which account an invitation goes to (the invitee's registered phone number); the
 * close button dismisses it.
 */
public class AccountHelpDialog extends Dialog implements View.OnClickListener {

    private DialogAccountHelpBinding binding;

    public AccountHelpDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAccountHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }
}
