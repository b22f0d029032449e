/*
 * Shows a screen whose switch row opens a bottom sheet for picking one of two state labels and
 * writes the choice into tvSwitch. initView wires three views to the single onClick handler, which
 * routes by view id. The switch row opens the popup, back finishes this screen, and the add-device
 * icon hands off to ActivityManager with MainActivity.class. Nothing is saved or returned to a
 * caller; the choice exists only in the on-screen text.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityScenenNameAtivityBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class ScenenNameAtivity extends BaseMvpActivity implements View.OnClickListener{

    private ActivityScenenNameAtivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScenenNameAtivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView(){
        // All three views share this activity as listener, so onClick must tell them apart by id.
        binding.llSwitch.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_switch){
            // The bottom list has an empty title, the "open" and "close" strings as its entries
            // and no icons. isDestroyOnDismiss(true) releases the popup once it closes.
            new XPopup.Builder(ScenenNameAtivity.this)
                    .isDestroyOnDismiss(true)
                    .asBottomList("",
                            new String[]{getResources().getString(R.string.open), getResources().getString(R.string.close)},
                            null,2,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // The label becomes the switch string, a hyphen and the chosen
                                    // entry's text; choosing again overwrites it rather than
                                    // appending.
                                    binding.tvSwitch.setText(getResources().getString(R.string.switch1)+"-"+text);
                                }
                            })
                    .show();
        }else if (v.getId() == R.id.imgBack){
            finish();
        }else if (v.getId() == R.id.iv_add_device){
            // Passes MainActivity.class to finishAllActivityWithout instead of finishing only this
            // screen.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }
}
