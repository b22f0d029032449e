/*
 * Fluent contract for an overlay request: the rationale, grant and deny handlers carry no payload
 * (Void) and return the request, so calls chain before start.
 */
package com.zenrevo.daas.permission.overlay;

import com.zenrevo.daas.permission.Action;
import com.zenrevo.daas.permission.Rationale;

public interface OverlayRequest {

    OverlayRequest rationale(Rationale<Void> rationale);

    OverlayRequest onGranted(Action<Void> action);

    OverlayRequest onDenied(Action<Void> action);

    void start();
}
