/*
 * Manages which devices belong to one room. The intent gives a home id and a JSON RoomBean, and
 * only its room id is used to load the room from the SDK cache; on a cache miss, home detail is
 * fetched first. initData fills two lists: the room's devices sorted by display order, and the
 * home's other devices. The edit and confirm buttons toggle the delete icons in both lists. A
 * confirmed tap moves a device between the lists through an SDK add or remove call, sets isChange
 * and broadcasts a home-switch action; onDestroy then posts room and home events on RxBus.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.databinding.ActivityGoomManageBinding;
import com.zenrevo.daas.guard.device.bean.RoomEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoomManageActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityGoomManageBinding binding;
    private TextView textTitle;
    /**
     * Home whose full device list fills the not-joined list; it is 0 when the extra is missing.
     */
    private Long HomeId;
    private String data;
    /**
     * The room being edited, taken from the SDK cache. While it is null, initData returns at once
     * and removeDevice or addDevice cannot be reached.
     */
    private RoomBean bean;
    ConfirmPopupView popupView;
    /**
     * Set after any successful add or remove; onDestroy notifies other screens only when it is
     * true.
     */
    private boolean isChange;
    /**
     * The room's device list as returned by the SDK, sorted in place and handed to DeviceAdapter.
     */
    private List<DeviceBean> deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoomManageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initview();
    }

    public void initview() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_room_settings));
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.textEdit.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        HomeId = getIntent().getLongExtra("HomeId",0);
        data = getIntent().getStringExtra("roomId");
        // With no roomId extra nothing is loaded and both adapters stay null, which is why onClick
        // null-checks them.
        if (!TextUtils.isEmpty(data)){
            bean = new Gson().fromJson(data,RoomBean.class);
            // keep the id: bean becomes null when the room is not cached yet
            long roomId = bean.getRoomId();
            bean = ThingHomeSdk.getDataInstance().getRoomBean(roomId);
            if (bean !=null){
                deviceList = bean.getDeviceList();
                // Sorts by ascending display order; for example, orders 3, 1, 2 become 1, 2, 3.
                Collections.sort(deviceList, new Comparator<DeviceBean>() {
                    @Override
                    public int compare(DeviceBean o1, DeviceBean o2) {
                        return o1.getDisplayOrder() - o2.getDisplayOrder();
                    }
                });
                initData();
            }else {
                // On a cache miss this loads the home stored as current in preferences, not the
                // HomeId extra, and then retries the room lookup. If the room is still absent,
                // nothing is shown and no error appears.
                ThingHomeSdk.newHomeInstance((long)SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L)).getHomeDetail(new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean1) {
                        bean = ThingHomeSdk.getDataInstance().getRoomBean(roomId);
                        if (bean != null) {
                            deviceList = bean.getDeviceList();
                            Collections.sort(deviceList, new Comparator<DeviceBean>() {
                                @Override
                                public int compare(DeviceBean o1, DeviceBean o2) {
                                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                                }
                            });
                            initData();
                        }
                    }
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtil1.s(errorMsg);
                    }
                });
            }
        }
    }

    public void initData() {
        if (bean == null)return;
        binding.tvName.setText(bean.getName());
        // The joined-devices section is shown when the room has devices but is never hidden here.
        if (bean.getDeviceList().size() > 0) {
            binding.layout_2.setVisibility(View.VISIBLE);
        }
        // Adapters are created only once a room is found, and both lists start from this point.
        adapter = new DeviceAdapter();
        adapter.setRoomId(bean.getRoomId());
        binding.mRippleView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRippleView.setAdapter(adapter);

        /**
         * 家庭管理员权限
         */
        {
            long homeId = (long) SharedPreferencesUtils.getParam(GoomManageActivity.this, "CurrentHomeId", 0L);
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
            // Drag reordering is attached only when the current home's role is 1 or 2. The single
            // | evaluates both comparisons but gives the same result as ||.
            if(homeBean != null && (homeBean.getRole() == 2 | homeBean.getRole() == 1)) {
                ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new TestItemTouchHelperCallback());
                mItemTouchHelper.attachToRecyclerView(binding.mRippleView);
            }
        }

        adapter.setNewData(deviceList);
        // The same non-empty check is repeated after each successful add or remove so that rrtv
        // tracks the room list.
        if (adapter.getData().size() > 0) {
            binding.rrtv.setVisibility(View.VISIBLE);
        }else{
            binding.rrtv.setVisibility(View.GONE);
        }
        adapter1 = new DeviceNotJoinedAdapter(false);
        binding.mRippleView1.setLayoutManager(new LinearLayoutManager(this));
        binding.mRippleView1.setAdapter(adapter1);
        // adapter1 must be assigned before this call, because the asynchronous result is written
        // into it.
        getHomeDetail(HomeId);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    popupView = new XPopup.Builder(GoomManageActivity.this)
                            .asConfirm(getResources().getString(R.string.reminder), GoomManageActivity.this.getResources().getString(R.string.mine_room_remove),
                                    GoomManageActivity.this.getResources().getString(R.string.base_cancel), GoomManageActivity.this.getResources().getString(R.string.base_ok),
                                    new OnConfirmListener() {

                                        @Override
                                        public void onConfirm() {
                                            // The item is read at confirm time, using the position
                                            // captured when the icon was tapped.
                                            removeDevice(GoomManageActivity.this.adapter.getData().get(position), position);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false);
                    popupView.getContentTextView().setTextColor(Color.RED);

                    popupView.show();
                }
            }
        });
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    popupView = new XPopup.Builder(GoomManageActivity.this)
                            .asConfirm(getResources().getString(R.string.reminder), getResources().getString(R.string.mine_room_add),
                                    getResources().getString(R.string.base_cancel), getResources().getString(R.string.base_ok),
                                    new OnConfirmListener() {

                                        @Override
                                        public void onConfirm() {
                                            addDevice(GoomManageActivity.this.adapter1.getData().get(position), position);
                                            // The section is shown as soon as the user confirms,
                                            // before the SDK call returns.
                                            binding.layout_2.setVisibility(View.VISIBLE);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false);
                    popupView.getContentTextView().setTextColor(Color.RED);
                    popupView.show();
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private DeviceAdapter adapter;
    private DeviceNotJoinedAdapter adapter1;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.textEdit) {
            // Enters edit mode: the confirm button and extra sections appear, and both lists
            // rebind with delete icons visible.
            binding.textEdit.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.layout1.setVisibility(View.VISIBLE);
            binding.tv1.setVisibility(View.VISIBLE);
            if (adapter!=null){
                adapter.setShow(true);
                adapter.notifyDataSetChanged();
            }
            if (adapter1!=null){
                adapter1.setShow(true);
                adapter1.notifyDataSetChanged();
            }

        }else if(view.getId() == R.id.btnConfirm){
            // Only leaves edit mode; each membership change was already sent to the SDK when its
            // popup was confirmed.
            binding.textEdit.setVisibility(View.VISIBLE);
            binding.btnConfirm.setVisibility(View.GONE);
            binding.layout1.setVisibility(View.GONE);
            binding.tv1.setVisibility(View.GONE);
            if (adapter!=null){
                adapter.setShow(false);
                adapter.notifyDataSetChanged();
            }
            if (adapter1!=null){
                adapter1.setShow(false);
                adapter1.notifyDataSetChanged();
            }
        }
    }

    public void getHomeDetail(long HomeId) {
        ThingHomeSdk.newHomeInstance(HomeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Items are removed from a copy while the original list is iterated, which avoids
                // a ConcurrentModificationException.
                List<DeviceBean> mData = new ArrayList<>();
                mData.addAll(bean.getDeviceList());
                for (DeviceBean deviceBean: bean.getDeviceList()) {
                    // Devices with this product id are never offered. Others are dropped when
                    // their devId is already in the room; for example, home devices A, B and C
                    // with B in the room leave A and C.
                    if("tvnqrkpbeyf9want".equals(deviceBean.getProductRefBean().getProductId())){
                        mData.remove(deviceBean);
                    }else {
                        // Qualified this is needed because the callback parameter named bean hides
                        // the room field.
                        for (DeviceBean bean1: GoomManageActivity.this.bean.getDeviceList()
                        ) {
                            if (deviceBean.getDevId().equals(bean1.getDevId())) {
                                mData.remove(deviceBean);
                            }
                        }
                    }
                }
                adapter1.setNewData(mData);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(GoomManageActivity.this, errorMsg, Toast.LENGTH_SHORT);
            }
        });
    }
    public void removeDevice(DeviceBean deviceBean, int position) {
        // On success the row at the tapped position leaves the room list and the device is
        // appended to the not-joined list.
        ThingHomeSdk.newRoomInstance(bean.getRoomId()).removeDevice(deviceBean.getDevId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                isChange = true;
                adapter.remove(position);
                adapter1.addData(deviceBean);
                // Other parts of the app that listen for this action can refresh their view of the
                // home.
                Constants.getInstance().sendBroadcast(GoomManageActivity.this, "com.receive.switchHome");
                if (adapter.getData().size() > 0) {
                    binding.rrtv.setVisibility(View.VISIBLE);
                }else{
                    binding.rrtv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.show(GoomManageActivity.this, error, Toast.LENGTH_SHORT);
            }
        });
    }

    public void addDevice(DeviceBean deviceBean, int position) {
        // Mirrors removeDevice: on success the device leaves the not-joined list and is appended
        // to the room list.
        ThingHomeSdk.newRoomInstance(bean.getRoomId()).addDevice(deviceBean.getDevId(), new IResultCallback() {
            @Override
            public void onSuccess() {
                isChange = true;
                adapter1.remove(position);
                adapter.addData(deviceBean);
                Constants.getInstance().sendBroadcast(GoomManageActivity.this, "com.receive.switchHome");
                if (adapter.getData().size() > 0) {
                    binding.rrtv.setVisibility(View.VISIBLE);
                }else{
                    binding.rrtv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.show(GoomManageActivity.this, error, Toast.LENGTH_SHORT);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Events are posted only if a room was loaded and at least one add or remove succeeded.
        if (bean!=null &&isChange){
            RxBus.get().post("RoomFragment", new RoomEvent(bean.getRoomId(),1));
            RxBus.get().post("HomeAdded", "-1");
        }
    }

}
