/*
 * Wraps a native RTC/SIP function wrapper for account registration, calls, messages, video preview
 * and capture devices. initZmtSDK must run first: it creates the wrapper with a dated log file,
 * installs the state callback, purges old logs and registers a SIP account, either the cached
 * static SipInfo or one rebuilt from encrypted fields in the user database. Registration failures
 * raise a counter that switches the transport from UDP to TCP and drives a destroy-and-recreate
 * cycle, with destruction throttled to once per half hour. Static fields (the cached SipInfo, the
 * add-account flag, the audio and video flags) are shared by every instance, and most methods read
 * the account id from the "sip_acc_id" preference, defaulting to 0.
 */
package com.zenrevo.daas.guard.sip;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.sip.bean.SipInfo;
import com.zenrevo.daas.guard.sip.callback.Statecallback;
import com.zenrevo.daas.guard.sip.event.SipCallEvent;
import com.zenrevo.daas.guard.sip.message.SipMessage;
import com.zenrevo.daas.security.utils.AESUtil;
import com.google.gson.Gson;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ixvovo.rtcsua.CallConfig;
import org.ixvovo.rtcsua.CaptureCapability;
import org.ixvovo.rtcsua.RtcAccount;
import org.ixvovo.rtcsua.RtcCallbackWrapper;
import org.ixvovo.rtcsua.RtcConfig;
import org.ixvovo.rtcsua.RtcFunctionWrapper;
import org.webrtc.videoengine.VideoCaptureAndroid;

public class ZmtSDKHandle {
    protected static final String TAG = ZmtSDKHandle.class.getName();
    /**
     * Static, so its value is shared by every instance in the process.
     */
    private static boolean artc_func_wrapperddAccountState = false;
    /**
     * Public and static: while true, addAccount returns -1 without contacting the SDK. deleteSip
     * and destroyZmtSdk reset it to false.
     */
    public static boolean addAccountState = false;
    /**
     * Last SipInfo passed to addSip. It survives destroy and recreate, so initZmtSDK can register
     * it again without reading the database.
     */
    private static SipInfo SINFO = null;
    /**
     * Starts at 0, so the first destroyZmtSdk call always passes the 30-minute gap check.
     */
    private long zmt_destory_time;
    /**
     * Passed into every CallConfig built here. Only enableVideo has a setter, so audio stays at 1.
     */
    private static int enableAudio = 1, enableVideo = 1;
    /**
     * Register-attempt threshold at which addAccount selects TCP. Counts 0 to 4 use UDP.
     */
    public static final int NUM_CHANGERTO_TCP = 5;
    /**
     * Fourth argument of every CallConfig built in this class.
     */
    private static final int VIDEO_SEND_RECV_FLAG = 2;

    protected Statecallback callback;
    protected boolean zmtState = false;
    protected RtcFunctionWrapper rtc_func_wrapper;
    private CaptureCapability mCaptureCapability;
    /**
     * Consecutive failed rtc_add_account results. A success or clearSipAcount resets it to 0.
     */
    private int registCount = 0;
    int callOutErrorCount = 0;

    protected Context mContext;

    /**
     * Holds the dated SDK logs and the RTP dump. The weekly purge runs over this directory.
     */
    private File dateDir = new File(Environment.getExternalStorageDirectory() + "/lzmh/zmtsdk_log");

    public ZmtSDKHandle(Context context) {
        mContext = context;
    }

    /**
     * Returns -1 without calling the SDK when num is null. Otherwise num's value is unused, and
     * call_id alone picks the call.
     */
    public int hangUpCall(String num,int call_id) {
        int reint = -1;
        if (num != null) {
            reint =  rtc_func_wrapper.rtc_hungup_call(call_id);
        }
        LogUtil.i("call_id = "+call_id + " , The result is hang up ："+reint);
        // Only 0 logs success. Other non-negative results return quietly, and -1 logs failure.
        if (reint != -1) {
            if (reint == 0) {
                LogUtil.i("hang up succeed");
            }
        } else {
            LogUtil.i("hang up failure");
        }
        return reint;
    }

    public void sendZmtMessage(SipInfo info) {
        // The second and third SipMessage arguments are left empty. The Gson JSON of this object
        // is the message body sent to the SIP number.
        SipMessage sMessage = new SipMessage(info.getMessageType(), "", "", info.getConfName());
        String toNumber = info.getSipNumber();
        String jsonMessage = new Gson().toJson(sMessage);
        int i = rtc_func_wrapper.rtc_send_message(0, toNumber, jsonMessage);
        LogUtil.i("toNumber=" + toNumber + " ," + jsonMessage + " sendMessage = " + i);
        LogUtil.i(TAG, "toNumber=" + toNumber + " ," + jsonMessage + " sendMessage = " + i);
    }

    public void offline_call(int call_id) {
        try {
            // Throwable rather than Exception is caught, so errors raised by the native layer are
            // logged instead of propagating to the caller.
            int i = rtc_func_wrapper.rtc_query_offline_call(call_id);
            LogUtil.i("rtc_query_offline_call=" + i);
        } catch (Throwable ec) {
            LogUtil.i("rtc_query_offline_call崩溃==" + ec.toString());
        }
    }

    public void update_account_registration(int account_id) {
        try {
            // The second argument is fixed at 1. The catch logs the same tag as offline_call.
            int i = rtc_func_wrapper.rtc_update_account_registration(account_id, 1);
            LogUtil.i("rtc_update_account_registration=" + i);
        } catch (Throwable ec) {
            LogUtil.i("rtc_query_offline_call崩溃==" + ec.toString());
        }
    }

    public void start_rtp_dump() {
        try {
            String fileName = dateDir + "/rtp_dump.log";
            // Writes to rtp_dump.log inside dateDir. The log purge leaves this name alone, because
            // 'r' sorts after every digit.
            int i = rtc_func_wrapper.rtc_start_rtp_dump(1, 2, fileName);
            LogUtil.i("rtc_start_rtp_dump=" + i);
        } catch (Throwable ec) {
            LogUtil.i("rtc_start_rtp_dump崩溃==" + ec.toString());
        }
    }

    public void stop_rtp_dump() {
        try {
            // Uses the same 1, 2 arguments as start_rtp_dump so that the dump begun there is
            // stopped.
            int i = rtc_func_wrapper.rtc_stop_rtp_dump(1, 2);
            LogUtil.i("rtc_stop_rtp_dump=" + i);
        } catch (Throwable ec) {
            LogUtil.i("rtc_stop_rtp_dump崩溃==" + ec.toString());
        }
    }

    public void makeCall(SipInfo sInfo) {
        // Call-setup JSON sent as the CallConfig name. Its idtion field takes sInfo.getId()
        // unquoted, and long and lat are fixed strings.
        String conf_name = "{\"appflag\":" + 1 + ",\"idtion\":" + sInfo.getId() + ",\"long\":\"118.19291287628\",\"lat\":\"24.487328741357\"}";
        String cldNumber = sInfo.getSipNumber();
        int retArgs[] = new int[1];
        retArgs[0] = 0;
        CallConfig mCallConfig = new CallConfig(conf_name, enableAudio, enableVideo, VIDEO_SEND_RECV_FLAG);
        // Calls from the account id stored under "sip_acc_id", or 0 when none is stored.
        int ret = rtc_func_wrapper.rtc_make_call(SPUtil.getInt(mContext.getApplicationContext(), "sip_acc_id", 0), cldNumber, mCallConfig);
        LogUtil.i("toCall=" + cldNumber + "  ret=" + ret);
        LogUtil.i(TAG, "toCall=" + cldNumber + "  ret=" + ret);
        SipCallEvent sipCallEvent = new SipCallEvent();
        // Event type 5 is posted to "SipCallActivity" after every attempt, whatever ret is.
        sipCallEvent.setType(5);
        RxBus.get().post("SipCallActivity", sipCallEvent);
    }


    public void callAnswer(int call_id) {
        CallConfig config = new CallConfig("", enableAudio, enableVideo, VIDEO_SEND_RECV_FLAG);
        // Passes 0 as the second argument. Unlike answerCall and answerCall180, a nonzero result
        // here posts the type-5 event.
        int i = rtc_func_wrapper.rtc_answer_call( call_id, 0, config);
        LogUtil.i(i == 0 ? "answer succeed" : "failure");
        LogUtil.i(TAG, i == 0 ? "answer succeed" : "failure");
        if (i != 0) {
            SipCallEvent sipCallEvent = new SipCallEvent();
            sipCallEvent.setType(5);
            RxBus.get().post("SipCallActivity", sipCallEvent);
        }
    }

    public void answerCall(int call_id) {
        CallConfig config = new CallConfig("", enableAudio, enableVideo, VIDEO_SEND_RECV_FLAG);
        // Identical to callAnswer, except the second argument is 4 and failure only logs.
        int i = rtc_func_wrapper.rtc_answer_call( call_id, 4, config);
        LogUtil.i(i == 0 ? "answerCall" : "failure");
        LogUtil.i(TAG, i == 0 ? "answerCall" : "failure");
    }

    public void answerCall180(int call_id) {
        CallConfig config = new CallConfig("", enableAudio, enableVideo, VIDEO_SEND_RECV_FLAG);
        // Same as answerCall but with 3 as the second argument.
        int i = rtc_func_wrapper.rtc_answer_call( call_id, 3, config);
        LogUtil.i(i == 0 ? "answerCall" : "failure");
        LogUtil.i(TAG, i == 0 ? "answerCall" : "failure");
    }

    public void setAudioAecMode(int pos) {
        int i;
        // pos 0 maps to SDK mode 3. Any other value, negative ones included, maps to mode 2.
        if (pos == 0) {
            i = rtc_func_wrapper.rtc_set_audio_aec_mode(3);
        } else {
            i = rtc_func_wrapper.rtc_set_audio_aec_mode(2);
        }
        LogUtil.i("rtc_set_audio_aec_mode i=" + i);
    }

    public boolean initZmtSDK() {
        try {

            LogUtil.i("zmtSdk create start");
            LogUtil.i(TAG, "zmtSdk create start");
            Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, hence the +1. For example, MONTH 2 and day 5 give a
            // name suffix of "0305" after the year, and sdkLog becomes year0305.log.
            String time = year + standardTime(month + 1) + standardTime(day);

            if (!dateDir.exists())
                dateDir.mkdirs();
            String sdkLog = dateDir + "/" + time + ".log";

            callback = new Statecallback(mContext);

            rtc_func_wrapper = new RtcFunctionWrapper();
            // The log path from just above is passed to rtc_create through this config.
            RtcConfig rtc_cfg = new RtcConfig(5, sdkLog, 0, "", 1);
            // The context is set before rtc_create. The callback interface is installed only after
            // creation.
            rtc_func_wrapper.rtc_set_context(mContext);
            int ret = rtc_func_wrapper.rtc_create(rtc_cfg);
            RtcCallbackWrapper.setCallbackInterface(callback);
            // Stored for startLocalPreview: 352 by 288, with 15 as the third value.
            mCaptureCapability = new CaptureCapability(352, 288, 15);//352x288
            if (ret < 0) {
                LogUtil.i("ret =" + ret + " ,zmt create failed");
                LogUtil.i(TAG, "ret =" + ret + " ,zmt create failed");
            } else {
                LogUtil.i("ret =" + ret + " ,zmt create success");
                LogUtil.i(TAG, "ret =" + ret + " ,zmt create success");
                // The log purge is posted only after a successful create, and it runs on the
                // handler's thread.
                clearLogHandler.obtainMessage().sendToTarget();
                //已有sip信息时直接注册，否则从本地数据库读取sip信息
                if (null != SINFO)
                    addSip(SINFO);
                else {
                    SipInfo sInfo = new SipInfo();
                    String sipN = AESUtil.decrypt(UserDb.getUserSip(mContext));
                    String sipP = AESUtil.decrypt(UserDb.getUserSip_Pwd(mContext));
                    String ip = AESUtil.decrypt(UserDb.getUserSip_IP(mContext));
                    int sipT = UserDb.getUserSIP_REG_CYCLE(mContext);
                    int sip_type = UserDb.getUserSIP_REG_TYPE(mContext);
                    String port = AESUtil.decrypt(UserDb.getUserSip_port(mContext));
                    LogUtil.i(sipN + " " + sipT + " " + sip_type);
                    // Any missing field, or -1 stored for the register cycle or type, ends init
                    // before any registration or RTP dump.
                    if (TextUtils.isEmpty(sipN) || TextUtils.isEmpty(sipP) || TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || sipT == -1 || sip_type == -1) {
                        return false;
                    }
                    sInfo.setSipNumber(sipN);
                    sInfo.setSipPassword(sipP);
                    sInfo.setServerIP(ip);
                    sInfo.setSipTime(sipT);
                    sInfo.setSip_type(sip_type);
                    sInfo.setServerPort(port);
                    if (!TextUtils.isEmpty(sInfo.getSipNumber()))
                        addSip(sInfo);
                }
                // Reached only after a successful create. It also runs when addSip returned early
                // for lack of network.
                start_rtp_dump();
            }
        } catch (Exception e) {
            // Exceptions are only logged, so callers get the same false as on every other path.
            LogUtil.i("get exception:" + e.getStackTrace());
            LogUtil.i(TAG, "get exception:" + e.getStackTrace());
        }
        return false;
    }

    //清理七天前的日志文件
    Handler clearLogHandler = new Handler() {

        // The Handler is built without a Looper argument, so this runs on the thread whose Looper
        // was current when the instance was constructed.
        @Override
        public void handleMessage(Message msg) {

            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // limitTime is today minus 604,800,000 ms in yyyyMMdd form. Names compare as strings,
            // so a file named limitTime plus ".log" sorts after limitTime and is kept, while older
            // dated names sort before it and are deleted.
            final String limitTime = sdf.format(System.currentTimeMillis() - 1000l * 60 * 60 * 24 * 7);
            String[] files = dateDir.list();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].compareTo(limitTime) < 0) {
                        new File(dateDir + "/" + files[i]).delete();
                    }
                }
            }

        }
    };

    public void addSip(SipInfo sipInfo) {
        LogUtil.i("sipInfo = " + sipInfo.toString());
        LogUtil.i(TAG, "sipInfo = " + sipInfo.toString());
        // With no network, neither the old account is removed nor SINFO replaced.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            LogUtil.i("no netWork");
            return;
        }
        //先删除已有sip账号，再重新加入sip账号
        deleteSip();
        // Cached only after the old accounts are cleared, so a later initZmtSDK registers this
        // same info.
        SINFO = sipInfo;
        addAccount(sipInfo);
    }

    //添加sip帐号
    public int addAccount(SipInfo sipInfo) {
        try {
            if (addAccountState) {
                return -1;
            }
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                LogUtil.i("addAccount network is not connected");
                LogUtil.i(TAG, "addAccount network is not connected");
                return -1;
            }
            String username = sipInfo.getSipNumber();
            // Defaults to UDP. Once registCount exceeds 10 the block below is skipped, so the
            // value falls back to UDP.
            int _sip_transport_type = 0;//0x00 = UDP/1 = TCP
            //注册次数在5到10次之间时由UDP改为TCP
            if (registCount <= 10) {
                if (registCount >= NUM_CHANGERTO_TCP) {
                    _sip_transport_type = 1;
                } else {
                    _sip_transport_type = 0;
                }
            }

            int[] retArgs = new int[1];
            retArgs[0] = SPUtil.getInt(mContext.getApplicationContext(), "sip_acc_id", 0);
            // The SIP number fills both the first and second RtcAccount fields. A port that does
            // not parse as an int throws, and the catch returns -1.
            RtcAccount cfg = new RtcAccount(username, username,
                    sipInfo.getServerIP(),
                    Integer.parseInt(sipInfo.getServerPort()),
                    sipInfo.getSipPassword(),
                    sipInfo.getSipTime(),
                    _sip_transport_type);

            LogUtil.i("sip_num=" + cfg._sip_number + " ,server=" + cfg._sip_server_ip + " ,timeout=" + cfg._sip_register_period + " ,port=" + cfg._sip_server_port + " ,type=" + cfg._sip_transport_type);
            int ret = rtc_func_wrapper.rtc_add_account(cfg);
            if (ret < 0) {
                LogUtil.i("ret =" + ret + " ,zmt acc add failed");
                LogUtil.i(TAG, "ret =" + ret + " ,zmt acc add failed");
                // On a negative add result the register count grows and, while it is at most 10,
                // the SDK is torn down and recreated. initZmtSDK re-registers SINFO through addSip,
                // so this path re-enters addAccount. Inside the 30-minute window the destroy step
                // is skipped.
                registCount++;
                // After the eleventh consecutive failure registCount reaches 11, and the recreate
                // cycle stops until a success or clearSipAcount resets it.
                if (registCount <= 10) {
                    destroyZmtSdk();
                    initZmtSDK();
                }
            } else {
                registCount = 0;
                LogUtil.i("ret =" + ret + " ,zmt acc add success");
                LogUtil.i(TAG, "ret =" + ret + " ,zmt acc add success");
            }
            return ret;
        } catch (Exception e) {
            return -1;
        }
    }

    //删除sip帐号
    public int deleteSip() {
        // The flag is reset before the SDK call, so a following addAccount is not blocked by a
        // stale true.
        addAccountState = false;
        int tt = rtc_func_wrapper.rtc_delete_all_account();
        LogUtil.i("delete sip ret=" + tt);
        LogUtil.i(TAG, "delete sip ret=" + tt);
        return tt;
    }

    //设置输入静音
    public int setInputMute(int call_id, int muteFlag) {
        LogUtil.i("rtc service set input mute flag, call_id:" + call_id + ", flag:" + muteFlag);
        LogUtil.i(TAG, "rtc service set input mute flag, call_id:" + call_id + ", flag:" + muteFlag);
        // Both the call id and the flag go to the SDK as given. Negative results are logged as
        // failures and returned.
        int ret = rtc_func_wrapper.rtc_set_input_mute(call_id, muteFlag);
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,rtc set intput mute flag failed");
            LogUtil.i(TAG, "ret =" + ret + " ,rtc set intput mute flag failed");
        } else {
            LogUtil.i("ret =" + ret + " ,rtc set input mute flag success");
            LogUtil.i(TAG, "ret =" + ret + " ,rtc set intput mute flag success");
        }
        return ret;
    }

    public int startLocalPreview(SurfaceView svSurfaceView) {
        // The preview surface must be handed to the capture class before starting, because the
        // first SDK argument here is null.
        VideoCaptureAndroid.setLocalPreview(svSurfaceView.getHolder());
        // Uses the 352 by 288 capability set in initZmtSDK. Before init runs that field is still
        // null.
        int ret = rtc_func_wrapper.rtc_start_local_preview(null, mCaptureCapability);
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,service start local preview failed");
            LogUtil.i(TAG, "ret =" + ret + " ,service start local preview failed");
        } else {
            LogUtil.i("ret =" + ret + " ,service start local preview success");
            LogUtil.i(TAG, "ret =" + ret + " ,service start local preview success");
        }
        return ret;
    }

    public int setRemoteView(SurfaceView svRemoteView) {
        // The view is passed as-is. A negative result is logged as a failure and returned.
        int ret = rtc_func_wrapper.rtc_set_video_remote_view(svRemoteView);
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,service set remote view failed");
            LogUtil.i(TAG, "ret =" + ret + " ,service set remote view failed");
        } else {
            LogUtil.i("ret =" + ret + " ,service set remote view success");
            LogUtil.i(TAG, "ret =" + ret + " ,service set remote view success");
        }
        return ret;
    }

    public int stopLocalPreview() {
        int ret = rtc_func_wrapper.rtc_stop_local_preview();
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,stop local preview failed");
            LogUtil.i(TAG, "ret =" + ret + " ,stop local preview failed");
        } else {
            LogUtil.i("ret =" + ret + " ,stop local preview success");
            LogUtil.i(TAG, "ret =" + ret + " ,stop local preview success");
        }
        return ret;
    }

    /**
     * Result convention is the same as elsewhere: negative means failure, anything else success.
     */
    public int releaseCaptureDevice() {
        int ret = rtc_func_wrapper.rtc_release_capture_device();
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,release capture device failed");
            LogUtil.i(TAG, "ret =" + ret + " ,release capture device failed");
        } else {
            LogUtil.i("ret =" + ret + " ,release capture device success");
            LogUtil.i(TAG, "ret =" + ret + " ,release capture device success");
        }
        return ret;
    }

    public int allocateCAptureDevice(String deviceId) {
        // deviceId is typically taken from getCaptureDeviceUniqueId for an index below
        // getCaptueDeviceNum.
        int ret = rtc_func_wrapper.rtc_allocate_capture_device(deviceId);
        if (ret < 0) {
            LogUtil.i("ret =" + ret + " ,allocate capture device failed");
        } else {
            LogUtil.i("ret =" + ret + " ,allocate capture device success");
        }
        return ret;
    }

    public String getCaptureDeviceUniqueId(int index) {
        // Forwarded without logging or range checks.
        return rtc_func_wrapper.rtc_get_capture_device_unique_id(index);
    }

    public int getCaptueDeviceNum() {
        return rtc_func_wrapper.rtc_get_capture_device_num();
    }

    public void clearSipAcount() {
        Log.i(TAG, "clearSipAcount");
        // Resetting the counter gives the next registration a fresh run of UDP attempts and up to
        // ten recreate retries.
        registCount = 0;
        // Deletes only the account stored under "sip_acc_id", then destroys the SDK.
        // zmt_destory_time is not updated here.
        rtc_func_wrapper.rtc_delete_account(SPUtil.getInt(mContext.getApplicationContext(), "sip_acc_id", 0));
        rtc_func_wrapper.rtc_destroy();
    }

    //增大音量
    public void setOutputVolumeScaling() {
        // Applies a fixed 5.0 output scaling to the stored account id.
        rtc_func_wrapper.rtc_set_output_volume_scaling(SPUtil.getInt(mContext.getApplicationContext(), "sip_acc_id", 0), 5.0F);
    }

    public void destroyZmtSdk() {
        //半小时销毁一次，避免频繁销毁，创建
        int t = -1;
        // 1000 * 60 * 30 = 1,800,000 ms. A second call within 30 minutes of the last real destroy
        // returns at once and leaves the SDK running.
        if ((System.currentTimeMillis() - zmt_destory_time) < 1000 * 60 * 30)
            return;

        // With no wrapper yet, the native library is loaded and a wrapper created so that
        // rtc_destroy has a target.
        if (rtc_func_wrapper == null) {
            System.loadLibrary("ixvovo");
            rtc_func_wrapper = new RtcFunctionWrapper();
        }

        // The RTP dump is stopped before the SDK it runs in is destroyed.
        stop_rtp_dump();
        t = rtc_func_wrapper.rtc_destroy();
        addAccountState = false;
        zmt_destory_time = System.currentTimeMillis();
        LogUtil.i("ixvovo destroy t=" + t);
    }

    public String standardTime(int timeNum) {
        // Pads single digits to two characters, so 3 becomes "03" and 12 stays "12".
        if (timeNum < 10)
            return 0 + "" + timeNum;

        return timeNum + "";
    }

    public String[] parseHostGetIPAddress(String host) {
        try {
            // Resolves every address for host. It returns textual IPs in the resolver's order, or
            // null when the host is unknown.
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ipAry = null;
            if (null != addresses && addresses.length > 0) {
                ipAry = new String[addresses.length];
                for (int i = 0; i < addresses.length; i++) {
                    InetAddress address = addresses[i];
                    ipAry[i] = address.getHostAddress();//获取IP
                }
            }
            return ipAry;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Static, so the new value applies to calls made or answered later by any instance.
     */
    public static void setEnableVideo(int enableVideo) {
        ZmtSDKHandle.enableVideo = enableVideo;
    }

}
