package com.zenrevo.daas.network.response;

/**
 * A door device of a community the face service can reach.
 */
public class AvailableDeviceResponse {
    private long id;
    private String point;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
