package com.zenrevo.daas.guard.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.AndPermission;
import com.zenrevo.daas.permission.Rationale;
import com.zenrevo.daas.permission.RequestExecutor;

import java.util.List;

/**
 * Asks for runtime permissions with one explanation text, shown before the system asks again
 * after an earlier refusal.
 */
public class RxPermissionsUtil {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    public static void check(Activity activity, String[] permissions, final String tip, final OnPermissionRequestListener listener) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        new AlertDialog.Builder(context)
                                .setMessage(tip)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> executor.execute())
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> executor.cancel())
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        listener.onSucceed();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        listener.onFailed();
                    }
                })
                .start();
    }
}
