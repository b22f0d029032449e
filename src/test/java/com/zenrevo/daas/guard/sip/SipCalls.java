package com.zenrevo.daas.guard.sip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.security.utils.AESUtil;

/** The SIP account as the mine tab stores it from sync-info, and the permissions a call asks for. */
final class SipCalls {
    static final String ACCOUNT = "10001";

    private SipCalls() {
    }

    static void signInSip(Application app) {
        SipEntity sip = new SipEntity();
        sip.setSip(AESUtil.encrypt(ACCOUNT));
        sip.setSip_pwd(AESUtil.encrypt("12345678"));
        sip.setSip_ip(AESUtil.encrypt("sip.portal.example"));
        sip.setSip_port(AESUtil.encrypt("5060"));
        sip.setSip_ports(AESUtil.encrypt("5060,5061"));
        sip.setReg_type(1);
        sip.setReg_cycle(120);
        UserDb.setSipEntity(app, sip);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
