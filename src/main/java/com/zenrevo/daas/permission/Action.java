/*
 * Callback that receives one result value; here it receives the list of permissions that were
 * granted or denied.
 */
package com.zenrevo.daas.permission;

public interface Action<T> {
    void onAction(T data);
}
