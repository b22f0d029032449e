/*
 * Verifies the account before a phone change. The screen shows the phone number from the cached
 * user info, and confirm opens an image-captcha popup whose picture URL comes from
 * `presenter.getCodeUrl` with the device id. Entering the captcha text sends an SMS request
 * through `presenter.smsSend`. On success, the code returned in the response and the captcha text
 * are passed on to PersonalCodeActivity.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityAccountVerificationBinding;
import com.zenrevo.daas.guard.dialog.SecurityVerificationPop;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.response.CodeResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;

/**
 * 账号验证
 */
public class PersonalAccountVerificationActivity extends BaseMvpActivity<PersonalPresenter, PersonalContract.V> implements View.OnClickListener,PersonalContract.V{
   private ActivityAccountVerificationBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    SecurityVerificationPop reNamePop;
    private PersonalPresenter presenter=new PersonalPresenter();
    /**
     * Read from the serialized object cached under the sync-info URL key. It can be null when
     * nothing is cached; the phone label then stays empty and confirm refuses to send.
     */
    private UserInfoResponse user;
    /**
     * Holds the captcha text from the last confirm so `onSucc` can forward it after the
     * asynchronous reply.
     */
    String valid_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAccountVerificationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return presenter;
    }

    private void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText("账号验证");
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvDes.setText(Html.fromHtml("点击 “<font color=\"#2A35FF\">获取验证码”</font>” 将发送到你的手机"));
        user= (UserInfoResponse) SPUtil.getSerializableObject(this, "/api-app-portal/v1/user/sync-info");
        if(user!=null){
            // Prefixes the stored number, so a mobile of "123" is shown as "86-123".
            binding.tvPhone.setText("86-"+user.getMobilePhone());
        }
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id== com.zenrevo.daas.guard.R.id.imgBack){
            finish();
        }else if(id==R.id.btnConfirm){
            showReNamePop();
        }
    }
    public void showReNamePop(){
        // Each tap builds a new popup, and `reNamePop` then refers to the newest one.
        reNamePop=new SecurityVerificationPop(PersonalAccountVerificationActivity.this,"");
        reNamePop.showAtLocation(binding.btnConfirm, Gravity.CENTER,0,0);
        // The captcha image is requested with the device id, and the same device id is passed to
        // `smsSend` together with the typed text.
        reNamePop.setimgPic(presenter.getCodeUrl(DeviceUtil.getDeviceId(this)));
        reNamePop.setOnConfirm(new SecurityVerificationPop.OnConfirm() {
            @Override
            public void confirm(String code) {
                // Checks run in order: missing user data first, then empty captcha text. Either
                // one stops before any request is made.
                if(user==null){
                    showMessage("获取数据失败");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showMessage("请输入右侧图片中的文字");
                    return;
                }
                SendSmsParam param = new SendSmsParam();
                param.setMobile(user.getMobilePhone());
                param.setModel("OTHER");
                // Stored before the request because the reply arrives later in `onSucc`.
                valid_code=code;
                presenter.smsSend(DeviceUtil.getDeviceId(PersonalAccountVerificationActivity.this), code, param);
                showLoading();
            }

            @Override
            public void imgPic() {
                // Refreshing reloads a new picture with the same device id.
                reNamePop.setimgPic(presenter.getCodeUrl(DeviceUtil.getDeviceId(PersonalAccountVerificationActivity.this)));
            }
        });
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only the SMS send request is handled here. Its response is cast to CodeResponse to read
        // the returned code.
        if("/api-auth/sms/send".equals(response.getRequestUrl())){
            showMessage("验证码发送成功");
            CodeResponse scr=(CodeResponse)response;
            startActivity(new Intent(this, PersonalCodeActivity.class)
                    .putExtra("code",scr.getCode())
                    .putExtra("valid_code",valid_code));
        }
    }

    @Override
    public void onFail(String message) {
        // A failure only shows the message and leaves the user on this screen to retry.
        showMessage( message );
    }

    @Override
    public void timer(int time) {

    }

    @Override
    public void onSmsFail(String message) {

    }

    @Override
    public void dismissDialog() {
        // Delegates to the base class's loading dismissal.
        dismissLoading();
    }
}
