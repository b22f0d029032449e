/*
 * Plain holder for one home's collection text, keyed by the home's id, persisted by
 * HomeCollectionDataDao.
 */
package com.zenrevo.daas.guard.database.entity;

/**
 * Cached home-page collection (favourite devices and scenes) of a home, as JSON.
 */
public class HomeCollectionData {

    /**
     * This is also the row key, so saving two objects with the same homeId refers to the same
     * database row.
     */
    private Long homeId;
    public String collectionListStr;

    public HomeCollectionData(Long homeId, String collectionListStr) {
        this.homeId = homeId;
        this.collectionListStr = collectionListStr;
    }

    public HomeCollectionData() {
    }

    public Long getHomeId() {
        return homeId;
    }

    public void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    public String getCollectionListStr() {
        return collectionListStr;
    }

    public void setCollectionListStr(String collectionListStr) {
        this.collectionListStr = collectionListStr;
    }
}
