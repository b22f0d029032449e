/*
 * Lets the user pick a humidity level (dry, comfortable or wet) for the device entity passed in as
 * JSON in the "data" extra. On confirm it builds a SceneCondition. The condition is sent to
 * CreateScenenActivity as JSON under "SceneTemperature", with ExtraType 1, to an instance that is
 * already open. Comfortable is the default until a radio button changes the choice.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneHumidityBinding;
import com.calverex.smart.scene.model.condition.ConditionExtraInfo;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.SceneCondition;

import java.util.ArrayList;
import java.util.List;

public class SceneHumidityActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivitySceneHumidityBinding binding;
    /**
     * Expression list placed into the condition; confirm appends to it and never clears it.
     */
    private List<Object> exprlist;
    private ConditionItemDetail detail;
    private SceneCondition sceneCondition;
    /**
     * Replaced from resources in onCreate before any use; only the humidity code goes into the
     * expression.
     */
    private String name = "舒适";
    private String humidity = "comfort";


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneHumidityBinding.inflate(LayoutInflater.from(this));
        name = getResources().getString(R.string.scene_comfortable);
        setContentView(binding.getRoot());
        initView();

    }

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        exprlist = new ArrayList<>();
        String data = getIntent().getStringExtra("data");
        // Without data, the radio listener is never attached and detail stays null, so confirm
        // does nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        detail = (ConditionItemDetail) JsonUtils.getObjectFromJson(data, ConditionItemDetail.class);

        binding.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioDry) {
                    humidity = "dry";
                    name = getResources().getString(R.string.scene_dry);
                } else if (checkedId == R.id.radioComfort) {
                    humidity = "comfort";
                    name = getResources().getString(R.string.scene_comfortable);
                } else if (checkedId == R.id.radioWet) {
                    humidity = "wet";
                    name = getResources().getString(R.string.scene_damp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.btnConfirm) {
            if (detail == null) return;
            if (sceneCondition == null) {
                sceneCondition = new SceneCondition();
            }
            // For a sub id of abc with Dry chosen, this gives {["$abc","==",dry]}; the level code
            // is not quoted.
            exprlist.add("{[\"$" + detail.getEntitySubId() + "\",\"==\"," + humidity + "]}");
            sceneCondition.setExpr(exprlist);
            sceneCondition.setExprDisplay(getResources().getString(R.string.scene_humidity) + ":" + name);
            sceneCondition.setEntityType(detail.getEntityType());
            sceneCondition.setEntitySubIds(detail.getEntitySubId());
            sceneCondition.setEntityId("793409529940414464");

            ConditionExtraInfo conditionExtraInfo = new ConditionExtraInfo();
            // Scale and unit come from the nested property of the passed detail. Both unit fields
            // get the same value.
            conditionExtraInfo.setDpScale(detail.getProperty().getProperty().getScale());
            conditionExtraInfo.setCityName(binding.tvCity.getText().toString());
            conditionExtraInfo.setOriginTempUnit(detail.getProperty().getProperty().getUnit());
            conditionExtraInfo.setTempUnit(detail.getProperty().getProperty().getUnit());
            sceneCondition.setExtraInfo(conditionExtraInfo);
            Intent intent = new Intent(this, CreateScenenActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to an open CreateScenenActivity and closes the
            // screens above it instead of starting a new editor.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("SceneTemperature", JsonUtils.getJsonStr(sceneCondition));
            intent.putExtra("ExtraType", 1);
            startActivity(intent);
        }
    }
}
