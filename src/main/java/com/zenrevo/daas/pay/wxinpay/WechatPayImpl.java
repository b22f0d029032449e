/*
 * Starts a WeChat app payment for an order. pay copies the order's fields into a PayReq and sends
 * it through a WeChat API instance bound to the app id. It sends only when the WeChat app is
 * installed and new enough for payments. The @Route annotation lets the router supply this class
 * wherever IWechatPay is requested. init does nothing, so pay needs no earlier setup.
 */
package com.zenrevo.daas.pay.wxinpay;

import android.content.Context;
import android.widget.Toast;

import com.zenrevo.daas.common.entity.WechatPayOrderResponse;
import com.zenrevo.daas.common.pay.IWechatPay;
import com.zenrevo.daas.common.pay.PayRouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(path = PayRouter.PAY_WECHATPAY)
public class WechatPayImpl implements IWechatPay {

    @Override
    public void init(Context context) {

    }

    @Override
    public void pay(Context context, WechatPayOrderResponse wechatPayOrderResponse) {
        String wx = "WECHAT_APP_ID";
        WXAPIFactory.createWXAPI(context, null).registerApp(wx);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wx);
        PayReq req = new PayReq();
        req.appId = wechatPayOrderResponse.getAppId();
        req.partnerId = wechatPayOrderResponse.getPartnerId();
        req.prepayId = wechatPayOrderResponse.getPrepayId();
        req.nonceStr = wechatPayOrderResponse.getNoncestr();
        req.timeStamp = wechatPayOrderResponse.getTimestamp();
        // The order's extend value becomes the request's package value.
        req.packageValue = wechatPayOrderResponse.getExtend();
        req.sign = wechatPayOrderResponse.getSign();

        // When the check fails, no request is sent and pay returns without reporting failure to
        // its caller.
        if(isWXAppInstalledAndSupported(context, iwxapi)) {
            iwxapi.sendReq(req);
        }
    }

    private static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        // A null context or api returns false without a toast, since showing one needs a context.
        if (context == null) {
            return false;
        } else if (api == null) {
            return false;
        } else {
            // Both must hold: WeChat is installed, and its supported API level is at least the
            // SDK's minimum for payments.
            boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (!sIsWXAppInstalledAndSupported) {
                Toast.makeText(context, "请确认手机是否有安装微信!", Toast.LENGTH_SHORT).show();
            }

            return sIsWXAppInstalledAndSupported;
        }
    }
}
