/*
 * Runs the change-password form: a phone field, an image captcha, an SMS code and a new password.
 * The submit button is enabled only while all four fields are non-empty. The captcha is loaded by
 * device id, and that id is sent with the captcha text when requesting the SMS. Replies and
 * countdown ticks come back through the SettingContract.V callbacks. After a successful change, a
 * delayed handler logs the user out and reopens MainActivity. The isFirst flag forces a fresh
 * captcha before a second SMS can be requested.
 */
package com.zenrevo.daas.guard.mine.setting;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.SendSmsParam;

import java.lang.ref.WeakReference;

public class ChangePwdActivity extends BaseMvpActivity<SettingPresenter, SettingContract.V> implements SettingContract.V, View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle;
    private EditText etPhone;
    private EditText etPwd;
    private EditText etPic;
    private ImageView imgPic;
    private EditText etCode;
    private TextView textCode;
    private Button btnSure;
    private SettingPresenter presenter = new SettingPresenter<>();
    /**
     * Set to false by the first countdown tick. Once it is false, the next get-code tap resets the
     * captcha instead of sending.
     */
    private boolean isFirst = true;// 当前获取验证码是否第一次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("修改密码");
        etPhone = (EditText) findViewById(R.id.etPhone);
        etPhone.setText(UserDb.getUserPhone(this));
        // The phone field is editable only when no phone is stored for the user.
        etPhone.setEnabled(TextUtils.isEmpty(UserDb.getUserPhone(this)));
        // One watcher is shared by all four inputs. It is a field initialiser, so it already
        // exists when initView runs.
        etPhone.addTextChangedListener(textWatcher);
        etPwd = (EditText) findViewById(R.id.etPwd);
        etPwd.addTextChangedListener(textWatcher);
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
        // The captcha address is built from the device id, and smsSend passes the same id later,
        // so both use the same identifier.
        GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);
    }

    /**
     * Static, with only a weak reference to the context, so a pending message does not keep the
     * activity reachable. If the context has been collected, the message does nothing.
     */
    static class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context context = weakReference.get();
            if (context != null) {
                // Local user data, push alias and tags, and NetHelper state are cleared before
                // MainActivity is started with the offline extra.
                UserDb.clear(context);
                PushService.getInstance().deleteAliasAndTags(context, 123);
                new NetHelper().clear();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("offline", true);
                // Adds CLEAR_TOP only when MainActivity.live is 1, so the activities above an
                // existing MainActivity are removed.
                if (MainActivity.live == 1) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(intent);
            }
        }
    }

    private MyWatcher textWatcher = new MyWatcher(this);

    static class MyWatcher implements TextWatcher {
        private WeakReference<Activity> weakReference;

        public MyWatcher(Activity mActivity) {
            this.weakReference = new WeakReference<Activity>(mActivity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Recomputes the button state on every edit to any of the four fields.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ChangePwdActivity activity = (ChangePwdActivity) weakReference.get();
            if (activity != null) {
                if (!TextUtils.isEmpty(activity.etPhone.getText().toString())
                        && !TextUtils.isEmpty(activity.etCode.getText().toString())
                        && !TextUtils.isEmpty(activity.etPic.getText().toString())
                        && !TextUtils.isEmpty(activity.etPwd.getText().toString())) {
                    activity.btnSure.setEnabled(true);
                } else {
                    activity.btnSure.setEnabled(false);
                }
                // Only the characters just inserted are checked. For a single character typed at
                // position 3, start is 3 and count is 1. A deletion has a count of 0, so nothing
                // is checked. The identity comparison limits this check to the password field.
                String temp = s.subSequence(start, start + count).toString();
                if (!TextUtils.isEmpty(temp) && s == activity.etPwd.getText()) {
                    if (!activity.presenter.isPwd(temp)) {
                        // If any inserted character fails isPwd, the whole password is cleared.
                        // That setText call re-enters this method with a count of 0, so the check
                        // does not loop.
                        activity.etPwd.setText("");
                        activity.showMessage("密码不支持该字符，请重新输入");
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.service.example/api-auth/sms/send".equals(response.getRequestUrl())) {
            showMessage("验证码发送成功");
            // The captcha field is locked once the SMS is sent. Focus moves to the code field, and
            // the presenter's timer starts calling back into timer.
            etPic.setEnabled(false);
            etCode.requestFocus();
            presenter.startTimer();
        } else if ("https://api.service.example/api-app-portal/v1/user/modify-password".equals(response.getRequestUrl())) {
            showMessage("密码修改成功");
            // The 2000 ms delay leaves the success message visible before the logout runs.
            new MyHandler(this).sendEmptyMessageDelayed(0, 2 * 1000);
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void onSmsFail(String msg) {
        showMessage(msg);
        // Simulates a tap on the captcha image, which re-enables the captcha field and loads a new
        // image.
        imgPic.performClick();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void timer(final int second) {
        // The UI work is posted with runOnUiThread, so timer may be called from any thread. A
        // value of 59 shows "59s后可重新获取" and disables the button. Zero or less restores the label
        // and enables it.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.imgPic) {
            etPic.setEnabled(true);
            GlideUtil.getInstance().loadSameUrl(this, presenter.getCodeUrl(DeviceUtil.getDeviceId(this)), R.drawable.ic_login_code_error, imgPic);
        } else if (v.getId() == R.id.textCode) {
            // After a countdown has run, this tap only resets the flag, reloads the captcha and
            // clears the captcha and code fields. The user must then fill them in and tap again to
            // send.
            if (!isFirst) {// 非第一次验证需要先校验
                isFirst = true;
                showMessage("请重新校验");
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

            SendSmsParam param = new SendSmsParam();
            param.setMobile(etPhone.getText().toString().trim());
            param.setModel("OTHER");
            presenter.smsSend(DeviceUtil.getDeviceId(this), etPic.getText().toString().trim(), param);
            // The loading indicator is shown after the request is dispatched and is cleared
            // through dismissDialog.
            showLoading();
        } else if (v.getId() == R.id.btnSure) {
            // The keyboard is hidden before validation, so messages are not covered by it.
            presenter.hideSoftKeyboard(this);
            String phone = etPhone.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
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

            // A password passes this check only with at least 6 characters and only if the
            // presenter finds it neither all digits nor all letters. For example, "123456" is
            // rejected and "abc123" passes.
            if (pwd.length() < 6 || presenter.isNumeric(pwd) || presenter.isAbc(pwd)) {
                showMessage("密码必须包含数字和字母，长度为6-64位");
                return;
            }

            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showMessage("请输入验证码");
                return;
            }

            showLoading();
            ChangePwdParam param = new ChangePwdParam();
            // All values are trimmed, matching the trimmed password that was validated above.
            param.setAuthCode(etCode.getText().toString().trim());
            param.setMobilePhone(etPhone.getText().toString().trim());
            param.setPasswd(etPwd.getText().toString().trim());
            presenter.changePwd(param);
        }
    }
}
