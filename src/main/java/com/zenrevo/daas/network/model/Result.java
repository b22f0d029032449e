/*
 * Adds a typed data payload to ResultInfo's code and message.
 */
package com.zenrevo.daas.network.model;

public class Result<T> extends ResultInfo {
    private T data;

    public T getData() {
        return data;
    }

    /**
     * The setter is named setValue, not setData.
     */
    public void setValue(T data) {
        this.data = data;
    }

}
