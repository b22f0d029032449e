/*
 * Rationale for notification access. It shows a two-button dialog with a single fixed
 * "notification" entry, where the left button cancels the pending request and the right button
 * lets it continue.
 */
package com.zenrevo.daas.permission;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NotifyRationale implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void aVoid, final RequestExecutor executor) {
        // The Void data is ignored, and a new dialog is built on every call. No permission strings
        // are translated here, because the single label is fixed.
        RuntimePermissionDialog perDialog = new RuntimePermissionDialog(context);
        perDialog.setTitle("开启通知权限");
        List<String> permissionNames = new ArrayList<>();
        permissionNames.add("通知");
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
