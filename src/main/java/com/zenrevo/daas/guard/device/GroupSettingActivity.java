/*
 * Shows and manages the settings of one device group. The group id and an optional home id arrive
 * as intent extras, and getGroupBean fills the name, room and icon from the home SDK's cached
 * data, fetching the home detail first when that home is not cached. The click handler sends the
 * user to the edit, details and scene screens, or to a confirm popup that dissolves the group;
 * most of these paths first check the home's role and whether groupBean has loaded. The group is
 * reloaded when a "com.receive.switchHome" broadcast arrives and when the details screen (request
 * 101) returns.
 */
package com.zenrevo.daas.guard.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityGroupSettingBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.stencil.event.type.PageCloseEventModel;

/**
 * 类描述 群组页面
 */
public class GroupSettingActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView textTitle;
    private ImageView imgBack;
    /**
     * Inflated in onCreate before any loading, so getGroupBean can always write to its views. The
     * title and back views are looked up with findViewById instead.
     */
    private ActivityGroupSettingBinding binding;
    /**
     * Stays null until getGroupBean finds the group in the SDK cache; the click paths check it
     * before use.
     */
    private GroupBean groupBean;
    /**
     * Taken from the "id" extra; 0 means no extra was given, and then no loading happens.
     */
    private long groupId;
    /**
     * When nonzero, it replaces the stored "CurrentHomeId" wherever a home is looked up.
     */
    private long homeId;
    private ConfirmPopup mConfirmPopup;
    /**
     * Set only when the group's room has a non-empty name, so it keeps its earlier value (null at
     * first) otherwise; it is passed to the details screen.
     */
    private String RoomName;

    private LocalReceiver receiver;
    private IntentFilter intentFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Listeners and the receiver are set up before initData reads the extras and starts the
        // first load.
        initView();
        initData();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.setup));
        imgBack.setOnClickListener(this);
        binding.rlDeviceMessage.setOnClickListener(this);
        binding.btnDeleteRoute.setOnClickListener(this);
        binding.rlDeviceInfo.setOnClickListener(this);
        binding.rlSceneAuto.setOnClickListener(this);
        // Unregistered in onDestroy.
        intentFilter = new IntentFilter("com.receive.switchHome");
        receiver = new LocalReceiver();
        registerReceiver(receiver, intentFilter);
    }

    private void initData() {
        // For example, launching without "id" leaves groupId at 0, and the labels keep their
        // layout defaults.
        groupId = getIntent().getLongExtra("id", 0);
        homeId = getIntent().getLongExtra("homeId", 0);
        if (groupId != 0) {
            getGroupBean(groupId);
        }
    }

    /**
     * Inner class, so it can read groupId and call getGroupBean on this activity.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.receive.switchHome")) {
                if (groupId != 0) {
                    getGroupBean(groupId);
                }
            }
        }
    }

    /**
     * 获取群组信息
     *
     * @param id 群组ID
     */
    public void getGroupBean(long id) {
        // Home id resolution: stored value, default 0L, overridden by a nonzero homeId extra. For
        // example, extra 42 gives 42 whatever is stored.
        long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
        if (homeId != 0) {
            CurrentHomeId = homeId;
        }
        // A null result means this home is not in the SDK cache yet, so its detail is fetched
        // first.
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
        if (homeBean == null) {
            ThingHomeSdk.newHomeInstance(CurrentHomeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean HomeBean) {
                    // The group is read back from the cache after the fetch, not from the HomeBean
                    // passed to the callback.
                    groupBean = ThingHomeSdk.getDataInstance().getGroupBean(id);
                    // Returning here leaves groupBean null, so later clicks on the details and
                    // scene rows show the failed-to-get-data toast.
                    if (groupBean == null) {
                        return;
                    }
                    RoomBean groupRoomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
                    binding.tvDeviceName.setText(groupBean.getName());
                    // The room name is shown only when present and non-empty; otherwise the
                    // not-bound text appears and RoomName is left unchanged.
                    if (groupRoomBean != null && !TextUtils.isEmpty(groupRoomBean.getName())) {
                        binding.tvDeviceLocation.setText(groupRoomBean.getName());
                        RoomName = groupRoomBean.getName();
                    } else {
                        binding.tvDeviceLocation.setText(getResources().getString(R.string.device_not_bound_room));
                    }
                    // Glide loads the icon as a circle, with scenebg as the placeholder drawable.
                    GlideUtil.getInstance().loadUrlCircle(GroupSettingActivity.this, groupBean.getIconUrl(), R.drawable.scenebg, binding.imgDeviceIcon);
                }

                @Override
                public void onError(String s, String s1) {
                    // Only the second error argument is shown to the user.
                    ToastUtil1.s(s1);
                }
            });
        } else {
            // Same steps as the success callback, run at once because the home is already cached.
            groupBean = ThingHomeSdk.getDataInstance().getGroupBean(id);
            if (groupBean == null) {
                return;
            }
            RoomBean groupRoomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
            binding.tvDeviceName.setText(groupBean.getName());
            if (groupRoomBean != null && !TextUtils.isEmpty(groupRoomBean.getName())) {
                binding.tvDeviceLocation.setText(groupRoomBean.getName());
                RoomName = groupRoomBean.getName();
            } else {
                binding.tvDeviceLocation.setText(getResources().getString(R.string.device_not_bound_room));
            }
            GlideUtil.getInstance().loadUrlCircle(GroupSettingActivity.this, groupBean.getIconUrl(), R.drawable.scenebg, binding.imgDeviceIcon);
        }

    }

    /**
     * 删除群组弹窗
     */
    private void showPop() {
        // Closes an open popup before a new one is built, so two never stack.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        // Checked here because dismissGroup dereferences groupBean without its own check.
        if (groupBean == null) {
            ToastUtil1.s(getResources().getString(R.string.failed_to_get_data));
            return;
        }
        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.device_you_sure_you));
        // The location label only anchors the window; the popup is centered.
        mConfirmPopup.showAtLocation(binding.tvDeviceLocation, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                dismissGroup();
            }

            // Cancel takes no action in this class.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 解散群组
     */
    public void dismissGroup() {
        // Uses the loaded group's own id. This method is reached here only from the popup's
        // confirm, after showPop's null check.
        ThingHomeSdk.newGroupInstance(groupBean.getId()).dismissGroup(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s(error);
            }

            @Override
            public void onSuccess() {
                // On success it shows a toast, posts "turnToDeviceFragment" with an empty payload
                // on RxBus, posts a page-close event on the SDK event bus, then closes this
                // screen.
                ToastUtil1.s(getResources().getString(R.string.dissolve_group));
                RxBus.get().post("turnToDeviceFragment", "");
                ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; views with no matching branch do nothing.
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();

        } else if (i == R.id.rlDeviceMessage) {
            // Editing needs only a nonzero groupId, not a loaded groupBean.
            if (groupId == 0) {
                return;
            }
            long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
            if (homeId != 0) {
                CurrentHomeId = homeId;
            }
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
            // Role gate: blocks only when the home is cached and its role equals 0; an uncached
            // home (null) passes.
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            Intent intent = new Intent(this, CreateGroupActivity.class);
            intent.putExtra("id", groupId);
            // type 1 is passed along with the group id to the group creation screen.
            intent.putExtra("type", 1);
            startActivity(intent);

        } else if (i == R.id.btnDeleteRoute) {
            // There is no groupId check on this path; showPop's groupBean check stops it when
            // nothing has loaded.
            long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
            if (homeId != 0) {
                CurrentHomeId = homeId;
            }
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            showPop();

        } else if (i == R.id.rlDeviceInfo) {
            // Here groupBean is checked before the role gate, whereas the scene path checks after
            // it, so the toast that appears can differ when both checks fail.
            if (groupBean == null) {
                ToastUtil1.s(getResources().getString(R.string.failed_to_get_data));
                return;
            }
            long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
            if (homeId != 0) {
                CurrentHomeId = homeId;
            }
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            // Passes the labels' current text and uses request code 101, so onActivityResult
            // reloads the group when the user returns.
            startActivityForResult(new Intent(this, GroupDetailsActivity.class).putExtra("name", binding.tvDeviceName.getText()).putExtra("RoomName", RoomName).putExtra("Location", binding.tvDeviceLocation.getText().toString()).putExtra("url", groupBean.getIconUrl()).putExtra("id", groupId), 101);

        } else if (i == R.id.rlSceneAuto) {
            long CurrentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
            if (homeId != 0) {
                CurrentHomeId = homeId;
            }
            HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(CurrentHomeId);
            if (homeBean != null && homeBean.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            if (groupBean == null) {
                ToastUtil1.s(getResources().getString(R.string.failed_to_get_data));
                return;
            }
            Intent intent = new Intent(this, DeviceSceneAutoActivity.class);
            // String concatenation turns the id into text, for example 123 becomes "123".
            intent.putExtra("deviceID", "" + groupId);
            intent.putExtra("name", "" + groupBean.getName());
            startActivity(intent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from details reloads even when it was cancelled.
        if (requestCode == 101) {
            if (groupId != 0) {
                getGroupBean(groupId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created in initView, so it is non-null once onCreate has run.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
