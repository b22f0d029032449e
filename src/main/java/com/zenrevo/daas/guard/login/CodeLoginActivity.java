/*
 * Drives an SMS-code login screen: the user enters a phone number, types the text of a captcha
 * image, requests an SMS code, then logs in with that code. Clicks go through onClick, which
 * validates the inputs and calls the presenter. The presenter reports back through onSucc, onFail,
 * onSmsFail and timer, and onSucc tells the SMS and login results apart by request URL. The
 * isFirst flag and the countdown together decide whether tapping the code link sends an SMS or
 * resets the form. Two clickable spans open the agreement pages in WebActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.security.utils.SSLUtils;

import java.lang.ref.WeakReference;

public class CodeLoginActivity extends BaseMvpActivity<LoginPresenter, LoginContract.V>
        implements LoginContract.V, View.OnClickListener {

    private ImageView imgBack;
    private EditText etPhone;
    private ImageView imgPic;
    private EditText etPic;
    private EditText etCode;
    private TextView textCode;
    private Button btnLogin;
    private RelativeLayout layoutPwdLogin;
    private ImageView imgAgreement;
    private TextView textAgreement;

    /**
     * Built in the constructor and handed to the base class by createPresenter; onClick calls it
     * directly for validation, SMS sending and login.
     */
    private LoginPresenter loginPresenter;
    /**
     * True when the code link should send an SMS. A running countdown sets it false, and the next
     * tap on the link resets the form and sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * One watcher is shared by the phone, captcha and code fields, so any edit to any of them
     * re-checks whether login can be enabled.
     */
    private MyWatcher textWatcher;

    public CodeLoginActivity() {
        loginPresenter = new LoginPresenter<>();
        textWatcher = new MyWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        initViews();
    }

    private void initViews() {
        SSLUtils.setNeedCert(false);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        etPhone = findViewById(R.id.etPhone);
        etPhone.addTextChangedListener(textWatcher);
        etPic = findViewById(R.id.etPic);
        etPic.addTextChangedListener(textWatcher);
        imgPic = findViewById(R.id.imgPic);
        imgPic.setOnClickListener(this);
        etCode = findViewById(R.id.etCode);
        etCode.addTextChangedListener(textWatcher);
        textCode = findViewById(R.id.textCode);
        textCode.setOnClickListener(this);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        layoutPwdLogin = findViewById(R.id.layoutPwdLogin);
        layoutPwdLogin.setOnClickListener(this);
        imgAgreement = findViewById(R.id.imgAgreement);
        imgAgreement.setOnClickListener(this);
        textAgreement = findViewById(R.id.textAgreement);

        // Loads the captcha image for this device's id, with an error drawable as fallback;
        // clicking the image repeats this same load to get a fresh captcha.
        GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);

        String temp = "首次登录的用户将直接注册，同时请认真阅读\n" +
                "《软件许可及服务协议》和《隐私协议》，勾\n" +
                "选即代表您认可该协议。";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(temp);
        // The offsets index into temp: the first line plus its newline takes 21 characters, so
        // 21–32 covers the bracketed service agreement title (11 characters) and, after the single
        // joining character at 32, 33–39 covers the bracketed privacy title.
        spannableBuilder.setSpan(new ServiceSpan(this), 21,
                32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new PrivacySpan(this), 33,
                39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        textAgreement.setText(spannableBuilder);
        // A fully transparent highlight hides the background flash a tapped span would otherwise
        // show.
        textAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return loginPresenter;
    }

    @Override
    public void onSucc(BaseResponse response) {
        // One callback serves both the SMS request and the token request, so the response's
        // request URL picks the branch; any other URL does nothing.
        if ("https://api.service.example/api-auth/oauth/token".equals(response.getRequestUrl())) {
            // The MainActivity launch and the finish run 500 ms after the token response, through
            // a one-shot handler message.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    Intent intent = new Intent(CodeLoginActivity.this, MainActivity.class);
                    // When MainActivity.live is 1, CLEAR_TOP clears any activities stacked above
                    // an existing MainActivity instead of adding another one above them.
                    if (MainActivity.live == 1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    startActivity(intent);
                    finish();
                }
            }.sendEmptyMessageDelayed(0, 500);
        } else if ("https://api.service.example/api-auth/sms/send".equals(response.getRequestUrl())) {
            showMessage("验证码发送成功");
            // Locks the captcha field once the SMS is sent; a tap on the captcha image unlocks it
            // again.
            etPic.setEnabled(false);
            etCode.requestFocus();
            // The presenter's countdown reports back through timer(), which disables the code link
            // while time remains.
            presenter.startTimer();

        }
    }

    @Override
    public void onFail(String message) {
        // Re-enables the login button that onClick disabled before the request, so the user can
        // retry.
        btnLogin.setEnabled(true);
        showMessage(message);
    }

    @Override
    public void onSmsFail(String message) {
        showMessage(message);
        // A failed SMS request loads a fresh captcha and re-enables its field, so the user must
        // enter the new image's text.
        imgPic.performClick();
    }

    @Override
    public void timer(int second) {
        // The views are only updated inside a Runnable on the UI thread, whichever thread timer()
        // is called on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (second > 0) {
                    // The link stays in reset mode even after the countdown reaches 0. For
                    // example, after timer(1) and then timer(0), the link reads its default text
                    // again, but the first tap clears the form and only the second tap sends an
                    // SMS.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgPic:
                etPic.setEnabled(true);
                GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);
                break;
            case R.id.textCode:
                // Reset branch: refreshes the captcha, clears the captcha and code fields, and
                // arms the link so the next tap sends.
                if (!isFirst) {
                    isFirst = true;
                    showMessage("请重新校验");
                    imgPic.performClick();
                    etPic.setText("");
                    etCode.setText("");
                } else {
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        showMessage("请输入手机号");
                        return;
                    }
                    if (!loginPresenter.isMobileNo(etPhone.getText().toString())) {
                        showMessage("您输入的手机号错误");
                        return;
                    }
                    if (TextUtils.isEmpty(etPic.getText().toString())) {
                        showMessage("请输入右侧图片中的文字");
                        return;
                    }
                    SendSmsParam param = new SendSmsParam();
                    param.setMobile(etPhone.getText().toString().trim());
                    param.setModel("OTHER");
                    // The SMS request carries the device id and the captcha text, and the loading
                    // indicator is shown only after every check has passed.
                    loginPresenter.smsSend(DeviceUtil.getDeviceId(this), etPic.getText().toString().trim(), param);
                    showLoading();
                }
                break;
            case R.id.btnLogin:
                synchronized (this) {
                    // Login is disabled below before the request and re-enabled by onFail or the
                    // watcher, so this check drops repeat taps while a login is pending.
                    if (!btnLogin.isEnabled()) {
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        showMessage("请输入手机号");
                        return;
                    }
                    if (!loginPresenter.isMobileNo(etPhone.getText().toString())) {
                        showMessage("您输入的手机号错误");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        showMessage("请输入验证码");
                        return;
                    }
                    if (!imgAgreement.isSelected()) {
                        showMessage("请阅读并勾选协议！");
                        return;
                    }
                    btnLogin.setEnabled(false);
                    LoginParam param = new LoginParam();
                    param.setScope("app");
                    param.setGrant_type("app_sms_code");
                    // The device_id field is filled with the phone number entered by the user.
                    param.setDevice_id(etPhone.getText().toString());
                    param.setValid_code(etCode.getText().toString());
                    showLoading();
                    loginPresenter.login(this, param);
                }
                break;

            case R.id.layoutPwdLogin:
                Intent intent = new Intent(this, PwdLoginActivity.class);
                startActivity(intent);
                // Finishing this screen means the password login screen replaces it rather than
                // stacking on top of it.
                finish();
                break;
            case R.id.imgAgreement:
                // The checkbox state lives only in the image's selected flag, which the login
                // branch checks before submitting.
                imgAgreement.setSelected(!imgAgreement.isSelected());
                break;
        }
    }

    /**
     * Holds the activity weakly, so the watcher on the fields does not keep the activity strongly
     * referenced; edits after the activity is collected are ignored.
     */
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
            CodeLoginActivity activity = (CodeLoginActivity) weakReference.get();
            if (activity != null) {
                // Login is enabled only when the phone text has at least 11 characters and the
                // code and captcha fields are both non-empty. For example, a 10-character phone
                // disables the button even if both other fields are filled. The agreement checkbox
                // is not part of this check.
                if (!TextUtils.isEmpty(activity.etPhone.getText().toString()) && activity.etPhone.getText().toString().length() >= 11
                        && !TextUtils.isEmpty(activity.etCode.getText().toString()) && !TextUtils.isEmpty(activity.etPic.getText().toString())) {
                    activity.btnLogin.setEnabled(true);
                    activity.btnLogin.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    activity.btnLogin.setEnabled(false);
                    activity.btnLogin.setTextColor(Color.parseColor("#9F9F9F"));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    static class ServiceSpan extends ClickableSpan {

        private WeakReference<Context> weakReference;

        public ServiceSpan(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void onClick(View widget) {
            // Each span keeps its context weakly and opens WebActivity with a title and page
            // address in the webTitle and webUrl extras.
            Context context = weakReference.get();
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("webTitle", "软件许可及服务协议");
            intent.putExtra("webUrl", "https://static.service.example/agreements/Service-Agreement.html");
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drops the default link underline and draws the span in a fixed dark color so it
            // matches the surrounding text.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0F0F0F"));
        }
    }

    static class PrivacySpan extends ClickableSpan {

        private WeakReference<Context> weakReference;

        public PrivacySpan(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void onClick(View widget) {
            // Opens the privacy page the same way ServiceSpan opens the service agreement,
            // changing only the two extras.
            Context context = weakReference.get();
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("webTitle", "隐私协议");
            intent.putExtra("webUrl", "https://static.service.example/agreements/Privacy-Agreement.html");
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0F0F0F"));
        }
    }

}
