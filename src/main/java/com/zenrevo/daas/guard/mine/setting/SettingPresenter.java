/*
 * Sits between the settings views and SettingModel. Each request method passes the model a
 * listener that forwards success, failure and dismiss-loading to the base presenter's onBase
 * handlers. One call goes to ProjectConfigModel instead of SettingModel. The presenter also runs a
 * one-second countdown that pushes each value to the attached view through timer. Its helpers
 * check phone numbers, digits, letters and passwords, and can hide the soft keyboard. ondestroy
 * cancels the Timer so no tick arrives after the view is gone.
 */
package com.zenrevo.daas.guard.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import com.zenrevo.daas.guard.newMine.ProjectConfigModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingPresenter<T extends SettingContract.V>  extends BasePresenter {

    private SettingContract.M model = new SettingModel();
    /**
     * timer is reused across countdowns. timerTask is non-null only while a countdown is running,
     * and second holds the value that was last reported.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int second = 60;

    public void smsSend(String deviceId, String validCode, SendSmsParam param) {
        // Every request method here uses the same forwarding listener, so its response reaches the
        // view through the base presenter with its endpoint URL unchanged.
        model.smsSend(deviceId, validCode, param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    /**
     * The device id is appended to the path as it is, with no encoding.
     */
    public String getCodeUrl(String deviceId) {
        return "https://api.service.example/api-auth/validata/code/" + deviceId;
    }

    public void changePwd(ChangePwdParam param) {
        model.changePwd(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void callSwitch(int type, long ownerId) {
        model.callSwitch(type, ownerId, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void getCallSwitchs() {
        model.getCallSwitchs(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    /**
     * Passing null means no request is sent and no callback follows; SettingActivity only calls
     * this with an archive it has checked exists.
     */
    public void uploadRunLog(File log) {
        model.uploadRunLog(log, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    /**
     * The installer's construction state (About → project configuration), asked through the
     * construction model.
     */
    public void consturctionState() {
        new ProjectConfigModel().consturctionState(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void cancelUser() {
        model.cancelUser(new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                SettingPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                SettingPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                SettingPresenter.this.onBaseDismissDialog();
            }
        });
    }

    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
        // A cancelled java.util.Timer cannot schedule new tasks, so the field is set to null; a
        // later startTimer then creates a new one.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
    }

    public void startTimer() {
        // A call made while timerTask is non-null does nothing, so a running countdown is never
        // restarted or doubled.
        if(null == timer) {
            timer = new Timer();
        }
        if(null == timerTask) {
            second = 60;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The first run is immediate. With second reset to 60, the view gets 59, 58, …
                    // down to -1, which is 61 ticks one second apart, and then the task cancels
                    // itself and clears the field.
                    second -- ;
                    if(null != iView && null != iView.get()) {
                        ((SettingContract.V)iView.get()).timer(second);
                    }
                    if(second < 0) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
            };
            timer.schedule(timerTask,0,1000);
        }
    }

    /**
     * 是否手机号
     * @param phoneNo
     * @return
     */
    public boolean isMobileNo(String phoneNo){
        // Needs exactly 11 digits, starting with 1 and with a second digit from 3 to 9. For
        // example, "13812345678" matches, while "12812345678" and a 10-digit number do not; empty
        // input returns false.
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(phoneNo)){
            return false;
        }else{
            return phoneNo.matches(telRegex);
        }
    }

    /**
     * 是否都为数字
     * @param value
     * @return
     */
    public boolean isNumeric(String value){
        // Because of the *, an empty string also counts as numeric and returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(value);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    /**
     * 是否都为字母
     * @param tap
     * @return
     */
    public boolean isAbc(String tap){
        // Only ASCII letters pass; as with isNumeric, an empty string returns true.
        Pattern pattern = Pattern.compile("([a-z]|[A-Z])*");
        return pattern.matcher(tap).matches();
    }

    /**
     * 验证是否是密码
     * @param
     * @return true 校验通过
     */
    public boolean isPwd(String pwd){
        // The + needs at least one character, so empty input fails. Every character must be an
        // ASCII letter, a digit, a space or one of the listed symbols; any other character, such
        // as a Chinese character, makes the whole check fail.
        String regex = "^[a-zA-Z0-9-/:;. @$!%*#_~?&^()',<>\\[\\]{}+=\\|~]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(pwd);
        return match.matches();
    }

    public void hideSoftKeyboard(Activity activity){
        // 取出界面上获得焦点的View
        View view = activity.getCurrentFocus();
        if (null != view){ // 如果view不为null，即存在获得焦点的view
            // 获取InputMethodManager并调用其hideSoftInputFromWindow()方法
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
