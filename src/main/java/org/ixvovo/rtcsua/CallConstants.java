/*
 * Groups the integer codes used across the SIP call engine into nested holder classes, one class
 * per concept: logging, registration, call lifecycle, hang-up reasons, answer behaviour, media
 * direction, transport and echo cancellation. The values are plain ints rather than enums, so they
 * can cross into native methods unchanged. Within each group the codes start at 0 and rise by one
 * with no gaps.
 */
package org.ixvovo.rtcsua;

public class CallConstants {
	
	/***
	 * 日志等级
	 *
	 */
	public static class RTCLogLevel {
		 /**
		  * The codes rise with verbosity, from 0 for none to 5 for verbose, matching the scale in
		  * RtcConfig's own comment for _log_level.
		  */
		 public static final int RTC_LOG_LEVEL_NON			= 0;
		 public static final int RTC_LOG_LEVEL_ERROR		= 1;
		 public static final int RTC_LOG_LEVEL_WARNING		= 2;
		 public static final int RTC_LOG_LEVEL_INFO			= 3;
		 public static final int RTC_LOG_LEVEL_DEBUG		= 4;
		 public static final int RTC_LOG_LEVEL_VERBOSE		= 5;
	}
	
	/***
	 * 账号注册状态
	 *
	 */
	public static class RTCAccountRegisterState {
		 public static final int RTC_ACCOUNT_REGISTER_STATE_ONLINE		= 0;
		 public static final int RTC_ACCOUNT_REGISTER_STATE_FAILED		= 1;
		 public static final int RTC_ACCOUNT_REGISTER_STATE_OFFLINE		= 2;
	}
	
	/***
	 * 通话状态
	 *
	 */
	public static class RTCCallState {
		 /**
		  * The codes follow a call's lifecycle, from INIT through CALLING or INCOMING, then
		  * RINGING and CONNECTED, ending at DISCONNECTED.
		  */
		 public static final int RTC_CALL_STATE_INIT		= 0;
		 public static final int RTC_CALL_STATE_CALLING		= 1;
		 public static final int RTC_CALL_STATE_INCOMING	= 2;
		 public static final int RTC_CALL_STATE_RINGING		= 3;
		 public static final int RTC_CALL_STATE_CONNECTED	= 4;
		 public static final int RTC_CALL_STATE_DISCONNECTED	= 5;
	}
	
	/***
	 * 通话挂断结果
	 *
	 */
	public static class RTCCallReason {
		 /**
		  * A value of 0 (NULL) stands for no specific reason, while the codes from 1 to 6 name why
		  * a call ended.
		  */
		 public static final int RTC_CALL_REASON_NULL			= 0;
		 public static final int RTC_CALL_REASON_FAILED			= 1;
		 public static final int RTC_CALL_REASON_UNAVAILABLE	= 2;
		 public static final int RTC_CALL_REASON_DECLINE		= 3;
		 public static final int RTC_CALL_REASON_TIMEOUT		= 4;
		 public static final int RTC_CALL_REASON_BUSY			= 5;
		 public static final int RTC_CALL_REASON_NOTFOUND		= 6;
	}
	
	/***
	 * 通话接听标志
	 *
	 */
	public static class RTCAnswerFlag {
		 /**
		  * The 180 and 183 flags name the SIP provisional responses Ringing and Session Progress,
		  * so the call can be held in a ringing state instead of being answered or refused.
		  */
		 public static final int RTC_ANSWER_OK			= 0;
		 public static final int RTC_ANSWER_REJECT		= 1;
		 public static final int RTC_ANSWER_BUSY		= 2;
		 public static final int RTC_ANSWER_180RING		= 3;
		 public static final int RTC_ANSWER_183RING		= 4;
	}
	
	/***
	 * 音视频方向
	 *
	 */
	public static class RTCMediaDirection {
		 /**
		  * Direction is seen from the local side. Code 3 turns the stream off in both directions,
		  * while 1 and 2 leave it running one way only.
		  */
		 public static final int RTC_MEDIA_SEND_AND_RECEIVE		= 0;
		 public static final int RTC_MEDIA_SEND_ONLY			= 1;
		 public static final int RTC_MEDIA_RECEIVE_ONLY			= 2;
		 public static final int RTC_MEDIA_UNACTIVE				= 3;
	}
	
	/***
	 * 注册协议类型
	 *
	 */
	public static class RTCTransportType {
		 /**
		  * TLS is code 2, and it is the only transport here that encrypts the SIP signalling.
		  */
		 public static final int RTC_TRANSPORT_UDP		= 0;
		 public static final int RTC_TRANSPORT_TCP		= 1;
		 public static final int RTC_TRANSPORT_TLS		= 2;
	}
	
	/**
	 * This group carries no doc comment. Its values are the mode ints passed to
	 * RtcFunctionWrapper.rtc_set_audio_aec_mode, and the last three name the audio output route in
	 * use.
	 */
	public static class RTCAudioAecMode {
		public static final int RTC_AUDIO_AEC_MODE_OFF					= 0;
		public static final int RTC_AUDIO_AEC_MODE_HEADSET				= 1;
		public static final int RTC_AUDIO_AEC_MODE_SPEAKERPHONE			= 2;
		public static final int RTC_AUDIO_AEC_MODE_EARPIECE				= 3;
	}
}
