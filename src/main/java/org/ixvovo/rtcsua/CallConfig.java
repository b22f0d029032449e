/*
 * Carries one call's settings: a custom header, audio and video enable values, and video
 * direction, for rtc_make_call and rtc_answer_call.
 */
package org.ixvovo.rtcsua;

public class CallConfig {
	public String customerHeader;
	public int enableAudio;
	public int enableVideo;
	public int videoDirection;
	
	public CallConfig(String customerHeader, int enableAudio, int enableVideo, int videoDirection) {
		this.customerHeader = customerHeader;
		this.enableAudio = enableAudio;
		this.enableVideo = enableVideo;
		this.videoDirection = videoDirection;
	}
}
