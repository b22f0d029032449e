/*
 * Plain holder for one home's scene list text, keyed by the home's id, persisted by
 * SceneAndAutomationDao.
 */
package com.zenrevo.daas.guard.database.entity;

/**
 * Cached scene and automation list of a home, as JSON.
 */
public class SceneAndAutomation {

    /**
     * Doubles as the table key, so one stored row exists per home id, and null means SQLite
     * chooses one.
     */
    private Long homeId;
    private String normalSceneListStr;

    public SceneAndAutomation(Long homeId, String normalSceneListStr) {
        this.homeId = homeId;
        this.normalSceneListStr = normalSceneListStr;
    }

    public SceneAndAutomation() {
    }

    public Long getHomeId() {
        return homeId;
    }

    public void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    public String getNormalSceneListStr() {
        return normalSceneListStr;
    }

    public void setNormalSceneListStr(String normalSceneListStr) {
        this.normalSceneListStr = normalSceneListStr;
    }
}
