package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * Result of a remote door opening: result 1 opened, -1 stale counter, -2 key disabled, -3 key
 * expired, -4 key not yet valid; counter is the server's counter for this user and door.
 */
public class OpenDoorResponse extends BaseResponse {
    private float result;
    private float counter;
    private boolean cache;

    public float getResult() {
        return result;
    }

    public void setResult(float result) {
        this.result = result;
    }

    public float getCounter() {
        return counter;
    }

    public void setCounter(float counter) {
        this.counter = counter;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
