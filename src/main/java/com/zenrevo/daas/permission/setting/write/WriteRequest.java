/*
 * Fluent contract for a settings-write request: the rationale, grant and deny handlers carry no
 * payload (Void) and return the request, so calls chain before start.
 */
package com.zenrevo.daas.permission.setting.write;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.Rationale;

public interface WriteRequest {
    WriteRequest rationale(Rationale<Void> rationale);

    WriteRequest onGranted(Action<Void> action);

    WriteRequest onDenied(Action<Void> action);

    /**
     * Will trigger request permissions.
     */
    void start();
}
