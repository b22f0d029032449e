package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Token reply of /api-auth/oauth/token and /auth/login-from-aas. certificate is the PEM login certificate
 * the server signed from the request's public_key; aes256Key is the user's key for the SIP secrets
 * and the encrypted pushes; serverPublicKey (Base64 X.509) is the key the pushes are signed with.
 */
public class LoginResponse extends BaseResponse {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private long expires_in;
    private String scope;
    private String openid;
    private String certificate;
    private String aes256Key;
    private String serverPublicKey;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * The login-from-aas screen reads the same token under this name.
     */
    public String getAccessToken() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getAes256Key() {
        return aes256Key;
    }

    public void setAes256Key(String aes256Key) {
        this.aes256Key = aes256Key;
    }

    public String getServerPublicKey() {
        return serverPublicKey;
    }
}
