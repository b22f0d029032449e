/*
 * Lists the environmental condition types a home supports and, when one is tapped, opens the
 * screen that edits it. onCreate inflates the layout and calls initView. initView reads the home
 * id from the launching intent, attaches a SceneWeatherAdapter to the list and asks ThingHomeSdk's
 * condition service for the home's conditions. The asynchronous success callback fills the
 * adapter, and the item click listener reads that same adapter data by position, so taps do
 * nothing until results have arrived. The tapped item goes to the next screen as a JSON string
 * under the extra "data".
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneWeatherBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.ConditionItemList;

public class SceneWeatherActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * View binding set in onCreate; initView depends on it already being inflated.
     */
    private ActivitySceneWeatherBinding binding;

    /**
     * Holds the SDK's environmental conditions; the SDK callback writes it and the click listener
     * reads it by position.
     */
    private SceneWeatherAdapter adapter ;

    /**
     * Home id taken from the "homeId" intent extra; it is 0 when the extra is missing.
     */
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView reaches binding.myRecy.
        binding = ActivitySceneWeatherBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();

    }

    public void initView() {
        // These two views are wired by id to onClick: back closes only this screen, cancel leaves
        // the whole flow.
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);

        Intent intent = getIntent();
        homeId = intent.getLongExtra("homeId", 0);

        // The adapter starts empty; rows appear only after the SDK callback calls setNewData.
        adapter = new SceneWeatherAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);

        /**
         * 根据homdid获取支持的环境变量
         */
        getConditionDeviceAll(homeId);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing is by entity sub-id. "temp" and "windSpeed" open
                // SceneTemperatureActivity; "humidity", "condition", "pm25" and "aqi" open
                // SceneConditionActivity; "sunsetrise" opens SceneSunsetriseActivityActivity; any
                // other id does nothing. For example, tapping an item whose sub-id is "aqi"
                // serializes that item with JsonUtils and sends it under "data" to
                // SceneConditionActivity.
                if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("temp")) {
                    /**
                     * 温度
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneTemperatureActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                }else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("humidity")) {
                    /**
                     * 湿度
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneConditionActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                }else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("condition")) {
                    /**
                     * 天气
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneConditionActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                } else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("pm25")) {
                    /**
                     * 空气质量
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneConditionActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                } else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("aqi")) {
                    /**
                     * 空气质量指数
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneConditionActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                } else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("sunsetrise")) {
                    /**
                     * 日升日落
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneSunsetriseActivityActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                } else if (SceneWeatherActivity.this.adapter.getData().get(position).getEntitySubId().equals("windSpeed")) {
                    /**
                     * 风速
                     */
                    startActivity(new Intent(SceneWeatherActivity.this, SceneTemperatureActivity.class)
                            .putExtra("data",JsonUtils.getJsonStr(SceneWeatherActivity.this.adapter.getData().get(position))));
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen calls the SDK directly.
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack){
            finish();
        }else if (v.getId() == R.id.tvCancel){
            // Instead of finishing just this screen, cancel passes MainActivity.class to
            // ActivityManager.finishAllActivityWithout.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    /**
     * 根据homdid获取支持的环境变量
     */
    public void getConditionDeviceAll(Long homeId){
        // Requests every environmental condition for the home from the SDK, passing false and the
        // literal "m/s". The result arrives later through the callback, not as a return value.
        ThingHomeSdk.getSceneServiceInstance().conditionService().
                getConditionAll(homeId, false, "m/s",new IResultCallback<ConditionItemList>() {

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(ConditionItemList result) {
                        // Replaces the adapter's list with the environment conditions, which makes
                        // the rows clickable; onError changes nothing, so the list stays empty.
                        adapter.setNewData(result.getEnvConds());
                    }
                });

    }

}
