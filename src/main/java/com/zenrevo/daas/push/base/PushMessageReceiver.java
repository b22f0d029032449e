/*
 * Receives JPush SDK callbacks and forwards them to the shared PushService singleton. Tag and
 * alias results pass the SDK error code and the returned tags or alias. Custom messages,
 * notification arrivals and notification opens pass their extras string with a JPush intent action
 * name, which tells PushService which event occurred. Message callbacks log extras, title and
 * message id first.
 */
package com.zenrevo.daas.push.base;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.log.LogUtil;

/**
 * 用于tag、alias等推送操作
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG="jgpush_PushMessageReceiver";
    //Tag增删改查操作的返回
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushService.getInstance().onTagResult(context,jPushMessage.getErrorCode(),jPushMessage.getTags());
        // PushService is told before the superclass handler runs; the message handlers below do
        // not call the superclass at all.
        super.onTagOperatorResult(context, jPushMessage);
    }
    //调用JPush API设置Alias操作的返回
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushService.getInstance().onAliasResult(context,jPushMessage.getErrorCode(),jPushMessage.getAlias());
        super.onAliasOperatorResult(context, jPushMessage);
    }
    //自定义消息（透传消息）
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.i(TAG, "onMessage==" + customMessage.extra + "," + customMessage.title + "," + customMessage.messageId);
        // Only the extras reach PushService; the title and message id are just logged.
        PushService.getInstance().onMessageReceive(context,"cn.jpush.android.intent.MESSAGE_RECEIVED",customMessage.extra);
    }
    //通知栏打开时候触发事件
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.i(TAG, "onNotifyMessageOpened==" + notificationMessage.notificationExtras + "," + notificationMessage.notificationTitle + "," + notificationMessage.msgId);
        // Opening a notification uses a different action name from its arrival, so PushService can
        // tell the two events apart.
        PushService.getInstance().onMessageReceive(context,"cn.jpush.android.intent.NOTIFICATION_OPENED",notificationMessage.notificationExtras);
    }
    //推送到达通知栏
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.i(TAG, "onNotifyMessageArrived==" + notificationMessage.notificationExtras + "," + notificationMessage.notificationTitle + "," + notificationMessage.msgId);
        PushService.getInstance().onMessageReceive(context,"cn.jpush.android.intent.NOTIFICATION_RECEIVED",notificationMessage.notificationExtras);
    }

}
