/*
 * Shows a one-button rationale dialog listing the requested permissions by display name, and lets
 * the pending request continue when that button is tapped. The perDialog field means only one such
 * dialog exists at a time, and dismissdialog can close it from outside.
 */
package com.zenrevo.daas.permission;

import android.app.Dialog;
import android.content.Context;

import com.zenrevo.daas.permission.runtime.Permission;

import java.util.List;

public class HomeRationale implements Rationale<List<String>> {

    private NecessaryPermissionDialog perDialog;

    @Override
    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
        // While a dialog is pending, later calls are ignored, so their executors are never run.
        if (perDialog == null) {
            List<String> permissionNames = Permission.transformText(context, data);
            String message = "为了您能正常使用联掌门户，需要以下权限";
            perDialog = new NecessaryPermissionDialog(context);
            perDialog.setPermission(permissionNames);
            perDialog.setMessage(message);
            perDialog.setRightListener("下一步", new NecessaryPermissionDialog.onRightListener() {
                @Override
                public void click(Dialog dialog) {
                    executor.execute();
                    // Clearing the field lets the next showRationale build a fresh dialog.
                    perDialog = null;

                }
            });
            perDialog.setCanceledOnTouchOutside(false);
            perDialog.show();
        }
    }

    public void dismissdialog() {
        if (perDialog != null && perDialog.isShowing()) {
            perDialog.dismiss();
            // Reset so that a later showRationale is not blocked by a dialog that is already
            // closed.
            perDialog = null;
        }
    }

}
