/*
 * Presenter for the personal screen that forwards profile edits, SMS sends and phone changes to
 * PersonalModel and hands every outcome unchanged to the base presenter's success, failure and
 * dismiss hooks. It also runs a one-second countdown for the SMS resend button and checks phone
 * numbers locally; ondestroy releases the model and the countdown timer.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.text.TextUtils;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePhoneParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class PersonalPresenter<T extends PersonalContract.V> extends BasePresenter {

    private PersonalContract.M personalModel = new PersonalModel();
    private Timer timer;
    private TimerTask timerTask;
    private int second = 60;

    public void userModify(String userNickName, File file) {
        personalModel.userModify(userNickName, file, new OnHttptListener() {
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
        });
    }

    /**
     * Builds the address of the verification-code image for one device by appending the device id
     * to a fixed path.
     */
    public String getCodeUrl(String deviceId) {
        return "https://api.portal.example/api-auth/validata/code/" + deviceId;
    }

    public void smsSend(String device_id, String valid_code, SendSmsParam sendSmsParam) {
        personalModel.smsSend(device_id, valid_code, sendSmsParam, new OnHttptListener() {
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
        });
    }

    public void userModifyPhone(ChangePhoneParam changePhoneParam) {
        personalModel.userModifyPhone(changePhoneParam, new OnHttptListener() {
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
        });
    }



    @Override
    protected void ondestroy() {
        super.ondestroy();
        personalModel.ondestroy();
        // Timer.cancel leaves a Timer unusable for further scheduling, so both fields are cleared
        // here and a later startTimer builds new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }



    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // Only one countdown runs at a time: while a task exists, repeated calls return without
        // restarting it.
        if (timerTask == null) {
            second = 60;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own background thread, once immediately and then
                    // every 1000 ms. Starting from 60, the view receives 59, 58, and so on down to
                    // -1. The run that reports -1 cancels the task and clears the field, so the
                    // next startTimer begins again at 60.
                    second--;
                    if (iView != null && iView.get() != null) {
                        ((PersonalContract.V) iView.get()).timer(second);
                    }
                    if (second < 0) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }



    /**
     * 手机号验证
     */
    public boolean isMobileNo(String phoneNo) {
        String telRegex = "[1][3456789]\\d{9}";// "[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、7、8、9、6中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(phoneNo)) return false;
        else return phoneNo.matches(telRegex);
    }
}
