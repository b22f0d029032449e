/*
 * Looks up a device group by the "id" extra and shows its name in the title bar. The home detail
 * for the stored "CurrentHomeId" is fetched first. The group is read from the SDK's cached data
 * only in that call's success callback, so the title changes after the request returns.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityGroupDeviceBinding;
import com.zenrevo.daas.guard.mine.authority.DeviceAdapter;
import com.zenrevo.daas.guard.mine.authority.DeviceNotJoinedAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;

public class GroupDeviceActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityGroupDeviceBinding binding;
    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerAddedDevs, recyclerNotAddDevs;
    private DeviceAdapter deviceAdapter;
    private DeviceNotJoinedAdapter deviceNotJoinedAdapter;
    private long currentHomeId;
    private long id;
    private GroupBean groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupDeviceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        // Views are found by id in the inflated layout, and the back button finishes the activity
        // through onClick.
        imgBack = (ImageView) findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        imgBack.setOnClickListener(this);


    }

    private void initData() {
        currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        // An id of 0, also used when the extra is absent, skips loading, and the title keeps its
        // layout text.
        id = getIntent().getLongExtra("id", 0);
        if (id != 0) {
            getGroupBean(id);
        }
    }

    public void getGroupBean(long groupId) {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        ThingHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // The group is read only after the home detail has loaded, using the id passed in
                // rather than the field.
                groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
                ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
                textTitle.setText(groupBean.getName());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed home load shows the error as a toast, and the title stays unchanged.
                ToastUtil1.s(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
