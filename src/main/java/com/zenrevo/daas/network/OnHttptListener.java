/*
 * Callback contract: success with a BaseResponse, failure message, dialog dismissal.
 */
package com.zenrevo.daas.network;

import com.zenrevo.daas.common.entity.BaseResponse;

public interface OnHttptListener {
    void onSucc(BaseResponse obj);
    void onFail(String msg);
    void dismissDialog();
}
