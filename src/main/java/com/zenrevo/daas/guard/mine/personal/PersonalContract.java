/*
 * Contract between PersonalPresenter and its screens: M holds the network calls, each answering
 * through an OnHttptListener, and V adds SMS-failure and countdown callbacks to the base view.
 */
package com.zenrevo.daas.guard.mine.personal;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePhoneParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.io.File;

public interface PersonalContract {
    interface M {
        void smsSend(String deviceid,String code,SendSmsParam param, OnHttptListener listener);
        void userModifyPhone(ChangePhoneParam param, OnHttptListener listener);
        void userModify(String nickname, File file, OnHttptListener listener);
        void ondestroy();
    }

    interface V extends IbaseView {
        void onSmsFail(String msg);
        void timer(int second);
    }
}
