package com.zenrevo.daas.common.pay;

import android.app.Activity;

import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider that starts an Alipay payment from an order response.
 */
public interface IAliPay extends IProvider {
    /**
     * 发起支付宝支付
     */
    void pay(Activity activity, AlipayOrderResponse alipayOrderResponse);
}
