/*
 * Holds the permission groups that callers pass to Runtime.permission(String[]...) and turns
 * permission names into labels for the user. transformText maps each known Manifest permission to
 * a fixed label, falls back to the raw name for any other, and drops repeated labels.
 */
package com.zenrevo.daas.permission.runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permission {

    /**
     * Each group is a plain array; Runtime joins the groups a caller passes into one request.
     */
    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * The names of the permissions to show the user, one per kind (both location permissions give
     * one "位置信息").
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = "位置信息";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "存储空间";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                    name = "电话";
                    break;
                default:
                    // A permission with no label here is shown by its full system name.
                    name = permission;
                    break;
            }
            // Repeats are dropped and first-seen order is kept: [ACCESS_FINE_LOCATION, CAMERA,
            // ACCESS_COARSE_LOCATION] gives [位置信息, 相机].
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
