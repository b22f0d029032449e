/*
 * First step of changing the phone number: a titled screen whose confirm button opens
 * PersonalAccountVerificationActivity, while the back icon finishes it.
 */
package com.zenrevo.daas.guard.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityChangePhone1Binding;

/**
 * 修改手机号第一步
 */
public class ChangePhone1Activity extends BaseMvpActivity implements View.OnClickListener {
    private TextView textTitle;
    private ImageView imgBack;
    private ActivityChangePhone1Binding binding;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter and only navigates.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityChangePhone1Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    private void initView(){
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText("手机");
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.imgBack){
            finish();
        }else if(id==R.id.btnConfirm){
            // This screen is not finished here, so backing out of the verification step returns to
            // it.
            startActivity(new Intent(this, PersonalAccountVerificationActivity.class));

        }
    }
}
