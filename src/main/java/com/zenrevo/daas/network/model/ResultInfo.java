package com.zenrevo.daas.network.model;

/**
 * The envelope of every back-end reply: a body code (MessageID.S_SUCC on success) and a message
 * the callbacks show when the code is anything else.
 */
public class ResultInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
