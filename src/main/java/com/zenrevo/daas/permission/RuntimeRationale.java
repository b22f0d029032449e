/*
 * Default rationale. It turns the requested permission strings into display names with
 * Permission.transformText and shows them in a new two-button dialog on each call. The right
 * button continues the pending request and the left button cancels it.
 */
package com.zenrevo.daas.permission;

import android.app.Dialog;
import android.content.Context;

import com.zenrevo.daas.permission.runtime.Permission;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
        // The dialog lists display names, not raw permission strings; the executor still acts on
        // the original request.
        List<String> permissionNames = Permission.transformText(context, data);
        RuntimePermissionDialog perDialog = new RuntimePermissionDialog(context);
        perDialog.setTitle("权限申请");
        perDialog.setPermission(permissionNames);
        perDialog.setLeftListener("拒绝", new RuntimePermissionDialog.onLeftListener() {
            @Override
            public void click(Dialog dialog) {

                executor.cancel();
            }

        });
        perDialog.setRightListener("好的", new RuntimePermissionDialog.onRightListener() {
            @Override
            public void click(Dialog dialog) {

                executor.execute();
            }
        });
        perDialog.show();
    }

}
