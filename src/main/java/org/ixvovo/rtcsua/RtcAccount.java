/*
 * Holds the SIP identity, the server address and port, the password, the registration period and
 * the transport code for one account. The native rtc_add_account receives it whole.
 */
package org.ixvovo.rtcsua;

public final class RtcAccount {
	public int _sip_server_port;
	public int _sip_register_period;
	public int _sip_transport_type;
	public String _sip_name;
	public String _sip_number;
	public String _sip_server_ip;
	public String _sip_register_password;
	public RtcAccount(String sip_name, String sip_number, String sip_server_ip,
			int sip_server_port, String sip_register_passwork,
			int sip_register_period, int sip_transport_type) {
		_sip_name = sip_name;
		_sip_number = sip_number;
		_sip_server_ip = sip_server_ip;
		_sip_server_port = sip_server_port;
		// The parameter sip_register_passwork is stored into _sip_register_password.
		_sip_register_password = sip_register_passwork;
		_sip_register_period = sip_register_period;
		_sip_transport_type = sip_transport_type;
	}
}
