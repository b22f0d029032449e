/*
 * Menu for adding a scene condition or an action, shown as one of two sections chosen by the
 * ExtraType extra. Each option opens its own screen, forwarding homeId and, depending on the
 * option, SceneType or pid. initView settles visibility in a fixed order: first the section, then
 * the SceneType message option, then the hiding done for fromTuYaPage or a non-empty pid. That
 * hiding runs last, so it overrides the earlier steps.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityImplementBinding;
import com.zenrevo.daas.guard.device.SceneDelayActivity;
import com.zenrevo.daas.guard.main.MainActivity;

public class ImplementActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityImplementBinding binding;
    private int SceneType;
    private long homeId;

   private int ExtraType;
   private boolean fromTuYaPage;
   private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImplementBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
         homeId = getIntent().getLongExtra("homeId",0L);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        ExtraType = getIntent().getIntExtra("ExtraType", 0);
        fromTuYaPage = getIntent().getBooleanExtra("fromTuYaPage",false);
        pid = getIntent().getStringExtra("pid");
        // 1 selects the condition section and its title; any other value, including the default 0,
        // selects the execution section.
        if (ExtraType == 1) {
            binding.addImplement.setVisibility(View.VISIBLE);
            binding.title.setText(getResources().getString(R.string.scene_if));
        }else {
            binding.llexecution.setVisibility(View.VISIBLE);
        }
        // Example: with SceneType 1 and a pid, tvMessage stays visible, but view1 is hidden again
        // by the pid check below.
        if (SceneType == 1) {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
        }
        // The same five views are hidden here and in the pid check below; either condition alone
        // is enough to hide them.
        if (fromTuYaPage) {
            binding.viewLine1.setVisibility(View.GONE);
            binding.viewLine2.setVisibility(View.GONE);
            binding.tvSceneConditions.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            binding.tvDelay.setVisibility(View.GONE);
        }
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.tvOperating.setOnClickListener(this);
        binding.tvSceneConditions.setOnClickListener(this);
        binding.tvDelay.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvWeather.setOnClickListener(this);
        binding.tvTiming.setOnClickListener(this);
        binding.tvEquipment.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        if (!TextUtils.isEmpty(pid)){
            binding.viewLine1.setVisibility(View.GONE);
            binding.viewLine2.setVisibility(View.GONE);
            binding.tvSceneConditions.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            binding.tvDelay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.tvOperating){
            // Forwards pid, which is null when the intent carried none.
            startActivity(new Intent(this, OperatingEquipmentActivity.class).putExtra("homeId",homeId).putExtra("pid",pid));
        } else if (v.getId() == R.id.tvSceneConditions) {
            // Only this option forwards the incoming SceneType; tvEquipment and tvMessage always
            // send 2 instead.
            startActivity(new Intent(this, SceneConditionsActivity.class).putExtra("homeId",homeId).putExtra("SceneType",SceneType));
        } else if (v.getId() == R.id.tvDelay) {
            startActivity(new Intent(this, SceneDelayActivity.class).putExtra("homeId",homeId));
        } else if (v.getId() == R.id.tvCancel) {
            // Closes every activity tracked by ActivityManager except MainActivity.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        } else if (v.getId() == R.id.tvWeather) {
            startActivity(new Intent(this, SceneWeatherActivity.class).putExtra("homeId",homeId));
        } else if (v.getId() == R.id.tvTiming) {
            startActivity(new Intent(this, SceneTimingActivity.class).putExtra("homeId",homeId));
        } else if (v.getId() == R.id.tvEquipment) {
            // Same target as tvOperating, but with SceneType 2 and no pid.
            startActivity(new Intent(this, OperatingEquipmentActivity.class).putExtra("homeId",homeId).putExtra("SceneType",2));
        } else if (v.getId() == R.id.tvMessage) {
            startActivity(new Intent(this, SceneMessageActivity.class).putExtra("homeId",homeId).putExtra("SceneType",2));
        }
    }
}
