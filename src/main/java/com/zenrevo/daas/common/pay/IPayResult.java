/*
 * ARouter service told, with a Context, when an Alipay or WeChat payment succeeds.
 */
package com.zenrevo.daas.common.pay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPayResult extends IProvider {
    void aliPaySucc(Context context);

    void wxPaySucc(Context context);
}
