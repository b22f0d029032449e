/*
 * Receives a location outcome from LocationUtils: latitude and longitude, or locFail.
 */
package com.zenrevo.daas.common.location;

public interface LocationCallBack {
    void locSuccess(double latitude, double longitude);

    void locFail();
}
