/*
 * Holds a phone string and two NoticeTipsResponse values, current and local, side by side with no
 * logic. phone starts as an empty string, while both tips stay null until set.
 */
package com.zenrevo.daas.common.entity;

public class RedDotModel {
    private String phone = "";
    private NoticeTipsResponse currentTips;//当前登录的人
    private NoticeTipsResponse localTips;//缓存数据
public RedDotModel(){}
    public NoticeTipsResponse getCurrentTips() {
        return currentTips;
    }

    public void setCurrentTips(NoticeTipsResponse tips) {
        this.currentTips = tips;
    }

    public NoticeTipsResponse getLocalTips() {
        return localTips;
    }

    public void setLocalTips(NoticeTipsResponse localTips) {
        this.localTips = localTips;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }




}
