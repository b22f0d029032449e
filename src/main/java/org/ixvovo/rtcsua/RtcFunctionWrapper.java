/*
 * Declares the full set of native entry points into the RTC engine: engine creation, accounts,
 * outgoing, answered and concurrent calls, audio levels, DTMF, messages, RTP and raw-audio
 * capture, and video surfaces. No method has a Java body. The class keeps no fields, so all state
 * lives on the native side. Most methods return an int status. The two volume getters return
 * float, and the capture-device id lookup returns String.
 */
package org.ixvovo.rtcsua;

import android.content.Context;
import android.view.SurfaceView;

public final class RtcFunctionWrapper {

	/***
	 * 设置AEC模式
	 * 
	 * */
	public native int rtc_set_audio_aec_mode(int modes);

	/** 
	 * set android context 
	 */
	public native void rtc_set_context(Context context);
	
	/** 
	 * RTC Engine initilize 
	 */
	public native int rtc_create(RtcConfig config);
	
	/** 
	 * RTC Engine uninit 
	 */
	public native int rtc_destroy();
	
	/**
	 * The RtcAccount passed here carries the server, credentials, registration period and
	 * transport code. The returned int is the status.
	 */
	public native int rtc_add_account(RtcAccount account);
	
	/**
	 * The is_register value is passed as an int, not a boolean, so it crosses into native code as
	 * a number.
	 */
	public native int rtc_update_account_registration(int account_id, int is_register);
	
	public native int rtc_delete_account(int account_id);

	/**
	* 光端呼叫
	*/
	public native int rtc_make_call_with_extension(int account_id, String called_number, String extension_number, String customer_header, String target_ip, int ringing_flag, int is_register);

	/**
	 * Settings for one call, whereas rtc_make_concurrency_calls takes one CalledParty per callee,
	 * each with its own media and encryption settings.
	 */
	public native int rtc_make_call(int account_id, String called_number, CallConfig call_config);
	
	/*
	 * 非外线，并发呼叫
	 * */
	public native int rtc_make_concurrency_calls(int account_id, CalledParty[] calledPartyArray);

	/***
	 * 非外线，查询是否可以呼叫
	 * */
	public native int rtc_query_offline_call(int called_num);
	
	public native int rtc_test_receive_remote_video(SurfaceView surface);
	
	/**
	 * This takes the same CallConfig type as rtc_make_call, so the media settings can be chosen at
	 * answer time.
	 */
	public native int rtc_answer_call(int call_id, int is_answer, CallConfig call_config);
	
	public native int rtc_hungup_call(int call_id);
	
	/**
	 * The input scaling is set without a call_id, so it applies globally. Output scaling, by
	 * contrast, is set per call.
	 */
	public native int rtc_set_input_volume_scaling(float scaling);

	public native int rtc_set_output_volume_scaling(int call_id, float scaling);

	public native int rtc_set_input_mute(int call_id, int is_mute);

	public native int rtc_call_send_dtmf(int call_id, int dtmf);

	public native int rtc_send_message(int call_id, String called_number, String message);

	/**
	 * Each getter pairs with a setter above: input is global, and output is looked up by call_id.
	 */
	public native float rtc_get_input_volume_scaling();

	public native float rtc_get_output_volume_scaling(int call_id);

	/**
	 * The int type selects which stream is dumped. The same call_id and type must be passed to
	 * rtc_stop_rtp_dump.
	 */
	public native int rtc_start_rtp_dump(int call_id, int type, String file_path);
	
	public native int rtc_stop_rtp_dump(int call_id, int type);
	
	/**
	 * The input and output recordings have separate start and stop methods, so each direction is
	 * stopped on its own.
	 */
	public native int rtc_start_audio_input_rawfile_recording(String file_path_name);
	
	public native int rtc_start_audio_output_rawfile_recording(String file_path_name);
	
	public native int rtc_stop_audio_input_rawfile_recording();
	
	public native int rtc_stop_audio_output_rawfile_recording();

	/**
	 * Starts the local camera preview on the given SurfaceView with the requested capture
	 * capability. rtc_stop_local_preview ends it.
	 */
	public native int rtc_start_local_preview(SurfaceView surfaceView, CaptureCapability capability);

	public native int rtc_stop_local_preview();

	public native int rtc_set_video_remote_view(SurfaceView surfaceView);

	/**
	 * These act on every call or every account at once, instead of on a single id.
	 */
	public native int rtc_hangup_all_calls();
	
	public native int rtc_delete_all_account();
	
	public native int rtc_get_called_party_type();

	/***
	 * 预留接口
	 */
	public native int rtc_release_capture_device();
	/**
	 * Capture devices are counted here, and each one is read by index through
	 * rtc_get_capture_device_unique_id. That method returns a String, which is the same type
	 * rtc_allocate_capture_device accepts.
	 */
	public native int rtc_get_capture_device_num();
	public native int rtc_allocate_capture_device(String captureId);
	public native String rtc_get_capture_device_unique_id(int index);
}
