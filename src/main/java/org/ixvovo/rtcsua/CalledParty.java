/*
 * Describes one callee in a concurrent call: number, header, media flags, call method, direct
 * target address and encryption settings. Arrays of these go to rtc_make_concurrency_calls.
 */
package org.ixvovo.rtcsua;

/***
 * 并发呼叫对象
 *
 */

public class CalledParty {
    public int videoDirection;
    public int callMethodType;
    public int encryptFlag;
    public int enableAudioFlag;
    public int enableVideoFlag;
    public int targetPort;
    public String encryptKey;
	public String targetIp;
	public String calledNumber;
	public String customerHeader;

	/**
	 * The parameter order differs from the field order. For example, the fifth argument,
	 * videoSendRecvFlag, is stored into videoDirection.
	 */
	public CalledParty(String calledNumber, String customerHeader,
                       int enableAudioFlag, int enableVideoFlag, int videoSendRecvFlag, int callMethodType,
                       String targetIp, int targetPort, int encryptFlag, String encryptKey) {
        this.calledNumber = calledNumber;
		this.customerHeader = customerHeader;
		this.enableAudioFlag = enableAudioFlag;
		this.enableVideoFlag = enableVideoFlag;
		this.videoDirection = videoSendRecvFlag;
		this.callMethodType = callMethodType;
		this.targetIp = targetIp;
		this.targetPort = targetPort;
		this.encryptFlag = encryptFlag;
		this.encryptKey = encryptKey;
	}

/*
*callMethodType = 1的时候为点对点呼叫模式，targetIp和targetPort为被叫直播终端ip和端口
*encryptFlag = 1的时候，encryptKey字段需加密，否则无效
*/
}
