package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.PopRenameBinding;

/**
 * 重命名弹窗：输入框里是当前名称，确认时把输入的名称交给 OnConfirm
 */
public class ReNameDialog extends Dialog implements View.OnClickListener {

    private PopRenameBinding binding;
    private OnConfirm listener;
    /**
     * True in the two-argument form, used by the device renames: they check the name in confirm
     * and dismiss the dialog themselves, so an empty name leaves it open. With false the dialog
     * closes itself before confirm is called.
     */
    private boolean closedByCaller;

    public ReNameDialog(Context context, String name) {
        this(context, name, true);
    }

    public ReNameDialog(Context context, String name, boolean closedByCaller) {
        super(context, R.style.CustomDialog);
        this.closedByCaller = closedByCaller;
        // The views exist from here on, so setContent works before and after show.
        binding = PopRenameBinding.inflate(LayoutInflater.from(context));
        binding.etName.setText(name);
        if (name != null) {
            binding.etName.setSelection(name.length());
        }
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 标题
     */
    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            if (!closedByCaller) {
                dismiss();
            }
            if (listener != null) {
                listener.confirm(binding.etName.getText().toString());
            }
        }
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public interface OnConfirm {
        void confirm(String name);
    }
}
