/*
 * Pairs a resource id with its collected flag. The flag is a boxed Boolean, so it stays null until
 * set, and unboxing it then throws NullPointerException.
 */
package com.zenrevo.daas.guard.apiTest;

public class QueryCollectBean {

    /**
     * 资源ID
     */
    private String resId;

    /**
     * 资源是否收藏
     */
    private Boolean collect;

    public QueryCollectBean() {
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public String getResId() {
        return resId;
    }

    public Boolean getCollect() {
        return collect;
    }
}
