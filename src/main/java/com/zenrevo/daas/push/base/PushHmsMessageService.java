/*
 * Receives Huawei HMS push messages, passes each to the base handler, then writes a fixed line to
 * the app log.
 */
package com.zenrevo.daas.push.base;

import com.zenrevo.daas.common.utils.FileUtil;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class PushHmsMessageService extends HmsMessageService{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //接收到消息
        FileUtil.writeLog("更新token：PushHmsMessageService");
    }
}
