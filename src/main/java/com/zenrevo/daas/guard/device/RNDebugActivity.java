/*
 * Settings screen for React Native debugging. A switch saves a boolean debug flag through
 * PreferencesUtil. A text field and a button save a debug host in the app's default
 * SharedPreferences and then close the screen. Opening the screen also turns on the process-wide
 * GlobalConfig.DEBUG flag, which stays set after the screen closes.
 */
package com.zenrevo.daas.guard.device;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.databinding.ActivityRnDebugBinding;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.stencil.app.GlobalConfig;

public class RNDebugActivity extends BaseMvpActivity {
    private ActivityRnDebugBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityRnDebugBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        // This runs on every creation, including recreation, after the views are wired; nothing in
        // this class sets it back to false.
        GlobalConfig.DEBUG=true;

    }

    private void initView() {
        binding.rlTitleTop.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RNDebugActivity.this.finish();
            }
        });
        binding.rlTitleTop.textTitle.setText("React Native");
        // The listener is attached before the saved state is restored below, so restoring a saved
        // true fires it once and writes the same value back.
        binding.switchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PreferencesUtil.set("tyrct_is_rn_debug",isChecked);
            }
        });
        binding.switchCheck.setChecked(PreferencesUtil.getBoolean("tyrct_is_rn_debug",false));
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ip=binding.editText.getText().toString();
                SharedPreferences.Editor editor;
                editor = PreferenceManager.getDefaultSharedPreferences(RNDebugActivity.this.getApplicationContext()).edit();
                // A host with no port gets ":8081" appended, so "devbox" is stored as
                // "devbox:8081". A value that already contains a colon is stored unchanged, and an
                // empty field stores an empty string.
                if (!TextUtils.isEmpty(ip) && !ip.contains(":")){
                    ip += ":8081";
                }
                editor.putString("debug_http_host",ip);
                editor.apply();
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
