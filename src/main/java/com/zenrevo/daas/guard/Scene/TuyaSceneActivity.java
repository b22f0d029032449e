/*
 * Shows a titled screen that displays, as plain text, the URI the activity was launched with.
 * onCreate sets the layout, then initView finds the title and URL views and wires the back button.
 * Only afterwards does initData read the intent's data into tvUrl.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;

public class TuyaSceneActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView textTitle;
    private TextView tvUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_scene);
        initView();
        // Must run after initView, because getScheme writes to tvUrl, which is null until initView
        // looks it up.
        initData();
    }

    private void initData() {
        getScheme();
    }

    public void getScheme() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Without a data URI, the text view keeps whatever text the layout gives it.
        if (data != null) {
            String url = data.toString();
            tvUrl.setText(url);
        }
    }

    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_scene));
        tvUrl = findViewById(R.id.tvUrl);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
