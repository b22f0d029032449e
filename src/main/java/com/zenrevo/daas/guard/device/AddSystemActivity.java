/*
 * Lets the user pick which kind of system to add from two entries on one screen. One entry opens
 * AddDeviceActivity directly. The other first reads the current home id stored under
 * "CurrentHomeId" and looks that home up in the SDK's cached data. When the home is found with
 * role 0, a tip toast is shown and nothing opens; otherwise WiredModeActivity starts with a fixed
 * product id in the "PID" extra.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityAddSystemBinding;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class AddSystemActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityAddSystemBinding binding;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding inflates the layout and gives typed access to the title bar and the two
        // entries that initView wires up.
        binding = ActivityAddSystemBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void initView(){
        binding.layoutTop.textTitle.setText(getResources().getString(R.string.main_suspension_frame7));
        binding.layoutTop.imgBack.setOnClickListener(this);
        binding.llMICA.setOnClickListener(this);
        binding.llKNX.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack){
            finish();
        } else if (v.getId() == R.id.llMICA){
            startActivity(new Intent(this,AddDeviceActivity.class));
        } else if (v.getId() == R.id.llKNX){
            long currentHomeId=(long)SharedPreferencesUtils.getParam(this,"CurrentHomeId",0L);
           HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
            // A missing home bean does not block; only a found home with role 0 stops here.
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            Intent intent = new Intent(this,WiredModeActivity.class);
            intent.putExtra("PID","tvnqrkpbeyf9want");
            startActivity(intent);
        }
    }
}
