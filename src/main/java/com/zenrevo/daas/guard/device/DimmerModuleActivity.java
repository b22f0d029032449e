/*
 * Screen with a back button and a fixed title that shows the data URI of its launching intent as
 * plain text; it creates no presenter.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;

public class DimmerModuleActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView textTitle;
    private TextView tvUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dimmer_module);
        // initView must run first because initData writes into tvUrl, which is looked up there.
        initView();
        initData();
    }

    private void initData() {
        getScheme();
    }

    public void getScheme() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // When the intent carries no data, the URL view keeps its layout text.
        if (uri != null) {
            String url = uri.toString();
            tvUrl.setText(url);
        }
    }

    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_dimming_module));
        tvUrl = findViewById(R.id.tvUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
