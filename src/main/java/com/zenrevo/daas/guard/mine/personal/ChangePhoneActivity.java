/*
 * Lets a signed-in user replace their phone number. The user enters the new number and an image
 * captcha, requests an SMS code, then submits that code. Clicks go to PersonalPresenter, which
 * answers through onSucc, onFail, onSmsFail and timer, and onSucc tells the two requests apart by
 * the response's request URL. The countdown reported through timer and the isFirst flag decide
 * whether the next code request is sent or the captcha is reset first. A successful change clears
 * the stored session and reopens MainActivity in offline mode.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.ChangePhoneParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.lang.ref.WeakReference;

public class ChangePhoneActivity extends BaseMvpActivity<PersonalPresenter,PersonalContract.V> implements View.OnClickListener, PersonalContract.V {
    private TextView textTitle;
    private ImageView imgBack;
    private EditText etPhone;
    private EditText etPic;
    private ImageView imgPic;
    private EditText etCode;
    private TextView textCode;
    private Button btnSure;
    /**
     * The same instance is returned by createPresenter and is already usable in initView to build
     * the captcha URL.
     */
    private PersonalPresenter presenter = new PersonalPresenter();

    private String phoneNum = "";
    /**
     * True means the next code request may be sent. timer sets it false once a countdown starts,
     * so after the countdown ends the first click on textCode only resets the captcha and the
     * inputs.
     */
    private boolean isFirst = true;
    private TextView textAgreement;
    private MyWatcher textWatcher = new MyWatcher(this);
    /**
     * One watcher is shared by all three inputs. It holds the activity weakly, so the listeners
     * registered on the activity's own views keep no strong reference back to it.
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
            ChangePhoneActivity activity = (ChangePhoneActivity)weakReference.get();
            if(activity != null) {
                // The confirm button is enabled only while phone, code and captcha are all
                // non-empty, and clearing any one of them disables it again.
                if(!TextUtils.isEmpty(activity.etPhone.getText().toString())
                        && !TextUtils.isEmpty(activity.etCode.getText().toString())
                        && !TextUtils.isEmpty(activity.etPic.getText().toString())){
                    activity.btnSure.setEnabled(true);
                }else {
                    activity.btnSure.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initView();
    }

    private void initView(){
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("修改手机号");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPhone.addTextChangedListener(textWatcher);
        etPic = (EditText) findViewById(R.id.etPic);
        etPic.addTextChangedListener(textWatcher);
        imgPic = (ImageView) findViewById(R.id.imgPic);
        imgPic.setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.etCode);
        etCode.addTextChangedListener(textWatcher);
        textCode = (TextView) findViewById(R.id.textCode);
        textCode.setOnClickListener(this);
        btnSure = (Button) findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        // The captcha image is fetched for this device id, and the same device id is later passed
        // to smsSend together with the typed captcha.
        GlideUtil.getInstance().loadSameUrl(this,presenter.getCodeUrl(DeviceUtil.getDeviceId(this)),
                R.drawable.ic_login_code_error,imgPic);

        textAgreement = (TextView) findViewById(R.id.textAgreement);

        String mStr = "登录即代表你同意《软件许可及服务协议》和《隐私协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(mStr);
        // Span offsets count characters. The first 《 is at index 8 and the end 19 is exclusive, so
        // the first span covers 《软件许可及服务协议》 (indices 8 to 18). The second span starts at 20,
        // skipping 和 at 19, and runs to the length of 26. Changing the sentence means recounting
        // these offsets.
        builder.setSpan(new ServiceSpan(this),8,19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacySpan(this),20,mStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans get no taps. The transparent highlight
        // hides the tap background.
        textAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        textAgreement.setText(builder);
        textAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if(resId == R.id.imgBack){
            finish();
        }else if(resId == R.id.imgPic){
            // Fetches a fresh captcha and re-enables the captcha field, which onSucc disables
            // after a code is sent.
            etPic.setEnabled(true);
            GlideUtil.getInstance().loadSameUrl(this,presenter.getCodeUrl(DeviceUtil.getDeviceId(this)),
                    R.drawable.ic_login_code_error,imgPic);
        }else if(resId == R.id.textCode){
            // Only reachable after a countdown, because textCode stays disabled while one runs.
            // This branch resets the captcha, clears both inputs and sets isFirst back to true, so
            // the click after it can send a code again.
            if(!isFirst){
                isFirst = true;
                showMessage("请重新校验");
                imgPic.performClick();
                etPic.setText("");
                etCode.setText("");
                return;
            }
            if(TextUtils.isEmpty(etPhone.getText().toString())){
                showMessage("请输入手机号");
                return;
            }
            if(!presenter.isMobileNo(etPhone.getText().toString())){
                showMessage("您输入的手机号错误");
                return;
            }
            if(TextUtils.isEmpty(etPic.getText().toString())){
                showMessage("请输入右侧图片中的文字");
                return;
            }
            // Checks run in order: phone present, phone format, captcha present. Only then is the
            // code requested with model OTHER and the loading dialog shown.
            SendSmsParam param = new SendSmsParam();
            param.setMobile(etPhone.getText().toString().trim());
            param.setModel("OTHER");
            presenter.smsSend(DeviceUtil.getDeviceId(this),etPic.getText().toString().trim(),param);
            showLoading();
        }else if(resId == R.id.btnSure){
            // Kept in a field because onSucc needs the new number to rekey the red-dot record once
            // the change succeeds.
            phoneNum = etPhone.getText().toString().trim();
            if(TextUtils.isEmpty(phoneNum)){
                showMessage("请输入手机号");
                return;
            }
            if(!presenter.isMobileNo(phoneNum)){
                showMessage("您输入的手机号错误");
                return;
            }
            if(TextUtils.isEmpty(etCode.getText().toString())){
                showMessage("请输入验证码");
                return;
            }
            showLoading();
            ChangePhoneParam param1 = new ChangePhoneParam();
            param1.setMobilePhone(phoneNum);
            param1.setAuthCode(etCode.getText().toString().trim());
            presenter.userModifyPhone(param1);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Both requests report success here, so the request URL picks the branch. A response from
        // any other URL changes nothing.
        if("https://api.portal.example/api-auth/sms/send".equals(response.getRequestUrl())){
            showMessage("验证码发送成功");
            // Locks the captcha input to the value the code was sent with, until the image is
            // tapped again.
            etPic.setEnabled(false);
            etCode.requestFocus();
            presenter.startTimer();
        }else if("https://api.portal.example/api-app-portal/v1/user/modify-mobile-phone".equals(response.getRequestUrl())){
            // The old number must be read from UserDb before UserDb.clear below. The same red-dot
            // record is then stored under the new number.
            RedDotModel dotModel = MainDb.getRedDotByPhone(this,UserDb.getUserPhone(this));
            dotModel.setPhone(phoneNum);
            MainDb.setRedDot(this,dotModel);
            showMessage("更换成功");
            UserDb.clear(this);
            PushService.getInstance().deleteAliasAndTags(this,123);
            new NetHelper().clear();
            // After the session, push alias and network state are cleared, MainActivity opens with
            // offline set to true. CLEAR_TOP is added only when MainActivity.live is 1.
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("offline",true);
            if (MainActivity.live == 1){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void onSmsFail(String msg) {
        showMessage(msg);
        // The image is refreshed and its field re-enabled, so the user retries with a new captcha.
        imgPic.performClick();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void timer(final int second) {
        // Posted to the UI thread so the presenter can call timer from any thread. For example,
        // second = 30 shows 30s后可重新获取, disables the button and clears isFirst. At zero or below,
        // the original text and the enabled state come back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (second > 0) {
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

    /**
     * Opens the privacy agreement in WebActivity. The context is held weakly and only read when
     * the span is tapped.
     */
    static class PrivacySpan extends ClickableSpan{
        private WeakReference<Context> weakReference;

        public PrivacySpan(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void onClick(View widget) {
            Context context = weakReference.get();
            Intent intent = new Intent(context,WebActivity.class);
            intent.putExtra("webTitle","隐私协议");
            intent.putExtra("webUrl","https://stage.static.service.example/agreements/Privacy-Agreement.html");
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with dark text and no underline. ServiceSpan below
            // does the same.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0F0F0F"));
        }
    }

    /**
     * Opens the service agreement in WebActivity, in the same way as PrivacySpan.
     */
    static class ServiceSpan extends ClickableSpan{
        private WeakReference<Context> weakReference;

        public ServiceSpan(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void onClick(View widget) {
            Context context = weakReference.get();
            Intent intent = new Intent(context,WebActivity.class);
            intent.putExtra("webTitle","软件许可及服务协议");
            intent.putExtra("webUrl","https://stage.static.service.example/agreements/Service-Agreement.html");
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
