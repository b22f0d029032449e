/*
 * Event object that carries a type code, chosen from the constants below, with either a SipInfo
 * account or a SurfaceView as payload. Each constructor fills the type and at most one payload and
 * leaves the other null, so a receiver must use the payload that goes with the type. getTypeString
 * turns the code into a readable label for logging.
 */
package com.zenrevo.daas.guard.sip.event;

import android.view.SurfaceView;

import com.zenrevo.daas.guard.sip.bean.SipInfo;

public class SipInfoEvent {
    private SipInfo sip;
    /**
     * Holds one of the constants below; nothing checks it against them.
     */
    private int type;// 具体参考常量定义
    //运行状态成功/失败
    public static final int SIP_ADD = 1;//添加好sip账号
    public static final int SIP_CALL = 2;//直接拨号成功
    public static final int SIP_STOPVR = 3;
    public static final int SIP_HANGUP=4;//挂断
    public static final int SIP_REPHOTO = 5;//拍照失败
    public static final int SIP_CALLOPEN = 6;// 呼叫开门失败
    public static final int SIP_KEYOPEN = 7;// 按键开门失败
    public static final int SIP_TOCALL = 8;// 注册拨号呼叫成功
    public static final int SIP_DELETE = 9;// 删除
    public static final int SIP_STARTVR = 10;// 启动VR
    public static final int SIP_REGISTE = 11;// 显示SIP注册所有状态的方法
    public static final int SIP_CHECKSDK = 12; // 检查本机SIP线程是否正在运行
    public static final int SIP_ANSWER = 13;//显示呼叫应答状态
    public static final int SIP_SURFACEVIEW_REMOTE = 14; // 监控机界面变化：切换远程视频窗口
    public static final int SIP_SURFACEVIEW_LOACAL = 15; // 监控机界面变化：切换本地视频窗口
    public static final int SIP_ANSWER_CALL = 16;//application设置CallBack回调
    public static final int SIP_OFFLINE_CALL = 17;//直接显示离线回调
    public static final int SIP_ANSWER_CALL180 = 18;//180回调显示
    public static final int SIP_AUDIO_MODE_EARPIECE = 19;//切换听筒扬声器状态
    public static final int SIP_AUDIO_MODE_SPEAKERPHONE = 20;//切换扬声状态
    public static final int SIP_UPDATE_ACCOUNT = 21;


    public static final int SIP_START_RTP_DUMP = 22;//启动RTP
    public static final int SIP_STOP_RTP_DUMP = 23;//停止RTP
    //设置回调接口信息
	public static final int SET_CALLBACK=99;//设置回调接口
    public static final int STOLEN =-99;//设置设备被盗框

    private SurfaceView mSurfaceView;
    public SurfaceView getmSurfaceView() {
        return mSurfaceView;
    }
    public void setmSurfaceView(SurfaceView mSurfaceView) {
        this.mSurfaceView = mSurfaceView;
    }
    /**
     * Goes through the setters and leaves sip null, so getSip returns null for events built this
     * way.
     */
    public SipInfoEvent(SurfaceView mSurfaceView,int type) {
        setmSurfaceView(mSurfaceView);
        setType(type);
    }

    public SipInfoEvent(SipInfo sip,int type) {
        this.sip = sip;
        this.type = type;
    }

    /**
     * Type-only event with no payload; both sip and the surface view stay null.
     */
    public SipInfoEvent(int type) {
        this.type = type;
    }

    public SipInfo getSip() {
        return sip;
    }

    public void setSip(SipInfo sip) {
        this.sip = sip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds "type:<code> name:<constant>"; for example, SIP_HANGUP gives "type:4
     * name:SIP_HANGUP". Only codes 1 to 12, 14, 16 and 17 are labelled. Codes 13, 15, 18 to 23,
     * 99, -99 and any other value return an empty string.
     */
    public String getTypeString() {
        String typeString = "";
        switch (type) {
            case SIP_ADD:
                typeString = "type:" + SIP_ADD + " name:SIP_ADD";
                break;
            case SIP_CALL:
                typeString = "type:" + SIP_CALL + " name:SIP_CALL";
                break;
            case SIP_STOPVR:
                typeString = "type:" + SIP_STOPVR + " name:SIP_STOPVR";
                break;
            case SIP_HANGUP:
                typeString = "type:" + SIP_HANGUP + " name:SIP_HANGUP";
                break;
            case SIP_REPHOTO:
                typeString = "type:" + SIP_REPHOTO + " name:SIP_REPHOTO";
                break;
            case SIP_CALLOPEN:
                typeString = "type:" + SIP_CALLOPEN + " name:SIP_CALLOPEN";
                break;
            case SIP_KEYOPEN:
                typeString = "type:" + SIP_KEYOPEN + " name:SIP_KEYOPEN";
                break;
            case SIP_TOCALL:
                typeString = "type:" + SIP_TOCALL + " name:SIP_TOCALL";
                break;
            case SIP_DELETE:
                typeString = "type:" + SIP_DELETE + " name:SIP_DELETE";
                break;
            case SIP_STARTVR:
                typeString = "type:" + SIP_STARTVR + " name:SIP_STARTVR";
                break;
            case SIP_REGISTE:
                typeString = "type:" + SIP_REGISTE + " name:SIP_REGISTE";
                break;
            case SIP_CHECKSDK:
                typeString = "type:" + SIP_CHECKSDK + " name:SIP_CHECKSDK";
                break;
            case SIP_SURFACEVIEW_REMOTE:
                typeString = "type:" + SIP_SURFACEVIEW_REMOTE + " name:SIP_SURFACEVIEW_REMOTE";
                break;
            case SIP_ANSWER_CALL:
                typeString = "type:" + SIP_ANSWER_CALL + " name:SIP_ANSWER_CALL";
                break;
            case SIP_OFFLINE_CALL:
                typeString = "type:" + SIP_OFFLINE_CALL + " name:SIP_OFFLINE_CALL";
                break;
        }
        return typeString;
    }

}
