/*
 * Creates a home. The user enters a name and an owner name, ticks rooms from a default list or
 * adds rooms on a floor through popups, and can pick a place on a map. createHome gathers the
 * selected rooms into a FamilyParam and posts it through the REST service. A successful post
 * returns a family id, and a timer then runs queryHomeList through the handler every 4 s until the
 * server's family record carries a nonzero SDK home id or five ticks pass. updateHome pushes the
 * name, coordinates, address and rooms to that SDK home, so it depends on the state createHome
 * filled in. lat, lon and address are shared by the map result, the location callback and the
 * request.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.location.LocationCallBack1;
import com.zenrevo.daas.common.location.LocationUtils;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.DataEngine;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.apiTest.FamilyParam;
import com.zenrevo.daas.guard.databinding.ActivityCreateHomeBinding;
import com.zenrevo.daas.guard.dialog.AddFloorPopup;
import com.zenrevo.daas.guard.dialog.AddRootPopup;
import com.zenrevo.daas.guard.newMine.MapActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.permission.RuntimePermissionDialog;
import com.zenrevo.daas.permission.runtime.Permission;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.model.condition.LocationCity;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateHomeActivity extends BaseMvpActivity implements View.OnClickListener, LocationCallBack1 {

    private ActivityCreateHomeBinding binding;

    private TextView textTitle;
    private CreateHomeApapter adapter;
    /**
     * Rows shown by the adapter; createHome replaces this with the adapter's data so rows added
     * through the popup are included.
     */
    private List<RoomData> list;
    /**
     * Names of the ticked rooms, refilled by createHome and read later by updateHome.
     */
    private List<String> rooms;
    public String address;
    /**
     * Server id returned by createFamily, compared with each FamilyBean while polling.
     */
    private String familyId;
    /**
     * Start from the coordinates held in BaseApplication and are replaced by a map pick or a
     * matched located city.
     */
    private double lat, lon;
    /**
     * Drives the polling after creation; it is cancelled and nulled once the SDK id appears or on
     * the fifth tick, and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Counts polling ticks over the activity's life; the tick that brings it to 5 ends polling.
     */
    private int count = 0;//定义一个数来控制结束时间

    FamilyParam familyParam;
    private List<FamilyBean> familyBeanList;

    /**
     * Created on the thread that constructs the activity, so each message posted from the timer
     * thread runs queryHomeList on that thread's looper instead of on the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            queryHomeList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateHomeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Applied in order to both text fields. A filter that returns "" drops the whole inserted
     * chunk after a toast, null keeps it, and the length filter caps the text at 25 characters.
     */
    private InputFilter[] inputFilters = new InputFilter[]{

            //过滤表情符号
            new InputFilter() {

                Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


                @Override

                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // find scans the whole inserted source, so one matching character anywhere in
                    // a pasted string rejects the entire paste.
                    Matcher emojiMatcher = emoji.matcher(source);

                    LogUtil.e("inputFilters : "+source+" dest: "+dest);

                    if (emojiMatcher.find()) {
                        ToastUtil1.s( getString(R.string.not_support_expression));
                        return "";
                    }

                    return null;

                }

            },

            new InputFilter() {

                @Override

                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // Only the inserted range start..end is checked; a character stored as a
                    // surrogate pair or classed as another symbol rejects the chunk.
                    for (int i = start; i < end; i++) {

                        int type = Character.getType(source.charAt(i));

                        LogUtil.e("inputFilters2 : "+source+" type: "+type);
                        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

                            ToastUtil1.s( getString(R.string.not_support_expression));
                            return "";

                        }

                    }

                    return null;

                }

            },

            new InputFilter.LengthFilter(25),

    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void initView() {
        // Created here so createFamily's null check only makes a new timer after polling has
        // nulled this one.
        timer=new Timer();
        lat = BaseApplication.getInstance().latitude;
        lon = BaseApplication.getInstance().longitude;

        list = new ArrayList<>();
        rooms = new ArrayList<>();
        adapter = new CreateHomeApapter();
        // Six default rooms, all pre-ticked, so they are sent unless the user unticks them.
        list.add(new RoomData(getResources().getString(R.string.mine_family_living), true));
        list.add(new RoomData(getResources().getString(R.string.mine_family_master), true));
        list.add(new RoomData(getResources().getString(R.string.mine_family_recumbent), true));
        list.add(new RoomData(getResources().getString(R.string.mine_family_restaurant), true));
        list.add(new RoomData(getResources().getString(R.string.mine_family_kitchen), true));
        list.add(new RoomData(getResources().getString(R.string.mine_family_study), true));

        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_family_create));
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        findViewById(R.id.rlMap).setOnClickListener(this);
        binding.lladdroot.setOnClickListener(this);

        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        adapter.setNewData(list);

        ((EditText) findViewById(R.id.etNickname)).setFilters(inputFilters);
        ((EditText) findViewById(R.id.etOwnerName)).setFilters(inputFilters);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.lladdroot) {
            // Clearing the floor means a room added straight from this button carries no floor
            // until the floor popup sets one.
            FloorName="";
            AddRoot();
        } else if (v.getId() == R.id.btnConfirm) {

            // When isFastClick reports true the tap returns early, so a quick repeat tap does not
            // start a second create request.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            createHome();
        } else if (v.getId() == R.id.rlMap) {

            // If getLocationStatus reports location off, a dialog explains this and offers the
            // settings screen. Otherwise the location permission is requested, and MapActivity
            // opens with request code MAP_RESULT_OK only when every requested permission is
            // granted.
            if (!getLocationStatus()) {
                //未开启定位权限
                //需要申请的权限
                List<String> list = new ArrayList<String>();
                for (String permission : Permission.Group.LOCATION) {
                    list.add(permission);
                }

                //获取权限对应的文本
                final List<String> permissionsList = Permission.transformText(this, list);

                //创建弹窗并设置标题到对象
                RuntimePermissionDialog perDialog = new RuntimePermissionDialog(this);
                perDialog.setPermission(permissionsList);
                perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
                perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
                perDialog.setLeftListener("拒绝", new RuntimePermissionDialog.onLeftListener() {
                    @Override
                    public void click(Dialog dialog) {
                        //点击左边按钮让弹窗消失
                        perDialog.dismiss();
                    }
                });
                perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                    @Override
                    public void click(Dialog dialog) {
                        //点击右边按钮执行跳转至权限设置
                        goToOpenLocation();
                    }
                });
                //点击弹窗以外部分不会让弹窗消失
                perDialog.setCanceledOnTouchOutside(false);
                // An exception thrown while showing the dialog is only printed.
                try {
                    perDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                XXPermissions.with(this)
                        // 申请定位权限
                        .permission(Permission.Group.LOCATION)
                        // 设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor(getString(R.string.create_home_permission)))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant shows a toast and marks the address as failed
                                // without opening the map.
                                if (!all) {
                                    ToastUtil1.s( getResources().getString(R.string.main_suspension_frame3));
                                    binding.tvAddress.setText(getResources().getString(R.string.peek_failed));
                                    return;
                                }
                                startActivityForResult(new Intent(CreateHomeActivity.this, MapActivity.class), MAP_RESULT_OK);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                binding.tvAddress.setText(getResources().getString(R.string.peek_failed));
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending poll ticks so no further queries run after the activity ends; timer is
        // already null once polling has finished.
        if(timer!=null){
            timer.cancel();
        }
    }

    /**
     * Opened from AddRootPopup's addFloor. Both confirm and cancel reopen the room popup: confirm
     * passes the chosen floor name, and cancel keeps the previous one.
     */
    public void isShowPopup() {
        addFloorPopup = new AddFloorPopup(this);
        addFloorPopup.showAtLocation(binding.etNickname, Gravity.CENTER, 0, 0);
        addFloorPopup.initData();
        addFloorPopup.setOnConfirm(new AddFloorPopup.OnConfirm() {
            @Override
            public void confirm(String title) {
                FloorName=title;
                AddRoot();
            }

            @Override
            public void Cancel() {
                AddRoot();
            }
        });
    }
    /**
     * Shows a new room popup prefilled with FloorName and the name kept in name. addFloor saves
     * the typed name and moves to the floor popup, and the room popup opened afterwards restores
     * it. Confirm clears name and appends the room as a ticked row, so the next createHome
     * includes it.
     */
    public void AddRoot() {

        addRootPopup = new AddRootPopup(this);
        addRootPopup.showAtLocation(binding.etNickname, Gravity.BOTTOM, 0, 0);
        addRootPopup.setFloor(FloorName);
        addRootPopup.setNickname(name);
        addRootPopup.setOnConfirm(new AddRootPopup.OnConfirm() {
            @Override
            public void confirm(String title) {
                name = "";
                adapter.addData(new RoomData(title, true));
            }

            @Override
            public void addFloor(String title) {
                name = title;
                isShowPopup();
            }
        });
    }

    /**
     * Room name typed before switching to the floor popup, kept so the reopened room popup shows
     * it.
     */
    String name;
    AddFloorPopup addFloorPopup;
    AddRootPopup addRootPopup;
    private String FloorName;
    /**
     * Both text fields must be non-empty; otherwise only a toast is shown. The loading indicator
     * is dismissed only in later network or SDK callbacks. Example: with the six defaults, kitchen
     * unticked and one added room, rooms holds six names.
     */
    public void createHome() {
        if (TextUtils.isEmpty(binding.etNickname.getText().toString())) {
            ToastUtil.show(this, getResources().getString(R.string.mine_please_family_name), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(binding.etOwnerName.getText().toString())) {
            ToastUtil.show(this, getResources().getString(R.string.mine_please_family_member_name), Toast.LENGTH_SHORT);
        } else {
            showLoading();
            list = adapter.getData();
            rooms.clear();
            for (RoomData roomData : list) {
                if (roomData.isSelect()) {
                    rooms.add(roomData.getName());
                }
            }
            familyParam = new FamilyParam();
            familyParam.name = binding.etNickname.getText().toString();
            // address stays null unless a map pick returned one.
            familyParam.geoName = address;
            familyParam.ownerName = binding.etOwnerName.getText().toString();
            familyParam.lat = lat;
            familyParam.lon = lon;
            createFamily(familyParam);


        }
    }

    /**
     * A 200 or 204 reply carries the new family id as its body and starts polling. A 401 posts a
     * token refresh to MainActivity over RxBus. Any other code or a failure only dismisses the
     * loading indicator.
     */
    private void createFamily(FamilyParam familyParam1) {
        NetHelper helper = new NetHelper();
        helper.getService(ApiTestService.class).createFamilys(familyParam1).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200|response.code()==204) {
                    familyId = response.body();
                    if(timer==null){
                        timer=new Timer();
                    }
                    //获取数据，每隔4s请求一次，总共请求5次
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                        // With delay 0 and period 4000 ms, ticks run at 0, 4, 8, 12 and 16 s. If
                        // no SDK id was found by the fifth tick, that tick refreshes homes,
                        // returns RESULT_OK and finishes without calling updateHome.
                        count++;
                            // The message only triggers queryHomeList; the handler does not read
                            // its obj.
                            Message msg = handler.obtainMessage();
                            msg.obj = familyId;
                            handler.sendMessage(msg);//通知界面显示数据
                            if (count==5){
                                if(timer!=null){
                                    timer.cancel();
                                    timer=null;
                                }
                                RefreshHome();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    },0,4000);

                } else if (response.code() == 401) {
                    RxBus.get().post("MainActivity","refreshToken");
                    dismissLoading();
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                ToastUtil1.s( t.getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Fetches all of the user's families and looks for the one whose id equals familyId and whose
     * SDK home id is nonzero; that match stops polling and passes the SDK id to updateHome. A 401
     * or error code dismisses loading but leaves the timer running, so the next tick queries
     * again.
     */
    public void queryHomeList() {
        NetHelper helper = new NetHelper();
        helper.getService(ApiTestService.class).getUserAllFamily().enqueue(new Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {
                if (response.code() == 200|response.code() == 204) {
                    familyBeanList = response.body();
                    // A null body is treated like an empty list.
                    for (int i = 0; familyBeanList != null && i < familyBeanList.size(); i++) {
                        if (familyId != null && familyId.equals(familyBeanList.get(i).getFamilyId())&&familyBeanList.get(i).getTuyaFamilyId()!=0) {
                            // Cancel stops further ticks and clears timer so a later create makes a new one.
                            if(timer!=null){timer.cancel();timer=null;}
                            updateHome(familyBeanList.get(i).getTuyaFamilyId());
                        }
                    }
                } else if (response.code() == 401) {
                    RxBus.get().post("MainActivity","refreshToken");
                    dismissLoading();
                } else {
                    ToastUtil1.s( response.message());
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                ToastUtil1.s( t.getMessage());
                dismissLoading();
            }
        });

    }

    /**
     * The parameter is the SDK home id, not the server familyId field. On success, loading is
     * dismissed, homes are refreshed, the home-switch broadcast is sent, RESULT_OK is returned and
     * the activity finishes. An error only shows a toast and dismisses loading.
     */
    public void updateHome(long familyId){


        ThingHomeSdk.newHomeInstance(familyId).updateHome(familyParam.name, lon, lat, familyParam.geoName, rooms,
                true,
                new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtil1.s( error);
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                RefreshHome();
                ToastUtil.show(CreateHomeActivity.this, getResources().getString(R.string.mine_family_create_success), Toast.LENGTH_SHORT);
                Constants.getInstance().sendBroadcast(BaseApplication.getContext(),"com.receive.switchHome");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity calls the services itself.
        return null;
    }

    /**
     * Request code for MapActivity, checked in onActivityResult.
     */
    public static final int MAP_RESULT_OK = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data is accepted whatever its resultCode. Missing lat or lng extras
        // become 0.0, and address may be null.
        if (requestCode == MAP_RESULT_OK && data != null) {
            lat = data.getDoubleExtra("lat", 0.0);
            lon = data.getDoubleExtra("lng", 0.0);
            address = data.getStringExtra("address");

            binding.tvAddress.setText(address);
        }

    }

    /**
     * Both callbacks are empty, so the refresh result is not acted on here.
     */
    public void RefreshHome() {
        HomeUtils.getInstance().RefreshHome(CreateHomeActivity.this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(List<FamilyBean> bean, int index) {

            }
        });
    }

    /**
     * Asks for location permission and, only with a full grant, starts locating; the result
     * arrives in locSuccess or locFail.
     */
    protected void loadData() {

        XXPermissions.with(this)
                // 申请定位权限
                .permission(Permission.Group.LOCATION)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor(getString(R.string.create_home_permission)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil1.s( getResources().getString(R.string.main_suspension_frame3));
                            binding.tvAddress.setText(getResources().getString(R.string.peek_failed));
                            return;
                        }
                        LocationUtils locationUtils = new LocationUtils();
                        locationUtils.initLocationOption(CreateHomeActivity.this, CreateHomeActivity.this);
                        locationUtils.startLocationOption();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil1.s( getResources().getString(R.string.main_suspension_frame4));

                        binding.tvAddress.setText(getResources().getString(R.string.peek_failed));
                    }
                });


    }

    /**
     * A location failure leaves lat, lon and the address text unchanged.
     */
    @Override
    public void locFail() {
    }

    /**
     * Stores the located city and coordinates in BaseApplication, then loads the SDK's city list
     * for "cn" and looks for entries whose name appears inside the located city string. Each match
     * overwrites cityId and city, so the last match in list order wins, and a match also copies
     * the stored coordinates into lat and lon. An error from the list call is ignored.
     */
    @Override
    public void locSuccess(String city, double latitude, double longitude) {

        BaseApplication.getInstance().city = city;
        BaseApplication.getInstance().latitude = latitude;
        BaseApplication.getInstance().longitude = longitude;
        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new com.calverex.smart.scene.api.IResultCallback<List<LocationCity>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(List<LocationCity> result) {
                BaseApplication.getInstance().cityList = DataEngine.loadIndexModelData(result);
                for (LocationCity item : BaseApplication.getInstance().cityList) {
                    // Entries are skipped when either name is empty, since contains with an empty
                    // string would match every entry.
                    if (TextUtils.isEmpty(city) | TextUtils.isEmpty(item.getCity())) {
                        continue;
                    }
                    if (city.contains(item.getCity())) {
                        BaseApplication.getInstance().cityId = item.getCityId();
                        BaseApplication.getInstance().city = item.getCity();
                        lat = BaseApplication.getInstance().latitude;
                        lon = BaseApplication.getInstance().longitude;
                    }
                }

            }
        });

    }
}
