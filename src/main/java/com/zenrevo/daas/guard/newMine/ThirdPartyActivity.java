/*
 * Lists third-party service entries and opens a details screen for each one. Unlike the other
 * screens here, it extends AppCompatActivity directly, so it has no presenter hook.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityThirdPartyBinding;

/**
 * 第三方帮助
 */
public class ThirdPartyActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityThirdPartyBinding binding;
    private TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThirdPartyBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView(){
        // The title view is looked up by id from the layout and set to third_server.
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.third_server));
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvXiaoDu).setOnClickListener(this);
        findViewById(R.id.tvXiaoAi).setOnClickListener(this);
        findViewById(R.id.tvDingDong).setOnClickListener(this);
        findViewById(R.id.tvTmall).setOnClickListener(this);
    }

    /**
     * tvXiaoDu, tvDingDong and tvTmall all open ThirdDetailsActivity with no extras, so the same
     * screen appears for each. Only tvXiaoAi opens XiaoAiDetailsActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }else if (v.getId() == R.id.tvXiaoDu){
            startActivity(new Intent(ThirdPartyActivity.this, ThirdDetailsActivity.class));
        }else if (v.getId() == R.id.tvXiaoAi){
            startActivity(new Intent(ThirdPartyActivity.this, XiaoAiDetailsActivity.class));
        }else if (v.getId() == R.id.tvDingDong){
            startActivity(new Intent(ThirdPartyActivity.this, ThirdDetailsActivity.class));
        }else if (v.getId() == R.id.tvTmall){
            startActivity(new Intent(ThirdPartyActivity.this, ThirdDetailsActivity.class));
        }
    }

}
