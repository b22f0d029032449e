package com.zenrevo.daas.guard.sip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.AESUtil;

/** The SIP account as the mine tab stores it from sync-info, and the permissions a call asks for. */
final class SipCalls {
    static final String ACCOUNT = "10001";

    private SipCalls() {
    }

    /** The account of the sync-info reply the login left, stored as Mine2Fragment stores it. */
    static void signInSip(Application app) {
        UserInfoResponse user = (UserInfoResponse) SPUtil.getSerializableObject(app, "/api-app-portal/v1/user/sync-info");
        if (user == null) {
            user = new UserInfoResponse();
            user.setSipNum(ACCOUNT);
            user.setSipNumPwd("12345678");
            user.setSipIp("sip.portal.example");
            user.setSipPort("5060");
            user.setSipPorts("5060,5061");
            user.setRegType(1);
        }
        SipEntity sip = new SipEntity();
        sip.setSip(AESUtil.encrypt(user.getSipNum()));
        sip.setSip_pwd(AESUtil.encrypt(user.getSipNumPwd()));
        sip.setSip_ip(AESUtil.encrypt(user.getSipIp()));
        sip.setSip_port(AESUtil.encrypt(user.getSipPort()));
        sip.setSip_ports(AESUtil.encrypt(user.getSipPorts()));
        sip.setReg_type(user.getRegType());
        sip.setReg_cycle(120);
        UserDb.setSipEntity(app, sip);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
