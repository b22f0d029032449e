package com.zenrevo.daas.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The context a permission request works from.
 */
public class Source {

    private final Context mContext;

    public Source(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isGranted(String permission) {
        return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the system would explain the permission before asking again; false outside an
     * activity, and after the user chose not to be asked again.
     */
    public boolean isShowRationalePermission(String permission) {
        return mContext instanceof Activity && ((Activity) mContext).shouldShowRequestPermissionRationale(permission);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
