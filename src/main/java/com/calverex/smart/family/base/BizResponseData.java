package com.calverex.smart.family.base;

/**
 * A successful family call's answer, carrying its data.
 */
public class BizResponseData<T> {
    private T data;

    public BizResponseData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
