/*
 * Lets the user edit a name in a popup over a dimmed activity. The constructor fills the field
 * through setName, and setContent sets the heading. The right button hands the raw field text to
 * the registered OnConfirm, and the left button only closes the popup. Whether confirm also closes
 * it is fixed at construction by closedByCaller.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.PopRenameBinding;

/**
 * 重命名弹窗（PopupWindow）：输入名称，确认时交给 OnConfirm
 */
public class ReNamePop extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private PopRenameBinding binding;
    private OnConfirm listener;
    /**
     * False in the two-argument form: none of the scene, group or multi-control callers dismiss
     * the popup, so it closes itself before confirm is called. With true the caller closes it.
     */
    private boolean closedByCaller;

    public ReNamePop(Activity activity, String name) {
        this(activity, name, false);
    }

    /**
     * The activity window is dimmed from construction until the popup is dismissed.
     */
    public ReNamePop(Activity activity, String name, boolean closedByCaller) {
        super(activity);
        mActivty = activity;
        this.closedByCaller = closedByCaller;
        binding = PopRenameBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // setName also puts the cursor at the end of the text.
        setName(name);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        // Dimming starts here, at construction, and the dismiss listener below restores full
        // alpha.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 标题
     */
    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    /**
     * 输入框中的名称
     */
    public void setName(String name) {
        binding.etName.setText(name);
        // A null name leaves the field empty; its length is undefined, so the selection is
        // skipped.
        if (name != null) {
            binding.etName.setSelection(name.length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            // With closedByCaller true the popup stays open, with the window still dimmed, until
            // the caller dismisses it, for example after checking the name.
            if (!closedByCaller) {
                dismiss();
            }
            if (listener != null) {
                // The text is passed untrimmed and may be empty; any check is left to the
                // listener.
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
