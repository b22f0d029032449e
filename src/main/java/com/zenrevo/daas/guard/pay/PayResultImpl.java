/*
 * Sends the user to an order screen once a payment callback reports success, registered with
 * ARouter under PayRouter.ABB_PAY_RESULT. Both success callbacks choose the screen from the static
 * live flags of the two pay activities.
 */
package com.zenrevo.daas.guard.pay;

import android.content.Context;
import android.content.Intent;

import com.zenrevo.daas.common.pay.IPayResult;
import com.zenrevo.daas.common.pay.PayRouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenrevo.daas.guard.mine.face.FaceOrderActivity;
import com.zenrevo.daas.guard.mine.face.FacePayActivity;
import com.zenrevo.daas.guard.mine.video.VideoOrderActivity;
import com.zenrevo.daas.guard.mine.video.VideoPayActivity;

@Route(path = PayRouter.ABB_PAY_RESULT)
public class PayResultImpl implements IPayResult {
    @Override
    public void wxPaySucc(Context ctx) {
        // FacePayActivity is checked first, so when both flags are 1 the face order screen is
        // opened; when neither is 1 nothing starts.
        if(FacePayActivity.live==1){
            Intent intent = new Intent(ctx,FaceOrderActivity.class);
            ctx.startActivity(intent);
        }else if(VideoPayActivity.live==1){
            Intent intent = new Intent(ctx,VideoOrderActivity.class);
            ctx.startActivity(intent);
        }
    }

    @Override
    public void aliPaySucc(Context ctx) {
        if(FacePayActivity.live==1){
            Intent intent = new Intent(ctx,FaceOrderActivity.class);
            ctx.startActivity(intent);
        }else if(VideoPayActivity.live==1){
            Intent intent = new Intent(ctx,VideoOrderActivity.class);
            ctx.startActivity(intent);
        }
    }

    /**
     * Nothing to set up; the method is present to satisfy IPayResult.
     */
    @Override
    public void init(Context ctx) {

    }
}
