/*
 * Plain holder of the key edit's fields, with no checks or conversions of its own.
 */
package com.zenrevo.daas.network.request;

/**
 * Body of PUT /ac/update: edits one resident's key (name, on/off, validity dates and daily times).
 */
public class AccessUpdateParam {
    /**
     * Primitive, so an id that is never set goes out as 0 instead of being left empty.
     */
    private long id;
    private String nickName;
    /**
     * Boxed, so unlike id it can stay null when the caller never sets it.
     */
    private Integer keyStatus;
    /**
     * The term and period bounds are plain strings; nothing here parses them or checks that a
     * start comes before its end.
     */
    private String termStart;
    private String termEnd;
    private String periodStart;
    private String periodEnd;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(Integer keyStatus) {
        this.keyStatus = keyStatus;
    }

    public String getTermStart() {
        return termStart;
    }

    public void setTermStart(String termStart) {
        this.termStart = termStart;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public void setTermEnd(String termEnd) {
        this.termEnd = termEnd;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }
}
