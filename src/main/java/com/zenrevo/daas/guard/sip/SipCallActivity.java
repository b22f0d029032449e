/*
 * Runs the full-screen call screen for a door-station call, from ringing through the talk period
 * to saving a call record. onCreate rings and vibrates according to the user's settings and starts
 * a 30-second ringing timer. initView answers the call in video or picture mode through
 * ZmtServiceUtils and creates the VideoCallRecord. Events posted to RxBus under the key
 * "SipCallActivity" then drive the call: a connect starts the 120-second talk timer, and an end or
 * door-open reply posts CALLED_END to TimingHandler, whose hangUp finishes the screen after
 * exitTime. The open-door button signs a command with a keystore key and keeps per-key counters in
 * MainDb. onDestroy clears the static flags, releases audio and stores the record with the talk
 * time.
 */
package com.zenrevo.daas.guard.sip;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.drawable.Drawable;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.callback.Statecallback;
import com.zenrevo.daas.guard.sip.db.CallSettingsDb;
import com.zenrevo.daas.guard.sip.event.SipCallEvent;
import com.zenrevo.daas.guard.sip.event.SipInfoEvent;
import com.zenrevo.daas.guard.sip.message.SipMessage;
import com.zenrevo.daas.guard.visitor.VisitorsFragment;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.videoengine.ViERenderer;

import retrofit2.Call;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Acts as the MVP view for SipCallPresenter, receiving onSucc callbacks for the access and card
 * lists. It also handles clicks for the hang-up, open, answer and picture controls.
 */
public class SipCallActivity extends BaseMvpActivity<SipCallPresenter, SipCallContract.V> implements SipCallContract.V, View.OnClickListener {

    /**
     * These are the message codes TimingHandler switches on. CALLED_HANGUP is sent when ringing
     * times out, CALLED_END for every other end, START_CALLEDTIMER on connect, ALARM_SNOOZE a
     * second after a desk-clock alarm, and SECODE_ALARM once per second of talk time.
     */
    public static final int CALLED_HANGUP = 2;
    public static final int CALLED_END = 3;
    public static final int START_CALLEDTIMER = 4;
    public static final int ALARM_SNOOZE = 5;
    public static final int SECODE_ALARM = 6;
    /**
     * Obtained in onCreate before the ring tone starts. The ring, speaker and volume code all
     * check it for null before use.
     */
    private AudioManager audioManager;
    /**
     * Created in initView. Timers, bus events and button handlers all post state changes through
     * this handler, and onDestroy removes whatever it still has pending.
     */
    private TimingHandler timingHandler;
    private MediaPlayer mediaPlayer1;
    /**
     * Holds the looping ring tone built in startRingTone. stopRingTone stops it, releases it and
     * sets it back to null.
     */
    private MediaPlayer mediaPlayer2;
    private Vibrator vibrator1;
    /**
     * Holds the Vibrator that startVibrator sets repeating. stopVibrator cancels it and clears it.
     */
    private Vibrator vibrator2;
    private AlermReceiver alermReceiver;
    /**
     * callEdTimer limits the talk period to second_callend, and callIngTimer limits ringing to
     * second_ringing. Each is cancelled and nulled by its stop method.
     */
    private CallEdCount callEdTimer;
    private CallIngCount callIngTimer;
    /**
     * Taken first from the intent and then overwritten by bus events of type 1 and 4. hangUp sends
     * whatever value it holds at that moment.
     */
    private int callID;
    /**
     * The calling door station's number. It is the lookup key in the access list, the target of
     * photo requests, and the filter for photo replies.
     */
    private String sipName;
    private TextView textDoor;
    private TextView textCommunity;
    private LinearLayout layoutOpen;
    private SurfaceView remote_view;//视频渲染view
    private LinearLayout remote_linearlayout;//远程渲染容器
    private ImageView imgAnswer;
    private TextView textAnswer;
    /**
     * Static so that isToCall can read it outside an instance. initView sets it from the "toCall"
     * extra and onDestroy clears it. When true, the screen takes the door label from stored push
     * values and answers through sip_tocall.
     */
    private static boolean toCall = false;
    private TextView textTime;
    /**
     * Comes from the "idtion" extra on the toCall path. A hang-up message ends the call only when
     * its idtion equals this value.
     */
    private String idtion;
    /**
     * Parsed from the stored "jpush_com_id", with an empty value becoming -1. A value that is not
     * numeric makes Integer.parseInt throw.
     */
    private int com_id;
    private TelephonyManager tm;
    /**
     * Set to true by the CALLED_END and CALLED_HANGUP handling and by the unconnected hang-up
     * button. The end and open-success events check it so they do not post another CALLED_END once
     * ending has begun.
     */
    public boolean showCallEnd = false;

    private Bitmap b_call_big_bg;//默认背景大图
    private Bitmap b_open;//打开门锁
    private Bitmap b_cir_pic;//按钮背景圆图
    private RelativeLayout layoutPic;
    private ImageView imgPic;
    private ImageView imgPicDefault;
    private RelativeLayout layoutVideo;
    private ImageView imgVideoDefault;

    /**
     * Built at the end of initView with "not connected / not opened" defaults. Bus events update
     * it during the call, and onDestroy writes it through DbHelper.
     */
    private VideoCallRecord record;//记录表

    private Toast toast;
    private SipCallPresenter sipCallPresenter = new SipCallPresenter();
    /**
     * Both lists are filled from server replies in onSucc. While cardList_request is empty, the
     * open button falls back to the lists cached in MainDb.
     */
    private List<MyAccessCardResponse> cardList_request = new ArrayList<>();
    private List<AllAccessResponse> accessList_request = new ArrayList<>();
    private Observable<SipCallEvent> observable;

    /**
     * Talk time in elapsed seconds, computed by CallEdCount.onTick. SECODE_ALARM displays it and
     * onDestroy stores it as the duration.
     */
    private Integer time = 0;
    /**
     * These values are in seconds and are multiplied by 1000 for the CountDownTimers: 30 gives
     * 30000 ms of ringing and 120 gives 120000 ms of talk.
     */
    private int second_ringing = 30;
    private int second_callend = 120;
    /**
     * Set when the connect event arrives and cleared as the call ends. While it is true, the
     * volume keys adjust the call stream and the hang-up button goes through CALLED_END.
     */
    private boolean through = false;//是否已接通
    /**
     * The delay finishActivty waits before finish. It becomes 3500 after an open-success reply, or
     * when the end event comes less than 1000 ms after openTime.
     */
    private long exitTime = 2000;//通话结束倒计时, 通常2秒，开锁3.5秒
    private long openTime;
    private long photoTime;
    private boolean hands_free = false;//是否开启免提
    /**
     * Static flag that is true from onCreate until onDestroy, readable through isExist().
     */
    private static boolean isExist = false;
    /**
     * Stops a repeated open-success reply from stopping the ring again and posting a second
     * CALLED_END.
     */
    private boolean open_success = false;

    /**
     * Read from the "isOpenVieo" key of the "confname" JSON. If parsing fails it stays 0 and the
     * picture mode is used.
     */
    private int isOpenVideo = 0;//是否开启视频，1打开  0关闭

    @Override
    protected SipCallPresenter createPresenter() {
        // Returns the field rather than a new instance, so the getAllAccess and getMyAccessCard
        // calls below go to the same object that is handed to the base class.
        return sipCallPresenter;
    }

    public static boolean isToCall() {
        return toCall;
    }

    public static void setToCall(boolean toCall) {
        SipCallActivity.toCall = toCall;
    }

    public static boolean isExist() {
        return isExist;
    }

    public static void setIsExist(boolean isExist) {
        SipCallActivity.isExist = isExist;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission callbacks are empty, so the call screen proceeds whether or not the
        // permissions are granted.
        checkPermission();
        View v = getLayoutInflater().inflate(R.layout.activity_call_sip, null);
        setContentView(v);
        // These flags let the call screen turn the display on and appear over the lock screen.
        // They also keep the screen lit for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        // The subscription is made before initView answers the call, so events that follow the
        // answer already have a listener.
        registerRxBus(true);
        setImageBg();
        initView();
        isExist = true;
        // 获取系统音频服务
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Transient focus is requested with a null listener, so focus changes from other apps are
        // not reported back here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // onDestroy gives the focus back.

        stopDeskClock();
        startRingTone();
        startVibrator();
        registerAlarmReceiver(true);

        // 30 × 1000 gives a 30000 ms countdown with 1000 ms ticks. Its onFinish hangs up only if
        // the call is still in STATE_CALLING.
        callIngTimer = new CallIngCount(this, second_ringing * 1000, 1000);
        callIngTimer.start();

        if (!TextUtils.isEmpty(Statecallback.getImgUrl())) {
            if (TextUtils.equals(sipName, Statecallback.getFormSip())) {
            }
        }

        // On the push-started path a photo is requested from the door at once. The reply comes
        // back as a type 3 bus event carrying MSG_RSP_TAKEPHOTO.
        if (toCall) {
            photoTime = System.currentTimeMillis();
            SipInfo sInfo = new SipInfo();
            sInfo.setSipNumber(sipName);
            sInfo.setMessageType(SipMessage.MSG_REG_TAKEPHOTO);
            ZmtServiceUtils.sip_rephoto(sInfo);
        }

        //设置名称
        List<AllAccessResponse> accessList = MainDb.getAccessList(this);
        // Copies the community and point names of the matching door into the record. The loop does
        // not break, so if several entries share the number, the last one wins. record is already
        // set because initView ran earlier.
        if (accessList != null && accessList.size() > 0 && !TextUtils.isEmpty(sipName)) {
            for (AllAccessResponse accessResponse : accessList) {
                if (sipName.equals(accessResponse.getSipNum())) {
                    if (record != null){
                        LogUtil.i("通话日志", "step-1：点位：" + accessResponse.getPointName() + " 社区：" + accessResponse.getCommunityName());
                        record.setCommunityName(accessResponse.getCommunityName());
                        record.setPoint(accessResponse.getPointName());
                    }

                }
            }
        }

        LogUtil.i("SipCallActivity created");
    }

    /**
     * Wires the open, hang-up and answer controls to onClick. It also binds the answer icon and
     * label that the hands-free methods change.
     */
    private void setImageBg() {
        layoutOpen = (LinearLayout) findViewById(R.id.layoutOpen);
        layoutOpen.setOnClickListener(this);
        LinearLayout layoutHangUp = (LinearLayout) findViewById(R.id.layoutHangUp);
        layoutHangUp.setOnClickListener(this);
        LinearLayout layoutAnswer = (LinearLayout) findViewById(R.id.layoutAnswer);
        layoutAnswer.setOnClickListener(this);
        imgAnswer = (ImageView) findViewById(R.id.imgAnswer);
        textAnswer = (TextView) findViewById(R.id.textAnswer);
    }

    /**
     * With reg true, it subscribes to SipCallEvent under the key "SipCallActivity" and moves each
     * event to the UI thread before handling it. With reg false, it unregisters that subscription.
     */
    private void registerRxBus(boolean reg) {
        if (reg) {
            observable = RxBus.get()
                    .register("SipCallActivity", SipCallEvent.class);
            observable.subscribe(new Consumer<SipCallEvent>() {
                @Override
                public void accept(final SipCallEvent event) {
                    LogUtil.i(event.toString());
                    SipCallActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Type 1 updates the door number and call id, 2 is the remote end, 3
                            // carries a SIP message, 4 is the connect, 5 shows the answer-failure
                            // toast, and 6 hides the video placeholder.
                            switch (event.getType()) {
                                case 1:
                                    sipName = event.getSipNumber();
                                    callID = event.getCallID();
                                    break;
                                case 2:
                                    // Ending is skipped if showCallEnd is already set. For
                                    // example, an end that arrives 600 ms after openTime raises
                                    // exitTime to 3500, so the screen stays 3.5 s before
                                    // finishing.
                                    if (!showCallEnd) {
                                        stopRingTone();
                                        stopVibrator();
                                        if (System.currentTimeMillis() - openTime < 1000) {
                                            exitTime = 3500;
                                        }
                                        if (through) {
                                            // Clearing through before posting CALLED_END turns off
                                            // the call-volume handling of the volume keys.
                                            through = false;
                                            timingHandler.obtainMessage(CALLED_END).sendToTarget();
                                        } else {
                                            timingHandler.obtainMessage(CALLED_END).sendToTarget();
                                        }
                                    }
                                    break;
                                case 3:
                                    int messageType = event.getMessage_type();
                                    // A photo reply is applied only when its number matches the
                                    // current door, so replies from other stations are ignored.
                                    if (messageType == SipMessage.MSG_RSP_TAKEPHOTO) {
                                        if (TextUtils.equals(sipName, event.getSipNumber())) {
                                            switchCallPicture(event.getMessage_content());

                                            LogUtil.i("收到拍照回复消息：content="+event.getMessage_content());
                                            if (record != null){
                                                LogUtil.i("通话日志", "step-2.1：收到拍照回复" + event.getMessage_content());
                                            }
                                            record.setPicUrl(event.getMessage_content());
                                        }
                                    } else if (messageType == SipMessage.MSG_RSP_CALL_OPEN_CUCCESSS) {
                                        if (!open_success) {
                                            stopRingTone();
                                            stopVibrator();
                                            LogUtil.i("open door succeed");

                                            if (record != null){
                                                LogUtil.i("通话日志", "step-2.2：收到开门成功回复");
                                                record.setIsOpenSuccess("开门成功");
                                            }

                                            // exitTime is raised before CALLED_END is posted so
                                            // that the delayed finish in hangUp uses the 3.5 s
                                            // value.
                                            exitTime = 3500;
                                            if (!showCallEnd) {
                                                if (through) {
                                                    through = false;
                                                    timingHandler.obtainMessage(CALLED_END).sendToTarget();
                                                } else {
                                                    timingHandler.obtainMessage(CALLED_END).sendToTarget();
                                                }
                                            }
                                            open_success = true;
                                        }
                                    } else if (messageType == SipMessage.MSG_RSP_CALL_OPEN_FAILED) {
                                        // 此类消息不处理
                                    } else if (messageType == SipMessage.MSG_REG_HUNGUP_CALL) {
                                        // A remote hang-up message ends the screen only when all
                                        // of these hold: the call is push-started, not yet
                                        // connected (state is not CALLED), not already ending, and
                                        // its idtion matches.
                                        if (toCall) {
                                            if (ZmtService.STATE_CALLED != ZmtService.getCallState()) {
                                                if (!showCallEnd) {
                                                    if (TextUtils.equals(idtion, event.getIdtion())) {
                                                        timingHandler.obtainMessage(CALLED_END).sendToTarget();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 4:
                                    // On connect the ring and vibration stop and callID takes the
                                    // connected call's id. START_CALLEDTIMER then cancels the
                                    // ringing timeout and starts the talk timer. The speaker
                                    // follows the saved hands-free setting.
                                    if (record != null){
                                        record.setIsConnect("已接通");
                                        LogUtil.i("通话日志", "step-2.3：已经接通");
                                    }
                                    stopRingTone();
                                    stopVibrator();
                                    through = true;
                                    callID = event.getCallID();
                                    timingHandler.obtainMessage(START_CALLEDTIMER).sendToTarget();
                                    boolean opHandsFree = CallSettingsDb.IsOpenHandsFree(SipCallActivity.this);
                                    if (opHandsFree) {
                                        hands_free_on();
                                    } else {
                                        hands_free_off(1);
                                    }
                                    break;
                                case 5:
                                    showTextToast("接听失败");
                                    break;
                                case 6:
                                    // This code already runs inside a UI-thread Runnable, so the
                                    // nested runOnUiThread runs its body at once.
                                    SipCallActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            imgVideoDefault.setVisibility(View.GONE);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        } else {
            // Unregisters only if a subscription was made, which happens when registerRxBus(true)
            // has run.
            if (observable != null) {
                RxBus.get().unregister("SipCallActivity", observable);
            }
        }
    }

    private void initView() {
        // getExtras() must return a bundle, because its fields are read without a null check.
        final Bundle bundle = getIntent().getExtras();
        toCall = bundle.getBoolean("toCall", false);
        String confname = bundle.getString("confname");
        try {
            // A JSONException is only printed, which leaves isOpenVideo at 0, so the call is
            // answered in picture mode.
            JSONObject object = new JSONObject(confname);
            isOpenVideo = object.getInt("isOpenVieo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        timingHandler = new TimingHandler(this);

        textDoor = (TextView) findViewById(R.id.textDoor);
        textCommunity = (TextView) findViewById(R.id.textCommunity);
        textTime = (TextView) findViewById(R.id.textTime);
        // The push-started path takes the door label and ids from the extras and the stored push
        // values. The normal path reads sipName and callID from the bundle, fills the labels from
        // the cache and asks the server for fresh access data.
        if (toCall) {
            sipName = getIntent().getStringExtra("num_door");
            callID = getIntent().getIntExtra("idtion",0);
            String jpush_com_id = SPUtil.getString(this, "jpush_com_id");
            // An empty stored value is replaced with "-1", so com_id becomes -1.
            com_id = Integer.parseInt(!TextUtils.isEmpty(jpush_com_id) ? jpush_com_id : "-1");
            if ("https://api.portal.example".startsWith("https://qa.portal.example:6022")) {
                textCommunity.setText(SPUtil.getString(this, "jpush_door_no") + " 混合呼叫");
            } else {
                textCommunity.setText(SPUtil.getString(this, "jpush_door_no"));
            }
            idtion = bundle.getString("idtion","");
        } else {
            sipName = bundle.getString("sipName");
            callID = bundle.getInt("callID");
            setCommunityName(sipName, false);
            // The reply arrives in onSucc, where it may replace the labels and trigger a card-list
            // request.
            sipCallPresenter.getAllAccess(sipName);
        }

        layoutVideo = (RelativeLayout) findViewById(R.id.layoutVideo);
        imgVideoDefault = (ImageView) findViewById(R.id.imgVideoDefault);

        remote_linearlayout = (LinearLayout) findViewById(R.id.layout_remoteview);
        layoutPic = (RelativeLayout) findViewById(R.id.layoutPic);
        layoutPic.setOnClickListener(this);
        imgPic = (ImageView) findViewById(R.id.imgPic);

        imgPicDefault = (ImageView) findViewById(R.id.imgPicDefault);

        // 远程渲染
        remote_view = ViERenderer.CreateRenderer(this, true);
        remote_linearlayout.addView(remote_view);

        ZmtSDKHandle.setEnableVideo(isOpenVideo);//是否开启视频
        // In video mode the video area is shown and the call is answered with answerCall.
        // Otherwise the picture area is shown and answerCall180 is used.
        if (isOpenVideo == 1) {
            //开启视频
            layoutVideo.setVisibility(View.VISIBLE);
            imgVideoDefault.setVisibility(View.VISIBLE);
            layoutPic.setVisibility(View.INVISIBLE);

            ZmtServiceUtils.setRemoteView(remote_view);
            ZmtServiceUtils.answerCall(callID);
        } else {
            //关闭视频,显示拍照图片
            layoutVideo.setVisibility(View.INVISIBLE);
            layoutPic.setVisibility(View.VISIBLE);
            ZmtServiceUtils.answerCall180(callID);
        }

        // These defaults stand until the connect, photo and open-success events overwrite them.
        // The duration is set from time in onDestroy.
        record = new VideoCallRecord();
        record.setPicUrl("");
        record.setDuration("0");
        record.setIsConnect("未接通");
        record.setIsOpenSuccess("未开门");
        record.setUserPhone(UserDb.getUserPhone(this));
        record.setAppUserId(UserDb.getAppUserId(this));
        // The timestamp marks when the call screen was built, not when the call connected.
        record.setTimestamp(new Date().getTime());
        LogUtil.i("通话日志", "step-0：initView，userPhone="+record.getUserPhone()+",AppUserId="+record.getAppUserId()+",Timestamp="+record.getTimestamp());
    }

    /**
     * An empty url only logs com_id. Otherwise both images are shown and Glide loads the url into
     * imgPic. A failed load hides imgPic so the default stays visible, and a successful load hides
     * the default.
     */
    public void switchCallPicture(final String url) {
        if (TextUtils.isEmpty(url)) {
            Log.i("yxa", "com_id = " + com_id);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgPicDefault.setVisibility(View.VISIBLE);
                    imgPic.setVisibility(View.VISIBLE);
                    Glide.with(SipCallActivity.this).load(url).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgPic.setVisibility(View.GONE);
                            // Returning false lets Glide continue its own handling, so on success
                            // the drawable is still set on imgPic.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgPicDefault.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imgPic);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // A connected call ends through CALLED_END on the handler, which sets showCallEnd and
        // calls hangUp. A call that is not connected marks showCallEnd and hangs up directly.
        if (v.getId() == R.id.layoutHangUp) {
            if (through) {
                through = false;
                timingHandler.obtainMessage(CALLED_END).sendToTarget();
            } else {
                showCallEnd = true;
                hangUp();
            }
        } else if (v.getId() == R.id.layoutOpen) {

            // Disabling the button inside the lock makes a second tap return early. Every path
            // that does not reach openDoor enables the button again, and openDoor's callbacks
            // enable it once the request answers.
            synchronized (this){
                if (!layoutOpen.isEnabled()){
                    return;
                }

                layoutOpen.setEnabled(false);
                Toast.makeText(this, "开门中...", Toast.LENGTH_SHORT).show();

                LogUtil.i("当前sipNum==" + sipName);

                //遍历查询当前sip对应的sn
                List<AllAccessResponse> accessList = new ArrayList<>();
                List<MyAccessCardResponse> cardList = new ArrayList<>();

                // The server lists are used once cardList_request holds entries. Until then the
                // lists cached in MainDb are used.
                if (cardList_request.size() == 0) {
                    accessList =MainDb.getAccessList(this);
                    cardList = MainDb.getCardList(this);
                } else {
                    accessList = accessList_request;
                    cardList = cardList_request;
                }

                // Stays -1 unless an access entry's sipNum equals sipName. The first match is
                // taken.
                int position = -1;
                if (accessList != null && accessList.size() > 0) {
                    for (int i = 0; i < accessList.size(); i++) {
                        LogUtil.i("accessList==" + i + "==" + new Gson().toJson(accessList.get(i)));
                        if (!TextUtils.isEmpty(accessList.get(i).getSipNum())) {
                            if(accessList.get(i).getSipNum().equals(sipName)) {
                                position = i;
                                break;
                            }
                        }
                    }
                }else {
                    LogUtil.i("accessList.size()==0");
                    layoutOpen.setEnabled(true);
                    Toast.makeText(SipCallActivity.this, "开门失败", Toast.LENGTH_SHORT).show();
                    // Asks the server for the access list again so that a later tap has data.
                    sipCallPresenter.getAllAccess(sipName);
                }


                if (position != -1) {
                    if (cardList != null && cardList.size() > 0) {
                        for (int i = 0; i < cardList.size(); i++) {
                            LogUtil.i("cardList==" + i + "==" + new Gson().toJson(cardList.get(i)));

                            // For example, if sipName matches an access entry with serial number
                            // "A1", the first card whose sn is "A1" is opened with its digest. The
                            // return keeps the button disabled until the network reply.
                            if (!TextUtils.isEmpty(cardList.get(i).getSn()) && cardList.get(i).getSn().equals(accessList.get(position).getSerialNumber())) {
                                openDoor(cardList.get(i).getSn(), cardList.get(i).getDigest());
                                return;
                            }
                        }
                    } else {
                        LogUtil.i("cardList.size()==0");
                        layoutOpen.setEnabled(true);
                        Toast.makeText(SipCallActivity.this, "开门失败", Toast.LENGTH_SHORT).show();
                        sipCallPresenter.getAllAccess(sipName);
                    }

                }
                layoutOpen.setEnabled(true);

            }
        } else if (v.getId() == R.id.layoutAnswer) {
            // Once connected, the button toggles the speaker. While ringing, it answers: the
            // push-started path calls sip_tocall with the "group_num" extra and idtion, and the
            // other path calls callAnswer.
            if (ZmtService.STATE_CALLED == ZmtService.getCallState()) {
                if (hands_free) {
                    hands_free_off(1);
                } else {
                    hands_free_on();
                }
            } else if (ZmtService.getCallState() == ZmtService.STATE_CALLING) {
                if (toCall) {
                    SipInfo sInfo = new SipInfo();
                    Bundle bundle = getIntent().getExtras();
                    sInfo.setSipNumber(bundle.getString("group_num"));
                    sInfo.setId(idtion);
                    ZmtServiceUtils.sip_tocall(sInfo);
                } else {
                    ZmtServiceUtils.callAnswer(SipInfo.getCall_id());
                }
            }
        } else if (v.getId() == R.id.layoutPic) {
            // Asks the door for a new photo. The reply updates the picture through the type 3 bus
            // event.
            SipInfo sInfo = new SipInfo();
            sInfo.setSipNumber(sipName);
            sInfo.setMessageType(SipMessage.MSG_REG_TAKEPHOTO);
            ZmtServiceUtils.sip_rephoto(sInfo);
        }
    }

    /**
     * Builds an open command from the card's sn and digest, signs it and sends it with Retrofit.
     * Every openDoor call, including the retry, runs addNum right after enqueueing, before any
     * reply arrives.
     */
    private void openDoor(final String sn, String digest) {
        OpenDoorParam.OpenDoorCommandParam commandParam = new OpenDoorParam.OpenDoorCommandParam();
        commandParam.setClientType(9);
        HashMap<String, Integer> map = MainDb.getOpenCounterMap(this);
        if (map == null) {
            map = new HashMap<>();
        }

        // The keystore alias is "abb_app_alias_" plus the MD5 of the user's phone number. The same
        // alias supplies the public key for the counter key and the private key for the signature.
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        // The counter key is the SHA-256 of the Base64 public key, joined by "_" to the sn.
        // addCount, haveCache and addNum build it the same way, and any change must be made in all
        // four places or counters will not be found.
        String mapkey = Sha256.getSHA256(android.util.Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), android.util.Base64.NO_WRAP)) + "_" + sn;
        if (map.containsKey(mapkey)) {
            // The stored counter is sent as text. With no stored entry the command starts at "1".
            commandParam.setCounter(map.get(mapkey) + "");
        } else {
            commandParam.setCounter("1");
        }
        commandParam.setEqDigest(digest);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
        // The message id is the current time as ten digits in yyMMddHHmm format, so it has minute
        // precision.
        commandParam.setMsgId(sdf.format(new Date()));
        commandParam.setAppUserId(UserDb.getAppUserId(this));

        final OpenDoorParam param = new OpenDoorParam();
        param.setCommandData(commandParam);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String gsonStr = gson.toJson(commandParam);
        try {

            Log.i("远程开门gson：", gsonStr);
            String sha256Str = Sha256.getSHA256(gsonStr);
            Log.i("NetHelper", "之前256的值：" + sha256Str);
            String key = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));

            // If signing throws, the exception is only printed and the request is still sent
            // without signCommand.
            String signStr = RSAUtil.sign(sha256Str, KeyStoreUtil.getPrivate(key));
            param.setSignCommand(signStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        param.setEqDigest(digest);

        NetHelper netHelper = new NetHelper();
        Call<Result<OpenDoorResponse>> call = netHelper.getService(ApiService.class).openDoor(param);

        call.enqueue(new AbstractResultCallback<OpenDoorResponse>() {
            @Override
            public void onSucc(OpenDoorResponse openDoorResponse) {
                // A result of 1 counts as success and advances the stored counter. Any other
                // result stores the server's counter plus 1 before the reason is examined.
                if (openDoorResponse.getResult() == 1.0f){
                    Toast.makeText(SipCallActivity.this, "门开了", Toast.LENGTH_SHORT).show();
                    addCount(sn, (int) openDoorResponse.getCounter(), false);
                } else {
                    // hadCache must be read before addCount runs, because addCount may create the
                    // entry that the retry test looks for.
                    boolean hadCache = haveCache(sn);
                    addCount(sn, (int) openDoorResponse.getCounter(), true);
                    if (openDoorResponse.getResult() == -2.0f){
                        Toast.makeText(SipCallActivity.this, "您的钥匙权限已禁用", Toast.LENGTH_SHORT).show();
                    } else if (openDoorResponse.getResult() == -3.0f) {
                        Toast.makeText(SipCallActivity.this, "您的钥匙权限已过期", Toast.LENGTH_SHORT).show();
                    } else if (openDoorResponse.getResult() == -4.0f) {
                        Toast.makeText(SipCallActivity.this, "您的钥匙权限不在有效时段内", Toast.LENGTH_SHORT).show();
                    } else {
                        // When addCount above stored this key's first counter (the server's
                        // value+1), openDoor is repeated once with it. A server counter of -1
                        // stores none, so no retry follows.
                        if (!hadCache && haveCache(sn)) {
                            // For example, with no entry the command is sent with counter "1". If
                            // the server replies with result 0 and counter 7, the value 8 is
                            // stored and the request is resent with "8". If that one fails too,
                            // hadCache is true and the failure toast is shown.
                            openDoor(sn, param.getEqDigest());
                        } else {
                            //该sn的counter不一致
                            Toast.makeText(SipCallActivity.this, "开门失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // The button is enabled again after every server reply, including one that starts
                // the retry.
                layoutOpen.setEnabled(true);
            }

            @Override
            public void onFail(String msg) {
                // Passing -1 with isFailed true advances an existing counter by 1 and leaves the
                // map unchanged when no entry exists.
                addCount(sn, -1, true);
                Toast.makeText(SipCallActivity.this, msg, Toast.LENGTH_SHORT).show();

                layoutOpen.setEnabled(true);
            }

            @Override
            public void disLoading() {
            }
        });

        addNum(sn);
    }

    /**
     * Updates the stored counter for this user key and sn. Success increments an existing entry or
     * stores counter+1. Failure stores counter+1, or for -1 only increments an existing entry. For
     * example, a stored 5 with success becomes 6, and a failure with counter 3 overwrites it with
     * 4.
     */
    private void addCount(String sn, int counter, boolean isFailed){
        HashMap<String, Integer> map = MainDb.getOpenCounterMap(SipCallActivity.this);
        if (map == null) {
            map = new HashMap<>();
        }

        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(android.util.Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), android.util.Base64.NO_WRAP)) + "_" + sn;

        if (isFailed){
            if (counter == -1) {
                if (map.containsKey(mapkey)) {
                    map.put(mapkey, map.get(mapkey) + 1);
                }
            } else {
                map.put(mapkey, counter + 1);
            }
        } else {
            if (map.containsKey(mapkey)) {
                map.put(mapkey, map.get(mapkey) + 1);
            } else {
                map.put(mapkey, counter + 1);
            }
        }

        MainDb.setOpenCounterMap(SipCallActivity.this, map);
    }

    /**
     * Reports whether a counter is stored for this user key and sn, which decides the single retry
     * in openDoor.
     */
    private boolean haveCache(String sn) {

        HashMap<String, Integer> map = MainDb.getOpenCounterMap(SipCallActivity.this);
        if (map == null) {
            map = new HashMap<>();
        }

        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(android.util.Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), android.util.Base64.NO_WRAP)) + "_" + sn;
        return map.containsKey(mapkey);
    }

    /**
     * Counts open attempts per user key and sn, starting at 1 and adding 1 on each later call,
     * whatever the reply turns out to be.
     */
    private void addNum(String sn) {
        HashMap<String, Integer> map = MainDb.getOpenNumMap(SipCallActivity.this);
        if (map == null) {
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(android.util.Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), android.util.Base64.NO_WRAP)) + "_" + sn;
        if (map.containsKey(mapkey)){
            map.put(mapkey, map.get(mapkey) + 1);
        } else {
            map.put(mapkey, 1);
        }
        MainDb.setOpenNumMap(SipCallActivity.this, map);
    }

    /**
     * 权限管理
     */
    private void checkPermission() {
        // Requests audio, phone-state and storage permissions with request code 0. The result
        // callbacks do nothing.
        new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> permission) {

            }

            @Override
            protected void onPermissDenied(List<String> permissions) {
            }

            @Override
            protected int getRequestCode() {
                return 0;
            }
        }.getPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i(SipCallActivity.class.getSimpleName(), "呼叫期间有来电，挂断...");
        try {
            SipInfo sInfo = new SipInfo();
            // The delivered intent carries the new call, so the hang-up targets it, not the call
            // on screen. Missing extras are logged.
            sInfo.setSipNumber(intent.getExtras().getString("sipName"));
            sInfo.setCallID(intent.getExtras().getInt("callID"));
            // Only the new incoming call is hung up. This screen's call, its timers and its state
            // are left as they are.
            ZmtServiceUtils.sip_hangup(sInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timers are cancelled first so their onFinish cannot post another end. Setting
     * STATE_HANGUP before the SIP hang-up makes any later check for CALLING or CALLED fail. The
     * screen then closes after exitTime.
     */
    public void hangUp() {
        stopCallIngCount();
        stopCallEdCount();
        ZmtService.setCallState(ZmtService.STATE_HANGUP);
        SipInfo sInfo = new SipInfo();
        sInfo.setSipNumber(sipName);
        sInfo.setCallID(callID);
        ZmtServiceUtils.sip_hangup(sInfo);
        finishActivty();
    }

    public void finishActivty() {
        // The finish is posted on timingHandler with the current exitTime, either 2000 or 3500 ms,
        // so the end toast and finish come after that delay.
        timingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SipCallActivity.this, "通话结束", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, exitTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void hands_free_on() {
        try {
            // Sets the hands_free flag that the answer button toggles on while connected, and
            // swaps the icon to the on state. Any exception is printed and ignored.
            hands_free = true;
            imgAnswer.setImageResource(R.drawable.hands_free_on_selector);
            textAnswer.setText("免提");
            if (null != audioManager) {
                // MODE_IN_CALL is set before switching the speaker. The bus event goes out only
                // when the speaker state actually changes (SIP_AUDIO_MODE_SPEAKERPHONE on,
                // SIP_AUDIO_MODE_EARPIECE off).
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(true);
                    RxBus.get().post(ZmtService.class.getSimpleName(), new SipInfoEvent(SipInfoEvent.SIP_AUDIO_MODE_SPEAKERPHONE));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hands_free_off(int flag) {
        try {
            // Checks imgAnswer for null, unlike hands_free_on, because onDestroy also calls this
            // method. It clears hands_free and moves audio to the earpiece with the same
            // state-change rule.
            hands_free = false;
            if (null != imgAnswer) {
                imgAnswer.setImageResource(R.drawable.hands_free_off_selector);
                textAnswer.setText("免提");
            }
            if (null != audioManager) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    RxBus.get().post(ZmtService.class.getSimpleName(), new SipInfoEvent(SipInfoEvent.SIP_AUDIO_MODE_EARPIECE));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the door and community labels from the cached access list. The loop does not break, so
     * the last entry matching the number sets the labels.
     */
    public void setCommunityName(String sip, boolean isAPI) {
        List<AllAccessResponse> accessList;
        accessList = MainDb.getAccessList(this);
        //设置名称
        if (accessList != null && accessList.size() > 0 && !TextUtils.isEmpty(sip)) {
            for (AllAccessResponse accessResponse : accessList) {
                if (sip.equals(accessResponse.getSipNum())) {
                    this.textDoor.setText(accessResponse.getPointName() + "");
                    this.textCommunity.setText(accessResponse.getCommunityName() + "");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //屏蔽返回键，不关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) {
            return true;
        }

        // While connected, the first press of a volume key changes STREAM_VOICE_CALL with the
        // system volume UI shown. Repeats, and presses outside a connected call, go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getRepeatCount() == 0 && through) {
            if (audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getRepeatCount() == 0 && through) {
            if (audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity through a WeakReference, and messages that arrive after the activity has
     * been collected are dropped. It is built with the no-argument Handler constructor in
     * initView, so it runs on the main thread's looper.
     */
    static class TimingHandler extends Handler {
        private WeakReference<SipCallActivity> weakReference;

        public TimingHandler(SipCallActivity activity) {
            weakReference = new WeakReference<SipCallActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SipCallActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case ALARM_SNOOZE:
                        activity.stopDeskClock();
                        break;
                    case START_CALLEDTIMER:
                        activity.stopCallIngCount();
                        // This starts a 120 × 1000 = 120000 ms talk timer with 1 s ticks and shows
                        // the elapsed time.
                        activity.callEdTimer = new CallEdCount(activity, activity.second_callend * 1000, 1000);
                        activity.callEdTimer.start();
                        activity.textTime.setVisibility(View.VISIBLE);
                        break;
                    case CALLED_HANGUP:
                        activity.showCallEnd = true;
                        activity.hangUp();
                        LogUtil.i("60 seconds to call off the");
                        break;
                    case CALLED_END:
                        activity.showCallEnd = true;
                        activity.hangUp();
                        LogUtil.i("The Call end of " + activity.time + " second");
                        break;
                    // Formats time as mm:ss with leading zeros. For example, 75 gives minute 1 and
                    // second 15, shown as "01:15", and 605 gives "10:05".
                    case SECODE_ALARM:
                        int minute = 0;
                        if (activity.time >= 60) {
                            minute = activity.time / 60;
                        }
                        int secode = activity.time % 60;
                        String timeStr = "";
                        if (minute < 10) {
                            timeStr = "0" + minute + ":";
                        } else {
                            timeStr = minute + ":";
                        }
                        if (secode < 10) {
                            timeStr = timeStr + "0" + secode;
                        } else {
                            timeStr = timeStr + secode;
                        }
                        activity.textTime.setText(timeStr);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reacts to the desk-clock alarm broadcast by posting ALARM_SNOOZE one second later, which
     * calls stopDeskClock. It holds the activity weakly, like TimingHandler.
     */
    static class AlermReceiver extends BroadcastReceiver {
        private WeakReference<SipCallActivity> weakReference;

        public AlermReceiver(SipCallActivity activity) {
            weakReference = new WeakReference<SipCallActivity>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            SipCallActivity activity = weakReference.get();
            if (activity != null) {
                // The filter admits only the ALARM_ALERT action, so getAction() is set when
                // onReceive runs.
                if (intent.getAction().equals("com.android.deskclock.ALARM_ALERT")) {
                    activity.timingHandler.sendEmptyMessageDelayed(ALARM_SNOOZE, 1000);
                }
            }
        }
    }

    /**
     * Can be called any number of times, because once cancelled the timer is nulled and later
     * calls skip it.
     */
    public void stopCallIngCount() {
        if (callIngTimer != null) {
            callIngTimer.cancel();
            callIngTimer = null;
        }
    }

    public void stopCallEdCount() {
        if (callEdTimer != null) {
            callEdTimer.cancel();
            callEdTimer = null;
        }
    }

    /**
     * Sends the desk-clock snooze broadcast. It is called on create and one second after an alarm
     * starts during the call.
     */
    public void stopDeskClock() {
        Intent intent = new Intent();
        intent.setAction("com.android.deskclock.ALARM_SNOOZE");
        sendBroadcast(intent);
    }

    /**
     * Unregisters only if a receiver was created, because unregistering a receiver that was never
     * registered throws.
     */
    private void registerAlarmReceiver(boolean reg) {
        if (reg) {
            alermReceiver = new AlermReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.deskclock.ALARM_ALERT");
            registerReceiver(alermReceiver, filter);
        } else {
            if (alermReceiver != null) {
                unregisterReceiver(alermReceiver);
            }
        }
    }

    /**
     * Plays nothing when the app's silent setting is on or the ringer is silent. It sets
     * MODE_NORMAL first. Any exception, including one from a null player returned by
     * MediaPlayer.create, is swallowed, and the call is then shown without a ring.
     */
    public void startRingTone() {
        boolean silent = (boolean) SPUtil.getBoolean(this, "sb_silent_mode", false);
        if (silent){
            return;
        }

        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }
        }

        try {
            mediaPlayer2 = MediaPlayer.create(this, R.raw.xm_ringtone);
            mediaPlayer2.setLooping(true);
            mediaPlayer2.start();
        } catch (Exception e) {
        }
    }

    /**
     * Vibration is on by default and is skipped when the setting is off or canVibrator says no.
     */
    public void startVibrator() {
        boolean openVibration = (boolean) SPUtil.getBoolean(this, "sb_open_vibration", true);
        if (openVibration == false){
            return;
        }

        boolean canVibrator = canVibrator();
        LogUtil.i("canVibrator=="+canVibrator);
        if (!canVibrator){
            return;
        }

        vibrator2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 1000 ms, vibrates 1000 ms, and repeats from index 0 until stopVibrator
        // cancels it.
        vibrator2.vibrate(new long[]{1000, 1000}, 0);
    }

    /**
     * Checks, in order: silent mode gives false, vibrate mode gives true, and a ring volume of 0
     * gives false. API 22 and below then use the ringer vibrate setting; otherwise the
     * "vibrate_when_ringing" system value must be 1. For example, normal mode with volume 5 on API
     * 28 and a value of 0 gives false.
     */
    private boolean canVibrator(){
        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return false;
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            return true;
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0 ){
            return false;
        } else if ((Build.VERSION.SDK_INT <= 22) && ((audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON) || (audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ONLY_SILENT))) {
            return true;
        } else if (Settings.System.getInt(BaseApplication.getInstance().getContentResolver(), "vibrate_when_ringing", 0) == 1){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releases whichever players exist and restores MODE_NORMAL. Players already nulled are
     * skipped, so repeated calls do nothing extra.
     */
    public void stopRingTone() {
        if (mediaPlayer1 != null) {
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }

        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }

        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void stopVibrator() {
        if (vibrator1 != null) {
            vibrator1.cancel();
            vibrator1 = null;
        }
        if (vibrator2 != null) {
            vibrator2.cancel();
            vibrator2 = null;
        }
    }

    /**
     * Ring timeout with no tick work. When it finishes, it posts CALLED_HANGUP only if the call is
     * still in STATE_CALLING, so a call that was answered is not cut off.
     */
    static class CallIngCount extends CountDownTimer {
        private WeakReference<SipCallActivity> weakReference;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CallIngCount(SipCallActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<SipCallActivity>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            SipCallActivity activity = weakReference.get();
            if (activity != null) {
                if (ZmtService.getCallState() == ZmtService.STATE_CALLING) {
                    activity.timingHandler.obtainMessage(CALLED_HANGUP).sendToTarget();
                }
            }
        }
    }

    /**
     * Talk timer: each tick updates the elapsed seconds and redraws them, and when it finishes it
     * ends the call through CALLED_END.
     */
    static class CallEdCount extends CountDownTimer {
        private WeakReference<SipCallActivity> weakReference;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CallEdCount(SipCallActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<SipCallActivity>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SipCallActivity activity = weakReference.get();
            if (activity != null) {
                // Elapsed seconds come from the time left using integer division. For example,
                // 118400 ms left gives 118, and 120 − 118 = 2.
                activity.time = activity.second_callend - (int) (millisUntilFinished / 1000);
                activity.timingHandler.obtainMessage(SECODE_ALARM).sendToTarget();
            }
        }

        @Override
        public void onFinish() {
            SipCallActivity activity = weakReference.get();
            if (activity != null) {
                activity.timingHandler.obtainMessage(CALLED_END).sendToTarget();
            }
        }
    }

    /**
     * Reuses one Toast so that repeated messages replace the text shown instead of queuing new
     * toasts.
     */
    private void showTextToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // The timers are stopped first so none can post to the handler during teardown. The static
        // flags are then reset so the next call screen starts clean.
        stopCallIngCount();
        stopCallEdCount();
        Statecallback.setImgUrl("");
        Statecallback.setFormSip("");
        ZmtService.setCallState(ZmtService.STATE_HANGUP);
        registerRxBus(false);
        through = false;
        toCall = false;
        showCallEnd = false;
        isExist = false;
        hands_free_off(-1);
        b_call_big_bg = null;
        b_open = null;
        b_cir_pic = null;
        stopRingTone();
        stopVibrator();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        registerAlarmReceiver(false);
        LogUtil.i("SipCallActivity destroy");
        // Drops pending handler messages and the delayed finish Runnable, so none of them can
        // reach this activity after it is destroyed.
        timingHandler.removeCallbacksAndMessages(null);
        if (remote_view != null) {
            remote_view.setVisibility(View.GONE);
        }

        if(record != null){
            LogUtil.i("通话日志", "step-3.1：start写入日志");
            // The duration is the elapsed talk time in seconds, and stays 0 when the call never
            // connected.
            record.setDuration(time+"");
            DbHelper.getInstance().updateVideoCallRecord(record);
            LogUtil.i("通话日志", "step-3.2：finish写入日志");
        }

        super.onDestroy();
    }

    @Override
    public void onRefreshFail(String msg) {

    }

    @Override
    public void onSucc(BaseResponse response) {
        //user-all-community-ac列表获取成功
        if ("https://api.portal.example/api-app-portal/v1/ac/user-all-community-ac".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            List<AllAccessResponse> accessList = listResponse.getList();

            if (accessList != null && accessList.size() > 0) {
                LogUtil.i("通话日志", "step-1.1,同步门禁： "+textCommunity.getText()+" "+accessList.get(0).getPointName()+" " +accessList.get(0).getCommunityName());
                boolean isChanged;
                // Only the first entry is compared, and an unchanged reply leaves
                // accessList_request as it was.
                if (textDoor.getText().equals(accessList.get(0).getPointName()) && textCommunity.getText().equals(accessList.get(0).getCommunityName())) {
                    isChanged = false;
                } else {
                    isChanged = true;
                }

                if (isChanged) {
                    accessList_request.clear();
                    accessList_request.addAll(accessList);
                    textDoor.setText(accessList.get(0).getPointName() + "");
                    textCommunity.setText(accessList.get(0).getCommunityName() + "");
                    record.setCommunityName(accessList.get(0).getCommunityName());
                    record.setPoint(accessList.get(0).getPointName());
                    sipCallPresenter.getMyAccessCard(accessList.get(0).getCommunityId());
                    RxBus.get().post(VisitorsFragment.class.getSimpleName(), "refresh_room");
                    RxBus.get().post(HomeFragment.class.getSimpleName(), "refresh_room");
                    RxBus.get().post(MineFragment.class.getSimpleName(), Integer.valueOf(3));
                    RxBus.get().post(MineFragment.class.getSimpleName(), Integer.valueOf(5));
                }
            }
        }
        //门禁卡列表获取成功
        else if ("https://api.portal.example/api-app-portal/v1/ac/my-ac-card".equals(response.getRequestUrl())) {
            // Replaces the card list with the server's copy. From then on the open button uses the
            // server lists instead of the cached ones.
            ListResponse listResponse = (ListResponse) response;
            cardList_request.clear();
            cardList_request = listResponse.getList();
        }

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
