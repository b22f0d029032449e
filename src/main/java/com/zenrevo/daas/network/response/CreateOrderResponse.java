/*
 * Order-creation result extending BaseResponse with two payment payloads; AliPayImpl.pay reads the
 * order string from the Alipay one.
 */
package com.zenrevo.daas.network.response;

import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.WechatPayOrderResponse;

public class CreateOrderResponse extends BaseResponse {
    /**
     * Either payload may be left null; nothing here requires one of them to be set.
     */
    private AlipayOrderResponse alipay;
    private WechatPayOrderResponse wechat;

    public AlipayOrderResponse getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayOrderResponse alipay) {
        this.alipay = alipay;
    }

    public WechatPayOrderResponse getWechat() {
        return wechat;
    }

    public void setWechat(WechatPayOrderResponse wechat) {
        this.wechat = wechat;
    }
}
