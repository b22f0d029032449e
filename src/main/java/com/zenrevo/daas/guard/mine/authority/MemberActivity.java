/*
 * Shows the rooms of one home and lets the user add, delete and (for some roles) drag-reorder
 * them. initView reads the familyId and HomeId extras, wires the adapter and popups, subscribes to
 * the "HomeAdded" RxBus tag and loads rooms through getHomeDetail, which uses the SDK's cached
 * home when present and otherwise fetches it. Deleting goes through a ConfirmPopup to removeRoomP.
 * Adding bounces between AddRootPopup and AddFloorPopup, with the name and FloorName fields
 * carrying the typed values from one popup to the next. onDestroy unregisters the subscription and
 * posts a RoomEvent when the list was edited.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.databinding.ActivityMemberBinding;
import com.zenrevo.daas.guard.device.bean.RoomEvent;
import com.zenrevo.daas.guard.dialog.AddFloorPopup;
import com.zenrevo.daas.guard.dialog.AddRootPopup;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.network.NetHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityMemberBinding binding;
    private RoomAdapter adapter;
    private TextView textTitle;
    private String familyId;
    private List<FamilyBean> familyBeanList;
    /**
     * View mode: 1 is normal, with the add button visible. 2 is edit mode, with delete icons shown
     * and the add button hidden. Only the textEdit click toggles it.
     */
    private int type = 1;
    /**
     * The home id from the intent, defaulting to 0, which getHomeDetail rejects with a failure
     * toast. queryHomeList can overwrite it.
     */
    private Long HomeId;
    private Observable<String> observable;
    AddFloorPopup addFloorPopup;
    /**
     * The room name typed in AddRootPopup. It is kept while the floor popup is open and after a
     * failed add, so the reopened popup is refilled. It is cleared when an add is confirmed.
     */
    String name;
    /**
     * The floor chosen in AddFloorPopup and shown in the next AddRootPopup. The add button resets
     * it to "".
     */
    private String FloorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen talks to the SDK and network directly.
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void initView() {
        //标题栏
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_room_management));
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.textEdit.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        familyId = this.getIntent().getStringExtra("familyId");
        HomeId = this.getIntent().getLongExtra("HomeId", 0l);
        adapter = new RoomAdapter();
        binding.mRippleView.setAdapter(adapter);
        binding.mRippleView.setLayoutManager(new LinearLayoutManager(this));
        // The drag helper is attached only if the home is already in the SDK cache when the screen
        // opens and its role is 1 or 2. If the home is loaded later, the list stays without drag.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(HomeId);
        if (homeBean != null) {
            if (homeBean.getRole() == 2 | homeBean.getRole() == 1) {
                ItemTouchHelper itemtouchhelper = new ItemTouchHelper(new TestItemTouchHelperCallback());
                itemtouchhelper.attachToRecyclerView(binding.mRippleView);
            }
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is captured at click time and used again when the user confirms, to
                // look up the room id in the adapter's current data.
                if (view.getId() == R.id.ivDelete) {
                    popupView = new ConfirmPopup(MemberActivity.this);
                    popupView.setContent(getResources().getString(R.string.mine_room_tip5));
                    popupView.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
                    popupView.setOnConfirm(new ConfirmPopup.OnConfirm() {
                        @Override
                        public void confirm() {
                            removeRoomP(HomeId, MemberActivity.this.adapter.getData().get(position).getRoomId(), position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The role check here uses the HomeId this screen was opened with.
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(HomeId);
                if (homeBean != null) {
                    // Role 0 is blocked here with a toast, the same check used for the edit and
                    // add buttons. An uncached home is let through.
                    if (homeBean.getRole() == 0) {
                        ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                        return;
                    }
                }
                // The tapped room is passed as a Gson JSON string under the "roomId" extra,
                // together with HomeId.
                startActivity(new Intent(MemberActivity.this, GoomManageActivity.class)
                    .putExtra("HomeId", HomeId).putExtra("roomId",new Gson().toJson(adapter.getData().get(position))));
            }
        });
        // Any "HomeAdded" post reloads the rooms, including the one removeRoomP sends after a
        // delete. The HomeId > 0 guard keeps a missing id from raising the failure toast again.
        observable = RxBus.get().register("HomeAdded", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String HomeAdded) throws Exception {

                if (HomeId > 0) {
                    getHomeDetail(HomeId);
                }

            }
        });
        getHomeDetail(HomeId);

    }

    /**
     * 获取所有家庭
     */
    public void queryHomeList() {
        // Fetches all of the user's families, finds each entry whose familyId equals the one from
        // the intent, adopts that entry's id as HomeId and loads its rooms. A non-successful
        // response only dismisses the loading indicator.
        Call<List<FamilyBean>> call = new NetHelper().getService(ApiTestService.class).getUserAllFamily();
        showLoading();
        call.enqueue(new Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                if (response.isSuccessful()) {
                    familyBeanList = response.body();
                    for (int i = 0; i < familyBeanList.size(); i++) {
                        // Every matching entry reassigns HomeId and triggers a load, so with
                        // duplicates the last match wins.
                        if (familyId.equals(familyBeanList.get(i).getFamilyId())) {
                            HomeId = familyBeanList.get(i).getTuyaFamilyId();
                            getHomeDetail(HomeId);
                        }
                    }
                }
                dismissLoading();
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.textEdit) {
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(HomeId);
            if (homeBean != null) {
                if (homeBean.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
            }
            if (adapter != null) {
                // Toggles between modes. Entering mode 2 shows delete icons and relabels the
                // button as save; returning to mode 1 hides them and shows the add button again.
                if (type == 2) {
                    type = 1;
                    binding.textEdit.setText(getResources().getString(R.string.edit));
                    adapter.setShow(false);
                    adapter.notifyDataSetChanged();
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    type = 2;
                    adapter.setShow(true);
                    adapter.notifyDataSetChanged();
                    binding.btnConfirm.setVisibility(View.GONE);
                    binding.textEdit.setText(getResources().getString(R.string.save));
                }
                // Set on every toggle, even one that leaves the list unchanged, so onDestroy will
                // notify the room list.
                adapter.setChange(true);
            }
        }else if (v.getId() == R.id.btnConfirm){
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(HomeId);
            if (homeBean != null) {
                if (homeBean.getRole() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                    return;
                }
            }
            // Starts each add flow with no floor preselected.
            FloorName ="";
            AddRoot();
        }
    }

    /**
     * Loads the room list into the adapter. It reads the cached HomeBean synchronously if
     * available, otherwise it calls getHomeDetail on the SDK and fills the list in the callback.
     * layout_2 is made visible when rooms exist and is never hidden here.
     */
    public void getHomeDetail(long homeId) {
        // Returns before showLoading, so a zero id leaves no spinner behind.
        if (homeId == 0){
            ToastUtil1.s(getResources().getString(R.string.Family_ID_acquisition_failed));
            return;
        }
        showLoading();
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean == null) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    // A null room list leaves the adapter's previous data in place.
                    if (bean.getRooms() != null) {
                        // layout_2 is only shown when the home has at least one room.
                        adapter.setNewData(bean.getRooms());
                        if (bean.getRooms().size() > 0) {
                            binding.layout_2.setVisibility(View.VISIBLE);
                        }
                    }
                    dismissLoading();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    dismissLoading();
                    ToastUtil.show(MemberActivity.this, errorMsg, Toast.LENGTH_SHORT);
                }
            });
        } else {
            if (homeBean.getRooms() != null) {
                adapter.setNewData(homeBean.getRooms());
                if (homeBean.getRooms().size() > 0) {
                    binding.layout_2.setVisibility(View.VISIBLE);
                }
            }
            dismissLoading();
        }
    }


    /**
     * Deletes the room through the SDK. On success it drops the row at the given position locally,
     * then notifies other screens through RxBus and a "com.receive.switchHome" broadcast carrying
     * the home id. Errors show the SDK message.
     */
    public void removeRoomP(long homeId, long room, int position) {
        showLoading();
        ThingHomeSdk.newHomeInstance(homeId).removeRoom(room, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The local removal gives instant feedback. The "HomeAdded" post that follows also
                // reloads the list through this screen's own subscription.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                RxBus.get().post("HomeAdded", homeId + "");
                //发送广播  告诉设备界面  切换家庭
                Bundle bundle = new Bundle();
                bundle.putLong("tuyaid", homeId);
                Constants.getInstance().sendBroadcast(MemberActivity.this, "com.receive.switchHome", bundle);
                dismissLoading();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(MemberActivity.this, errorMsg, Toast.LENGTH_SHORT);
                dismissLoading();
            }
        });
    }

    ConfirmPopup popupView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister("HomeAdded", observable);
        }
        // RoomEvent(0L, 2) is posted whenever edit mode was toggled at least once; adapter is
        // always created in onCreate.
        if (adapter.isChange()) {
            RxBus.get().post("RoomFragment", new RoomEvent(0L, 2));
        }
    }

    AddRootPopup addRootPopup;

    /**
     * Opens the add-room sheet, prefilled with the current FloorName and name. Confirming adds the
     * room; choosing a floor hands over to isShowPopup, which reopens this sheet afterwards.
     */
    public void AddRoot() {
        addRootPopup = new AddRootPopup(MemberActivity.this);
        addRootPopup.showAtLocation(binding.btnConfirm, Gravity.BOTTOM, 0, 0);
        addRootPopup.setFloor(FloorName);
        addRootPopup.setNickname(name);
        addRootPopup.setOnConfirm(new AddRootPopup.OnConfirm() {
            @Override
            public void confirm(String name) {
                // Cleared before the request and restored in onError, so a failed add keeps the
                // typed name for the next attempt.
                MemberActivity.this.name = "";
                // Only the room name is sent to addRoom. FloorName is only displayed in the popup.
                ThingHomeSdk.newHomeInstance(HomeId).addRoom(name, new IThingRoomResultCallback() {
                    @Override
                    public void onSuccess(RoomBean bean) {
                        // Reloads the list from the SDK and broadcasts the home id so other
                        // screens refresh.
                        getHomeDetail(HomeId);
                        //发送广播  告诉设备界面  切换家庭
                        Bundle bundle = new Bundle();
                        bundle.putLong("tuyaid", HomeId);
                        Constants.getInstance().sendBroadcast(MemberActivity.this, "com.receive.switchHome", bundle);

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        MemberActivity.this.name = name;
                        ToastUtil.show(MemberActivity.this, errorMsg, Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void addFloor(String name) {
                // Saves the typed name before the sheet is replaced, so AddRoot can restore it.
                MemberActivity.this.name = name;
                isShowPopup();
            }
        });
    }

    /**
     * Shows the floor picker. Confirm stores the chosen floor and Cancel keeps the previous
     * FloorName, and both reopen the add-room sheet.
     */
    public void isShowPopup() {
        addFloorPopup = new AddFloorPopup(MemberActivity.this);
        addFloorPopup.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
        addFloorPopup.initData();
        addFloorPopup.setOnConfirm(new AddFloorPopup.OnConfirm() {
            @Override
            public void confirm(String floorName) {
                FloorName = floorName;
                AddRoot();
            }

            @Override
            public void Cancel() {
                AddRoot();
            }
        });
    }
}
