/*
 * Shows its bound layout, keeps the intent's home id (0 when missing), and closes when the back
 * image is tapped, which is the only click it handles.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneEquipmentChangeBinding;

public class SceneEquipmentChangeActivity extends BaseMvpActivity implements View.OnClickListener{
    /**
     * 当前家庭id
     */
    private long homeId;

    private ActivitySceneEquipmentChangeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneEquipmentChangeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        homeId = getIntent().getLongExtra("homeId", 0);
        // The back button is found by id instead of through the binding. This activity is its only
        // click listener.
        findViewById(R.id.imgBack).setOnClickListener(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so the screen works without a presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.imgBack){
            finish();
        }
    }
}
