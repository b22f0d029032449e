/*
 * Plain data holder for one access card; every field has a getter and setter, and unset numbers
 * stay zero while unset strings stay null.
 */
package com.zenrevo.daas.common.entity;

import java.io.Serializable;

/**
 * An access card of the user in one community: sn and digest name the door, term is the key's
 * validity; url is the card picture the user chose.
 */
public class MyAccessCardResponse implements Serializable {
    /**
     * MainDb stores lists of these as JSON under card_list, and Gson maps fields by name, so
     * renaming a field leaves its stored value unread in old records. Serializable also lets a
     * card travel as an Intent or Bundle extra.
     */
    private long id;
    private String sn;
    private String name;
    private String term;
    private String digest;
    private String btMac;
    private boolean supportBluetooth;
    private int sort;
    private int openNum;
    /**
     * url holds the picture address; it can be passed to MainDb.getHomeBgUrl, which compares it
     * without its query against the cached signed URLs.
     */
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public boolean isSupportBluetooth() {
        return supportBluetooth;
    }

    public void setSupportBluetooth(boolean supportBluetooth) {
        this.supportBluetooth = supportBluetooth;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOpenNum() {
        return openNum;
    }

    public void setOpenNum(int openNum) {
        this.openNum = openNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
