/*
 * Sends Alipay and WeChat payment successes from one shared instance to the IPayResult that the
 * router resolves for that path. The lookup is repeated on every call, so a provider that becomes
 * available later is still found.
 */
package com.zenrevo.daas.common.pay;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Reports finished payments to the provider registered under PayRouter.ABB_PAY_RESULT.
 */
public class PayResultService {

    private static final PayResultService INSTANCE = new PayResultService();

    public static PayResultService getInstance() {
        return INSTANCE;
    }

    public void aliPaySucc(Context context) {
        // A lookup that resolves nothing drops the result without any error.
        IPayResult payResult = (IPayResult) ARouter.getInstance().build(PayRouter.ABB_PAY_RESULT).navigation();
        if (payResult != null) {
            payResult.aliPaySucc(context);
        }
    }

    public void wxPaySucc(Context context) {
        IPayResult payResult = (IPayResult) ARouter.getInstance().build(PayRouter.ABB_PAY_RESULT).navigation();
        if (payResult != null) {
            payResult.wxPaySucc(context);
        }
    }
}
