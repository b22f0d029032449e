package org.ixvovo.rtcsua;

/**
 * Implemented by the app and handed to RtcCallbackWrapper.setCallbackInterface; RtcCallbackWrapper's
 * static entry points forward each engine report to it, with the arguments in the same order.
 */
public interface RtcCallbackInterface {

	void on_incoming_call(int account_id, int call_id, String clg_number, String customer_header);

	void on_call_state(int call_id, int call_state, int call_reason);

	void on_register_state(int account_id, int register_status);

	void on_receive_dtmf(int call_id, int digit);

	void on_receive_message(int account_id, int call_id, String clg_number, String cld_number, String msg_body);

	void on_remote_video_size_changed(int width, int height);
}
