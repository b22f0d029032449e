/*
 * ARouter service that starts a WeChat Pay payment in the given context from an order response.
 */
package com.zenrevo.daas.common.pay;

import android.content.Context;

import com.zenrevo.daas.common.entity.WechatPayOrderResponse;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWechatPay extends IProvider {
    /**
     * 发起微信支付
     */
    void pay(Context context, WechatPayOrderResponse wechatPayOrderResponse);
}
