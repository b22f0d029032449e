/*
 * Builds readable text listing permissions: each line holds a display name, a localized colon,
 * then the description for that name. Lines are joined with newlines.
 */
package com.zenrevo.daas.common.permission;

import android.content.Context;

import com.zenrevo.daas.common.R;

import java.util.List;

/**
 * 权限描述转换类
 */
public final class PermissionDescriptionConvert {


    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder sb = new StringBuilder();
        // Descriptions are looked up by the converted display name, not by the raw permission
        // string.
        for (String name : PermissionNameConvert.permissionsToNames(context, permissions)) {
            sb.append(name)
                    .append(context.getString(R.string.common_permission_colon))
                    .append(permissionsToDescription(context, name))
                    .append("\n");
        }
        // trim drops the last newline, and an empty name list gives an empty string.
        return sb.toString().trim();
    }

    /**
     * 权限名转换为描述
     */
    public static String permissionsToDescription(Context context, String permission) {
        return "用于 xxx 业务";
    }
}
