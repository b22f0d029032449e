/*
 * Lists the devices of the current home that have firmware updates waiting, and opens
 * FirmwareUpdateActivity for a tapped one. The home id always comes from the saved CurrentHomeId
 * preference. It is used for the header and is sent as "gid" in a named API request through the
 * home SDK. The JSON reply is parsed into WaitUpdateDevicesBean, its list fills
 * WaitUpdateDevicesAdapter, and a count line and an empty-state view reflect how many entries
 * there are. initView must run before initData, because the request callback writes into the
 * adapter created in initView.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityWaitUpdateDevicesBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.HashMap;
import java.util.Map;

public class WaitUpdateDevicesActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityWaitUpdateDevicesBinding binding;
    private WaitUpdateDevicesAdapter mWaitUpdateDevicesAdapter;
    private WaitUpdateDevicesBean mWaitUpdateDevicesBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitUpdateDevicesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The value is 0L if no home was ever saved, and the header then keeps its layout text
        // unless a HomeBean exists for 0.
        long currentFamilyId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentFamilyId);
        if (homeBean != null) {
            binding.tvName.setText(homeBean.getName());
        }

        initView();
        initData();
    }

    private void initData() {
        Map map=new HashMap<>();
        // The value is sent as a Long under "gid"; the map is raw-typed, so values of any type are
        // accepted.
        map.put("gid",(long)SharedPreferencesUtils.getParam(this,"CurrentHomeId",0L));
        // The reply is requested as a raw String and parsed below into the bean type.
        ThingHomeSdk.getRequestInstance().requestWithApiName("tuya.m.d.upgrade.list", "1.0", map, String.class, new IThingDataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("WaitUpdateDevicesActivity", JsonUtils.getJsonStr(result));
                mWaitUpdateDevicesBean = (WaitUpdateDevicesBean) JsonUtils.getObjectFromJson(
                        result, new TypeToken<WaitUpdateDevicesBean>() {
                        }.getType());

                // If parsing gives null, or the reply has no list, nothing on screen changes: the
                // count and the empty view keep their previous state.
                if (mWaitUpdateDevicesBean != null) {
                    if (mWaitUpdateDevicesBean.list != null) {
                        mWaitUpdateDevicesAdapter.setNewData(mWaitUpdateDevicesBean.list);
                        // The count is the label followed by the size, so 3 devices give label +
                        // "3"; an empty list shows the empty-state view and "0".
                        if (mWaitUpdateDevicesAdapter.getData().size() > 0) {
                            binding.tvNum.setText(getResources().getString(R.string.device_number_of_equip) + mWaitUpdateDevicesAdapter.getData().size());
                            binding.rlDefault.rr.setVisibility(View.GONE);
                        } else {
                            binding.rlDefault.rr.setVisibility(View.VISIBLE);
                            binding.tvNum.setText(getResources().getString(R.string.device_number_of_equip) + "0");
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failures are only logged, both to logcat and through LogUtil, and leave the list
                // as it was.
                Log.i("WaitUpdateDevicesActivity", errorCode);
                LogUtil.writeLog("WaitUpdateDevicesActivity: " + errorCode);
            }
        });
    }

    private void initView() {
        binding.rlTitleTop.textTitle.setText(getResources().getString(R.string.device_update));
        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWaitUpdateDevicesAdapter = new WaitUpdateDevicesAdapter();
        binding.deviceRecyclerView.setAdapter(mWaitUpdateDevicesAdapter);
        // position indexes the adapter's current data, which is the same list set in onSuccess.
        mWaitUpdateDevicesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WaitUpdateDevicesActivity.this, FirmwareUpdateActivity.class);
                // Only devId is passed on, under the key "deviceID".
                intent.putExtra("deviceID", mWaitUpdateDevicesAdapter.getData().get(position).devId);
                startActivityForResult(intent, GOTO_DEVICE_UPDATE);
            }
        });
    }

    /**
     * Request code used when starting FirmwareUpdateActivity for a result.
     */
    private final int GOTO_DEVICE_UPDATE = 10012;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }
}
