package com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi;

/**
 * Called once an operation has run, with its results if it has any.
 */
public interface Callback {
    void invoke(Object... args);
}
