/*
 * Holds one community entry on the data grant screen: its id, its name and an int status.
 */
package com.zenrevo.daas.network.response;

/**
 * A community the user may grant personal data to; status 1 granted.
 */
public class GrantIdentityResponse {
    private long id;
    private String community;
    /**
     * An unset status reads 0, which is not the granted value 1.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
