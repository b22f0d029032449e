/*
 * Callback reporting either a located address with its coordinates or a failure.
 */
package com.zenrevo.daas.common.location;

public interface LocationCallBack1 {
    void locSuccess(String address, double lat, double lng);

    void locFail();
}
