/*
 * Shows the devices of one home whose product matches the product id passed in the intent, in a
 * two-column grid backed by RoomAdapter, and opens a device or group panel on tap. The home id
 * comes from the "homeId" extra or, when that is 0, from the "CurrentHomeId" preference. initData
 * uses the SDK's cached home bean when one exists and fetches the home detail otherwise. A
 * "refresh_device_me" RxBus event reruns initData on the UI thread, and that subscription is
 * unregistered in onDestroy.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityDeviceMeBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeviceMeActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Reused across loads: showDevice clears and refills it, then hands it to the adapter.
     */
    private List<Object> mList;
    private String productId;
    private String name;
    private RoomAdapter mRoomAdapter;
    private ActivityDeviceMeBinding binding;
    private Observable<String> observable;
    private long homeId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceMeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // productId is read from the "id" extra; showDevice calls equals on it, so it must be
        // present whenever a home bean is found.
        productId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        homeId = getIntent().getLongExtra("homeId", 0);

        initView();
        initData();
    }

    private void initView() {
        binding.rlTitleTop.textTitle.setText(name);
        binding.rlTitleTop.imgBack.setOnClickListener(this);

        mList = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        // A two-column GridLayoutManager is what the list actually uses.
        binding.recyclerView.setLayoutManager(layoutManager2);
        // The adapter is created only once and then bound to this activity and the list.
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomAdapter();
        }
        mRoomAdapter.setActivity(this);
        binding.recyclerView.setAdapter(mRoomAdapter);
        mRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resolves the home id the same way as initData: the preference value, replaced by
                // the extra when that is non-zero.
                long longValue = (long) SharedPreferencesUtils.getParam(DeviceMeActivity.this, "CurrentHomeId", 0L);
                if (homeId != 0) {
                    longValue = homeId;
                }
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(longValue);
                // A home whose role is 0 gets a tip toast, and no panel is opened.
                if (homeBean != null && homeBean.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
                if (adapter.getData().get(position) instanceof DeviceBean) {
                    // The global app home id is set to this screen's extra, which may be 0, before
                    // the device panel opens.
                    BaseApplication.app_homeId = homeId;
                    DeviceBean mDeviceBean = (DeviceBean) adapter.getData().get(position);
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(DeviceMeActivity.this, mDeviceBean.devId);
                } else if (adapter.getData().get(position) instanceof GroupBean) {
                    GroupBean mGroupBean = (GroupBean) adapter.getData().get(position);
                    // The group panel receives an admin flag, which is false when no home bean is
                    // cached.
                    boolean isadmin = ThingHomeSdk.getDataInstance().getHomeBean(longValue) != null && ThingHomeSdk.getDataInstance().getHomeBean(longValue).isAdmin();
                    AbsPanelCallerService service = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelCallerService.class.getName());
                    service.goPanelWithCheckAndTip(DeviceMeActivity.this, mGroupBean.getId(), isadmin);
                }
            }
        });
        // initData touches views, so each refresh event is moved onto the UI thread before it
        // runs.
        observable = RxBus.get().register("refresh_device_me", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                DeviceMeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });

    }

    public void initData() {
        long longValue = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        if (homeId != 0) {
            longValue = homeId;
        }
        final long finalCurrentHomeId = longValue;
        // The cached bean is used first; only when it is missing is a network fetch made behind a
        // loading indicator.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(longValue);
        if (homeBean == null) {
            showLoading();
            ThingHomeSdk.newHomeInstance(longValue).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    dismissLoading();
                    showDevice(bean);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    dismissLoading();
                    // On error it falls back to the cache, which may still be null; showDevice
                    // then leaves the list as it was.
                    HomeBean homeBean1 = ThingHomeSdk.getDataInstance().getHomeBean(finalCurrentHomeId);
                    showDevice(homeBean1);
                }
            });
        } else {
            showDevice(homeBean);
        }

    }

    public void showDevice(HomeBean bean) {
        if (bean != null) {
            mList.clear();
            if (bean.getDeviceList() != null) {
                for (DeviceBean item : bean.getDeviceList()) {
                    // A device is kept when its product id equals productId. For one specific
                    // productId, devices of two other fixed product ids are also kept, and they
                    // can never also match the first test.
                    if (productId.equals(item.getProductRefBean().getProductId())) {
                        mList.add(item);
                    }
                    if (productId.equals("w80arsik7b6j5zyv") && (("vokrvdtnw6mitjq9".equals(item.getProductRefBean().getProductId()) || "fvrq3avmvtkzhpm7".equals(item.getProductRefBean().getProductId())))
                    ) {
                        mList.add(item);
                    }
                }
            }
        }
        mRoomAdapter.setNewData(mList);
        // The empty placeholder follows the adapter's item count after the new data is set.
        if (mRoomAdapter.getData().size() > 0) {
            binding.rlDefault.rr.setVisibility(View.GONE);
        } else {
            binding.rlDefault.rr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered with the same tag and observable used at registration, so no refresh
        // reaches this screen after it is destroyed.
        if (observable != null) {
            RxBus.get().unregister("refresh_device_me", observable);
        }
    }
}
