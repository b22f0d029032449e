package com.zenrevo.daas.network.request;

/**
 * Body of POST /api-auth/sms/send: the phone to text and the model of the message.
 */
public class SendSmsParam {
    private String mobile;
    private String model;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
