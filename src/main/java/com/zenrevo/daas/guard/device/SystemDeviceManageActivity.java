/*
 * Shows the device-system menu for a home: the home's name as a header, then rows for device
 * categories. Each row opens DeviceMeActivity with a fixed id string, a localized name and homeId.
 * The header's home comes from the "homeId" extra, or from the saved CurrentHomeId preference when
 * the extra is absent or 0. A gate type value read through ABBDeviceUtils decides which rows
 * become visible. A value of 1 shows the KNX gateway row, 3 shows it plus the linearLayout group
 * and its divider, and any other value shows only that group. Every click goes to one onClick,
 * which dispatches by view id.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.databinding.ActivitySystemDeviceManageBinding;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class SystemDeviceManageActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivitySystemDeviceManageBinding binding;
    private long homeId;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the screen reads its data directly from preferences and
        // the SDK cache.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemDeviceManageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // An absent extra gives 0, which initView treats as a request to use the saved current
        // home.
        homeId = getIntent().getLongExtra("homeId", 0);
        // initView must run after homeId is read, because it chooses which home to show from that
        // value.
        initView();
        initData();
    }

    private void initData() {
        // Each branch only sets rows to VISIBLE, so rows a branch does not name keep the
        // visibility given by the layout.
        int gateTypeMessage = ABBDeviceUtils.getGateTypeMessage(this);
        if (gateTypeMessage == 1) {
            binding.rlKnxGateway.setVisibility(View.VISIBLE);
        } else if (gateTypeMessage == 3) {
            binding.rlKnxGateway.setVisibility(View.VISIBLE);
            binding.Line1.setVisibility(View.VISIBLE);
            binding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The cast matches the 0L default, which requires the preference to hold a long.
        long currentFamilyId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        // Example: an extra of 0 with a saved 42 shows home 42, while an extra of 7 shows home 7
        // whatever is saved.
        currentFamilyId = homeId == 0 ? currentFamilyId : homeId;
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentFamilyId);
        // If no HomeBean is cached for that id, the name text stays as laid out.
        if (homeBean != null) {
            binding.tvName.setText(homeBean.getName());
        }

        binding.rlTitleTop.imgBack.setOnClickListener(this);
        binding.rlGateway.setOnClickListener(this);
        binding.rlRS485GateWay.setOnClickListener(this);
        binding.rlInfraredForward.setOnClickListener(this);
        binding.rlThreeInOne.setOnClickListener(this);

        binding.rlTitleTop.textTitle.setText(getResources().getString(R.string.device_system));
        binding.rlGateway.setOnClickListener(this);
        binding.rlRS485GateWay.setOnClickListener(this);
        binding.rlInfraredForward.setOnClickListener(this);
        binding.rlThreeInOne.setOnClickListener(this);
        binding.rlKnxGateway.setOnClickListener(this);
        binding.zkteco.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // imgBack is the back button inside the included title bar, whose click listener is this
        // activity.
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.rlGateway) {
            // Each row passes homeId as it was received, so without the extra the next screen gets
            // 0 rather than the preference fallback used for the header.
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "bpgj56fqmj9wjxim").putExtra("name", getResources().getString(R.string.device_no_gateway)).putExtra("homeId", homeId));
        }else if (view.getId() == R.id.rlRS485GateWay){
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "1ahno0jj").putExtra("name", getResources().getString(R.string.device_no_485gateway)).putExtra("homeId", homeId));
        }else if (view.getId() == R.id.rlInfraredForward){
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "vghuwgt9").putExtra("name", getResources().getString(R.string.device_infrared_transponder)).putExtra("homeId", homeId));
        }else if (view.getId() == R.id.rlThreeInOne){
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "pgf7saj4").putExtra("name", getResources().getString(R.string.device_one_temperature)).putExtra("homeId", homeId));
        }else if (view.getId() == R.id.rlKnxGateway){
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "tvnqrkpbeyf9want").putExtra("name", getResources().getString(R.string.device_KNX_gateway)).putExtra("homeId", homeId));
        }else if (view.getId() == R.id.zkteco){
            startActivity(new Intent(this, DeviceMeActivity.class).putExtra("id", "w80arsik7b6j5zyv").putExtra("name", getResources().getString(R.string.android_system_centercontrol)).putExtra("homeId", homeId));
        }
    }
}
