/*
 * Shows one family the user belongs to (its name, address and members) and runs the actions the
 * user's role allows on it. The family arrives as the "bean" Intent extra. On each resume,
 * queryHomeList fetches all of the user's families and passes the one with the same familyId to
 * initData, which rebinds the views. initData also derives the user's role by matching member uids
 * against the cached user's unionIdAas, and for non-members it appends pending invitees. Click
 * handlers open dialogs and popups that call the REST service to rename, move, transfer, delete or
 * leave. Success paths refresh the shared HomeUtils family list and send broadcasts to other
 * screens.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.apiTest.FamilyOwnerParam;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.guard.apiTest.UpdateFamilyNameParam;
import com.zenrevo.daas.guard.databinding.ActivityHomeDetailBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.ReNameDialog;
import com.zenrevo.daas.guard.dialog.TransferFeadOfHouseholdPopup;
import com.zenrevo.daas.guard.newMine.MapActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.permission.RuntimePermissionDialog;
import com.zenrevo.daas.permission.runtime.Permission;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no presenter, since createPresenter returns null, and makes its network calls directly. It
 * is the single click listener for the back icon and the bound action views.
 */
public class HomeDetailActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView textTitle;
    /**
     * View binding inflated in onCreate; every view except the title and back icon is reached
     * through it.
     */
    private ActivityHomeDetailBinding binding;
    /**
     * Delete/leave confirmation popup, rebuilt on each showXPopup call.
     */
    private ConfirmPopup popupView;
    private MemberBeanAdapter adapter;
    /**
     * Family name as last shown, set by initData and after a successful rename.
     */
    public String homeName;
    /**
     * Address chosen in MapActivity; once it is non-empty, initData shows it instead of the
     * server's geoName.
     */
    public String address;
    /**
     * Subscription to the RxBus "HomeAdded" channel, kept so onDestroy can unregister the same
     * instance.
     */
    private Observable<String> observable;
    /**
     * Family shown on screen: first the Intent extra, then the object each initData receives. Its
     * getRole() decides which buttons show and which confirm text and request are used.
     */
    private FamilyBean bean;
    /**
     * role is the current user's role as found in the member list, and it is null until initData
     * runs. memberId is that member's uid, which is passed on to PersonneDetailActivity.
     */
    private String role, memberId;
    /**
     * Record id of the current user's own membership; showXPopup sends it when an ADMIN or MEMBER
     * leaves.
     */
    String memberRecordId;
    private UserInfoResponse user;//当前用户Info
    /**
     * Map-picked coordinates, copied into bean before the update request is sent.
     */
    private double lat;
    private double lon;
    /**
     * Same object as bean after initData and null before the first successful query; the server
     * actions take the familyId from it.
     */
    FamilyBean homeBean;
    /**
     * Transfer-owner popup, rebuilt on each isShowPopup call.
     */
    TransferFeadOfHouseholdPopup addFloorPopup;

    /**
     * Used as the request code for MapActivity and matched against requestCode, not resultCode, in
     * onActivityResult.
     */
    public static final int MAP_RESULT_OK = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill any route-injected fields before the view is built.
        ARouter.getInstance().inject(this);
        binding = ActivityHomeDetailBinding.inflate(LayoutInflater.from(this));
        // Content must be set before initView, which uses findViewById for the title and back
        // icon.
        setContentView(binding.getRoot());
        initView();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Needs a "bean" extra, because its SDK id is read here without a null check. The list stays
     * empty until the first onResume query returns.
     */
    public void initView() {

        registerObserve();
        // Cached user restored from preferences under the sync-info path key. initData and
        // isShowPopup compare its unionIdAas with member uids, so it must be present.
        user = (UserInfoResponse) SPUtil.getSerializableObject(HomeDetailActivity.this, "/api-app-portal/v1/user/sync-info");
        bean = getIntent().getParcelableExtra("bean");
        // An SDK family id of 0 is treated as "no linked home", so the SDK lookup is skipped.
        if (bean.getTuyaFamilyId() != 0) {
            refreshHomeData(bean.getTuyaFamilyId());
        }
        adapter = new MemberBeanAdapter();
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(this.getResources().getString(R.string.mine_management));
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.llTransfer.setOnClickListener(this);
        binding.llPosition.setOnClickListener(this);
        binding.llName.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvRoot.setOnClickListener(this);
        binding.llAddPersonnel.setOnClickListener(this);
        binding.tvHome.setOnClickListener(this);
        binding.mRippleView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRippleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 101 comes back to onActivityResult, which re-queries on RESULT_OK.
                // HomeId here is the server familyId and tuyaFamilyId is the SDK id.
                startActivityForResult(new Intent(HomeDetailActivity.this, PersonneDetailActivity.class).putExtra("bean", (Parcelable) HomeDetailActivity.this.adapter.getData().get(position))
                        .putExtra("role", role).putExtra("memberId", memberId).putExtra("HomeId", bean.getFamilyId()).putExtra("tuyaFamilyId", bean.getTuyaFamilyId()), 101);
            }
        });
    }

    /**
     * Asks the home SDK for details of the home with the given SDK id.
     */
    private void refreshHomeData(long tuyaFamilyId) {
        ThingHomeSdk.newHomeInstance(tuyaFamilyId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load, since onCreate does not query. Returning from the member,
        // add-person or detail screens therefore always rebinds fresh data.
        queryHomeList();
    }

    /**
     * Fetches pending family details for homeBean's familyId and only logs them. On 401 it posts
     * "refreshToken" to MainActivity instead of the "reLogin" used elsewhere. Called at the end of
     * initData, so homeBean is already set.
     */
    public void getWaitDealFamilyDetails() {
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<List<FamilyBean>> call = apiTestService.getWaitDealFamilyDetails(homeBean.getFamilyId());
        call.enqueue(new Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                // The non-short-circuit | gives the same boolean as ||, so 200 and 204 both count
                // as success.
                if (response.code() == 200 | response.code() == 204) {
                    LogUtil.d("response : " + response.body());
                } else if (response.code() == 401) {
                    RxBus.get().post("MainActivity", "refreshToken");
                }
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
        // Every later branch reads bean, so a missing family stops here with a toast.
        if (bean == null) {
            ToastUtil1.s(getResources().getString(R.string.failed_to_get_data));
            return;
        }
        // bean's role picks the warning text; showXPopup then maps OWNER to deleting the family
        // and ADMIN or MEMBER to leaving it. Any other role string shows nothing.
        if (v.getId() == R.id.btnConfirm) {//delete family
            if (bean.getRole().equals("OWNER")) {
                binding.btnConfirm.setVisibility(View.VISIBLE);
                showXPopup(this.getResources().getString(R.string.mine_room_tip1), bean.getRole());
            } else if (bean.getRole().equals("ADMIN")) {
                binding.btnConfirm.setVisibility(View.VISIBLE);
                showXPopup(this.getResources().getString(R.string.mine_room_tip2), bean.getRole());
            } else if (bean.getRole().equals("MEMBER")) {
                binding.btnConfirm.setVisibility(View.VISIBLE);
                showXPopup(this.getResources().getString(R.string.mine_room_tip3), bean.getRole());
            }
        } else if (v.getId() == R.id.tvRoot) {//查看全部住户信息
            // HomeId carries the SDK id here, while the add-person intent below uses the server
            // familyId under the same key.
            startActivity(new Intent(this, MemberActivity.class).putExtra("familyId", bean.getFamilyId()).putExtra("HomeId", bean.getTuyaFamilyId()));
        } else if (v.getId() == R.id.llAddPersonnel) {//添加成员
            // Plain members cannot add people, so the tap is ignored.
            if (bean.getRole().equals("MEMBER")) {
                return;
            }
            List<MemberBean> data = adapter.getData();
            // Hands over the adapter's current list, which holds visible members plus any invitees
            // appended by getInvitateMembers.
            startActivity(new Intent(this, AddPersonnelActivity.class).putExtra("HomeId", bean.getFamilyId()).putExtra("role", role).putParcelableArrayListExtra("MemberBean", (ArrayList<? extends Parcelable>) data));
        } else if (v.getId() == R.id.llTransfer) {//转移户主
            isShowPopup();
        } else if (v.getId() == R.id.llPosition) {//修改地址
            // homeBean is checked first because initData sets it together with role; once it is
            // non-null, role has been normalized to a non-null string.
            if (homeBean == null) {
                return;
            }
            if (role.equals("MEMBER")) {
                return;
            }
            // If getLocationStatus() is false, a dialog lists the location group's permission
            // names, and its right button calls goToOpenLocation. Otherwise the permissions are
            // requested through XXPermissions.
            if (!getLocationStatus()) {
                List<String> list = new ArrayList<>();
                for (String s : Permission.Group.LOCATION) {
                    list.add(s);
                }
                List<String> list1 = Permission.transformText(HomeDetailActivity.this, list);
                RuntimePermissionDialog perDialog = new RuntimePermissionDialog(HomeDetailActivity.this);
                perDialog.setPermission(list1);
                perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
                perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
                perDialog.setLeftListener(getString(R.string.mine_tip14), new RuntimePermissionDialog.onLeftListener() {
                    @Override
                    public void click(Dialog dialog) {
                        perDialog.dismiss();
                    }
                });
                perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                    @Override
                    public void click(Dialog dialog) {
                        goToOpenLocation();
                    }
                });
                perDialog.setCanceledOnTouchOutside(false);
                // An exception while showing the dialog is printed instead of ending the click.
                try {
                    perDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                XXPermissions.with(HomeDetailActivity.this)
                        .permission(Permission.Group.LOCATION)
                        .interceptor(new PermissionInterceptor(getString(R.string.select_city_permission)))
                        .request(new OnPermissionCallback() {
                            //请求权限成功
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some location permissions were granted.
                                // The map opens only when every one is granted.
                                if (!all) {
                                    ToastUtil1.s(HomeDetailActivity.this.getResources().getString(R.string.main_suspension_frame3));
                                    return;
                                }
                                Intent intent = new Intent(HomeDetailActivity.this, MapActivity.class);
                                // The picked point returns through onActivityResult under
                                // MAP_RESULT_OK.
                                startActivityForResult(intent, MAP_RESULT_OK);
                            }

                            //请求权限失败
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtil1.s(HomeDetailActivity.this.getResources().getString(R.string.main_suspension_frame4));
                            }
                        });
            }
        } else if (v.getId() == R.id.llName) {//修改家庭名称
            // role is null before the first initData, and members may not rename.
            if (role == null || role.equals("MEMBER")) {
                return;
            }
            // The dialog starts with the name currently on screen.
            ReNameDialog dialog = new ReNameDialog(HomeDetailActivity.this, binding.tvName.getText().toString(), false);
            dialog.show();
            dialog.setContent(getResources().getString(R.string.mine_family_name));
            dialog.setOnConfirm(new ReNameDialog.OnConfirm() {
                @Override
                public void confirm(String name) {
                    // The update needs homeBean's familyId, so nothing is sent before the first
                    // successful query.
                    if (homeBean == null) {
                        return;
                    }
                    updateFamilyName(name);
                }
            });
        } else if (v.getId() == R.id.tvHome) {
            // Posts two bus events, the second carrying the family, then closes this screen.
            RxBus.get().post("enterDevice", "enterDevice");
            RxBus.get().post("enterHome", bean);
            finish();
        }
    }

    /**
     * Builds the list of possible new owners: every member except the current user whose uid is
     * non-empty and whose userDetail has a phone. For example, [self, A with phone, B without
     * userDetail] yields only [A]. An empty result shows a toast instead of the popup.
     */
    public void isShowPopup() {
        List<MemberBean> data = new ArrayList<>();
        for (int i = 0; i < bean.getMemberList().size(); i++) {
            if (!user.getUnionIdAas().equals(bean.getMemberList().get(i).getUid())) {
                if (!TextUtils.isEmpty(bean.getMemberList().get(i).getUid())) {
                    if (bean.getMemberList().get(i).getUserDetail() != null) {
                        if (!TextUtils.isEmpty(bean.getMemberList().get(i).getUserDetail().getPhone())) {
                            data.add(bean.getMemberList().get(i));
                        }
                    }
                }
            }
        }
        if (data.size() == 0) {
            ToastUtil1.s(this.getResources().getString(R.string.mine_room_tip4));
            return;
        }
        addFloorPopup = new TransferFeadOfHouseholdPopup(this);
        addFloorPopup.setData(data);
        addFloorPopup.showAtLocation(binding.llTransfer, Gravity.CENTER, 0, 0);
        addFloorPopup.setOnConfirm(new TransferFeadOfHouseholdPopup.OnConfirm() {
            @Override
            public void confirm(MemberBean bean) {
                // The bean here is the member picked in the popup, which shadows the field of the
                // same name.
                updateFamilyOwner(bean);
            }
        });
    }

    /**
     * Sends the chosen member's memberId (the record id, not the uid) to the owner endpoint for
     * homeBean's family. On success it does not dismiss loading, because the queryHomeList it
     * starts dismisses it when its response arrives. Every other outcome dismisses it here.
     */
    public void updateFamilyOwner(MemberBean bean) {
        FamilyOwnerParam familyOwnerParam = new FamilyOwnerParam();
        familyOwnerParam.memberId = bean.getMemberId();
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<String> call = apiTestService.updateFamilyOwner(homeBean.getFamilyId(), familyOwnerParam);
        showLoading();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    ToastUtil1.s(HomeDetailActivity.this.getResources().getString(R.string.mine_room_transfer));
                    queryHomeList();
                } else {
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        ToastUtil1.s(response.code() + ":" + response.message());
                    }
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil1.s(t.toString());
                dismissLoading();
            }
        });
    }

    // 修改家庭名称
    private void updateFamilyName(String name) {
        UpdateFamilyNameParam familyNameParam = new UpdateFamilyNameParam();
        familyNameParam.setName(name);
        familyNameParam.setGeoName(bean.getGeoName());
        familyNameParam.setLat(bean.getLat() + "");
        familyNameParam.setLon(bean.getLon() + "");
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<String> call = apiTestService.updateFamilyName(homeBean.getFamilyId(), familyNameParam);
        showLoading();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    // Reloads the shared family list so other screens see the new name.
                    RefreshHome();
                    LogUtil.d("response : " + response.body());
                    homeName = name;
                    binding.tvName.setText(name);
                    // Payload for the delayed broadcast; the handler only acts once it is
                    // non-null.
                    bundle = new Bundle();
                    bundle.putLong("tuyaid", homeBean.getTuyaFamilyId());
                    bundle.putString("name", name);
                    // After 3000 ms the handler broadcasts the rename, shows the toast and
                    // dismisses loading, so the spinner stays up for about three seconds after
                    // success.
                    handler.sendMessageDelayed(new Message(), 3000);
                } else {
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        ToastUtil1.s(response.code() + ":" + response.message());
                    }
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * Rebinds the screen from a freshly fetched family. The order matters: the user's role is
     * found first, then the adapter gets it, the member list is rebuilt, invitees are requested
     * for non-members, and finally button visibility is set.
     */
    public void initData(FamilyBean bean) {
        homeBean = bean;
        this.bean = bean;
        homeName = bean.getName();
        binding.tvName.setText(bean.getName());
        // A map-picked address takes priority over the server's geoName.
        if (TextUtils.isEmpty(address)) {
            binding.tvGeoName.setText(bean.getGeoName());
        } else {
            binding.tvGeoName.setText(address);
        }
        // Clears before refilling so repeated queries do not stack entries.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        for (int i = 0; i < bean.getMemberList().size(); i++) {
            // Finds the current user's own entry. role and memberId (the uid) and memberRecordId (the
            // member record id, sent when leaving) come from it. If no entry matches, role keeps
            // its previous value.
            if (user.getUnionIdAas().equals(bean.getMemberList().get(i).getUid())) {
                role = bean.getMemberList().get(i).getRole();
                memberId = bean.getMemberList().get(i).getUid();
                memberRecordId = bean.getMemberList().get(i).getMemberId();
                adapter.setMemberId(memberId);
            }
        }
        // Called after the loop, so the adapter gets the matched role, or the previous one if no
        // uid matched.
        adapter.setRole(role);

        // Only members with a uid, a userDetail and a phone are listed, which is the same filter
        // as isShowPopup without excluding the user.
        List<MemberBean> data = new ArrayList<>();
        for (int i = 0; i < bean.getMemberList().size(); i++) {
            if (!TextUtils.isEmpty(bean.getMemberList().get(i).getUid())) {
                if (bean.getMemberList().get(i).getUserDetail() != null) {
                    if (!TextUtils.isEmpty(bean.getMemberList().get(i).getUserDetail().getPhone())) {
                        data.add(bean.getMemberList().get(i));
                    }
                }
            }
        }
        adapter.setNewData(data);

        // Turns null or empty into "" so the equals below cannot throw; an empty role counts as
        // non-member, so invitees are fetched.
        if (TextUtils.isEmpty(role)) {
            role = "";
        }
        if (!role.equals("MEMBER")) {
            getInvitateMembers(bean.getFamilyId());
        }
        // Visibility follows bean.getRole(), the role field on the family, not the role derived
        // above. OWNER sees delete, add and transfer; ADMIN sees leave and add; MEMBER sees only
        // leave.
        if (bean.getRole().equals("OWNER")) {//创建者
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText(this.getResources().getString(R.string.mine_delete_family));
            binding.llAddPersonnel.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.llTransfer.setVisibility(View.VISIBLE);
        } else if (bean.getRole().equals("ADMIN")) {
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText(this.getResources().getString(R.string.mine_Leave_family));
            binding.llAddPersonnel.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.GONE);
            binding.llTransfer.setVisibility(View.GONE);
        } else if (bean.getRole().equals("MEMBER")) {
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText(this.getResources().getString(R.string.mine_Leave_family));
            binding.llAddPersonnel.setVisibility(View.GONE);
            binding.llTransfer.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }
        getWaitDealFamilyDetails();
    }

    /**
     * On 200, it first removes adapter entries with an empty uid (invitees added by an earlier
     * call) and then appends new invitees that have a phone. On 401 it posts reLogin; other codes
     * show a toast.
     */
    public void getInvitateMembers(String familyId) {
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<List<MemberBean>> call = apiTestService.getInvitateMembers(familyId);
        call.enqueue(new Callback<List<MemberBean>>() {
            @Override
            public void onResponse(Call<List<MemberBean>> call, Response<List<MemberBean>> response) {
                if (response.code() == 200) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.isEmpty(adapter.getData().get(i).getUid())) {
                            // i-- rechecks the slot that the next entry shifts into. For [A, X, Y]
                            // where X and Y lack uids: at i=1 X is removed and i returns to 1,
                            // then Y is removed, leaving [A].
                            adapter.getData().remove(i);
                            i--;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (response.code() == 200 | response.code() == 204) {
                        LogUtil.d("response : " + response.body());
                        // The body is read directly, so a 200 response is expected to carry a
                        // list.
                        if (response.body().size() > 0) {
                            List<MemberBean> data = new ArrayList<>();
                            for (int i = 0; i < response.body().size(); i++) {
                                if (!TextUtils.isEmpty(response.body().get(i).getPhone())) {
                                    data.add(response.body().get(i));
                                }
                            }
                            adapter.addData(data);
                        }
                    }
                } else if (response.code() == 401) {
                    RxBus.get().post("MainActivity", "reLogin");
                } else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                }

            }

            @Override
            public void onFailure(Call<List<MemberBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
            }
        });
    }

    /**
     * Subscribes to "HomeAdded" strings on the RxBus; registration happens in initView and
     * unregistration in onDestroy.
     */
    public void registerObserve() {
        observable = (Observable<String>) RxBus.get().register("HomeAdded", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("-2")) {

                }
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Deletes the whole family through deleteFamilys, despite the method's name. On success it
     * drops entries with the same SDK id from the shared HomeUtils list, broadcasts switchHome
     * with that id, reloads homes and closes with RESULT_OK.
     */
    public void removeMember(String familyId) {
        showLoading();
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<String> call = apiTestService.deleteFamilys(familyId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    for (int i = 0; i < HomeUtils.getInstance().getFamilyBeanList().size(); i++) {
                        if (homeBean.getTuyaFamilyId() == HomeUtils.getInstance().getFamilyBeanList().get(i).getTuyaFamilyId()) {
                            HomeUtils.getInstance().getFamilyBeanList().remove(i);
                        }
                    }
                    Bundle message = new Bundle();
                    message.putLong("tuyaid", homeBean.getTuyaFamilyId());
                    Constants.getInstance().sendBroadcast(HomeDetailActivity.this, "com.receive.switchHome", message);
                    RefreshHome();
                    LogUtil.d("response : " + response.body());
                    dismissLoading();
                    ToastUtil1.s(HomeDetailActivity.this.getResources().getString(R.string.delete_succeeded));
                    // The result is set before finish so the opening screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    dismissLoading();
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        ToastUtil1.s(response.code() + ":" + response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * Used for leaving a family. memberId here is the member record id (memberRecordId), not the uid.
     * After leaving, the family is cleaned up locally just as if it had been deleted.
     */
    public void deleteFamilyMember(String familyId, String memberId) {
        showLoading();
        NetHelper netHelper = new NetHelper();
        ApiTestService apiTestService = netHelper.getService(ApiTestService.class);
        Call<String> call = apiTestService.deleteFamilyMember(familyId, memberId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On success the local cleanup matches removeMember: shared list entry, switchHome
                // broadcast and home reload.
                if (response.code() == 200 | response.code() == 204) {
                    for (int i = 0; i < HomeUtils.getInstance().getFamilyBeanList().size(); i++) {
                        if (homeBean.getTuyaFamilyId() == HomeUtils.getInstance().getFamilyBeanList().get(i).getTuyaFamilyId()) {
                            HomeUtils.getInstance().getFamilyBeanList().remove(i);
                        }
                    }
                    Bundle message = new Bundle();
                    message.putLong("tuyaid", homeBean.getTuyaFamilyId());
                    Constants.getInstance().sendBroadcast(HomeDetailActivity.this, "com.receive.switchHome", message);
                    RefreshHome();
                    ToastUtil1.s(HomeDetailActivity.this.getResources().getString(R.string.mine_Leave_family));
                    LogUtil.d("response : " + response.body());
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    dismissLoading();
                } else {
                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        ToastUtil1.s(response.code() + ":" + response.message());
                    }
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * The role parameter is bean's role from onClick and shadows the field. Confirm maps OWNER to
     * removeMember and ADMIN or MEMBER to deleteFamilyMember with memberRecordId; cancel does
     * nothing.
     */
    public void showXPopup(String content, String role) {
        popupView = new ConfirmPopup(HomeDetailActivity.this);
        popupView.setContent(content);
        popupView.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
        popupView.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                if (role.equals("OWNER")) {//删除家庭
                    removeMember(bean.getFamilyId());
                } else if (role.equals("ADMIN")) {//管理员离开家庭
                    deleteFamilyMember(bean.getFamilyId(), memberRecordId);
                } else if (role.equals("MEMBER")) {//住户离开家庭
                    deleteFamilyMember(bean.getFamilyId(), memberRecordId);
                }
            }

            @Override
            public void onCancel() {//取消事件
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // observable is null only if registerObserve never ran; otherwise the same instance is
        // unregistered so the bus stops delivering to this screen.
        if (observable != null) {
            RxBus.get().unregister("HomeAdded", observable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the member detail screen; a RESULT_OK from it means the family may have
        // changed, so it is re-queried.
        if (resultCode == RESULT_OK && requestCode == 101) {
            queryHomeList();
        } else if (resultCode == RESULT_OK && requestCode == MAP_RESULT_OK) {
            // 获取地图选点返回结果
            lat = data.getDoubleExtra("lat", 0);
            // The map result uses "lat" and "lng" keys, and each falls back to 0 if it is absent.
            lon = data.getDoubleExtra("lng", 0);
            // Kept in the field so a later initData keeps showing the picked address.
            address = data.getStringExtra("address");
            binding.tvGeoName.setText(address);
            // bean must be updated before the call, since updateFamilyName reads geoName, lat and
            // lon from bean.
            bean.setGeoName(address);
            bean.setLat(lat);
            bean.setLon(lon);
            showLoading();
            updateFamilyName(bean.getName());
        }
    }

    /**
     * Fetches all of the user's families and rebinds with the one whose familyId equals bean's; if
     * none matches, the screen keeps its current data. Needs bean to be non-null.
     */
    public void queryHomeList() {
        Call<List<FamilyBean>> call = new NetHelper().getService(ApiTestService.class).getUserAllFamilyMembers();
        showLoading();
        call.enqueue(new Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                // Loading is dismissed before rebinding, and this is the dismissal that
                // updateFamilyOwner's success path relies on.
                dismissLoading();
                if (response.code() == 200) {
                    for (FamilyBean familyBean : response.body()) {
                        if (bean.getFamilyId().equals(familyBean.getFamilyId())) {
                            initData(familyBean);
                        }
                    }
                } else if (response.code() == 401) {
                    RxBus.get().post("MainActivity", "reLogin");
                } else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * Asks HomeUtils to reload the shared family list; this screen ignores the result.
     */
    public void RefreshHome() {
        HomeUtils.getInstance().RefreshHome(HomeDetailActivity.this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(List<FamilyBean> beans, int size) {

            }

            @Override
            public void onError(String errorCode, String error) {

            }
        });
    }

    /**
     * Rename payload holding the SDK id under "tuyaid" and the new name under "name"; it is null
     * until the first successful rename.
     */
    Bundle bundle;
    /**
     * Created as a field during construction, so the no-argument Handler uses the main thread's
     * Looper. It receives the delayed message from updateFamilyName.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (bundle != null) {
                Constants.getInstance().sendBroadcast(HomeDetailActivity.this, "com.receive.updataHomeNeme", bundle);
                ToastUtil1.s(getResources().getString(R.string.modified_successfully));
                dismissLoading();
            }
        }
    };
}
