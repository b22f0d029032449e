/*
 * Shows a details screen with a back button and one tvXiaoDu entry, which opens HelpPageActivity.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityThirdDetailsBinding;

/**
 * 三方认证
 */
public class ThirdDetailsActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityThirdDetailsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThirdDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Views are found by id rather than through the binding, and only these two get click
     * handling.
     */
    public void initView(){
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvXiaoDu).setOnClickListener(this);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * tvXiaoDu passes the how_to_connect_xiaodu title under webTitle and type 0 (written 0x00);
     * imgBack closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }else if (v.getId() == R.id.tvXiaoDu){
            Intent intent = new Intent(ThirdDetailsActivity.this, HelpPageActivity.class);
            intent.putExtra("webTitle", getString(R.string.how_to_connect_xiaodu));
            intent.putExtra("type", 0x00);
            startActivity(intent);
        }
    }
}
