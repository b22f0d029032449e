/*
 * Lists the users a device is shared with, adds a user found by scanning a QR code, and removes
 * users chosen in a selection mode. The device arrives as JSON in an intent extra, and its devId
 * drives the list query, the add call and the cancel call; a successful add or cancel reloads the
 * list. Scanning first asks for camera permission, then opens SunCaptureActivity for a result. A
 * result with three comma-separated parts is checked against the current user and the listed users
 * before a confirm popup calls the SDK. The right button switches between normal mode, which shows
 * the scan button, and selection mode, which shows select-all and a cancel-sharing button that is
 * enabled only while a row is selected.
 */
package com.zenrevo.daas.guard.device;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.SpacesItemDecoration;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.AddFloorPopup;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.PhonePopup;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ShareIdBean;

import java.util.ArrayList;
import java.util.List;

//已创建共享设备
public class ShareDeviceActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Used by both ways of opening the scanner, so onActivityResult treats a retry scan like the
     * first one.
     */
    final private int REQUEST_RCODE = 1;
    /**
     * Parsed once in initData and read by every SDK call, so it must be set before any of them
     * run.
     */
    private DeviceBean deviceBean;
    private View imgBack;
    private TextView textTitle, tvRight, tvCancelShare, tvShareTip;
    private Button button;

    private RecyclerView recyclerView;
    private DeviceShareAdapter mDeviceShareAdapter;
    private LinearLayout llSelect;
    private Button btnScan;

    PhonePopup addFloorPopup;
    /**
     * showPop dismisses this popup if it is still showing before replacing it.
     */
    ConfirmPopup mConfirmPopup;
    private LinearLayout llEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_device);
        initView();
        initData();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.created_shared_device));
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText(getResources().getString(R.string.home_edit));
        // The edit button stays hidden until the list query returns at least one user.
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(this);
        tvShareTip = findViewById(R.id.tv_share_tip);
        llEmptyData = findViewById(R.id.ll_empty_data);
        button = findViewById(R.id.button);
        tvCancelShare = findViewById(R.id.tvCancelShare);
        tvCancelShare.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        llSelect = findViewById(R.id.ll_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int spacingPp = (int) getResources().getDimension(R.dimen.dp_16);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingPp));
        mDeviceShareAdapter = new DeviceShareAdapter();
        recyclerView.setAdapter(mDeviceShareAdapter);
        btnScan = findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(this);
        // Must run after the adapter is created, because it registers on mDeviceShareAdapter.
        setSelectedListener();
    }

    private void setSelectedListener() {
        mDeviceShareAdapter.setSelectCountLiListener(new DeviceShareAdapter.SelectCountListener() {
            @Override
            public void selectCountChange(int i) {
                // i is the selected count; select-all shows as selected only when every row is
                // chosen, e.g. 3 of 3 but not 2 of 3.
                if (i == mDeviceShareAdapter.getItemCount()) {
                    button.setSelected(true);
                } else {
                    button.setSelected(false);
                }
                // Cancel-sharing is first greyed and disabled, then enabled again if any row is
                // selected, so it tracks whether at least one user is chosen.
                tvCancelShare.setTextColor(getResources().getColor(R.color.text9F9F9Fr));
                tvCancelShare.setEnabled(false);
                for (int i1 = 0; i1 < mDeviceShareAdapter.getItemCount(); i1++) {
                    if (mDeviceShareAdapter.getData().get(i1).isSelected) {
                        tvCancelShare.setTextColor(getResources().getColor(com.zenrevo.daas.common.R.color.color_000000));
                        tvCancelShare.setEnabled(true);
                    }
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current state sets the direction: if everything was selected every
                // row is cleared, otherwise every row is selected, and the button flips to match.
                boolean selected = button.isSelected();
                tvCancelShare.setTextColor(getResources().getColor(R.color.text9F9F9Fr));
                tvCancelShare.setEnabled(false);
                for (int i = 0; i < mDeviceShareAdapter.getItemCount(); i++) {
                    // Cancel-sharing ends up enabled only when rows exist and were just selected;
                    // with an empty list it stays disabled.
                    mDeviceShareAdapter.getData().get(i).isSelected = !selected;
                    if (mDeviceShareAdapter.getData().get(i).isSelected) {
                        tvCancelShare.setTextColor(getResources().getColor(com.zenrevo.daas.common.R.color.color_000000));
                        tvCancelShare.setEnabled(true);
                    }
                }
                button.setSelected(!selected);
                // The beans were changed directly, so the adapter is told to redraw every row.
                mDeviceShareAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        // The device arrives as JSON text in the deviceBean extra, and its devId starts the first
        // list load.
        deviceBean = JsonUtils.getObjectFromJson(getIntent().getStringExtra("deviceBean"), new TypeToken<DeviceBean>() {
        }.getType());
        getDevShareUserList(deviceBean.devId);
    }

    //获取iot已共享用户
    private void getDevShareUserList(String devId) {
        new HomeBusiness().querySharingListUrl(devId, new Business.ResultListener<List>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, List apiResult, String apiErrorCode) {
                // On failure only the error code is shown; the current list and views stay as they
                // were.
                ToastUtil1.s(apiErrorCode);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List apiResult, String apiErrorCode) {
                int size = apiResult.size();
                // The edit button and tip appear only when at least one user is shared; with none,
                // the empty view shows instead.
                if (size > 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvShareTip.setVisibility(View.VISIBLE);
                    llEmptyData.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.GONE);
                    tvShareTip.setVisibility(View.GONE);
                    llEmptyData.setVisibility(View.VISIBLE);
                    btnScan.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.GONE);
                }
                // Whatever the size, a reload resets the layout to normal mode: scan button
                // visible, selection bar hidden, right button reading edit.
                btnScan.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                tvRight.setText(getResources().getString(R.string.home_edit));
                tvShareTip.setText(deviceBean.getName() + getResources().getString(R.string.device_intelligent));
                List<SharingBean> sharingBeans = new ArrayList<>();
                for (int i = 0; i < apiResult.size(); i++) {
                    sharingBeans.add(JsonUtils.getObjectFromJson(JsonUtils.getJsonStr(apiResult.get(i)), SharingBean.class));
                }
                // Replaces the adapter's list with the freshly parsed beans.
                mDeviceShareAdapter.setNewData(sharingBeans);
            }
        });
    }

    //添加共享用户
    private void addShare(String phone, String userName) {
        ShareIdBean shareIdBean = new ShareIdBean();

        // When the device has a parent device, the parent is shared along with the device, parent
        // first.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceBean.getParentDevId())) {
            list.add(deviceBean.getParentDevId());
        }
        list.add(deviceBean.getDevId());

        shareIdBean.setDevIds(list);

        // The home id is read from preferences under CurrentHomeId and falls back to 0 when none
        // is stored.
        long id = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);

        ThingHomeSdk.getDeviceShareInstance().addShare(id, "86", userName, shareIdBean, true,
                new IThingResultCallback<SharedUserInfoBean>() {
                    @Override
                    public void onSuccess(SharedUserInfoBean data) {
                        ToastUtil1.s(getResources().getString(R.string.device_sharing_succeeded));
                        // Reloading makes the new user appear; on error the message is shown and
                        // logged instead.
                        getDevShareUserList(deviceBean.devId);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtil1.s(errorMsg);
                        LogUtil.e(getResources().getString(R.string.device_sharing_failed)+errorMsg);
                    }
                });
    }

    //取消共享用户
    private void cancleShare(long uid) {
        // Called once per selected user, so cancelling 3 users makes 3 SDK calls, and each success
        // brings its own toast and list reload.
        ThingHomeSdk.getDeviceShareInstance().disableDevShare(deviceBean.devId, uid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                ToastUtil1.s(getResources().getString(R.string.device_cancel_succeeded));
                getDevShareUserList(deviceBean.devId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.btn_scan) {
            XXPermissions.with(ShareDeviceActivity.this).
                    permission(Manifest.permission.CAMERA).
                    interceptor(new PermissionInterceptor(getString(R.string.scan_device_permission))).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {

                    // A partial grant still blocks the scan; the scanner opens only when all
                    // requested permissions are granted.
                    if (!all) {
                        ToastUtil1.s(getString(R.string.main_suspension_frame3));

                        return;
                    }
                    Intent intent = new Intent(ShareDeviceActivity.this, SunCaptureActivity.class);
                    intent.putExtra("type", 1);
                    // type 1 and REQUEST_RCODE route the scan result back to onActivityResult.
                    startActivityForResult(intent, REQUEST_RCODE);

                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    ToastUtil1.s(getResources().getString(R.string.device_please_open_the_camera));
                }
            });
        } else if (v.getId() == R.id.tv_right) {
            /*单击该按钮，文字改为完成。所有共享用户后出现选择框，底部出现“取消共享”按钮。*/
            if (!mDeviceShareAdapter.getEditAble()) {
                //为可编辑模式
                mDeviceShareAdapter.setEditAble(true);
                // Redraws the rows so they pick up the new edit flag.
                mDeviceShareAdapter.notifyDataSetChanged();
                tvRight.setText(getResources().getString(R.string.device_complete));
                btnScan.setVisibility(View.GONE);
                llSelect.setVisibility(View.VISIBLE);
            } else {
                //不可编辑模式
                btnScan.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                mDeviceShareAdapter.setEditAble(false);
                mDeviceShareAdapter.notifyDataSetChanged();
                tvRight.setText(getResources().getString(R.string.home_edit));
            }

        } else if (v.getId() == R.id.tvCancelShare) {
            /*单击该按钮，取消已选择的共享用户，若无选择，则退回单击编辑前的样式。*/
            List<SharingBean> list = new ArrayList<>();
            for (int i = 0; i < mDeviceShareAdapter.getItemCount(); i++) {
                if (mDeviceShareAdapter.getData().get(i).isSelected) {
                    list.add(mDeviceShareAdapter.getData().get(i));
                }
            }
            if (list.size() == 0) {
                // Replays the right button's click, which runs the tv_right branch above and so
                // leaves selection mode.
                tvRight.callOnClick();
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // The id string is parsed as a long, and Long.valueOf throws
                    // NumberFormatException if it is null or not numeric.
                    cancleShare(Long.valueOf(list.get(i).getId()));
                }
            }
        }
    }

    //无法识别二维码弹窗
    private void showPop() {
        // Only one invalid-code popup is kept at a time.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.invalid_qr_code1));
        mConfirmPopup.showAtLocation(tvRight, Gravity.CENTER, 0, 0);
        mConfirmPopup.setRightText(getResources().getString(R.string.do_it_again));
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void onCancel() {

            }

            @Override
            public void confirm() {
                // Retry opens the scanner with the same type and request code as the scan button.
                Intent intent = new Intent(ShareDeviceActivity.this, SunCaptureActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_RCODE);
            }


        });
    }

    //显示弹窗
    public void isShowPopup(String phone, String userName) {
        // Sharing with oneself is refused by comparing against the signed-in SDK user's username.
        String currentUserName = ThingHomeSdk.getUserInstance().getUser().getUsername();
        boolean isAdd = true;
        if (userName.equals(currentUserName)) {
            ToastUtil1.s(getResources().getString(R.string.device_you_cannot));
            return;
        }
        // Every listed row is checked, so any row with the same username blocks the add.
        for (int i = 0; i < mDeviceShareAdapter.getData().size(); i++) {
            if (userName.equals(mDeviceShareAdapter.getData().get(i).getUsername())) {
                isAdd = false;
            }
        }
        if (!isAdd) {
            ToastUtil1.s(getResources().getString(R.string.device_the_same_user));
            return;
        }
        // PhonePopup shows the scanned phone; only its confirm calls addShare, and the string it
        // passes back is not used.
        addFloorPopup = new PhonePopup(this, phone);
        addFloorPopup.showAtLocation(tvRight, Gravity.CENTER, 0, 0);
        addFloorPopup.setOnConfirm(new AddFloorPopup.OnConfirm() {
            @Override
            public void confirm(String s) {
                addShare(phone, userName);
            }

            @Override
            public void Cancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests and cancelled scans are ignored.
        if (requestCode == REQUEST_RCODE && resultCode == RESULT_OK) {
            String phone;  //设备通过扫面二维码得到的用户手机号
            String userName; //设备通过扫面二维码得到的用户名
            // data and its url extra are used without null checks, so the scanner must return both
            // with RESULT_OK.
            String s = data.getStringExtra("url");
            String[] split = s.split(",");
            // Only exactly three parts are accepted, and the first is ignored: "a,b,c" gives phone
            // b and user c, while "a,b," splits into two parts because String.split drops trailing
            // empty strings, so it shows the invalid-code popup.
            if (split.length == 3) {
                phone = split[1];
                userName = split[2];
                isShowPopup(phone, userName);
            } else {
                showPop();
            }

        }
    }
}
