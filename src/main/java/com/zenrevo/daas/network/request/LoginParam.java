/*
 * Plain holder of the token request's fields, all strings, so any field a given grant type does
 * not use stays null.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of POST /api-auth/oauth/token. grant_type picks the fields that count: app_password (username,
 * password), app_sms_code (device_id, valid_code), refresh_token (refresh_token). public_key carries
 * the PEM certificate signing request the server signs into the login certificate.
 */
public class LoginParam {
    /**
     * The snake_case names match standard OAuth 2 token request parameters such as grant_type and
     * refresh_token. If the body is written from field names, renaming these fields changes what
     * the server receives.
     */
    private String scope;
    /**
     * Nothing checks that grant_type is one of the listed values or that the fields it needs are
     * filled.
     */
    private String grant_type;
    private String username;
    private String password;
    private String device_id;
    private String valid_code;
    private String refresh_token;
    private String public_key;
    /**
     * authCode and state are tied to no grant type by the class comment, and nothing in this class
     * sets or reads them on its own.
     */
    private String authCode;
    private String state;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getValid_code() {
        return valid_code;
    }

    public void setValid_code(String valid_code) {
        this.valid_code = valid_code;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
