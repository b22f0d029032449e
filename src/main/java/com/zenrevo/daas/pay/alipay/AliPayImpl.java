/*
 * Alipay payment entry point registered with ARouter under PayRouter.PAY_ALIPAY. pay stores the
 * activity and runs the SDK's PayTask.payV2 with the order string on a new thread. The result map
 * is then posted as a message to mHandler. The handler wraps the map in PayResult and checks
 * resultStatus. On 9000 it toasts success and calls PayResultService.aliPaySucc; any other status
 * only toasts failure. init does nothing, so pay needs no earlier setup.
 */
package com.zenrevo.daas.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.zenrevo.daas.common.pay.IAliPay;
import com.zenrevo.daas.common.pay.PayResultService;
import com.zenrevo.daas.common.pay.PayRouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

@Route(path = PayRouter.PAY_ALIPAY)
public class AliPayImpl implements IAliPay {

    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    //商户私钥，pkcs8格式
    public static final String RSA_PRIVATE ="YOUR_RSA_PRIVATE_KEY";
    public static final String RSA2_PRIVATE = "";

    /**
     * Message code tying the worker thread's message to the matching case in handleMessage; both
     * sides must use the same value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shared by the worker thread and the handler; a second pay before the first result arrives
     * replaces it, so that result is shown on the newer activity.
     */
    private Activity mActivity;

    @Override
    public void init(Context context) {

    }

    @Override
    public void pay(Activity activity, AlipayOrderResponse alipayOrder) {
        mActivity = activity;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask is built from the activity because the SDK shows its payment UI on top
                // of it.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(alipayOrder.getOrderString(), true);

                // The result travels as the message's object so the handler, not the worker
                // thread, does the UI work.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(payRunnable).start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread creating this object, so results
     * are handled there; that thread needs a looper, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The cast is unchecked; it holds because the only sender puts the payV2
                    // result map in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals returns true only for two equal strings or two nulls, so a
                    // null status falls to the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showShort(mActivity, "支付成功");
                        // Only the success branch notifies PayResultService; failures and
                        // cancellations stop at the toast.
                        PayResultService.getInstance().aliPaySucc(mActivity);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showShort(mActivity, "支付失败");
                    }
                    break;
                // Other message codes are ignored, since this handler only ever receives
                // SDK_PAY_FLAG.
                default:
                    break;
            }
        }
    };


}
