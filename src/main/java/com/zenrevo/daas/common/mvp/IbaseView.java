/*
 * Callbacks a presenter sends to its view: success, failure, dismiss.
 */
package com.zenrevo.daas.common.mvp;

import com.zenrevo.daas.common.entity.BaseResponse;

public interface IbaseView {

    void onSucc(BaseResponse msg);

    void onFail(String msg);


    void dismissDialog();
}
