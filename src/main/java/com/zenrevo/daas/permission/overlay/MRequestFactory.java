/*
 * Implements Boot.OverlayRequestFactory by wrapping each given Source in a new MRequest.
 */
package com.zenrevo.daas.permission.overlay;

import com.zenrevo.daas.permission.Boot;
import com.zenrevo.daas.permission.source.Source;

public class MRequestFactory implements Boot.OverlayRequestFactory {

    @Override
    public OverlayRequest create(Source source) {
        return new MRequest(source);
    }
}
