package com.zenrevo.daas.guard.abbTuyaLogin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.CsrUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;

import java.security.KeyPair;

/**
 * The account-centre login: a new key pair whose certificate request goes with the authorization
 * code, then the user's profile (the phone number names the key's alias), then the key and the
 * login certificate in the keystore.
 */
public class ABBTuyaLoginPresenter<T extends ABBTuyaLoginContract.V> extends BasePresenter<T> {
    private final ABBTuyaLoginContract.M model = new ABBTuyaLoginModel();
    private KeyPair keyPair;

    private final OnHttptListener viewListener = new OnHttptListener() {
        @Override
        public void onSucc(BaseResponse response) {
            onBaseSucc(response);
        }

        @Override
        public void onFail(String msg) {
            onBaseFail(msg);
        }

        @Override
        public void dismissDialog() {
            onBaseDismissDialog();
        }
    };

    public void loginStatusDaas() {
        model.loginStatusDaas(viewListener);
    }

    public void login() {
        model.login(viewListener);
    }

    public void loginDaas(LoginParam param) {
        keyPair = RSAUtil.createRsa();
        param.setScope("app");
        String csr = CsrUtil.generateCsr(keyPair.getPrivate(), keyPair.getPublic());
        if (!TextUtils.isEmpty(csr)) {
            param.setPublic_key(csr);
        }
        // the vendor SDK is configured with the same key (ABBTuyaLoginActivity reads it back)
        String privateKey = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.DEFAULT)
                + "-----END PRIVATE KEY-----";
        BaseApplication.getContext().getSharedPreferences("PrivateKey", Context.MODE_PRIVATE).edit()
                .putString("tuyaanthenticationprivatekey", AESUtil.encrypt(privateKey)).commit();
        model.loginDaas(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                keepProfile((LoginResponse) response);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }

    private void keepProfile(final LoginResponse loginResponse) {
        SyncInfoParam param = new SyncInfoParam();
        param.setPlatformType(1);
        param.setRegId(PushService.getInstance().getRegistrationID(BaseApplication.getContext()));
        model.getUserInfo(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                Context context = BaseApplication.getContext();
                UserInfoResponse info = (UserInfoResponse) response;
                UserDb.setUserPhone(context, info.getMobilePhone());
                UserDb.setUserName(context, info.getNickName());
                UserDb.setAppUserId(context, String.valueOf(info.getAppUserId()));
                String alias = "abb_app_alias_" + Md5Utils.getMd5Result(info.getMobilePhone());
                KeyStoreUtil.saveKey(alias, keyPair);
                if (!TextUtils.isEmpty(loginResponse.getCertificate())) {
                    KeyStoreUtil.refreshCertificate(alias, loginResponse.getCertificate());
                }
                // the next client offers the login certificate
                new NetHelper().clear();
                onBaseSucc(loginResponse);
            }

            @Override
            public void onFail(String msg) {
                onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
            }
        });
    }
}
