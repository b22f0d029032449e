/*
 * Runs the long-lived background service that owns the SIP/video SDK handle and turns bus events
 * into SDK calls, call screens, ringing and vibration. In onCreate it registers on the
 * "ZmtService" RxBus tag, loads the native library, builds and initialises a ZmtSDKHandle and goes
 * foreground. Each SipInfoEvent then goes through one switch in registerRxBus that dispatches on
 * the event type. The handle, the call state with its timestamp and the last added SipInfo are
 * static, so other classes read them through the static accessors. onDestroy undoes this: it stops
 * alerts, drops pending offline calls, deletes the account, destroys the SDK and leaves the bus.
 */
package com.zenrevo.daas.guard.sip;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.ReLoginActivity;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.event.SipInfoEvent;
import com.zenrevo.daas.guard.sip.utils.SipUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.ixvovo.rtcsua.CaptureCapability;
import org.ixvovo.rtcsua.TimerWrapper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ZmtService extends Service {
    private static final String TAG = ZmtService.class.getName();
    /**
     * Static so the static OfflineHandler can reach it; it is assigned in onCreate, and every
     * event case that touches the SDK goes through it.
     */
    private static ZmtSDKHandle mZmtSDKHandle;
    private static final int VIDEO_SEND_RECV_FLAG = 2;
    public PowerManager pm;
    private MediaPlayer mMediaPlayer;
    private TelephonyManager tm;
    public static final int STATE_HANGUP = -1;
    public static final int STATE_CALLING = 0;
    public static final int STATE_CALLED = 1;
    private CaptureCapability mCaptureCapability;
    /**
     * CALL_STATE and CALL_TIME are shared process-wide and are touched only inside the two
     * synchronized static methods below.
     */
    private static int CALL_STATE = STATE_HANGUP;
    private static long CALL_TIME = 0;
    private Observable<SipInfoEvent> observable;
    //注册状态
    private static int addAccount = 1;
    private OfflineHandler offlineHandler = new OfflineHandler();
    /**
     * Holds the SipInfo of the last account added; SIP_ADD sets it, SIP_REGISTE sets it to null.
     */
    private static SipInfo SINFO;
    /**
     * 1 while the service is up (onCreate to onDestroy), else 0.
     */
    public static int live = 0;

    /**
     * Reading also expires the state: once more than 180000 ms (3 minutes) have passed since
     * CALL_TIME, the state is reset to STATE_HANGUP and returned.
     */
    public synchronized static int getCallState() {
        long currentTime = System.currentTimeMillis();
        // Example: setCallState(STATE_CALLING) at t=0 stamps CALL_TIME=0, so a read at t=200000
        // gives a difference of 200000 > 180000 and returns -1. Only STATE_CALLING refreshes the
        // stamp, so STATE_CALLED set more than 180 s after the last CALLING reads back as
        // STATE_HANGUP.
        if (currentTime - CALL_TIME > 180000) {
            CALL_STATE = STATE_HANGUP;
            return CALL_STATE;
        }
        return CALL_STATE;
    }

    public synchronized static void setCallState(int state) {
        CALL_STATE = state;
        if (state == STATE_CALLING)
            CALL_TIME = System.currentTimeMillis();
    }

    public static boolean isAddAccountState() {
        return ZmtSDKHandle.addAccountState;
    }

    public static void setAddAccountState(boolean addAccountState) {
        ZmtSDKHandle.addAccountState = addAccountState;
    }

    public static int getAddAccount() {
        return addAccount;
    }

    public static void setAddAccount(int addAccount) {
        ZmtService.addAccount = addAccount;
    }

    public static SipInfo getSINFO() {
        return SINFO;
    }

    public static void setSINFO(SipInfo SINFO) {
        ZmtService.SINFO = SINFO;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        live = 1;
        registerRxBus();
        long start = System.currentTimeMillis();
        try {
            LogUtil.i("ZmtService created");
        } catch (Exception e) {
        }
        // The native library is loaded before TimerWrapper and the SDK handle are set up, and the
        // handle is then initialised before any event can use it.
        System.loadLibrary("ixvovo");
        TimerWrapper.create(this);

        mZmtSDKHandle = new ZmtSDKHandle(this);
        mZmtSDKHandle.initZmtSDK();
        Notification notification = new Notification();
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        // The notification is built without a channel, content or icon; the service is foreground
        // under id 1 until onDestroy calls stopForeground(true).
        startForeground(1, notification);
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        long end = System.currentTimeMillis();
        String msg = "sip服务创建耗时 ： " + (end - start) + "ms";
        Log.e(TAG, msg);

    }

    private void registerRxBus() {
        // Subscribes under the same tag that ZmtServiceUtils posts to, so those helpers work only
        // while this subscription exists, from onCreate until the unregister in onDestroy.
        observable = RxBus.get().register("ZmtService", SipInfoEvent.class);

        observable.subscribe(new Consumer<SipInfoEvent>() {
            @Override
            public void accept(SipInfoEvent event) {

                LogUtil.i("ZmtService type = " + event.getTypeString());
                SipInfo sInfo = event.getSip();
                switch (event.getType()) {
                    case SipInfoEvent.SIP_ADD:
                        LogUtil.i("sipInfo = " + event.getSip().toString());

                        // With no network the event is dropped before deleteSip, so the current
                        // account and SINFO stay as they were.
                        if (!NetworkUtil.isNetworkConnected(ZmtService.this)) {
                            LogUtil.i("no netWork");
                            return;
                        }
                        // The old account is deleted before SINFO is replaced and the new account
                        // added, so at most one account is added through this path at a time.
                        mZmtSDKHandle.deleteSip();
                        SINFO = sInfo;
                        mZmtSDKHandle.addAccount(sInfo);
                        break;
                    case SipInfoEvent.SIP_CALLOPEN:
                        mZmtSDKHandle.sendZmtMessage(event.getSip());
                        break;
                    case SipInfoEvent.SIP_REPHOTO:
                        mZmtSDKHandle.sendZmtMessage(event.getSip());
                        break;
                    case SipInfoEvent.SIP_KEYOPEN:
                        mZmtSDKHandle.sendZmtMessage(event.getSip());
                        break;
                    case SipInfoEvent.SIP_HANGUP:
                        // SIP_HANGUP, SIP_CALL, SIP_ANSWER, SIP_ANSWER_CALL, SIP_ANSWER_CALL180 and
                        // SIP_UPDATE_ACCOUNT read sInfo, so their events must carry a SipInfo.
                        mZmtSDKHandle.hangUpCall(sInfo.getSipNumber(), sInfo.getCallID());
                        break;
                    case SipInfoEvent.SIP_CALL:
                        startCallActivity(sInfo.getSipNumber(), sInfo.getCallID(), sInfo.getConfName());
                        break;
                    case SipInfoEvent.SIP_DELETE:
                        mZmtSDKHandle.deleteSip();
                        break;
                    case SipInfoEvent.SIP_STARTVR:
                        //震动 + 铃声
                        startRingTone();
                        startVibrator();
                        break;
                    case SipInfoEvent.SIP_TOCALL:
                        mZmtSDKHandle.makeCall(event.getSip());
                        break;
                    case SipInfoEvent.SIP_STOPVR:
                        // While a call is in the CALLING window, ringing and vibration keep going
                        // on SIP_STOPVR; they stop on a later SIP_STOPVR after the state changes,
                        // or in onDestroy.
                        if (getCallState() != ZmtService.STATE_CALLING){
                            stopVibrator();
                            stopRingTone();
                        }
                        break;
                    case SipInfoEvent.STOLEN:   //被抢
                        PushService.getInstance().deleteAliasAndTags(ZmtService.this,123);
                        Intent mIntent = new Intent(ZmtService.this, ReLoginActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                        break;
                    case SipInfoEvent.SIP_REGISTE:
                        SINFO = null;
                        break;
                    case SipInfoEvent.SIP_ANSWER:
                        mZmtSDKHandle.callAnswer(sInfo.getCallID());
                        break;
                    case SipInfoEvent.SIP_SURFACEVIEW_REMOTE:
                        mZmtSDKHandle.setRemoteView(event.getmSurfaceView());
                        break;
                    case SipInfoEvent.SIP_ANSWER_CALL:
                        mZmtSDKHandle.answerCall(sInfo.getCallID());
                        break;
                    case SipInfoEvent.SIP_ANSWER_CALL180:
                        mZmtSDKHandle.answerCall180(sInfo.getCallID());
                        break;
                    case SipInfoEvent.SIP_OFFLINE_CALL:
                        // The event's SipInfo is not read here; two seconds later OfflineHandler
                        // calls offline_call with 0.
                        offlineHandler.sendEmptyMessageDelayed(0, 2000);
                        break;
                    case SipInfoEvent.SIP_UPDATE_ACCOUNT:   //刷新sip注册
                        mZmtSDKHandle.update_account_registration(sInfo.getAccID());
                        break;
                    case SipInfoEvent.SIP_START_RTP_DUMP:
                        mZmtSDKHandle.start_rtp_dump();
                        break;
                    case SipInfoEvent.SIP_STOP_RTP_DUMP:
                        mZmtSDKHandle.stop_rtp_dump();
                        break;
                    case SipInfoEvent.SIP_AUDIO_MODE_EARPIECE:
                        /**
                         * 0 是webrtc
                         * 1 是zmt
                         */
                        mZmtSDKHandle.setAudioAecMode(0);
                        break;
                    case SipInfoEvent.SIP_AUDIO_MODE_SPEAKERPHONE:
                        mZmtSDKHandle.setAudioAecMode(1);
                        break;
                }
            }
        });
    }



    /**
     * The telephony state is only logged and does not affect the outcome.
     */
    private void startCallActivity(String clgNumber, int call_id, String confname) {
        int status = tm.getCallState();
        switch (status) {
            case TelephonyManager.CALL_STATE_IDLE:
                LogUtil.i("The phone status……CALL_STATE_IDLE");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                LogUtil.i("The phone status……CALL_STATE_OFFHOOK");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                LogUtil.i("The phone status……CALL_STATE_RINGING");
                break;
        }
        LogUtil.i("SipCallActivity EXISTS " + SipCallActivity.isExist());
        // If a SipCallActivity already exists, nothing happens: the call state is not changed and
        // no second screen is opened.
        if (!SipCallActivity.isExist()) {
            RxBus.get().post("WelcomeActivity", -1000);
            // Setting CALLING here starts the 180-second window that getCallState enforces and
            // that SIP_STOPVR checks.
            setCallState(ZmtService.STATE_CALLING);
            Intent mIntent = new Intent(this, SipCallActivity.class);
            mIntent.putExtra("sipName", clgNumber);
            mIntent.putExtra("callID", call_id);
            mIntent.putExtra("confname", confname);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is needed because the activity is started from a Service context; CLEAR_TOP
            // clears any activities above an existing SipCallActivity in its task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read, so a restart runs only onCreate's setup.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtil.i("zmtService Destroy");
        live = 0;
        stopRingTone();
        stopVibrator();
        // Removes the pending delayed offline message so the handler cannot call offline_call
        // after the SDK has been destroyed.
        offlineHandler.removeCallbacksAndMessages(null);
        mZmtSDKHandle.deleteSip();
        mZmtSDKHandle.destroyZmtSdk();
        if (observable != null)
            RxBus.get().unregister("ZmtService", observable);
        stopForeground(true);
        super.onDestroy();
        SipUtils.MonitoringService(this, true, false, false);
    }


    public void startRingTone() {
        // Two gates: the app's silent-mode preference, defaulting to false, and the system ringer
        // mode; either one skips the tone.
        boolean silentMode = SPUtil.getBoolean(this, "sb_silent_mode", false);
        if (silentMode)
            return;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return;
            default:
                try {
                    // Stops any earlier player first, so repeated SIP_STARTVR events replace the
                    // looping tone instead of stacking players. Any exception, such as create
                    // failing, is swallowed and no tone plays.
                    stopRingTone();
                    mMediaPlayer = MediaPlayer.create(this, R.raw.xm_ringtone);
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.start();
                } catch (Exception e) {
                }
                break;
        }
    }

    public void stopRingTone() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Collects by reflection the ids of the R.raw resources whose field names start with
     * "xmlzmh_"; the order follows getDeclaredFields, and an empty list comes back when none
     * match.
     */
    public ArrayList<Integer> getVoices() {
        ArrayList<Integer> list = new ArrayList<>();
        Field[] fields = R.raw.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                // The fields are static, so the object passed to getInt is ignored; a field that
                // cannot be read is logged and skipped.
                int resourceId = fields[i].getInt(R.raw.class);
                if (fields[i].getName().startsWith("xmlzmh_"))
                    list.add(resourceId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Built by the no-argument Handler constructor when the service instance is created, so
     * messages run on that thread's Looper.
     */
    static class OfflineHandler extends Handler {
        public OfflineHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mZmtSDKHandle.offline_call(0);
        }
    }

    private Vibrator vibrator;

    public void startVibrator() {
        boolean openVibration = SPUtil.getBoolean(this, "sb_open_vibration", true);
        if (!openVibration)
            return;
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern: wait 1000 ms, vibrate 1000 ms; repeat index 0 loops this until stopVibrator
        // cancels it.
        long[] pattern = {1000, 1000};
        vibrator.vibrate(pattern, 0);
    }

    public void stopVibrator() {
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

}
