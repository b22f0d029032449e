/*
 * Holds one room the user holds. It has ids for the room and its community, the room name and a
 * term string. It also has the names of the community, partition, tenement and unit that place it.
 */
package com.zenrevo.daas.network.response;

/**
 * A room the user holds, with where it stands and the video service term.
 */
public class HolderRoomResponse {
    private long id;
    /**
     * communityId has a getter but no setter, and nothing in this class assigns it. It reads 0
     * unless something fills it by field-level access.
     */
    private long communityId;
    private String name;
    /**
     * term is kept as text with no parsing.
     */
    private String term;
    private String community;
    private String partition;
    private String tenement;
    private String unit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getTenement() {
        return tenement;
    }

    public void setTenement(String tenement) {
        this.tenement = tenement;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
