/*
 * Runs the password-reset screen: the user enters a phone number and the text of a picture code,
 * asks for an SMS code, then submits a new password together with that code. Clicks are validated
 * here and handed to LoginPresenter, and its results come back through the LoginContract.V
 * callbacks, where onSucc tells replies apart by their request URL. After a successful reset,
 * MyHandler logs in one second later with the same phone and new password, and the login reply
 * opens MainActivity. The isFirst flag and timer() together make the SMS link demand a fresh
 * picture code after each countdown.
 */
package com.zenrevo.daas.guard.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.lang.ref.WeakReference;

public class ForgetPwdActivity extends BaseMvpActivity<LoginPresenter, LoginContract.V> implements View.OnClickListener, LoginContract.V {
    private ImageView imgBack;
    private EditText etPhone;
    private EditText etCode;
    private TextView textCode;
    private EditText etPic;
    private ImageView imgPic;
    private EditText etNewPassword;
    private Button btnLogin;
    private TextView textAgreement;
    /**
     * Created at field initialisation and also returned by createPresenter, so the base class and
     * this activity use the same presenter instance.
     */
    private LoginPresenter presenter = new LoginPresenter();

    /**
     * Stays true until timer() reports a positive second; while it is false, the next tap on
     * textCode resets the form instead of sending an SMS.
     */
    private boolean isFirst = true;

    /**
     * One watcher is shared by all four input fields, so an edit in any of them re-evaluates
     * whether btnLogin is enabled.
     */
    private MyWatcher textWatcher = new MyWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initView();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPhone.addTextChangedListener(textWatcher);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etNewPassword.addTextChangedListener(textWatcher);
        etPic = (EditText) findViewById(R.id.etPic);
        etPic.addTextChangedListener(textWatcher);
        imgPic = (ImageView) findViewById(R.id.imgPic);
        imgPic.setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.etCode);
        etCode.addTextChangedListener(textWatcher);
        textCode = (TextView) findViewById(R.id.textCode);
        textCode.setOnClickListener(this);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        textAgreement = (TextView) findViewById(R.id.textAgreement);
        // The picture code is requested for this device's id, and the same id is passed to smsSend
        // with the typed picture text, so both requests refer to one device.
        GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);
        String agreementStr = "登录即代表你同意《软件许可及服务协议》和《隐私协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementStr);
        // Offsets into agreementStr: index 8 is the first 《 and the end index 19 is exclusive, so
        // the span covers 《软件许可及服务协议》 (indices 8 to 18). The second span starts at index 20, the
        // second 《, and runs to the end.
        builder.setSpan(new ServiceSpan(this), 8, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacySpan(this), 20, agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan taps only reach the spans when LinkMovementMethod is set. The transparent
        // highlight colour set below stops a tinted block from flashing over the tapped link.
        textAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        textAgreement.setText(builder);
        textAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.imgPic) {
            // Re-enables etPic, which onSucc disables after a successful SMS send, so a new
            // picture code can be typed.
            etPic.setEnabled(true);
            GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);
        } else if (resId == R.id.textCode) {
            presenter.hideSoftKeyboard(this);
            // isFirst is false only after a countdown has started. Because textCode stays disabled
            // until the countdown reaches 0, the first tap after that lands here: it reloads the
            // picture, clears both codes and restores isFirst without sending anything.
            if (!isFirst) {
                isFirst = true;
                showMessage("请重新校验");
                // performClick reuses the imgPic branch above, so the picture reloads and etPic is
                // re-enabled.
                imgPic.performClick();
                etPic.setText("");
                etCode.setText("");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showMessage("请输入手机号");
                return;
            }
            if (!presenter.isMobileNo(etPhone.getText().toString())) {
                showMessage("您输入的手机号错误");
                return;
            }
            if (TextUtils.isEmpty(etPic.getText().toString())) {
                showMessage("请输入右侧图片中的文字");
                return;
            }
            SendSmsParam sendSmsParam = new SendSmsParam();
            sendSmsParam.setMobile(etPhone.getText().toString().trim());
            sendSmsParam.setModel("OTHER");
            // Only the picture text is trimmed here, while the empty check above uses the
            // untrimmed text.
            presenter.smsSend(DeviceUtil.getDeviceId(this), etPic.getText().toString().trim(), sendSmsParam);
            // The loading dialog is closed through dismissDialog when the model's callback reports
            // completion.
            showLoading();
        } else if (resId == R.id.btnLogin) {
            presenter.hideSoftKeyboard(this);
            String phone = etPhone.getText().toString().trim();
            String pwd = etNewPassword.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入手机号");
                return;
            }
            if (!presenter.isMobileNo(phone)) {
                showMessage("您输入的手机号错误");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showMessage("请输入重置密码");
                return;
            }
            // A password is rejected when it is shorter than 6 characters or when
            // presenter.isNumeric or presenter.isAbc returns true for it. No upper length limit is
            // enforced here.
            if (pwd.length() < 6 || presenter.isNumeric(pwd) || presenter.isAbc(pwd)) {
                showMessage("密码必须包含数字和字母，长度为6-64位");
                return;
            }
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showMessage("请输入验证码");
                return;
            }
            ChangePwdParam changePwdParam = new ChangePwdParam();
            changePwdParam.setMobilePhone(phone);
            changePwdParam.setAuthCode(etCode.getText().toString().trim());
            changePwdParam.setPasswd(pwd);
            // No loading dialog is shown for the reset request; one appears only after it
            // succeeds.
            presenter.changePwd(changePwdParam);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // These URL strings must match exactly the ones LoginModel's callbacks attach to their
        // responses; a reply whose URL matches none of them is silently ignored.
        if ("https://api.service.example/api-auth/sms/send".equals(response.getRequestUrl())) {
            showMessage("验证码发送成功");
            // Locks the picture-code field once it has been used to send an SMS. Tapping the
            // picture or a failed send unlocks it again.
            etPic.setEnabled(false);
            etCode.requestFocus();
            presenter.startTimer();
        } else if ("https://api.service.example/api-auth/oauth/app-user/reset-password".equals(response.getRequestUrl())) {
            // Loading is shown again here and kept up across the one-second delay and the
            // automatic login that follows.
            showLoading();
            showMessage("密码修改成功");
            MyHandler myHandler = new MyHandler(this);
            // The delayed message triggers MyHandler.handleMessage, which logs in with the phone
            // and new password still in the fields.
            myHandler.sendEmptyMessageDelayed(0, 1000);
        } else if ("https://api.service.example/api-auth/oauth/token".equals(response.getRequestUrl())) {
            Intent intent = new Intent(ForgetPwdActivity.this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP is added only when MainActivity.live equals 1.
            if (MainActivity.live == 1) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFail(String error) {
        showMessage(error);
    }

    @Override
    public void onSmsFail(String error) {
        showMessage(error);
        // The picture code is reloaded after a failed send, which also re-enables etPic.
        imgPic.performClick();
    }

    @Override
    public void timer(final int second) {
        // Posted to the UI thread because the views are changed here and the presenter's timer may
        // call back from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (second > 0) {
                    // Any positive tick marks a countdown as started, which arms the reset branch
                    // in onClick. At 0 the link is enabled again, but isFirst stays false.
                    isFirst = false;
                    textCode.setText(second + "s后可重新获取");
                    textCode.setEnabled(false);
                } else {
                    textCode.setText("获取验证码");
                    textCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    //输入框改变监听
    static class MyWatcher implements TextWatcher {
        private WeakReference<Activity> weakReference;

        public MyWatcher(Activity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The activity is held weakly, so the watcher does nothing once the activity has been
            // collected.
            ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) weakReference.get();
            if (forgetPwdActivity == null) return;
            // btnLogin is enabled only when all four fields are non-empty; clearing any one of
            // them disables it again.
            if (!TextUtils.isEmpty(forgetPwdActivity.etPhone.getText().toString()) &&
                    !TextUtils.isEmpty(forgetPwdActivity.etCode.getText().toString()) &&
                    !TextUtils.isEmpty(forgetPwdActivity.etPic.getText().toString()) &&
                    !TextUtils.isEmpty(forgetPwdActivity.etNewPassword.getText().toString())
            ) {
                forgetPwdActivity.btnLogin.setEnabled(true);
            } else {
                forgetPwdActivity.btnLogin.setEnabled(false);
            }
            // Extracts only the newly inserted text. For example, typing "a" at position 3 gives
            // start 3 and count 1, so str is "a"; a deletion gives count 0 and an empty str.
            String str = s.subSequence(start, start + count).toString();
            //是否输入了不支持的字符
            if (s == forgetPwdActivity.etNewPassword.getText() && !TextUtils.isEmpty(str) && !forgetPwdActivity.presenter.isPwd(str)) {
                // The whole password is cleared, not just the rejected characters. Clearing it
                // calls onTextChanged again with count 0, so str is empty and this branch does not
                // repeat.
                forgetPwdActivity.etNewPassword.setText("");
                forgetPwdActivity.showMessage("密码不支持该字符，请重新输入");
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //重置密码完成以后自动登录
    static class MyHandler extends Handler {
        private WeakReference<ForgetPwdActivity> weakReference;

        public MyHandler(ForgetPwdActivity mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //获取mactivity对象
            ForgetPwdActivity activity = weakReference.get();
            // If the activity has been collected during the one-second delay, no login is sent.
            if (activity == null) return;
            LoginParam loginParam = new LoginParam();
            loginParam.setScope("app");
            loginParam.setGrant_type("app_password");
            // The fields are read when the message runs, so any edits made during the delay are
            // what gets sent.
            loginParam.setUsername(activity.etPhone.getText().toString());
            loginParam.setPassword(activity.etNewPassword.getText().toString());
            activity.presenter.login(weakReference.get(), loginParam);
        }
    }

    //隐私协议点击事件
    static class PrivacySpan extends ClickableSpan {
        private WeakReference<Context> weakReference;

        public PrivacySpan(Context mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void onClick(View widget) {
            // Opens WebActivity with the privacy agreement's title and URL through the "webTitle"
            // and "webUrl" extras.
            Context activity = weakReference.get();
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("webTitle", "隐私协议");
            intent.putExtra("webUrl", "https://static.service.example/agreements/Privacy-Agreement.html");
            activity.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the default link underline and draws the link text in the fixed colour.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0F0F0F"));
        }
    }

    //软件服务协议点击事件
    static class ServiceSpan extends ClickableSpan {
        private WeakReference<Context> weakReference;

        public ServiceSpan(Context mActivity) {
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void onClick(View widget) {
            // Same flow as PrivacySpan.onClick, but with the service agreement's title and URL.
            Context activity = weakReference.get();
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("webTitle", "软件许可及服务协议");
            intent.putExtra("webUrl", "https://static.service.example/agreements/Service-Agreement.html");
            activity.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0F0F0F"));
        }
    }
}
