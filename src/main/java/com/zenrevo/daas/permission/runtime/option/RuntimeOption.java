/*
 * Entry points for runtime permissions: build a PermissionRequest from single names or from groups
 * of names, or get a SettingRequest.
 */
package com.zenrevo.daas.permission.runtime.option;

import com.zenrevo.daas.permission.runtime.PermissionRequest;
import com.zenrevo.daas.permission.runtime.setting.SettingRequest;

public interface RuntimeOption {

    PermissionRequest permission(String... permissions);

    PermissionRequest permission(String[]... groups);

    SettingRequest setting();
}
