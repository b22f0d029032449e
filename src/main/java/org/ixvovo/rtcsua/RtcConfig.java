package org.ixvovo.rtcsua;

/**
 * Settings passed to rtc_create and stored without checks, so _log_level should stay within the
 * RTCLogLevel range of 0 to 5.
 */
public final class RtcConfig {
	public int  _log_level;
	public int  _sip_encrypt_flag;
	public int 	_max_calls;
	public String _sip_encrypt_key;
	public String _log_name;
	
	
	/** 
	 *  _log_level -> 0:非   1:error    2:warning    3:info    4:debug   5:verbose
	 *  _sip_encrypt_flag -> 0:非加密    1:加密
	 *  _sip_encrypt_key:    密钥值，实际通话过程中密钥值要加密（被叫）
	 *  _max_calls:          没有外线时的最大并发通话数量(请根据设备整体service函数运行效率进行调整)
	 *  */
	/** 
	 * constructor 
	 */
	public RtcConfig(int log_level, String log_name, int sip_encrypt_flag, String sip_encrypt_key, int max_calls) {
		
		_log_level = log_level;
		_log_name = log_name;
		_sip_encrypt_flag = sip_encrypt_flag;
		_sip_encrypt_key = sip_encrypt_key;
		_max_calls = max_calls;
	}
}
