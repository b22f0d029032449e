/*
 * Holds one entry of the user's room list, just its id and name, as picked from that list.
 */
package com.zenrevo.daas.network.response;

/**
 * A room picked from the user's rooms.
 */
public class MyRoomsResponse {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
