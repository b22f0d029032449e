package com.zenrevo.daas.network.response;

/**
 * One community of /community/list; grant 1 means a key application there asks the user to grant it
 * personal data first (KeyApplyActivity shows the authorisation row), 0 that it needs none.
 */
public class CommunityListResponse {
    private long id;
    private String name;
    private long distance;
    private int grant;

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

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getGrant() {
        return grant;
    }

    public void setGrant(int grant) {
        this.grant = grant;
    }
}
