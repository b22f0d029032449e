/*
 * Receives rtcsua engine events through RtcCallbackInterface and turns them into app state. An
 * incoming call is hung up when a call is already active, or otherwise handed to
 * ZmtServiceUtils.sip_call. Call-state codes update ZmtService's call state and notify the call
 * screen. Registration results either record success or retry adding the account a limited number
 * of times. SIP messages are parsed as JSON and forwarded after a delay. Screen notifications are
 * SipCallEvents posted under SipCallActivity's simple name, with type 2 on disconnect, 3 for
 * messages, 4 on connect and 6 for remote video size.
 */
package com.zenrevo.daas.guard.sip.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.SipCallActivity;
import com.zenrevo.daas.guard.sip.ZmtService;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.event.SipCallEvent;
import com.zenrevo.daas.guard.sip.message.SipMessage;
import com.google.gson.Gson;

import org.ixvovo.rtcsua.RtcCallbackInterface;

public class Statecallback implements RtcCallbackInterface {
    private final static String TAG = Statecallback.class.getName();
    /**
     * imgUrl and formSip are overwritten by every photo response, even when idle, so they hold the
     * latest photo and its sender.
     */
    private static String imgUrl = "";
    private static String formSip = "";
    /**
     * Epoch milliseconds when the last incoming call was accepted; 0 until then.
     */
    private static long startTime;
    /**
     * 1 after a successful registration, 0 after a failed one or before any.
     */
    private static int reg_sip = 0;
    /**
     * Used only for the SPUtil reads and writes in on_register_state.
     */
    private Context context;

    public Statecallback(Context ctx) {
        context = ctx;
    }

    public static String getImgUrl() {
        return imgUrl;
    }

    public static void setImgUrl(String imgUrl) {
        Statecallback.imgUrl = imgUrl;
    }

    public static String getFormSip() {
        return formSip;
    }

    public static void setFormSip(String formSip) {
        Statecallback.formSip = formSip;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long startTime) {
        Statecallback.startTime = startTime;
    }

    public static int getReg_sip() {
        return reg_sip;
    }

    public static void setReg_sip(int reg_sip) {
        Statecallback.reg_sip = reg_sip;
    }

    @Override
    public void on_incoming_call(int acc_id, int call_id, String clgNumber, String conf_name) {
        LogUtil.i("Statecallback on_incoming_call .... ");
        // Any state other than STATE_HANGUP hangs up the new call, using a SipInfo that carries
        // only the caller and the call id. The shared call fields are left unchanged, so they
        // still describe the ongoing call.
        if (ZmtService.STATE_HANGUP != ZmtService.getCallState()) {//非空闲
            SipInfo sInfo = new SipInfo();
            sInfo.setSipNumber(clgNumber);
            sInfo.setCallID(call_id);
            ZmtServiceUtils.sip_hangup(sInfo);
            LogUtil.i("直接挂断.... ");
            return;
        }

        LogUtil.i("Call event{fromNumber:" + clgNumber + ",acc id:" + acc_id + ",call id:" + call_id + ",conf_name :" + conf_name + "}");
        // An accepted call first records the shared call id, the caller and the start time. A
        // SipInfo with the account, call id and conference name then goes to sip_call.
        SipInfo.setCall_id(call_id);
        SipInfo.setForSipNumber(clgNumber);
        setStartTime(System.currentTimeMillis());
        SipInfo sInfo = new SipInfo();
        sInfo.setSipNumber(clgNumber);
        sInfo.setAccID(acc_id);
        sInfo.setCallID(call_id);
        sInfo.setConfName(conf_name);
        ZmtServiceUtils.sip_call(sInfo);
    }


    @Override
    public void on_call_state(int call_id, int call_event, int call_reason) {
        LogUtil.i("Call state event{call id:" + call_id + ",call_event:" + call_event + ";call_reason:" + call_reason + "}");
        // Every state event overwrites the shared call id with this event's id.
        SipInfo.setCall_id(call_id);
        // Only codes 4 and 5 change anything. Code 4 sets STATE_CALLED and posts a type-4 event
        // carrying the call id, and code 5 goes back to STATE_HANGUP and posts type 2; the other
        // codes are only logged.
        if (0 == call_event) {
            LogUtil.i("The initial state");
        } else if (2 == call_event) {
            LogUtil.i("Calling");
        } else if (4 == call_event) {
            LogUtil.i("Through");
            ZmtService.setCallState(ZmtService.STATE_CALLED);
            SipCallEvent sipCallEvent = new SipCallEvent();
            sipCallEvent.setCallID(call_id);
            sipCallEvent.setType(4);
            RxBus.get().post(SipCallActivity.class.getSimpleName(), sipCallEvent);
        } else if (5 == call_event) {
            LogUtil.i("Disconnect");
            //状态切换为空闲
            ZmtService.setCallState(ZmtService.STATE_HANGUP);
            SipCallEvent sEvent = new SipCallEvent();
            sEvent.setType(2);
            RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
        } else if (1 == call_event) {
            LogUtil.i("Calling");
        } else if (3 == call_event) {
            LogUtil.i("Ringing");
        } else {
            LogUtil.i("An unknown phone status event : " + call_event);
        }
        // The reason code is only logged and never affects the call state.
        if (0 == call_reason) {
            LogUtil.i("no reason");
        } else if (1 == call_reason) {
            LogUtil.i("failure");
        } else if (2 == call_reason) {
            LogUtil.i("Do not use");
        } else if (3 == call_reason) {
            LogUtil.i("reject");
        } else if (4 == call_reason) {
            LogUtil.i("time out");
        } else if (5 == call_reason) {
            LogUtil.i("busy");

        } else if (6 == call_reason) {
            LogUtil.e(TAG, "Can't find ");
        } else {
            LogUtil.i("An unknown phone status event : " + call_reason);
        }
    }

    @Override
    public void on_register_state(int acc_id, int reg_state) {
        // reg_state 0 means success and any other value means failure; acc_id is saved under
        // "sip_acc_id" in both cases.
        LogUtil.i("Register event{accid:" + acc_id + ",reg state:" + reg_state + " " + (0 == reg_state ? "succeed" : "failure") + "}");
        SPUtil.putInt(context, "sip_acc_id", acc_id);
        if (0 == reg_state) {
            //注册成功
            ZmtServiceUtils.offlineCall(0);
            ZmtService.setAddAccountState(true);
            ZmtService.setAddAccount(1);
            setReg_sip(1);
            // A pending offline call is handled only if "jpush_sip_toCall" and "main_to_sip" are
            // both true and no call screen exists. The toCall flag is cleared at once, so a later
            // registration cannot act on it again.
            if (SPUtil.getBoolean(context, "jpush_sip_toCall", false) && SPUtil.getBoolean(context, "main_to_sip", false) && !SipCallActivity.isExist()) {
                //sip离线呼叫
                SPUtil.putBoolean(context, "jpush_sip_toCall", false);
                String oldID = SPUtil.getString(context, "last_sip_idtion", "");
                String newID = SPUtil.getString(context, "jpush_sip_idtion", "");
                // If the pushed id equals the last one handled, it returns here. This return, and
                // the timeout return below, skip clearing "main_to_sip".
                if (TextUtils.equals(oldID, newID)) {
                    LogUtil.i("oldID = newID,return");
                    return;
                }
                // Current epoch seconds minus the stored offset. For example, 1000 − 10 = 990; a
                // stored deadline of 980 gives 990 − 980 > 0, so the call has expired and it
                // returns, while a deadline of 995 lets it through.
                long time_out = System.currentTimeMillis() / 1000 - UserDb.getSys_time_dis(context);
                if (time_out - SPUtil.getLong(context, "jpush_sip_timeout", 0) > 0) {
                    LogUtil.i("time out return");
                    return;
                }
                // Sets the call state to STATE_CALLING and saves newID as handled, so the same
                // push id is not acted on twice.
                ZmtService.setCallState(ZmtService.STATE_CALLING);
                SPUtil.putString(context, "last_sip_idtion", newID);
            }
            SPUtil.putBoolean(context, "main_to_sip", false);



        } else {
            setReg_sip(0);
            //失败
            ZmtService.setAddAccountState(false);
            LogUtil.i("addcount==" + ZmtService.getAddAccount() + ",sinfo==" + ZmtService.getSINFO());
            // Each failure re-adds the stored SINFO and increments the counter while it is below 6
            // and SINFO exists. Starting from the 1 set on success, the counter goes 1→2 through
            // 5→6, so at most five re-adds happen before the retries stop.
            if (ZmtService.getAddAccount() < 6 && ZmtService.getSINFO() != null) {
                ZmtService.setAddAccount(ZmtService.getAddAccount() + 1);
                ZmtServiceUtils.sip_add(ZmtService.getSINFO());
            }

        }
    }

    @Override
    public void on_receive_dtmf(int call_id, int dtmf_code) {
        LogUtil.i("on_dtmf_digit:" + dtmf_code);
    }

    @Override
    public void on_receive_message(int acc_id, int call_id, final String fromNumber, String toNumber, String message) {
        LogUtil.i("MESSAGE{fromNumber:" + fromNumber + ",toNumber:" + toNumber + ",call_id:" + call_id + ",acc_id:" + acc_id + "}");
        try {
            // Any exception, from malformed JSON or from a null message yielding a null object, is
            // caught below and logged, and nothing is posted.
            final SipMessage sMessage = new Gson().fromJson(message, SipMessage.class);
            LogUtil.i("MESSAGE{" + sMessage.toString() + "}");
            final int message_type = sMessage.getMsgType();
            // Dispatch waits 300 ms by default and 1000 ms for a photo response.
            long timer = 300;
            if (message_type == SipMessage.MSG_RSP_TAKEPHOTO) {
                timer = 1000;
            }
            // The handler uses the main Looper, so the switch runs on the main thread whatever
            // thread the engine calls from.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (message_type) {
                        // Results of the one-key open are received but deliberately ignored.
                        case SipMessage.MSG_RSP_ONEKEY_OPEN_CUCCESSS:
                            break;
                        case SipMessage.MSG_RSP_ONEKEY_OPEN_FAILED:
                            break;
                        // Success and failure share one type-3 post carrying the sender, message
                        // type, content and message id; the screen tells them apart by
                        // message_type.
                        case SipMessage.MSG_RSP_CALL_OPEN_CUCCESSS:
                        case SipMessage.MSG_RSP_CALL_OPEN_FAILED: {
                            SipCallEvent sEvent = new SipCallEvent();
                            sEvent.setType(3);
                            sEvent.setSipNumber(fromNumber);
                            sEvent.setMessage_type(message_type);
                            sEvent.setMessage_content(sMessage.getContent());
                            sEvent.setMessageID(sMessage.getMsgId());
                            RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
                        }
                        break;
                        // The photo URL and sender are always stored, but they are forwarded, with
                        // the idtion, only while a call is active.
                        case SipMessage.MSG_RSP_TAKEPHOTO: {
                            setImgUrl(sMessage.getContent());
                            setFormSip(fromNumber);
                            //正在通话发送第一份图片
                            if (ZmtService.STATE_HANGUP != ZmtService.getCallState()) {
                                SipCallEvent sEvent = new SipCallEvent();
                                sEvent.setType(3);
                                sEvent.setSipNumber(fromNumber);
                                sEvent.setMessage_type(message_type);
                                sEvent.setMessage_content(sMessage.getContent());
                                sEvent.setMessageID(sMessage.getMsgId());
                                sEvent.setIdtion(sMessage.getMessageID());
                                RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
                            }
                        }
                        break;

                        // A hang-up request posts type 3 with only the message type and idtion,
                        // without the sender.
                        case SipMessage.MSG_REG_HUNGUP_CALL: {
                            SipCallEvent sEvent = new SipCallEvent();
                            sEvent.setType(3);
                            sEvent.setMessage_type(message_type);
                            sEvent.setIdtion(sMessage.getMessageID());
                            RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
                        }
                        break;
                        default:
                            LogUtil.i("未定义消息");
                            break;
                    }
                }
            }, timer);

        } catch (Exception e) {
            LogUtil.e(TAG, "on_receive_message handle failed: " + e.toString());
        }

    }

    @Override
    public void on_remote_video_size_changed(int width, int height) {
        LogUtil.i("on_remote_video_size_changed");
        // The new width and height are only implied: the screen receives a bare type-6 event.
        SipCallEvent sEvent = new SipCallEvent();
        sEvent.setType(6);
        RxBus.get().post(SipCallActivity.class.getSimpleName(), sEvent);
    }
}
