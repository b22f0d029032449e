/*
 * Shows a screen with a title and a back button: onCreate sets the layout, initView puts the
 * select-address text into the title and binds the back icon to onClick, which finishes the
 * activity.
 */
package com.zenrevo.daas.guard.BaiduMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMapViewBinding;

public class MapViewActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView textTitle;
    private ActivityMapViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapViewBinding.inflate(LayoutInflater.from(this));
        setContentView(R.layout.activity_map_view);

    }


    //初始化控件数据
    public void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.select_address));

        findViewById(R.id.imgBack).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks on any other view fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }


}
