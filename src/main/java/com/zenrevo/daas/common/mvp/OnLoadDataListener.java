/*
 * Generic result callback: onSucc receives a typed value, onError a message.
 */
package com.zenrevo.daas.common.mvp;

public interface OnLoadDataListener<T> {

    void onError(String msg);

    void onSucc(T t);

}
