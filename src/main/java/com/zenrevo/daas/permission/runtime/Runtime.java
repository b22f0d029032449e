/*
 * Entry point for runtime permission work on one Source: permission(...) hands back a new request
 * from the factory picked for the running Android version, and setting() opens the app's system
 * settings page. Both permission overloads end in the same call, with the groups form flattening
 * its arrays first.
 */
package com.zenrevo.daas.permission.runtime;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zenrevo.daas.permission.runtime.option.RuntimeOption;
import com.zenrevo.daas.permission.runtime.setting.SettingRequest;
import com.zenrevo.daas.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime-permission requests: asked for at run time from Android 6 on (MRequest), checked only
 * before that (LRequest).
 */
public class Runtime implements RuntimeOption {

    /**
     * Picked once, when the class loads: SDK 23 (M) and above gets MRequestFactory, older versions
     * get LRequestFactory.
     */
    private static final PermissionRequestFactory FACTORY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? new MRequestFactory() : new LRequestFactory();

    public interface PermissionRequestFactory {
        PermissionRequest create(Source source);
    }

    private final Source mSource;

    public Runtime(Source source) {
        mSource = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        // Each call builds a fresh request, so callbacks set on one request do not carry into the
        // next.
        return FACTORY.create(mSource).permission(permissions);
    }

    @Override
    public PermissionRequest permission(String[]... groups) {
        // Groups are joined in order and duplicates are kept, so CAMERA plus LOCATION gives three
        // permissions.
        List<String> permissions = new ArrayList<>();
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return permission(permissions.toArray(new String[0]));
    }

    /**
     * Opens the app's page in the system settings, where permissions can be granted by hand.
     */
    @Override
    public SettingRequest setting() {
        return new SettingRequest() {
            @Override
            public void start(int requestCode) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mSource.getContext().getPackageName(), null));
                // From an Activity the result comes back with requestCode; from any other context
                // Source starts a new task and requestCode goes unused.
                mSource.startActivityForResult(intent, requestCode);
            }
        };
    }
}
