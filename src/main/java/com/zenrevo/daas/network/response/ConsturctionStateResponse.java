/*
 * Holds the home a construction code opened: its own id and name and the room id. It also holds
 * the community, tenement and unit names that place it, the vendor family id and the construction
 * status string. Every field is a plain getter and setter.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * The home an installer's construction code opened: where the room stands, the vendor home built
 * for it and constructionStatus (IN_CONSTRUCTION until completed).
 */
public class ConsturctionStateResponse extends BaseResponse {
    /**
     * id is a long but roomId is an int, so the two are not interchangeable. A room id above
     * 2147483647 does not fit roomId.
     */
    private long id;
    private int roomId;
    private String name;
    private String communityName;
    private String tenementName;
    private String unitName;
    private String tuyaFamilyId;
    /**
     * constructionStatus is a plain String, so comparing it with IN_CONSTRUCTION needs equals, not
     * ==.
     */
    private String constructionStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getTenementName() {
        return tenementName;
    }

    public void setTenementName(String tenementName) {
        this.tenementName = tenementName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTuyaFamilyId() {
        return tuyaFamilyId;
    }

    public void setTuyaFamilyId(String tuyaFamilyId) {
        this.tuyaFamilyId = tuyaFamilyId;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }

    public void setConstructionStatus(String constructionStatus) {
        this.constructionStatus = constructionStatus;
    }
}
