/*
 * Shows the access cards of the selected community and lets the user reorder them by dragging,
 * open a door from a card, or give a card a new background image. onCreate sets up the list and
 * drag helper, then initData asks HomePresenter for the communities on a worker thread. onSucc
 * receives that list, picks the current community, and requests its cards, which initCard sorts
 * and shows. Door opening builds a signed command using a counter kept per account and device in
 * MainDb, sends it through the presenter when online or over Bluetooth otherwise, and openResult
 * updates the counter and chooses a fallback. Image changes go from the permission request to the
 * picker, and onActivityResult saves the chosen path per card.
 */
package com.zenrevo.daas.guard.newHome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.BitmapUtils;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.UriUtils;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.base.ThreadPools;
import com.zenrevo.daas.guard.bluetooth.BlueToothService;
import com.zenrevo.daas.guard.databinding.ActivityResidentialMoreBinding;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.home.HomeContract;
import com.zenrevo.daas.guard.home.HomePresenter;
import com.zenrevo.daas.guard.mine.authority.InviteOthersActivity;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;
import com.zenrevo.pictureselector.engine.GlideEngine;
import com.zenrevo.pictureselector.engine.ImageFileCompressEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for HomePresenter's HomeContract.V callbacks and as the click listener for the
 * title, back and right buttons; createPresenter returns null, so all presenter work goes through
 * the HomePresenter built in onCreate.
 */
public class ResidentialMoreActivity extends BaseMvpActivity implements HomeContract.V, View.OnClickListener {

    private ActivityResidentialMoreBinding binding;

    private HomePresenter homePresenter;
    /**
     * Cleared and refilled on every card response before being handed to the adapter.
     */
    private List<MyAccessCardResponse> cardList = new ArrayList<>();
    private ResidentialMoreAdapter adapter;
    /**
     * Both fields are static, so the community list and the selected index outlive this activity
     * and are shared by every instance; cPosition must stay a valid index into comList, which
     * onSucc enforces when a new list arrives.
     */
    private static List<MyCommunityResponse> comList = new ArrayList<>();
    private static int cPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResidentialMoreBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        adapter = new ResidentialMoreAdapter();
        binding.MyRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.MyRecy.setAdapter(adapter);

        homePresenter = new HomePresenter(this);

        // The callback drives drag moves on the list; the touch listener below checks
        // adapter.isMoved() to learn whether a drag changed the order.
        ItemTouchHelper helper = new ItemTouchHelper(new TestItemTouchHelperCallback());
        helper.attachToRecyclerView(binding.MyRecy);

        // Must run after homePresenter is assigned, because the background task it starts calls
        // the presenter.
        initData();

        // When the finger lifts after a drag moved a card, refresh the list, clear the moved flag
        // and upload the new order. Returning false lets RecyclerView and ItemTouchHelper still
        // receive every event.
        binding.MyRecy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (adapter.isMoved()) {
                            adapter.notifyDataSetChanged();
                            adapter.setMoved(false);
                            //排序
                            createFamily();
                        }
                        break;
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped card is remembered in a field because onActivityResult later reads it
                // to decide which card receives a new image, so it has to be set before
                // requestPermission runs.
                Rdata = (MyAccessCardResponse) ResidentialMoreActivity.this.adapter.getData().get(position);

                if (view.getId() == R.id.tvOpenDoor) {
                    openDoor(
                            Rdata.getSn(),
                            Rdata.getDigest(),
                            Rdata.getBtMac(),
                            Rdata.isSupportBluetooth());

                } else if (view.getId() == R.id.tvChange) {
                    // Opens the picker at once when the camera permission is already granted;
                    // otherwise the picker is opened from onRequestPermissionsResult.
                    requestPermission();
                }
            }
        });
    }

    private void initData() {
        binding.textTitle.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        // With no network no request is made, so comList keeps whatever an earlier instance left
        // in it and the card list stays empty.
        if (NetworkUtil.isNetworkConnected(this)) {
            ThreadPools.execute(new Runnable() {
                @Override
                public void run() {
                    if (homePresenter != null) {
                        //获取所有小区群组
                        homePresenter.getAccessRooms(null);
                    }
                }
            });
        }
    }

    @Override
    public void onSucc(BaseResponse data) {
        // Two kinds of response arrive through this one callback, told apart only by their request
        // URL.
        if ("/api-app-portal/v1/ac/access-rooms".equals(data.getRequestUrl())) {
            ListResponse<MyCommunityResponse> response = (ListResponse<MyCommunityResponse>) data;
            comList.clear();
            if (response.getList() != null && response.getList().size() > 0) {
                // The old index is clamped into the new list first, then replaced by the index of
                // the community whose id equals the stored home community id. Example: cPosition 3
                // with a new list of 2 becomes 0, and if entry 1 matches the stored id it becomes
                // 1; with no match the clamped value stays.
                if (cPosition >= response.getList().size()) {
                    cPosition = 0;
                }
                comList.addAll(response.getList());
                for (int i = 0; i < comList.size(); i++) {
                    if (UserDb.getHomeComId(this) == comList.get(i).getId()) {
                        cPosition = i;
                    }
                }
                binding.textTitle.setText(comList.get(cPosition).getName());
                // The cards come back later through onSucc under the user-community-devices URL
                // and go to initCard.
                homePresenter.getMyAccessCard(comList.get(cPosition).getId(), "CARD");
            } else {
                // An empty or null list clears comList and resets the index but leaves the title
                // and the shown cards as they were.
                cPosition = 0;
            }
        } else if ("/api-app-portal/v1/ac/user-community-devices".equals(data.getRequestUrl())) {
            //我的门禁卡、可代开门禁卡
            ListResponse<MyAccessCardResponse> response = (ListResponse<MyAccessCardResponse>) data;
            initCard(response.getList());
        }

    }

    @Override
    public void onFail(String msg) {
        // A failed request only hides the loading indicator; lists and title keep their previous
        // contents.
        dismissLoading();
    }

    @Override
    public void timer() {

    }

    @Override
    public void openFail(String sn, OpenDoorParam state, String btMac, String btName, boolean supportBluetooth) {

    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.textTitle) {
            ChoiceQuarters();
        } else if (R.id.tvRight == v.getId()) {
            //邀请他人参与授权
            startActivity(new Intent(this, InviteOthersActivity.class));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 选择小区
     */
    public void ChoiceQuarters() {
        // The dialog appears only when there are at least two communities; with one or none,
        // tapping the title does nothing.
        if (comList.size() > 1) {
            SelectListDialog selectListDialog = new SelectListDialog<>(this);
            selectListDialog.setTitle(getString(R.string.home_select_cell));
            selectListDialog.setList(comList);
            selectListDialog.setCurPosition(cPosition);
            selectListDialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {

                    // Offline, the choice is dropped and cPosition keeps its old value.
                    if (!NetworkUtil.isNetworkConnected(ResidentialMoreActivity.this)) {
                        showMessage(getResources().getString(R.string.no_network));
                        return;
                    }
                    // The shared index is updated before the card request so that initCard, run
                    // when the answer arrives, applies the newly chosen community's card
                    // background.
                    cPosition = position;
                    //刷新我的页面数据
                    RxBus.get().post("MineFragment", 2);

                    // Same request as in onSucc, so the answer again flows through initCard.
                    homePresenter.getMyAccessCard(comList.get(cPosition).getId(), "CARD");
                    binding.textTitle.setText(comList.get(cPosition).getName());
                }
            });
            selectListDialog.show();
        }
    }

    /**
     * 初始化门禁卡,后台返回空时显示空界面
     */
    private void initCard(List<MyAccessCardResponse> list) {
        // Both inner branches copy every item, so cardList always ends up with the full server
        // list whatever its size; a null or empty list instead shows the empty view rr and hides
        // the list and tv.
        if (list != null && list.size() > 0) {
            cardList.clear();
            if (list != null && list.size() > 5) {
                for (int i = 0; i < list.size(); i++) {
                    cardList.add(list.get(i));
                }
            } else {
                if (list != null) {
                    cardList.addAll(list);
                }
            }
            for (int i = 0; i < cardList.size(); i++) {
                // Every card's URL is overwritten with the community's card background, so any
                // per-card image set earlier in this screen is replaced on each reload.
                cardList.get(i).setUrl(comList.get(cPosition).getCardBg());
            }
            // Ascending by sort value: sorts 2 and 5 give 2 - 5 = -3, so the card with 2 comes
            // first. Collections.sort is stable, so cards with equal sort values keep the server's
            // order.
            Collections.sort(cardList, new Comparator<MyAccessCardResponse>() {
                @Override
                public int compare(MyAccessCardResponse entity1, MyAccessCardResponse entity2) {
                    int i = entity1.getSort() - entity2.getSort();
                    return i;
                }
            });
            adapter.setNewData(cardList);

            binding.rr.setVisibility(View.GONE);
            binding.MyRecy.setVisibility(View.VISIBLE);
            binding.tv.setVisibility(View.VISIBLE);

        } else {

            cardList.clear();
            adapter.setNewData(cardList);

            binding.rr.setVisibility(View.VISIBLE);
            binding.MyRecy.setVisibility(View.GONE);
            binding.tv.setVisibility(View.GONE);
        }

    }

    //每拖拽一次上传一次卡片组
    private void createFamily() {
        // Reads the user info cached under the sync-info URL key; the upload needs its app user
        // id.
        UserInfoResponse userInfo = (UserInfoResponse) SPUtil.getSerializableObject(this, "/api-app-portal/v1/user/sync-info");
        KeyLogBean keyLogBean = new KeyLogBean();
        keyLogBean.setCommunityId(comList.get(cPosition).getId());
        keyLogBean.setUsetId(userInfo.getAppUserId());

        List<cardSortList> mList = new ArrayList<>();
        // The new sort value is simply each card's position after the drag. Example: dragging the
        // third card to the top sends its sn with sort 0 and shifts the other two to 1 and 2.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            cardSortList cardSortList = new cardSortList();
            cardSortList.setSn(((MyAccessCardResponse) this.adapter.getData().get(i)).getSn());
            cardSortList.setSort(i);
            mList.add(cardSortList);
        }
        keyLogBean.setCardSortList(mList);

        // Sent asynchronously through Retrofit; the drag has already changed the on-screen order
        // whatever the outcome.
        Call<KeyLogBean> call = new NetHelper().getService(ApiTestService.class).KeyLog(keyLogBean);
        call.enqueue(new Callback<KeyLogBean>() {
            @Override
            public void onResponse(Call<KeyLogBean> call, Response<KeyLogBean> response) {
                // Only HTTP 200 tells MainActivity to refresh its rooms; any other status is
                // ignored and a network failure is only logged.
                if (response.code() == 200) {
                    RxBus.get().post("MainActivity", "refreshAllHomeAccessRooms ");
                }
            }

            @Override
            public void onFailure(Call<KeyLogBean> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
            }
        });
    }

    /**
     * 开门
     *
     * @param sn    门禁设备序列号
     * @param digest  门禁卡摘要
     * @param btMac 设备的蓝牙地址
     */
    private void openDoor(String sn, String digest, String btMac, boolean isSupportBluetooth) {
        // The tap count goes up before any network or Bluetooth attempt, so it counts every
        // attempt, including failed ones and the automatic retry from openResult.
        addNum(sn);
        showNoCancelLoading();
        OpenDoorParam.OpenDoorCommandParam c = new OpenDoorParam.OpenDoorCommandParam();
        c.setClientType(2);
        //使用本地缓存的计数，无缓存时从1开始
        HashMap<String, Integer> number = MainDb.getOpenCounterMap(this);
        if (number == null)
            number = new HashMap<>();
        // The map key is the SHA-256 of the Base64 (NO_WRAP) form of the keystore public key,
        // whose alias is a fixed prefix plus the MD5 of the user's phone number, followed by "_"
        // and the device sn. addNum, addCount and haveCache derive the same key, so all three
        // share entries per account and device.
        String uid = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this))).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        // Sends the stored counter, or "1" if this account has none for this device. Example:
        // stored 7 gives "7".
        if (number.containsKey(uid)) {
            c.setCounter(number.get(uid) + "");
        } else {
            c.setCounter("1");
        }
        c.setEqDigest(digest);
        // The message id is the current time in whole seconds. Example: 12345678 ms gives "12345".
        c.setMsgId(System.currentTimeMillis() / 1000 + "");
        c.setAppUserId(UserDb.getAppUserId(this));
        OpenDoorParam state = new OpenDoorParam();
        state.setCommandData(c);

        // The signature is computed over exactly this JSON string of the command data, and HTML
        // escaping is disabled so characters such as = or < appear literally in it.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String gsonStr = gson.toJson(c);
        //签名
        try {
            Log.i("远程开门gson：", gsonStr);
            // The JSON is hashed with SHA-256 and the hash is RSA-signed with the private key
            // under the same alias. If anything throws, only the stack trace is printed and the
            // command is sent without signCommand.
            String sha256 = Sha256.getSHA256(gsonStr);
            Log.i("NetHelper", "之前256的值：" + sha256);
            state.setSignCommand(RSAUtil.sign(sha256, KeyStoreUtil.getPrivate("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext())))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Online, the result comes back through openResult. Offline, the app picks a message or
        // Bluetooth: no MAC address means no fallback, an unsupported device gets its own message,
        // enabled Bluetooth receives the serialized command, and otherwise the user is told
        // Bluetooth is needed.
        if (NetworkUtil.isNetworkConnected(this)) {
            //发送远程开门云端,失败后再使用蓝牙开门
            homePresenter.openDoor(state, sn, btMac, isSupportBluetooth);
        } else {
            dismissLoading();
            if (TextUtils.isEmpty(btMac)) {
                showMessage(getResources().getString(R.string.home_no_successfully_no_network));
            } else if (!isSupportBluetooth) {
                showMessage(getResources().getString(R.string.device_does_not_support_bluetooth));
            } else if (BlueToothService.isEnable()) {
                BlueToothService.getInstance().init(this, new Gson().toJson(state), sn, btMac);
            } else {
                showMessage(getResources().getString(R.string.home_no_successfully_bluetooth));
            }
        }
    }

    /**
     * 点击一次开门后数量加1
     *
     * @param sn 设备sn
     */
    private void addNum(String sn) {
        // This tap count is kept in a map separate from the signed counter but uses the same key;
        // a first tap stores 1.
        HashMap<String, Integer> openNumMap = MainDb.getOpenNumMap(this);
        if (openNumMap == null)
            openNumMap = new HashMap<>();
        String uid = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this))).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        if (openNumMap.containsKey(uid)) {
            openNumMap.put(uid, openNumMap.get(uid) + 1);
        } else {
            openNumMap.put(uid, 1);
        }
        MainDb.setOpenNumMap(this, openNumMap);
    }

    @Override
    public void openResult(BaseResponse data, OpenDoorParam state, String sn, String btMac, boolean isSupportBluetooth) {
        dismissLoading();
        OpenDoorResponse openDoorResponse = (OpenDoorResponse) data;
        // A result of 1 means the door opened; any other value goes to the failure handling below.
        if (openDoorResponse.getResult() == 1) {
            showMessage(getResources().getString(R.string.home_open_successfully));
            //结果成功非缓存的情况下,累加用户自己计数
            if (!openDoorResponse.isCache()) {
                addCount(sn, (int) openDoorResponse.getCounter(), false);
            }
        } else {
            // Read before addCount so the code can tell whether this failure created the first
            // local counter for the device.
            boolean hadCache = haveCache(sn);
            // Takes on the server's counter plus one. Example: server counter 9 stores 10; a
            // server value of -1 only bumps an entry that already exists.
            addCount(sn, (int) openDoorResponse.getCounter(), true);
            // Results -2, -3 and -4 each show their own key-permission message and try no
            // fallback.
            if (openDoorResponse.getResult() == -2.0) {
                showMessage(getResources().getString(R.string.home_key_permission_disabled));
            } else if (openDoorResponse.getResult() == -3.0) {
                showMessage(getResources().getString(R.string.home_key_permission_overdue));
            } else if (openDoorResponse.getResult() == -4.0) {
                showMessage(getResources().getString(R.string.home_key_permission_no_effective));
            } else {
                //本地无计数缓存时重新走开门流程
                if (!hadCache && haveCache(sn)) {
                    openDoor(sn, state.getCommandData().getEqDigest(), btMac, isSupportBluetooth);
                } else {
                    // Same fallback order as the offline path in openDoor, but with the general
                    // failure message when no Bluetooth address exists.
                    if (TextUtils.isEmpty(btMac)) {
                        showMessage(getResources().getString(R.string.home_no_successfully));
                    } else if (!isSupportBluetooth) {
                        showMessage(getResources().getString(R.string.device_does_not_support_bluetooth));
                    } else if (BlueToothService.isEnable()) {
                        BlueToothService.getInstance().init(this, new Gson().toJson(state), sn, btMac);
                    } else {
                        showMessage(getResources().getString(R.string.home_no_successfully_bluetooth));
                    }
                }
            }
        }
    }

    /**
     * 修改此账号在此设备的开门计数器
     *
     * @param sn       设备SN
     * @param count    服务端返回的当前计数
     * @param increase 是否增长
     */
    private void addCount(String sn, int count, boolean increase) {
        // When increase is false, an existing entry goes up by one and the server value is
        // ignored; otherwise count + 1 is stored. Example: local 7 becomes 8 whatever the server
        // says; with no entry and server 4, 5 is stored.
        HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(this);
        if (openCounterMap == null)
            openCounterMap = new HashMap<>();
        String uid = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this))).getEncoded(), Base64.NO_WRAP))
                + "_" + sn;
        if (increase) {
            //-1时仅在本地已有计数的情况下加1
            if (count == -1) {
                if (openCounterMap.containsKey(uid)) {
                    openCounterMap.put(uid, openCounterMap.get(uid) + 1);
                }
            } else {
                openCounterMap.put(uid, count + 1);
            }
        } else {
            if (openCounterMap.containsKey(uid)) {
                openCounterMap.put(uid, openCounterMap.get(uid) + 1);
            } else {
                openCounterMap.put(uid, count + 1);
            }
        }

        MainDb.setOpenCounterMap(this, openCounterMap);
    }

    /**
     * 判断用户在此设备是否有计数缓存
     *
     * @param sn 设备SN
     * @return 是否有缓存
     */
    private boolean haveCache(String sn) {
        // A missing map is treated as empty, so the answer is then false.
        HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(this);
        if (openCounterMap == null)
            openCounterMap = new HashMap<>();
        String uid = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this))).getEncoded(), Base64.NO_WRAP)) + "_" + sn;
        return openCounterMap.containsKey(uid);
    }
    /**
     * Set by the card click listener and read in onActivityResult to find the card whose image
     * changes.
     */
    private MyAccessCardResponse Rdata;
    /**
     * REQUEST_TAKE serves both as the permission request code and as one of the activity result
     * codes that onActivityResult handles.
     */
    private static final int REQUEST_TAKE = 1;
    private static final int REQUEST_PHOTO = 2;
    String filePath;

    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // On Android 13 or later, with the app targeting 13 or later, the granular READ_MEDIA
            // permissions are requested with the camera; older setups use CAMERA_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, REQUEST_TAKE);
            } else {
                ActivityCompat.requestPermissions(this, CAMERA_STORAGE, REQUEST_TAKE);
            }
        } else {
            modifyuserHead();
        }
    }

    public static final String[] CAMERA_STORAGE = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_TAKE) {
            // Only the first result is checked, which is the camera in both request arrays, so a
            // refused media or storage permission alone still opens the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                modifyuserHead();
            } else {
                ToastUtil1.s(getResources().getString(R.string.permission_denied));
            }
        }
    }

    /**
     * Both values are computed once when the activity is constructed, so one instance uses one
     * timestamped file name (pattern yyyyMMddHHmmss) for every capture.
     */
    private String fileDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
            "/abb_app";
    private String filename = "mine_avatar_" + new SimpleDateFormat("yyyyMMddHHmmss")
            .format(new Date()) + ".png";

    public void modifyuserHead() {
        // Opens the PictureSelector gallery for a single image, with a camera tile and
        // compression, and delivers the result to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(4)
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .setCameraImageFormat(".jpeg")
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three branches end the same way: the image path is saved in the "Rdata" preferences
        // under the app user id joined with the card sn, set as the URL of the matching cards, and
        // followed by a refresh message to MainActivity and a toast. This branch compresses the
        // file expected at fileDirPath/filename.
        if (requestCode == REQUEST_TAKE && resultCode == Activity.RESULT_OK) {
            File file = new File(fileDirPath + File.separator + filename);
            File file1 = BitmapUtils.compress(file, fileDirPath, "compress_" + filename);
            filePath = file1.getAbsolutePath();
            if (Rdata != null) {
                SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("Rdata", Context.MODE_PRIVATE);
                String appUserId = UserDb.getAppUserId(this);
                // commit writes synchronously, so the path is on disk before the card list is
                // updated.
                preferences.edit().putString(appUserId + Rdata.getSn(), filePath).commit();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Cards are matched by sn, so every card sharing that sn is updated and each
                    // match posts its own refresh and toast.
                    if (((MyAccessCardResponse) adapter.getData().get(i)).getSn().equals(Rdata.getSn())) {
                        ((MyAccessCardResponse) adapter.getData().get(i)).setUrl(filePath);
                        //更新数据
                        RxBus.get().post("MainActivity", "refreshAllHomeAccessRooms ");
                        ToastUtil1.s(getResources().getString(R.string.home_replacement_succeeded));
                    }
                }
            }
        } else if (requestCode == REQUEST_PHOTO) {
            if (data != null) {
                Uri uri = data.getData();
                filePath = UriUtils.getFilePathByUri(this, uri);
                File file = new File(filePath);
                File file1 = BitmapUtils.compress(file, fileDirPath, "compress_" + filename);
                if (Rdata != null) {
                    SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("Rdata", Context.MODE_PRIVATE);
                    String appUserId = UserDb.getAppUserId(this);
                    preferences.edit().putString(appUserId + Rdata.getSn(), file1.getAbsolutePath().toString()).commit();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (((MyAccessCardResponse) adapter.getData().get(i)).getSn().equals(Rdata.getSn())) {
                            ((MyAccessCardResponse) adapter.getData().get(i)).setUrl(file1.getAbsolutePath().toString());
                            //更新数据
                            RxBus.get().post("MainActivity", "refreshAllHomeAccessRooms ");
                            ToastUtil1.s(getResources().getString(R.string.home_replacement_succeeded));
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            // This branch stores the path written by the picker's compress engine, with no further
            // compression here.
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

            if (selectList != null && selectList.size() > 0) {
                filePath = selectList.get(0).getCompressPath();
                if (Rdata != null) {
                    SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences("Rdata", Context.MODE_PRIVATE);
                    String appUserId = UserDb.getAppUserId(this);
                    preferences.edit().putString(appUserId + Rdata.getSn(), filePath).commit();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (((MyAccessCardResponse) adapter.getData().get(i)).getSn().equals(Rdata.getSn())) {
                            ((MyAccessCardResponse) adapter.getData().get(i)).setUrl(filePath);
                            //更新数据
                            RxBus.get().post("MainActivity", "refreshAllHomeAccessRooms ");
                            ToastUtil1.s(getResources().getString(R.string.home_replacement_succeeded));
                        }
                    }
                }
            }

        }
    }
}
