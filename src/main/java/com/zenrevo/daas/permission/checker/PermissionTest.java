package com.zenrevo.daas.permission.checker;

/**
 * Tries to use what a permission protects; true when that works.
 */
interface PermissionTest {
    boolean test() throws Throwable;
}
