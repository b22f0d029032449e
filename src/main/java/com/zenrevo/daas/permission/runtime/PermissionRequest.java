/*
 * Fluent contract for a runtime permission request: set permission names, a rationale and grant
 * and deny actions. The rationale and both actions receive a List<String> of permissions. Each
 * setter returns the request for chaining before start.
 */
package com.zenrevo.daas.permission.runtime;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.Rationale;

import java.util.List;

public interface PermissionRequest {
    PermissionRequest permission(String... permissions);

    PermissionRequest rationale(Rationale<List<String>> rationale);

    PermissionRequest onGranted(Action<List<String>> action);

    PermissionRequest onDenied(Action<List<String>> action);

    /**
     * Will trigger request permissions.
     */
    void start();
}
