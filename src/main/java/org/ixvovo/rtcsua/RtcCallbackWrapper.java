/*
 * Receives engine events through static methods, logs each one, and forwards it to one
 * application-supplied RtcCallbackInterface. The interface is held in a single static wrapper
 * instance that setCallbackInterface creates. That method then calls the native rtc_callback_init.
 * Until setCallbackInterface runs, every event is logged and then dropped, because each forwarder
 * checks the static instance for null.
 */
package org.ixvovo.rtcsua;

import android.util.Log;

public class RtcCallbackWrapper {
	public static String THIS_FILE = "RtcCallbackWrapper";
	/**
	 * This is the single shared wrapper that every static forwarder reads. Each
	 * setCallbackInterface call replaces it, so only the latest interface gets events.
	 */
	public static RtcCallbackWrapper callback_wrapper = null;
	public RtcCallbackInterface callback_interface = null;
	public RtcCallbackWrapper(RtcCallbackInterface callback_interface){
		
		this.callback_interface = callback_interface;
	}
	
	/**
	 * Call this before events are expected. Each call builds a new wrapper and runs the native
	 * registration again, which also happens when the same interface is set twice.
	 */
	public static void setCallbackInterface(RtcCallbackInterface interf) {
		callback_wrapper = new RtcCallbackWrapper(interf);
		callback_wrapper.rtc_callback_init();
	}
	
	public static void incoming_call_callback(int account_id, int call_id, String clg_number, String customer_header) {
		Log.d(THIS_FILE, "get incoming callback, account id:"+account_id+", clg_number:"+clg_number+",customer_header:"+customer_header);
		// The log line comes before the null check, so an event is still traced when no interface
		// is set.
		if (callback_wrapper != null)
			callback_wrapper.callback_interface.on_incoming_call(account_id, call_id, clg_number, customer_header);
	}
	
	public static void on_call_state(int call_id, int call_state, int call_reason) {
		
		Log.d(THIS_FILE, "get on call state callback, call_id:"+call_id+", call_event:"+call_state+", call_reason:"+call_reason);
		if (callback_wrapper != null)
			callback_wrapper.callback_interface.on_call_state(call_id, call_state, call_reason);
	}
	
	/**
	 * The register_status value is passed on unchanged, with no mapping to other codes.
	 */
	public static void on_register_state(int account_id, int register_status) {
		
		Log.d(THIS_FILE, "get on register state callback, account_id:"+account_id+", register_state:"+register_status);
		if (callback_wrapper != null)
			callback_wrapper.callback_interface.on_register_state(account_id, register_status);
	}
	
	public static void on_dtmf_callback(int call_id, int digit) {
		
		Log.d(THIS_FILE, "get dtmf callback, call_id:"+call_id+", digit:"+digit);
		if (callback_wrapper != null)
			callback_wrapper.callback_interface.on_receive_dtmf(call_id, digit);
	}
	
	public static void on_receive_message(int account_id, int status_code, String status_comment, String from, String body) {
		
		Log.d(THIS_FILE, "get on receive message callback, acount_id:"+account_id+", call_id:"+status_code+",clg_number:"+status_comment+",cld_number:"+from+", msg_body:"+body);
		if (callback_wrapper != null)
			callback_wrapper.callback_interface.on_receive_message(account_id, status_code, status_comment, from, body);
	}

	/**
	 * This method uses braces around its forward, while the other forwarders do not, but the logic
	 * is the same.
	 */
	public static void on_remote_video_size_changed(int width, int height) {

		Log.d(THIS_FILE, "on remote video size changed, width:"+width+", height:"+height);
		if (callback_wrapper != null) {
			callback_wrapper.callback_interface.on_remote_video_size_changed(width, height);
		}
	}

	/** 
	 * Registers the native callbacks 
	 */
	public native int rtc_callback_init();
}
