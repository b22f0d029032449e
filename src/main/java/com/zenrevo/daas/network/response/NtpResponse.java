/*
 * Holds the NTP server address as a single string with no parsing, so a host name and port come
 * back exactly as sent.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Carries the NTP server address from /config/ntp-server-address.
 */
public class NtpResponse extends BaseResponse {
    private String serverAddress;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }
}
