/*
 * Lets the user pick a delay in hours, minutes and seconds on three NumPickView wheels and turns
 * it into one "delay" SceneAction. The starting values come from the launching intent. A position
 * of -1 means a new action, which is sent on to CreateScenenActivity. Any other position returns
 * the action to the caller as a result. On confirm the wheel values are checked against the limit,
 * a readable description is built from string resources, and a one-element action list is
 * serialized with fastjson under the "data" extra.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.CreateScenenActivity;
import com.zenrevo.daas.guard.Scene.NumPickView;
import com.zenrevo.daas.guard.databinding.ActivitySceneDelayBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.alibaba.fastjson.JSON;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneDelayActivity extends BaseMvpActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private ActivitySceneDelayBinding binding;
    /**
     * Holds the incoming total minutes until the wheels are set up, then the minute wheel's value;
     * confirm adds hour*60 to it before sending.
     */
    int minute = 0;
    /**
     * Set only by the hour wheel's listener, so it stays 0 until that listener fires.
     */
    int hour;
    int second = 0;
    String des;
    /**
     * Index of the edited action in the caller, or -1 for a new one; it decides both the target
     * intent and whether the result is returned or started.
     */
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneDelayBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void initView() {
        second = getIntent().getIntExtra("seconds",0);
        minute = getIntent().getIntExtra("minutes",0);
        pos = getIntent().getIntExtra("position",-1);

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Each wheel's listener writes straight into its field, and onClick reads those fields at
        // confirm time.
        binding.Pick1.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num) {
                hour = num;
            }
        });
        // minute/60 is read before Pick2 is selected because Pick2's listener overwrites minute;
        // for 75 incoming minutes the hour wheel goes to 1 and the minute wheel to 15.
        binding.Pick1.select(minute/60);
        binding.Pick2.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num) {
                minute = num;
            }
        });
        binding.Pick2.select(minute%60);
        binding.Pick3.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int num) {
                second = num;
            }
        });
        binding.Pick3.select(second);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    private void setListener() {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.btnConfirm) {
            Intent intent;
            // With no position a new CreateScenenActivity is started; otherwise an empty intent
            // only carries the result back.
            if(pos ==-1) {
                intent = new Intent(this, CreateScenenActivity.class);
            }else {
                intent=new Intent();
            }
            // The flags matter on the startActivity path, where they reuse an existing
            // CreateScenenActivity in the task and clear what sits above it instead of stacking
            // another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // hours are folded into the sent minutes only while hour*60 + second stays under 300.
            // For hour 1, minute 2, second 30 this gives 90, so 62 minutes are sent. At 300 or more
            // the toast shows and no action is built.
            int s = hour * 60 + second;
            int totalMinute = minute;
            if (s >= 5 * 60) {
                ToastUtil.show(this, getResources().getString(R.string.device_maximum_delay), Toast.LENGTH_LONG);
                return;
            } else {
                totalMinute = hour * 60 + (minute);
            }
            // Reset on every confirm so a second tap does not append to the previous text.
            des = null;
            if (hour > 0) {
                des =hour + getResources().getString(R.string.time) ;

            }
            // totalMinute already includes the hours, so the minute text replaces any hour text;
            // hour 1, minute 2, second 30 ends as 62 minutes then 30 seconds.
            if (totalMinute > 0) {
                des = totalMinute + getResources().getString(R.string.branch);
            }else if(hour > 0){
                des += "0" + getResources().getString(R.string.branch);
            }
            // With no hours or minutes des is still null, and concatenating would give the word
            // null, so a 5-second delay reads as just 5 seconds.
            if (TextUtils.isEmpty(des)) {
                des = "";
            }
            des += second + getResources().getString(R.string.second);
            Map<String, Object> executorPropertyMap = new HashMap<>();
            executorPropertyMap.put("minutes", totalMinute + "");
            executorPropertyMap.put("seconds", second + "");
            List<SceneAction> sceneActions = new ArrayList<>();
            SceneAction sceneAction = new SceneAction();
            sceneAction.setEntityName(getResources().getString(R.string.device_delay_execution));
            sceneAction.setEntityId("delay");
            sceneAction.setExecutorProperty(executorPropertyMap);
            sceneAction.setActionExecutor("delay");
            Map<String, Object> extraPropertyMap = new HashMap<>();//value为Object类型
            extraPropertyMap.put("des", getResources().getString(R.string.device_delay)+":" + des);
            extraPropertyMap.put("actionType", "3");
            extraPropertyMap.put("minutes", totalMinute + "");
            extraPropertyMap.put("seconds", second + "");
            sceneAction.setExtraProperty(extraPropertyMap);
            sceneActions.add(sceneAction);
            // The payload is always a list holding the single action.
            intent.putExtra("data", JSON.toJSONString(sceneActions));
            // When editing, the position goes back with RESULT_OK and this screen closes;
            // otherwise the scene editor is opened.
            if(pos!=-1) {
                intent.putExtra("pos", pos);
                SceneDelayActivity.this.setResult(RESULT_OK, intent);
                finish();
            }else {
                startActivity(intent);
            }
        }else if (view.getId() == R.id.tvCancel) {
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

}
