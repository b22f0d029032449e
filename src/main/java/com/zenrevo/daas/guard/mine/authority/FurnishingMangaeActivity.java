/*
 * Shows the smart-home settings menu and sends each tapped entry to another screen. onCreate
 * inflates the view binding, then initView wires each clickable row to onClick. initData then
 * hides the device-update row and its divider when ABBDeviceUtils reports gateway type 1. Device
 * management and device update both need at least one family in HomeUtils; otherwise showPop
 * offers to open the home list. Device update also checks the role of the current home, whose id
 * is read from shared preferences.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.databinding.ActivityFurnishingMangaeBinding;
import com.zenrevo.daas.guard.device.SystemDeviceManageActivity;
import com.zenrevo.daas.guard.device.WaitUpdateDevicesActivity;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.newMine.ThirdPartyActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class FurnishingMangaeActivity extends BaseMvpActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle;
    private ActivityFurnishingMangaeBinding binding;
    ConfirmPopup mConfirmPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFurnishingMangaeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Both steps run after setContentView because they use findViewById and binding fields,
        // which need the inflated layout.
        initView();
        initData();
    }

    private void initData(){

        // Any value other than 1 shows the update row and divider.
        int gateType = ABBDeviceUtils.getGateTypeMessage(this);
        if(gateType == 1){
            binding.tvDevicesUpdate.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        }else {
            binding.tvDevicesUpdate.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    public void initView() {
        // The title and back button come from findViewById rather than the binding; both sit under
        // the same root view.
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_smart_home));
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        binding.layoutAuthManage.setOnClickListener(this);
        binding.tvThirdParty.setOnClickListener(this);
        binding.tvDeviceManage.setOnClickListener(this);
        // The row gets a listener but is hidden here, so its branch in onClick runs only if the
        // row is made visible again.
        binding.tvDeviceManage.setVisibility(View.GONE);

        binding.tvDevicesUpdate.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if(v.getId() == R.id.layoutAuthManage){
            startActivity(new Intent(this, HomeListActivity.class));
            // The menu closes itself after opening the home list, so going back from that list
            // skips this screen.
            finish();
        }else if(v.getId() == R.id.tvThirdParty){
            startActivity(new Intent(this, ThirdPartyActivity.class));
        }else if(v.getId() == R.id.tvDeviceManage){
            if( HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                showPop();
                return;
            }
            startActivity(new Intent(this, SystemDeviceManageActivity.class));
        }else if(v.getId() == R.id.tvDevicesUpdate){
            if( HomeUtils.getInstance().getFamilyBeanList().size() == 0) {
                showPop();
                return;
            }
            // With no stored current home, the id 0 is used for the lookup.
            long homeId = (long) SharedPreferencesUtils.getParam(FurnishingMangaeActivity.this, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            // Only a cached home whose role is not 2 is stopped with a tip. If getHomeBean gives
            // null, the update screen still opens.
            if( homeBean != null && homeBean.getRole() != 2) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips1));
                return;
            }
            startActivity(new Intent(this, WaitUpdateDevicesActivity.class));
        }
    }

    public void showPop(){
        // Dismisses a popup that is still showing before the reference is replaced, so only one
        // confirm popup is tracked at a time.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }

        mConfirmPopup = new ConfirmPopup(FurnishingMangaeActivity.this);
        mConfirmPopup.setContent(getResources().getString(R.string.please_create_family));
        mConfirmPopup.showAtLocation(binding.tvDevicesUpdate, Gravity.CENTER, 0, 0);

        // The listener is set after the popup is shown. Confirm opens the home list without
        // finishing this screen, unlike the auth-manage row, and cancel does nothing.
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                Intent intent = new Intent(FurnishingMangaeActivity.this, HomeListActivity.class);
                startActivity(intent);

            }
            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all work is done directly in the activity.
        return null;
    }
}
