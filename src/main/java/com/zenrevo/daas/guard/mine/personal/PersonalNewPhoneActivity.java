/*
 * Lets the user type a new phone number, checks it, and asks the presenter to send an SMS code to
 * it. When that succeeds, it opens PersonalCodeActivity with the returned code. onCreate inflates
 * the view binding, and initView wires the listeners and reads valid_code from the launching
 * intent. While the user types, the text watcher restyles the confirm button. onClick validates
 * the number and then dispatches presenter.smsSend. Presenter results come back through onSucc,
 * onFail and dismissDialog.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityPersonalNewPhoneBinding;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.response.CodeResponse;

public class PersonalNewPhoneActivity extends BaseMvpActivity<PersonalPresenter, PersonalContract.V> implements View.OnClickListener,PersonalContract.V {


    private TextView textTitle;
    private ImageView imgBack;
    private String valid_code;
    private ActivityPersonalNewPhoneBinding binding;
    /**
     * Created when the field is initialised, so createPresenter and onClick share this one
     * instance.
     */
    private PersonalPresenter presenter =new PersonalPresenter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPersonalNewPhoneBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText("手机");
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // Null if the launching intent lacks this extra; the value is passed unchanged to smsSend
        // and on to the next screen.
        valid_code=getIntent().getStringExtra("valid_code");
        binding.edPhone.addTextChangedListener(new MyTextWatcher());
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return presenter;
    }


    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Only the button's background changes: grey for an empty field, black otherwise. The
         * button stays clickable, so onClick repeats the empty check.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if(editable.length()==0){
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_bg_ash);
            }else {
                binding.btnConfirm.setBackgroundResource(R.drawable.shape_bg_black);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // The checks run in order: empty input only shows a prompt, then a number that
            // isMobileNo rejects shows an error. Only a number passing both is sent, with the
            // device id, valid_code and model "OTHER". The loading indicator shown after dispatch
            // is cleared through dismissDialog.
            case R.id.btnConfirm://获取验证码
                if (TextUtils.isEmpty(binding.edPhone.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (!presenter.isMobileNo(binding.edPhone.getText().toString())) {
                    showMessage("您输入的手机号错误");
                    return;
                } else {
                    SendSmsParam params=new SendSmsParam();
                    params.setMobile(binding.edPhone.getText().toString());
                    params.setModel("OTHER");
                    presenter.smsSend(DeviceUtil.getDeviceId(this),valid_code,params);
                    showLoading();
                }

                break;
        }

    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // onSucc may receive any presenter response, so only the SMS-send URL is handled. That
        // response is cast to CodeResponse, and any other type would throw ClassCastException.
        if("/api-auth/sms/send".equals(baseResponse.getRequestUrl())){
            showMessage("验证码发送成功");
            CodeResponse codeResponse=(CodeResponse) baseResponse;
            // Both the server's code and the received valid_code travel as extras, so the next
            // screen gets everything this one holds.
            startActivity(new Intent(this,PersonalCodeActivity.class).putExtra("code",codeResponse.getCode()).putExtra("valid_code",valid_code));

        }
    }

    @Override
    public void onFail(String message) {
showMessage(message);
    }

    @Override
    public void timer(int seconds) {
    }

    @Override
    public void onSmsFail(String msg) {

    }
    @Override
    public void dismissDialog() {
        dismissLoading();
    }

}
