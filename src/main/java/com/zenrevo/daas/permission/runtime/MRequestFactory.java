/*
 * Implements Runtime.PermissionRequestFactory, returning a new MRequest bound to the given Source
 * on each call.
 */
package com.zenrevo.daas.permission.runtime;

import com.zenrevo.daas.permission.source.Source;

public class MRequestFactory implements Runtime.PermissionRequestFactory {
    @Override
    public PermissionRequest create(Source source) {
        return new MRequest(source);
    }

}
