package com.zenrevo.daas.guard.sip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.AESUtil;

/** The SIP account as the mine tab stores it from sync-info, and the permissions a call asks for. */
final class SipCalls {
    static final String ACCOUNT = "10001";

    private SipCalls() {
    }

    /**
     * The signed-in account's sync-info fetched from the back end and kept as the mine tab keeps it
     * (that tab is not in the build yet); returns the SIP number.
     */
    static String syncSip(Application app) throws Exception {
        SyncInfoParam param = new SyncInfoParam();
        param.setPlatformType(1);
        UserInfoResponse user = new NetHelper().getService(ApiService.class).getUserInfo(param).execute().body().getData();
        SPUtil.putSerializableObject(app, "/api-app-portal/v1/user/sync-info", user);
        signInSip(app);
        return user.getSipNum();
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
