/*
 * Passes a WeChat order, through one shared instance, to the IWechatPay provider that the router
 * resolves on each call to pay. When no provider is resolved, pay returns without doing anything
 * and the caller gets no signal.
 */
package com.zenrevo.daas.common.pay;

import android.content.Context;

import com.zenrevo.daas.common.entity.WechatPayOrderResponse;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts WeChat payments through the provider registered under PayRouter.PAY_WECHATPAY.
 */
public class WechatPayService {

    private static final WechatPayService INSTANCE = new WechatPayService();

    public static WechatPayService getInstance() {
        return INSTANCE;
    }

    public void pay(Context context, WechatPayOrderResponse order) {
        IWechatPay wechatPay = (IWechatPay) ARouter.getInstance().build(PayRouter.PAY_WECHATPAY).navigation();
        if (wechatPay != null) {
            wechatPay.pay(context, order);
        }
    }
}
