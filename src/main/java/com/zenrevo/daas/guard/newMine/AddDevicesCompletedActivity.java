/*
 * Shown after a device has been added. It displays the device name and icon and opens a success
 * dialog for choosing a room, renaming the device and binding it. The extras homeId, devId, name
 * and iconUrl drive the screen. The home is looked up by homeId in the home SDK's cached data, and
 * its rooms feed the room picker. The room picker and rename dialog write their results back into
 * the success dialog. Its confirm button then either binds the device to the chosen room or closes
 * the screen.
 */
package com.zenrevo.daas.guard.newMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.AddGateWaySucceedDialog;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public class AddDevicesCompletedActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView icon;
    private ImageView imgBack;
    private TextView textTitle;
    private SelectRoomDialog mSelectRoomDialog;
    private AddGateWaySucceedDialog mAddGateWaySucceedDialog;
    private ReNameDialog reNameDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_devices_completed);
        // homeId defaults to 0 when the extra is missing.
        Long homeId = getIntent().getLongExtra("homeId", 0);
        String devId = getIntent().getStringExtra("devId");
        String name = getIntent().getStringExtra("name");
        String iconUrl = getIntent().getStringExtra("iconUrl");
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        icon = findViewById(R.id.icon);

        textTitle.setText(name);
        imgBack.setOnClickListener(this);
        GlideUtil.getInstance().loadUrl(this, iconUrl, icon);

        // The home comes from the SDK's cached data, and its room list is what the room picker
        // later offers.
        HomeBean bean =ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        showAddGateWaySucceedDialog(devId, name, iconUrl, bean);
    }

    private void showAddGateWaySucceedDialog(String devId, String name, String iconUrl, HomeBean bean) {
        // Dismissing a showing dialog before replacing the field keeps only one success dialog on
        // screen. The room and rename dialogs below follow the same pattern.
        if (mAddGateWaySucceedDialog != null && mAddGateWaySucceedDialog.isShowing()) {
            mAddGateWaySucceedDialog.dismiss();
        }
        mAddGateWaySucceedDialog = new AddGateWaySucceedDialog(this, name, iconUrl);
        mAddGateWaySucceedDialog.show();
        mAddGateWaySucceedDialog.setBtnSureListener(new AddGateWaySucceedDialog.BtnSureListener() {
            @Override
            public void onSureClick(long roomId) {
                // A room id above 0 means a room was chosen. An id of 0 or less closes the screen
                // without binding.
                if (roomId > 0) {
                    bindDeviceToRoom(devId, roomId);
                } else {
                    finish();
                }
            }

            @Override
            public void onChooseRoomClick() {
                showSelectRoomDialog(bean);
            }

            @Override
            public void reNameDevice(String name) {
                showReNameDialog(name, devId);
            }
        });
    }

    private void bindDeviceToRoom(String devId, long roomId) {
        // The activity finishes on both results. A failure shows the error.
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("bindDeviceToRoom onError code: " + code + "--error: " + error);
                ToastUtil.showShort(AddDevicesCompletedActivity.this, error);
                finish();
            }

            @Override
            public void onSuccess() {
                ToastUtil.showShort(AddDevicesCompletedActivity.this, getResources().getString(R.string.device_succeeded));
                finish();
            }
        });
    }

    private void showSelectRoomDialog(HomeBean bean) {
        List<RoomBean> rooms = bean.getRooms();
        // With no rooms the picker is not opened and a message is shown. The success dialog stays
        // as it was.
        if (rooms == null || rooms.isEmpty()) {
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing()) {
            mSelectRoomDialog.dismiss();
        }
        mSelectRoomDialog = new SelectRoomDialog(this, bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The picked room's name and id are pushed into the success dialog, whose confirm
                // button later hands that id to onSureClick.
                mAddGateWaySucceedDialog.setSelectFloorRoom(bean.getRooms().get(position).getName(), bean.getRooms().get(position).getRoomId());
                mSelectRoomDialog.dismiss();
            }
        });
    }

    private void showReNameDialog(String name, String devId) {
        if (reNameDialog != null && reNameDialog.isShowing()) {
            reNameDialog.dismiss();
        }
        reNameDialog = new ReNameDialog(this, name);
        reNameDialog.show();
        reNameDialog.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String name) {
                // An empty name keeps the rename dialog open and sends no request.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(AddDevicesCompletedActivity.this, getResources().getString(R.string.device_name_no_null));
                    return;
                }

                ThingHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(AddDevicesCompletedActivity.this, error);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.showShort(AddDevicesCompletedActivity.this, getResources().getString(R.string.device_rename));
                        // On success the new name is also shown in the success dialog.
                        mAddGateWaySucceedDialog.setDeviceName(name);
                    }
                });

                // The dialog closes right after the request is sent, without waiting for the
                // result. A failure only shows the error toast.
                reNameDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
