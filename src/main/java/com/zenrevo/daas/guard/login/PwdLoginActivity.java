/*
 * Password login screen: a shared text watcher enables the login button once the account has at
 * least 11 characters and a password is present, and clears the password when new text holds a
 * character the presenter rejects. On click the inputs are validated and a password-grant request
 * goes to LoginPresenter with the button disabled. A successful token response opens MainActivity
 * after a short delay, and a failure re-enables the button and shows the message.
 */
package com.zenrevo.daas.guard.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.request.LoginParam;

import java.lang.ref.WeakReference;

public class PwdLoginActivity extends BaseMvpActivity<LoginPresenter, LoginContract.V> implements LoginContract.V, View.OnClickListener {


    private ImageView imgBack;
    private LoginPresenter loginPresenter = new LoginPresenter();
    private EditText etAccount;
    private EditText etPwd;
    private Button btnLogin;
    private RelativeLayout layoutCodeLogin;
    private TextView textForget;


    /**
     * One watcher serves both input fields, so every change in either re-evaluates the button
     * state.
     */
    private MyWatcher textWatcher = new MyWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        etAccount = findViewById(R.id.etAccount);
        etAccount.addTextChangedListener(textWatcher);
        etPwd = findViewById(R.id.etPwd);
        etPwd.addTextChangedListener(textWatcher);

        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        layoutCodeLogin = findViewById(R.id.layoutCodeLogin);
        layoutCodeLogin.setOnClickListener(this);
        textForget = findViewById(R.id.textForget);
        textForget.setOnClickListener(this);

    }

    @Override
    protected LoginPresenter createPresenter() {
        return loginPresenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.btnLogin) {
            synchronized (this) {
                // The enabled check inside the lock ignores repeated taps while a login is
                // pending, because the button stays disabled until onFail.
                if (!btnLogin.isEnabled()) return;
                presenter.hideSoftKeyboard(PwdLoginActivity.this);
                String phone = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showMessage("请输入密码");
                    return;
                }
                // A malformed number gets the same message as a wrong password, not a format hint.
                if (!loginPresenter.isMobileNo(phone)) {
                    showMessage("账号或密码错误");
                    return;
                }
                // Rejects passwords shorter than 6 or made only of digits or only of letters;
                // 123456 and abcdef fail, abc123 passes.
                if (pwd.length() < 6
                        || presenter.isNumeric(pwd)
                        || presenter.isAbc(pwd)) {
                    showMessage("密码必须包含数字和字母，长度为6-64位");
                    return;
                }
                // Disabled before the request goes out; only onFail turns it back on.
                btnLogin.setEnabled(false);
                showLoading();

                //登录
                LoginParam loginParam = new LoginParam();
                loginParam.setScope("app");
                loginParam.setGrant_type("app_password");
                loginParam.setUsername(phone);
                loginParam.setPassword(pwd);
                loginPresenter.login(PwdLoginActivity.this, loginParam);
            }
        } else if (resId == R.id.layoutCodeLogin) {
            Intent intent = new Intent(this, CodeLoginActivity.class);
            startActivity(intent);
            // This screen finishes when switching to SMS login, whereas the forgot-password screen
            // opens on top of it.
            finish();
        } else if (resId == R.id.textForget) {
            Intent intent1 = new Intent(this, ForgetPwdActivity.class);
            startActivity(intent1);
        }
    }


    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Only the token request's response triggers navigation; other successful responses are
        // ignored here.
        if ("https://api.service.example/api-auth/oauth/token".equals(baseResponse.getRequestUrl())) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Intent intent = new Intent(PwdLoginActivity.this, MainActivity.class);
                    // When the flag is added and a MainActivity is already in the task, that
                    // instance is brought forward and the screens above it are closed.
                    if (MainActivity.live == 1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    startActivity(intent);
                    finish();
                }
            }.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    public void onFail(String msg) {
        btnLogin.setEnabled(true);
        showMessage(msg);
    }

    /**
     * This screen has no SMS step or countdown, so these two contract callbacks do nothing.
     */
    @Override
    public void onSmsFail(String msg) {

    }

    @Override
    public void timer(int second) {

    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    static class MyWatcher implements TextWatcher {
        /**
         * Holds the activity weakly; once it has been collected, onTextChanged does nothing.
         */
        private WeakReference<Activity> weakReference;

        public MyWatcher(Activity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            PwdLoginActivity activity = (PwdLoginActivity) weakReference.get();
            if (activity != null) {
                // Enabled only for an account of 11 or more characters and a non-empty password;
                // the length is measured on untrimmed text.
                if (!TextUtils.isEmpty(activity.etAccount.getText().toString())
                        && activity.etAccount.getText().toString().length() >= 11
                        && !TextUtils.isEmpty(activity.etPwd.getText().toString())) {
                    activity.btnLogin.setEnabled(true);
                } else {
                    activity.btnLogin.setEnabled(false);
                }
                // Only the inserted characters are checked: typing a gives temp a and passes,
                // pasting 密 clears the password. Deletions have count 0, so temp is empty, which
                // also stops the setText call below from repeating the message.
                String temp = s.subSequence(start, start + count).toString();
                // This check runs for input to either field, and a rejected insertion always
                // clears the password field.
                if (!TextUtils.isEmpty(temp) && !activity.loginPresenter.isPwd(temp)) {
                    activity.etPwd.setText("");
                    activity.showMessage("密码不支持该字符，请重新输入");
                    return;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
