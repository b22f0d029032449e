/*
 * Handle that a rationale uses to continue the pending permission request with execute or stop it
 * with cancel.
 */
package com.zenrevo.daas.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
