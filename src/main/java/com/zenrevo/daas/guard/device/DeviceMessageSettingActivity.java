/*
 * Shows one device's icon, name and room, and lets the user rename the device or move it to
 * another room through the home SDK. onCreate looks up the views first, then reads the device id
 * and home id from the launching intent and finds the device in the SDK's local data. Tapping the
 * name opens a rename dialog whose confirmed text is sent to the SDK. Tapping the location
 * resolves the home's rooms, shows them in a picker and adds the device to the chosen room. Each
 * successful change updates its label and sends broadcasts carrying the device id so other screens
 * can reload.
 */
package com.zenrevo.daas.guard.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.SelectRoomDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceMessageSettingActivity extends BaseMvpActivity implements View.OnClickListener {
    private View imgBack;
    /**
     * Set by initData from the SDK's local data; the rename and room flows both read its devId.
     */
    private DeviceBean deviceBean;

    private ImageView ivDeviceIcon;
    private TextView tvDeviceName;
    private TextView tvDeviceLocation;
    private ReNameDialog reNamePop;
    /**
     * Comes from the intent and is 0 when the extra is absent; getHomeDetail treats 0 as "use the
     * stored current home".
     */
    private long homeId;
    private SelectRoomDialog mSelectRoomDialog;

    /**
     * Holds the home found in the SDK's local data so later location taps reuse its room list; a
     * home fetched over the network in getHomeDetail is not stored here.
     */
    HomeBean bean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_message_setting);

        // initView must run first because initData writes into the text views it looks up.
        initView();
        initData();
    }

    private void initData() {

        String deviceBeans = getIntent().getStringExtra("deviceBean");
         homeId = getIntent().getLongExtra("homeId", 0);
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceBeans);
        // If the id is not in the local data, the icon, name and location stay unfilled.
        if (deviceBean == null) return;
        // A null or empty icon url is replaced with an empty string before it reaches the image
        // loader.
        if (TextUtils.isEmpty(deviceBean.iconUrl)) deviceBean.iconUrl = "";
        GlideUtil.getInstance().loadUrl(this, deviceBean.iconUrl, findViewById(R.id.img_device_icon));

        tvDeviceName.setText(deviceBean.name);
        RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.devId);
        // A missing room or a blank room name shows a prompt hint instead of text.
        if (roomBean == null || TextUtils.isEmpty(roomBean.getName())) {
            tvDeviceLocation.setHint(getResources().getString(R.string.device_not_bound_room));
        } else {
            tvDeviceLocation.setText(roomBean.getName());
        }


        // Devices with this one product id get a disabled location field, so taps on it never
        // reach onClick and the room picker stays closed.
        if (deviceBean.getProductRefBean().getProductId().equals("tvnqrkpbeyf9want")){
            tvDeviceLocation.setEnabled(false);
        }else {
            tvDeviceLocation.setEnabled(true);
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        ivDeviceIcon = findViewById(R.id.iv_device_icon);
        tvDeviceName = findViewById(R.id.tv_device_name);
        tvDeviceLocation = findViewById(R.id.tv_device_location);

        tvDeviceName.setOnClickListener(this);
        tvDeviceLocation.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tv_device_name) {
            showReNamePop();
        } else if (id == R.id.tv_device_location) {
            getHomeDetail();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void showReNamePop() {
        // Closes any rename dialog still showing, so only one is on screen.
        if (reNamePop != null && reNamePop.isShowing())
            reNamePop.dismiss();

        reNamePop = new ReNameDialog(this, tvDeviceName.getText().toString());
        reNamePop.show();
        reNamePop.setOnConfirm(new ReNameDialog.OnConfirm() {
            @Override
            public void confirm(String name) {
                // An empty name shows a toast and returns before dismiss, so the dialog stays open
                // for another try.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort(DeviceMessageSettingActivity.this, getResources().getString(R.string.device_name_no_null));
                    return;
                }

                // The rename request is asynchronous, and the dialog is dismissed as soon as it is
                // sent, before the result arrives.
                ThingHomeSdk.newDeviceInstance(deviceBean.devId).renameDevice(name, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(DeviceMessageSettingActivity.this, error);
                    }

                    @Override
                    public void onSuccess() {
                        // The label changes only after the SDK confirms the rename.
                        tvDeviceName.setText(name);
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId",deviceBean.devId);

                        Constants.getInstance().sendBroadcast(DeviceMessageSettingActivity.this,"com.receive.deviceNeme",bundle);
                        Constants.getInstance().sendBroadcast(DeviceMessageSettingActivity.this,"com.receive.ReGetHomeCollection",bundle);

                    }
                });
                reNamePop.dismiss();
            }
        });
    }


    // 获取家庭房间信息
    private void getHomeDetail() {

        // Starts from the stored current home, default 0, and a nonzero intent homeId overrides
        // it; for example, intent 0 and stored 42 query home 42.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
        if (homeId != 0) {
            currentHomeId = homeId;
        }
        // The local lookup runs only while no home is held yet.
        if (bean == null) {
            bean = ThingHomeSdk.getDataInstance().getHomeBean(currentHomeId);
        }
        if (bean != null) {
            showSelectRoomDialog(bean);
            return;
        }
        // When the home is not in local data, its details are fetched from the SDK; the result
        // feeds the picker but is not kept, so the next tap fetches again.
        ThingHomeSdk.newHomeInstance(currentHomeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtil.i("getHomeDetail getDeviceList" + bean.getDeviceList().size());
                showSelectRoomDialog(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil1.s(errorMsg);
            }
        });
    }

    private void showSelectRoomDialog(HomeBean bean) {
        // A home with no rooms shows a toast and opens no picker.
        if (bean.getRooms().size() == 0) {
            ToastUtil1.l(getString(R.string.family_no_room));
            return;
        }
        if (mSelectRoomDialog != null && mSelectRoomDialog.isShowing())
            mSelectRoomDialog.dismiss();

        mSelectRoomDialog = new SelectRoomDialog(this, bean.getRooms());
        mSelectRoomDialog.show();
        mSelectRoomDialog.setOnItemClickListener(new SelectRoomDialog.RoomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mSelectRoomDialog.dismiss();
                // position indexes the same room list that was handed to the dialog, so the id and
                // name match the row tapped.
                bindDeviceToRoom(deviceBean.devId, bean.getRooms().get(position).getRoomId(), bean.getRooms().get(position).getName());
            }
        });
    }

    private void bindDeviceToRoom(String devId, long roomId, String name) {
        ThingHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                ToastUtil1.s(s1);
                LogUtil.i("bindDeviceToRoom onError code: " + s + "--error: " + s1);
            }

            @Override
            public void onSuccess() {
                Bundle bundle=new Bundle();
                bundle.putString("deviceId",devId);

                // Sends the same two broadcasts as a rename, plus a third for the room device
                // list.
                Constants.getInstance().sendBroadcast(DeviceMessageSettingActivity.this,"com.receive.deviceNeme",bundle);
                Constants.getInstance().sendBroadcast(DeviceMessageSettingActivity.this,"com.receive.ReGetHomeCollection",bundle);
                Constants.getInstance().sendBroadcast(DeviceMessageSettingActivity.this,"com.receive.ReGetHomeRoosDevice",bundle);
                // The location label updates only after the SDK confirms the move.
                tvDeviceLocation.setText(name);
            }
        });
    }
}
