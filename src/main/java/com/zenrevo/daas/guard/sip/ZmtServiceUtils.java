/*
 * Gives the rest of the app static helpers that wrap arguments in a SipInfoEvent and post it on
 * the "ZmtService" RxBus tag, where ZmtService's subscription dispatches it by type. No helper
 * calls the SDK directly, so each one does something only while that service is registered on the
 * bus.
 */
package com.zenrevo.daas.guard.sip;

import android.view.SurfaceView;

import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.event.SipInfoEvent;

public class ZmtServiceUtils {
    //删除sip账号
    public static void sip_delete() {
        // Sent without a SipInfo; the service needs none for deletion.
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.SIP_DELETE));
    }
    //注销sip账号
    public static void sip_registe() {
        // SIP_REGISTE only clears the stored SipInfo in ZmtService. It does not delete the SDK
        // account.
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.SIP_REGISTE));
    }

    //添加sip账号
    public static void sip_add(SipInfo sInfo) {
        // The service ignores this event if the network is down when it arrives.
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo,SipInfoEvent.SIP_ADD));
    }

    //开门
    public static void sip_callopen(SipInfo sInfo) {
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo,SipInfoEvent.SIP_CALLOPEN));
    }

    //请求照片
    public static void sip_rephoto(SipInfo sInfo) {
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo,SipInfoEvent.SIP_REPHOTO));
    }

    //拨打电话
    public static void sip_tocall(SipInfo sInfo) {
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo,SipInfoEvent.SIP_TOCALL));

    }

    //挂断电话
    public static void sip_hangup(SipInfo sInfo) {
        // The SipInfo must carry both the SIP number and the call ID, because the service reads
        // both.
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo,SipInfoEvent.SIP_HANGUP));
    }

    //来电展示
    public static void sip_call(SipInfo sInfo) {
        RxBus.get().post("ZmtService", new SipInfoEvent(sInfo, SipInfoEvent.SIP_CALL));
    }

    public static void sip_checksdk() {
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.SIP_CHECKSDK));
    }

    public static void stolen() {
        // STOLEN clears push aliases and opens ReLoginActivity.
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.STOLEN));
    }

    /**
     * 应答
     * @param call_id
     */
    public static void callAnswer(int call_id) {
        // The call ID is wrapped in a new SipInfo because the service reads it from
        // event.getSip(); the other fields are left unset.
        SipInfo sInfo = new SipInfo();
        sInfo.setCallID(call_id);
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo, SipInfoEvent.SIP_ANSWER));
    }

    public static void answerCall(int call_id) {
        SipInfo sInfo = new SipInfo();
        sInfo.setCallID(call_id);
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo, SipInfoEvent.SIP_ANSWER_CALL));
    }
    public static void answerCall180(int call_id) {
        SipInfo sInfo = new SipInfo();
        sInfo.setCallID(call_id);
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo, SipInfoEvent.SIP_ANSWER_CALL180));
    }

    public static void offlineCall(int call_id) {
        SipInfo sInfo = new SipInfo();
        sInfo.setCallID(call_id);
        // The service schedules offline_call two seconds later and does not read this call ID.
        RxBus.get().post("ZmtService",new SipInfoEvent(sInfo, SipInfoEvent.SIP_OFFLINE_CALL));
    }

    //短链接异常时，重新注册
    public static void updateAccount(int account_id) {
        SipInfo sInfo =  new SipInfo();
        // Only the account id is set; the service passes it to update_account_registration.
        sInfo.setAccID(account_id);
        RxBus.get().post("ZmtService", new SipInfoEvent(sInfo,SipInfoEvent.SIP_UPDATE_ACCOUNT));
    }

    public static void startRtpDump(){
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.SIP_START_RTP_DUMP));
    }

    public static void stopRtpDump(){
        RxBus.get().post("ZmtService",new SipInfoEvent(SipInfoEvent.SIP_STOP_RTP_DUMP));
    }

    //远程接收显示
    public static void setRemoteView(SurfaceView remoteView) {
        // The view rides on the event's SurfaceView constructor instead of a SipInfo, and the
        // service passes it to setRemoteView.
        RxBus.get().post("ZmtService",new SipInfoEvent(remoteView, SipInfoEvent.SIP_SURFACEVIEW_REMOTE));
    }

    public static void setLocalPreview(SurfaceView localPreview) {
        RxBus.get().post("ZmtService",new SipInfoEvent(localPreview, SipInfoEvent.SIP_SURFACEVIEW_LOACAL));
    }
}
