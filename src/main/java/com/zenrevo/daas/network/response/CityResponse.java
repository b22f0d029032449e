/*
 * Holds the id and name of one city on top of what BaseResponse carries.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.BaseResponse;

/**
 * The city found for a GPS position (/config/city).
 */
public class CityResponse extends BaseResponse {
    /**
     * Primitive, so it reads 0 if the reply has no id.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
