package com.zenrevo.daas.network.request;

/**
 * Body of POST /user/renew-cert: the refresh token proves who asks for a new certificate.
 */
public class RenewCertParam {
    private String scope;
    private String grant_type;
    private String refresh_token;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
