/*
 * Defines the login flow's model and view roles: M sends login, SMS-send and password-reset
 * requests and reports through an OnHttptListener, and V adds SMS-failure and countdown callbacks
 * to IbaseView.
 */
package com.zenrevo.daas.guard.login;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SendSmsParam;

public interface LoginContract {
    interface M {
        void login(LoginParam loginParam, OnHttptListener onHttptListener);

        void smsSend(String deviceUuid, String validCode, SendSmsParam sendSmsParam, OnHttptListener onHttptListener);

        void changePwd(ChangePwdParam changePwdParam, OnHttptListener onHttptListener);

        void ondestroy();

    }

    interface V extends IbaseView {
        void onSmsFail(String error);

        void timer(int mSecond);
    }
}
