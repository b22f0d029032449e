/*
 * Shows a bottom popup with two text fields and three actions: close, confirm and scan. Confirm
 * requires both fields to be non-empty. It checks edNickName before ownerName, shows a toast for
 * the first empty one, then dismisses and passes both texts to the OnConfirm listener. Scan
 * requests the camera permission and, once it is granted, starts ScanLoginActivity from the host
 * activity. The host window is dimmed while the popup exists and brought back to full opacity on
 * dismissal.
 */
package com.zenrevo.daas.guard.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.ScanLoginActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class TakeOverFamilyPopup extends PopupWindow implements View.OnClickListener {
    private View view;
    private Activity mActivty;
    private OnConfirm listener;
    private EditText edNickName;
    private EditText ownerName;

    public TakeOverFamilyPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_takeoverfamily, null);
        setContentView(view);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // tv_left closes, btnSure validates and confirms, and scan opens the scanner; all three
        // route through onClick below.
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.btnSure).setOnClickListener(this);
        view.findViewById(R.id.scan).setOnClickListener(this);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        edNickName = (EditText) view.findViewById(R.id.edNickName);
        ownerName = (EditText) view.findViewById(R.id.ownerName);
        tv_right.setOnClickListener(this);
        // Every touch on the root is consumed; a finger lift outside the bounds of ll_pop_main
        // dismisses the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int buttom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > buttom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Dimming starts at construction rather than at show and lasts until the dismiss listener
        // resets alpha to 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty
                        .getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.btnSure) {
            // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only input
            // passes both checks.
            if (!TextUtils.isEmpty(edNickName.getText().toString())) {
                if (!TextUtils.isEmpty(ownerName.getText().toString())) {
                    // The popup closes, restoring opacity, before the listener is called; with no
                    // listener, a valid confirm just closes it.
                    dismiss();
                    if (listener == null) {
                        return;
                    }
                    listener.confirm(edNickName.getText().toString(), ownerName.getText().toString());
                } else {
                    ToastUtil1.s(mActivty.getString(R.string.please_enter_the_name_in_the_family));
                }

            } else {
                ToastUtil1.s(mActivty.getString(R.string.please_enter_the_transfer_code));
            }
        } else if (v.getId() == R.id.scan) {
            // The permission request is only started here. dismiss runs at once, and the grant or
            // denial callback arrives later against mActivty, not this popup.
            sanQR();
            dismiss();
        }
    }

    /**
     * 扫描二维码
     */
    private void sanQR() {
        // PermissionInterceptor is given the scan_code_permission text. onDenied shows a toast
        // asking to enable the camera for both a one-time and a permanent denial.
        XXPermissions.with(mActivty)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(mActivty.getString(R.string.scan_code_permission)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(mActivty, ScanLoginActivity.class);
                        mActivty.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil1.s(mActivty.getResources().getString(R.string.device_please_open_the_camera));
                    }
                });
    }
    public interface OnConfirm {
        /**
         * nickName carries the edNickName text and ownerName the ownerName text, both already
         * checked to be non-empty.
         */
        void confirm(String nickName, String ownerName);
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }
}
