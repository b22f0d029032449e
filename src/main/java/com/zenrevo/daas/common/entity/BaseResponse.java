package com.zenrevo.daas.common.entity;

import java.io.Serializable;

/**
 * What a model hands its view: requestUrl tags which request answered (the views compare it with
 * the URL they asked for), and method tells two requests on one URL apart. Serializable, as the
 * views cache replies.
 */
public class BaseResponse implements Serializable {
    private String requestUrl;
    private String method;

    public BaseResponse() {
    }

    public BaseResponse(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
