/*
 * Route path strings that name the WeChat pay, Alipay and payment-result services.
 */
package com.zenrevo.daas.common.pay;

public class PayRouter {

    /**
     * 微信支付
     */
    public static final String PAY_WECHATPAY = "/abb_pay/iwechatpay";

    /**
     * 阿里支付
     */
    public static final String PAY_ALIPAY = "/abb_pay/ialipay";

    public static final String ABB_PAY_RESULT = "/abb_payresult/pay_result";
}
