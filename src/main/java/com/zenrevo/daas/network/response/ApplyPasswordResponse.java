/*
 * Holds the issued password, its deadline, the address and whether to show a visitor QR code, on
 * top of what BaseResponse carries.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * A visitor password just issued by /ac/apply-password.
 */
public class ApplyPasswordResponse extends BaseResponse {
    private long id;
    private String password;
    /**
     * deadline is a string as received; nothing here parses it into a date.
     */
    private String deadline;
    private String address;
    /**
     * Primitive, so it reads false unless the reply sets it true; the getter and setter keep the
     * field's spelling.
     */
    private boolean showVistorQrcode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isShowVistorQrcode() {
        return showVistorQrcode;
    }

    public void setShowVistorQrcode(boolean showVistorQrcode) {
        this.showVistorQrcode = showVistorQrcode;
    }
}
