/*
 * Holds one visitor password: its id, the password text, a deadline string, an int type and an
 * address.
 */
package com.zenrevo.daas.network.response;

/**
 * One visitor password of /ac/passwords; type 1 is one-off, 2 valid for some days.
 */
public class PasswordResponse {
    private long id;
    /**
     * The password is kept as text, so leading zeros survive.
     */
    private String password;
    private String deadline;
    /**
     * An unset type reads 0, which is neither the one-off value 1 nor the multi-day value 2.
     */
    private int type;
    private String address;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
