/*
 * Lets the user select devices and groups of one home and delete them. It loads the home detail
 * through ThingHomeSdk using the id from the intent. It wraps each kept device and each group in a
 * CustomDeviceBean with a selected flag and shows them in a two-column grid. The delete link and
 * the select-all button are kept in step with those flags. Confirming deletion factory-resets each
 * selected device or dismisses each selected group, and every success reloads the list. A flag set
 * on success makes onDestroy broadcast refresh events for other screens.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ABBDeviceUtils;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageActivity extends BaseMvpActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private Button button;
    private ManageDeviceAdapter mManageDeviceAdapter;
    private TextView tvDelete;
    private TextView textTitle;
    private LinearLayout llSelect;
    private View emptyView;
    /**
     * Read from the "HomeId" extra, defaulting to 0 when absent, and reused for every reload after
     * a deletion.
     */
    private long homeId;
    /**
     * Holds the last confirmation popup so that a second tap on delete can close a still-open one
     * before a new one replaces it.
     */
    private ConfirmPopup mConfirmPopup;
    /**
     * Becomes true after any successful device reset or group dismissal; onDestroy reads it to
     * decide whether to broadcast.
     */
    private boolean isDeleteDevice;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls the SDK directly.
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        // initView must run before initData, because the getHomeDetail callback writes to the
        // adapter and views created there.
        initView();
        initData();
    }

    private void initData() {
        // The key is "HomeId" with a capital H; when the extra is missing, 0 is passed straight to
        // the SDK.
        homeId = getIntent().getLongExtra("HomeId",0);
        getHomeDetail(homeId);
    }

    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_select_project));
        recyclerView = findViewById(R.id.recyclerView);
        llSelect = findViewById(R.id.ll_select);
        LinearLayout rlDefault = findViewById(R.id.rlDefault);
        emptyView = rlDefault.findViewById(R.id.rr);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mManageDeviceAdapter = new ManageDeviceAdapter();
        recyclerView.setAdapter(mManageDeviceAdapter);
        button = findViewById(R.id.button);
        tvDelete = findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(this);
        // Wired last because both listeners reference the adapter and button created above.
        setSelectedListener();
    }

    private void setSelectedListener() {
        mManageDeviceAdapter.setSelectCountLiListener(new ManageDeviceAdapter.SelectCountListener() {
            @Override
            public void selectCountChange(int count) {
                // The count argument is ignored and the state is recomputed from the adapter data.
                // Delete starts grey and disabled and is enabled if any item is selected. For
                // example, items [selected, unselected] enable delete but leave status false.
                tvDelete.setTextColor(getResources().getColor(R.color.text9F9F9Fr));
                tvDelete.setEnabled(false);
                // status stays true only when no unselected item is found in the loop.
                boolean status = true;
                for (int j = 0; j < mManageDeviceAdapter.getItemCount(); j++) {
                    if (mManageDeviceAdapter.getData().get(j).isSelected) {
                        tvDelete.setTextColor(getResources().getColor(com.zenrevo.daas.common.R.color.color_000000));
                        tvDelete.setEnabled(true);
                    } else {
                        status = false;
                    }
                }
                // The button's selected state mirrors "all selected", and the click handler below
                // reads it to decide which way to toggle.
                button.setSelected(status);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the button shows all selected, every flag is cleared; otherwise every flag is
                // set. The delete link is reset and re-enabled per item, so it ends enabled
                // exactly when the items were selected.
                boolean isSelect = button.isSelected();
                for (int i = 0; i < mManageDeviceAdapter.getItemCount(); i++) {
                    mManageDeviceAdapter.getData().get(i).isSelected = !isSelect;
                    tvDelete.setTextColor(getResources().getColor(R.color.text9F9F9Fr));
                    tvDelete.setEnabled(false);
                    if (mManageDeviceAdapter.getData().get(i).isSelected) {
                        tvDelete.setTextColor(getResources().getColor(com.zenrevo.daas.common.R.color.color_000000));
                        tvDelete.setEnabled(true);
                    }
                }
                // The flags are changed directly on the data, so a full refresh is needed for the
                // grid to redraw them.
                mManageDeviceAdapter.notifyDataSetChanged();
                button.setSelected(!isSelect);
            }
        });
    }

    private void getHomeDetail(long homeId) {
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtil.i("DeviceManageActivity getHomeDetail getDeviceList: " + bean.getDeviceList().size());
                // Devices whose product id is in the fixed list, or that match the isKNXDevice or
                // is485DeviceType checks, are skipped. Of the rest, only those passing
                // isMICADeviceType are kept. Groups are appended after all devices, so they always
                // follow devices in the grid.
                List<CustomDeviceBean> deviceListDatas = new ArrayList<>();
                for (int i = 0; i < bean.getDeviceList().size(); i++) {
                    DeviceBean deviceBean = bean.getDeviceList().get(i);
                    if (deviceBean.getProductRefBean().getProductId().equals("bpgj56fqmj9wjxim") ||
                            deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed") ||
                            deviceBean.getProductRefBean().getProductId().equals("1ahno0jj") ||
                            deviceBean.getProductRefBean().getProductId().equals("vghuwgt9") ||
                            deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want") ||
                            ABBDeviceUtils.isKNXDevice(deviceBean) ||
                            ABBDeviceUtils.is485DeviceType(deviceBean)) {
                        continue;
                    }
                    if (ABBDeviceUtils.isMICADeviceType(deviceBean) || ABBDeviceUtils.isKNXDevice(deviceBean)) {
                        CustomDeviceBean customDeviceBean = new CustomDeviceBean();
                        customDeviceBean.isSelected = false;
                        customDeviceBean.deviceBean = bean.getDeviceList().get(i);
                        deviceListDatas.add(customDeviceBean);
                    }
                }
                for (int i = 0; i < bean.getGroupList().size(); i++) {
                    CustomDeviceBean customDeviceBean = new CustomDeviceBean();
                    customDeviceBean.isSelected = false;
                    customDeviceBean.groupBean = bean.getGroupList().get(i);
                    deviceListDatas.add(customDeviceBean);
                }
                // setNewData replaces the whole list with fresh items whose flags are false, so
                // any reload, including one after a deletion, clears the selection.
                mManageDeviceAdapter.setNewData(deviceListDatas);
                // When the list has items, the empty placeholder is hidden and the select bar is
                // shown; when it has none, the reverse.
                if (deviceListDatas.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    llSelect.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failure is only logged, and the adapter keeps whatever it showed before.
                LogUtil.i("DeviceManageActivity errorCode :" + errorCode + "---errorMsg :" + errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tvDelete) {
            showPop();
        }
    }

    private void showPop() {
        // The selected items are gathered once, at tap time, and the confirm callback uses this
        // list, so selection changes after the popup opens do not alter what gets deleted.
        List<CustomDeviceBean> selectDeviceList = new ArrayList<>();
        for (int i = 0; i < mManageDeviceAdapter.getItemCount(); i++) {
            if (mManageDeviceAdapter.getData().get(i).isSelected &&
                    mManageDeviceAdapter.getData().get(i) != null) {
                selectDeviceList.add(mManageDeviceAdapter.getData().get(i));
            }
        }
        // When nothing is selected, a toast asks the user to select one item and no popup is
        // shown.
        if (selectDeviceList.size() > 0) {
            // Closes an open popup before the field is pointed at a new one, so the old one is not
            // left on screen.
            if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
                mConfirmPopup.dismiss();
            }
            mConfirmPopup = new ConfirmPopup(this);
            mConfirmPopup.setContent(getResources().getString(R.string.device_delete_project));
            mConfirmPopup.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
            mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
                @Override
                public void onCancel() {

                }

                @Override
                public void confirm() {
                    // An item with a deviceBean is treated as a device and any other item as a
                    // group. Each item sends its own request, so N selected items can trigger N
                    // reloads.
                    for (int k = 0; k < selectDeviceList.size(); k++) {
                        if (selectDeviceList.get(k).deviceBean != null) {
                            deleteDevice(selectDeviceList.get(k).deviceBean);
                        } else {
                            dismissGroup(selectDeviceList.get(k).groupBean.getId());
                        }
                    }
                }
            });
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.device_select_one_project));
        }
    }

    private void deleteDevice(DeviceBean bean) {
        // A loading indicator is shown for each device, and that device's callback dismisses it on
        // either outcome.
        showLoading();
        // Deletion is performed as a factory-reset request on a new device instance for the device
        // id.
        ThingHomeSdk.newDeviceInstance(bean.devId).resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("removeDevice---onError code:" + code + "---error:" + error);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                LogUtil.i("removeDevice---onSuccess");
                dismissLoading();
                showMessage(getResources().getString(R.string.device_deleted_successfully));
                // The flag is set and the home detail is reloaded, so the deleted device drops out
                // of the grid.
                isDeleteDevice = true;
                getHomeDetail(homeId);
            }
        });
    }

    /**
     * Unlike deleteDevice, no loading indicator is shown here, and a failure shows the SDK's error
     * text as a toast.
     */
    public void dismissGroup(long groupId) {
        ThingHomeSdk.newGroupInstance(groupId);
        ThingHomeSdk.newGroupInstance(groupId).dismissGroup(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                isDeleteDevice = true;
                getHomeDetail(homeId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both refresh broadcasts are sent only if something was deleted, and they are sent before
        // the superclass teardown.
        if (isDeleteDevice) {
            Constants.getInstance().sendBroadcast(this, "com.receive.ReGetHomeDetail");
            Constants.getInstance().sendBroadcast(this, "com.receive.switchHome");
        }
        super.onDestroy();
    }
}
