package com.zenrevo.daas.guard.mine.callRingtone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityCallRingtoneActivityBinding;

/**
 * 来电铃声: what a door call needs to ring while the app is in the background. Each row opens the
 * system page where the user allows background running, battery-optimisation exemption or the
 * floating window; the Huawei and Xiaomi rows show only on those phones, the plain floating-window
 * row on the others.
 */
public class callRingtoneActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityCallRingtoneActivityBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallRingtoneActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.layoutTop.textTitle.setText(getResources().getString(R.string.call_ringtone_title));
        binding.layoutTop.imgBack.setOnClickListener(this);
        binding.llBackstage.setOnClickListener(this);
        binding.llOptimization.setOnClickListener(this);
        binding.llSuspension.setOnClickListener(this);
        binding.llHuaweiSuspension.setOnClickListener(this);
        binding.llXiaomiSuspension.setOnClickListener(this);
        String maker = Build.MANUFACTURER.toLowerCase();
        boolean huawei = maker.contains("huawei") || maker.contains("honor");
        boolean xiaomi = maker.contains("xiaomi");
        binding.llHuaweiSuspension.setVisibility(huawei ? View.VISIBLE : View.GONE);
        binding.llXiaomiSuspension.setVisibility(xiaomi ? View.VISIBLE : View.GONE);
        binding.llSuspension.setVisibility(huawei || xiaomi ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Uri app = Uri.parse("package:" + getPackageName());
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.llOptimization) {
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else if (v.getId() == R.id.llSuspension) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app));
        } else {
            // Background running and the makers' own floating-window switches sit on the app's
            // details page.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app));
        }
    }
}
