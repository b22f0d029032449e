/*
 * Singleton entry point that looks up the Alipay provider through ARouter on each pay call and
 * hands it the activity and order.
 */
package com.zenrevo.daas.common.pay;

import android.app.Activity;

import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts Alipay payments through the provider registered under PayRouter.PAY_ALIPAY.
 */
public class AliPayService {

    private static final AliPayService INSTANCE = new AliPayService();

    public static AliPayService getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, AlipayOrderResponse order) {
        IAliPay aliPay = (IAliPay) ARouter.getInstance().build(PayRouter.PAY_ALIPAY).navigation();
        // navigation() yields null when no provider is registered at the path, and then the
        // payment is skipped without notice.
        if (aliPay != null) {
            aliPay.pay(activity, order);
        }
    }
}
