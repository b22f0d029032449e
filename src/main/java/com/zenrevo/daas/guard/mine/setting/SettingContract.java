/*
 * Defines the contract for the settings screens. M lists the network operations; each takes a
 * listener that later gets the result, a failure message or a signal to close the loading dialog.
 * V adds an SMS failure callback and a countdown tick to the base view.
 */
package com.zenrevo.daas.guard.mine.setting;

import com.zenrevo.daas.common.mvp.IbaseView;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.io.File;

public interface SettingContract {

    interface M {
        void smsSend(String deviceId, String validCode, SendSmsParam param, OnHttptListener onHttptListener);
        void changePwd(ChangePwdParam param, OnHttptListener onHttptListener);
        void callSwitch(int type,long ownerId,OnHttptListener onHttptListener);
        void getCallSwitchs(OnHttptListener onHttptListener);
        void uploadRunLog(File log,OnHttptListener onHttptListener);
        void cancelUser(OnHttptListener onHttptListener);
        void ondestroy();
    }

    interface V extends IbaseView {
        void onSmsFail(String msg);
        void timer(int second);
    }
}
