/*
 * Phone-change step where the user types the SMS code. The typed code is compared locally with the
 * code passed in the intent by PersonalAccountVerificationActivity. A match opens
 * PersonalNewPhoneActivity and forwards the captcha text `valid_code`; a mismatch shows a toast.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.PhoneCode;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityPersonalCodeBinding;
import com.zenrevo.daas.network.response.UserInfoResponse;

/**
 * 更换手机验证码验证
 */
public class PersonalCodeActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityPersonalCodeBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    private UserInfoResponse userInfo;
    /**
     * Code-entry view that reports the full input once every digit has been entered.
     */
    private PhoneCode packed;
    private String code;
    private String valid_code;
    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the check is done locally and no presenter is needed.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityPersonalCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }
    private void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText("输入验证码");
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        packed=findViewById(R.id.packed);
        // Both extras come from the verification screen's SMS-send success.
        code=getIntent().getStringExtra("code");
        valid_code=getIntent().getStringExtra("valid_code");
        userInfo= (UserInfoResponse) SPUtil.getSerializableObject(this, "/api-app-portal/v1/user/sync-info");
        // The input listener is attached only when cached user info exists; without it, finishing
        // the input triggers nothing.
        if(userInfo!=null){
            binding.tvPhone.setText("86-"+userInfo.getMobilePhone());
            packed.setmInputListener(new PhoneCode.OnInputFinishListener() {
                @Override
                public void onFinish(String num) {
                    // Exact string comparison: with an intent code of "1234", typing "1234"
                    // proceeds, while "1243" shows the error toast and leaves the user here to
                    // retype.
                    if(code.equals(num)){
                        // Forwards the captcha text, not the SMS code, to the next step.
                        startActivity(new Intent(PersonalCodeActivity.this, PersonalNewPhoneActivity.class).putExtra("valid_code",valid_code));
                    }else{
                        ToastUtil.show(PersonalCodeActivity.this,"验证码错误",Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.imgBack){
            finish();
        }
    }
}
