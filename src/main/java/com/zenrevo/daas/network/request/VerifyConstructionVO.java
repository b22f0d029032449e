/*
 * Plain holder of the construction-mode fields, all strings, so any field a call does not fill
 * stays null.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of the construction-mode calls: code and room of the home under construction.
 */
public class VerifyConstructionVO {
    private String constructionCode;
    /**
     * roomId is a String here, while the other request bodies hold room ids as long, so a caller
     * with a numeric id must convert it.
     */
    private String roomId;
    private String roomName;
    /**
     * name and ownerName are separate fields; this class does not fix which one a given call
     * needs.
     */
    private String name;
    private String ownerName;

    public String getConstructionCode() {
        return constructionCode;
    }

    public void setConstructionCode(String constructionCode) {
        this.constructionCode = constructionCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
