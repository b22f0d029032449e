package com.zenrevo.daas.permission;

import android.content.Context;

import com.zenrevo.daas.permission.source.Source;

import java.util.List;

/**
 * Entry to the permission requests: AndPermission.with(context).runtime()...
 */
public class AndPermission {

    public static Boot with(Context context) {
        return new Boot(new Source(context));
    }

    /**
     * True when one of the denied permissions was denied for good ("don't ask again"), so that
     * only the settings page can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        Source source = new Source(context);
        for (String permission : deniedPermissions) {
            if (!source.isGranted(permission) && !source.isShowRationalePermission(permission)) {
                return true;
            }
        }
        return false;
    }
}
