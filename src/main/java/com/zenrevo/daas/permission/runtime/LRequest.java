/*
 * Offers the same builder calls as MRequest, but start only checks each permission through Source
 * and reports at once; nothing is shown or asked.
 */
package com.zenrevo.daas.permission.runtime;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.Rationale;
import com.zenrevo.daas.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Before Android 6 permissions come with the install and cannot be asked for: the request only
 * reports whether they are held.
 */
class LRequest implements PermissionRequest {

    private final Source mSource;
    /**
     * Starts empty, so calling start without permission() finds nothing denied and calls onGranted
     * with an empty list.
     */
    private String[] mPermissions = new String[0];
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    LRequest(Source source) {
        mSource = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    @Override
    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        // The rationale is dropped, since no request is ever made that it could come before.
        return this;
    }

    @Override
    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    @Override
    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!mSource.isGranted(permission)) {
                denied.add(permission);
            }
        }
        // Exactly one callback runs: onGranted gets every requested permission and onDenied only
        // the missing ones, e.g. CAMERA held and RECORD_AUDIO not gives onDenied([RECORD_AUDIO]);
        // an unset callback means nothing is reported.
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(Arrays.asList(mPermissions));
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }
}
