/*
 * Logs each time the system wakes the push SDK, along with the int the SDK passes in, after the
 * superclass has handled it.
 */
package com.zenrevo.daas.push.base;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import com.zenrevo.daas.common.utils.log.LogUtil;

/**
 * SDK 被系统拉起时会回调到该接口
 */
public class PushWakedReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int i) {
        super.onWake(context, i);
        LogUtil.i("jgpush_waked",  "唤醒=="+ i);
    }

}
