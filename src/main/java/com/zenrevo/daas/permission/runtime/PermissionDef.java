/*
 * Marker annotation that is kept only in source and dropped at compile time.
 */
package com.zenrevo.daas.permission.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PermissionDef {
}
