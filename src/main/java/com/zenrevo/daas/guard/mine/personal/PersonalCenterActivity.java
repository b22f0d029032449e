/*
 * Personal center menu. Each row opens WebActivity with a page address and a title from resources.
 * The language query value is limited to `zh` or `en`, and any other system language is sent as
 * `en`. Opening the screen also asks ThingHomeSdk to sync user info, and the result is ignored.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityPersonalCenterBinding;
import com.zenrevo.daas.guard.web.WebActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends AppCompatActivity implements View.OnClickListener{
    private ActivityPersonalCenterBinding binding;
    private TextView textTitle;
    private ImageView imgBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityPersonalCenterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }
    public void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_personal_center));
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.tvPersonal.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvAccountAndSecurity.setOnClickListener(this);

        //用户信息同步
        ThingHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
            // Both sync callbacks are empty, so a failed sync is silent and the screen never waits
            // for it.
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Resolved on every click, including back. For example, a system language of `fr` becomes
        // `en`, while `zh` is kept.
        String language = AppUtils.getSystemLanguage();
        if ("zh".equals(language)||"en".equals(language)){

        }else {
            language="en";
        }
        if(id ==R.id.imgBack){
            finish();
        }else if(id==R.id.tvPersonal){
            //个人信息
            Intent intent = new Intent(PersonalCenterActivity.this, WebActivity.class);
            // The resolved language is appended as `?lang=`, giving `lang=zh` on a Chinese system.
            intent.putExtra("webUrl", "https://account.app.example/app/#/user-app-center/user-info"+"?lang="+language);
            intent.putExtra("webTitle", getResources().getString(R.string.mine_text30));
            startActivity(intent);
        }else if(id==R.id.tvAccountAndSecurity){
            //账号与安全
            Intent intent = new Intent(PersonalCenterActivity.this, WebActivity.class);
            intent.putExtra("webUrl", "https://account.app.example/app/#/user-app-center"+"?lang="+language);
            intent.putExtra("webTitle", getResources().getString(R.string.mine_text28));
            startActivity(intent);
        }else if(view.getId() == R.id.tvCode){
            //我的二维码
            Intent intent = new Intent(PersonalCenterActivity.this, WebActivity.class);
            intent.putExtra("webUrl", "https://account.app.example/app/#/user-app-center/user-qrcode"+"?lang="+language);
            intent.putExtra("webTitle", getResources().getString(R.string.mine_code));
            startActivity(intent);
        }
    }
}
