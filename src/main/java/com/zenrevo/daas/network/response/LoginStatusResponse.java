package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Reply of /auth/login-state: whether the session is still logged in, and otherwise the uri the
 * login page starts from.
 */
public class LoginStatusResponse extends BaseResponse {
    private boolean status;
    private String uri;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
