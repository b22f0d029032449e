/*
 * Drives the login screens: before sending a login it stores the phone, makes sure a key pair
 * exists for that phone and attaches a certificate signing request, then passes the request to the
 * model. Reset-password and SMS requests also go to the model, and their callbacks return through
 * the base presenter's handlers, except SMS failures, which go straight to the view. A one-second
 * countdown reports each remaining second to the view, and the remaining methods check phone and
 * password input or hide the keyboard. ondestroy stops the timer and releases the model.
 */
package com.zenrevo.daas.guard.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.security.utils.CsrUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;

import java.security.KeyPair;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPresenter<T extends LoginContract.V> extends BasePresenter {

    private LoginContract.M loginModel = new LoginModel();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining countdown seconds, written by startTimer and decremented on the timer thread.
     */
    private int second = 60;

    public void login(Context activity, LoginParam loginParam) {
        // Stays empty when the grant type is neither SMS code nor password, so the key alias then
        // has no phone number in it.
        String phone = "";
        String grant_type = loginParam.getGrant_type();
        if ("app_sms_code".equals(grant_type)) {
            phone = loginParam.getDevice_id();
        } else if ("app_password".equals(grant_type)) {
            phone = loginParam.getUsername();
        }
        //保存手机号
        UserDb.setUserPhone(BaseApplication.getContext(), phone);
        // One key pair per phone: the alias hashes the number, so later logins with the same phone
        // reuse the stored keys instead of generating new ones.
        String keystoreAlias = "abb_app_alias_" + Md5Utils.getMd5Result(phone);
        if (!KeyStoreUtil.containsAlias(keystoreAlias)) { //没有公玥直接 创建密钥对
            KeyPair keyPair = RSAUtil.createRsa();
            KeyStoreUtil.saveKey(keystoreAlias, keyPair); // 保存密钥对
        }
        // 生成证书签名请求
        String csrStr = CsrUtil.generateCsr(KeyStoreUtil.getPrivate(keystoreAlias), KeyStoreUtil.getPublic(keystoreAlias));
        // The CSR is attached as public_key only when generation produced text; otherwise the
        // request goes out without it.
        if (!TextUtils.isEmpty(csrStr)) {
            loginParam.setPublic_key(csrStr);
        }
        // Success, failure and dialog dismissal all go to the base presenter's shared handlers.
        loginModel.login(loginParam, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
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
     * 重置密码
     */
    public void changePwd(ChangePwdParam changePwdParam) {
        loginModel.changePwd(changePwdParam, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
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
     * 获取验证码
     */
    public String getCodeUrl(String device_id) {
        // Only builds the verification-code URL for this device; nothing is fetched here.
        String url = "https://api.guard-service.example/api-auth/validata/code/" + device_id;
        Log.i("NetHelper", "url验证码==" + url);
        return url;
    }

    /**
     * 验证码发送
     */
    public void smsSend(String device_id, String validcode, SendSmsParam sendSmsParam) {
        loginModel.smsSend(device_id, validcode, sendSmsParam, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse baseResponse) {
                onBaseSucc(baseResponse);
            }

            @Override
            public void onFail(String msg) {
                // Unlike the other calls, an SMS failure goes to the view's onSmsFail, and only
                // while a view is still held.
                if (iView != null && iView.get() != null) {
                    ((LoginContract.V) iView.get()).onSmsFail(msg);
                }
            }

            @Override
            public void dismissDialog() {
                onBaseDismissDialog();
            }
        });
    }


    /**
     * 启动timer
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // A running countdown is left alone: calling again before it ends neither restarts it nor
        // resets second.
        if (timerTask == null) {
            second = 60;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread. The first tick fires at once, so the
                    // view sees 59, 58, and so on down to -1 (61 calls) before the task cancels
                    // itself.
                    second--;
                    if (iView != null && iView.get() != null) {
                        ((LoginContract.V) iView.get()).timer(second);
                    }
                    if (second < 0) {
                        timerTask.cancel();
                        // Clearing the task lets the next startTimer call schedule a fresh
                        // 60-second run on the same Timer.
                        timerTask = null;
                    }
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 验证手机
     */
    public boolean isMobileNo(String phoneNo) {
        // A 1, then a digit from 3 to 9, then nine more digits, and nothing else; 13812345678
        // passes, 12812345678 fails.
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(phoneNo)) {
            return false;
        } else {
            return phoneNo.matches(telRegex);
        }
    }

    /**
     * 纯数字
     */
    public boolean isNumeric(String str) {
        // The star also matches the empty string, so an empty input counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 纯英文
     */
    public boolean isAbc(String tap) {
        Pattern pattern = Pattern.compile("([a-z]|[A-Z])*");
        return pattern.matcher(tap).matches();
    }

    /**
     * 校验密码
     */
    public boolean isPwd(String pwd) {
        // One or more characters from the listed ASCII letters, digits and symbols; empty input
        // fails, and so does any other character, such as 密.
        String regex = "^[a-zA-Z0-9-/:;. @$!%*#_~?&^()',<>\\[\\]{}+=\\|~]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(pwd);
        return match.matches();
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void ondestroy() {
        super.ondestroy();
        if (timer != null) {
            timer.cancel();
        }
        loginModel.ondestroy();
    }
}
