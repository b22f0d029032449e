/*
 * Explains why permissions are needed, then continues or aborts the pending request through the
 * given executor.
 */
package com.zenrevo.daas.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T sourceData, RequestExecutor executor);
}
