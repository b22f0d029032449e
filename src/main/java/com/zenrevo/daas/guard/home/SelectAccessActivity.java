/*
 * Shows the signed-in user's access cards for one community and opens doors from them. initView
 * reads the community from the launching Intent and asks HomePresenter for the card list. onSucc
 * then merges locally stored per-door open counts into that list so the most-opened cards sort
 * first. Tapping a card runs openDoor, which bumps the local open count, posts a bus event that
 * re-sorts the list, and sends an RSA-signed command carrying a per-door counter over the network
 * or, when offline, through BlueToothService. openResult and openFail update the stored counter
 * and choose a message or the Bluetooth fallback.
 */
package com.zenrevo.daas.guard.home;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.bluetooth.BlueToothService;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Implements the HomeContract view callbacks, and the homePresenter field is built with this
 * instance as its view.
 */
public class SelectAccessActivity extends BaseMvpActivity implements HomeContract.V , View.OnClickListener{

    /**
     * Bus message that makes the subscriber in initView re-read the open counts and re-sort
     * accessList; openDoor posts it on every open.
     */
    public static final String REFRESHSORT = "refresh_sort";
    private ImageView imgBack;
    private LinearLayout layoutCom;
    private TextView textCom;
    private ImageView imgDown;
    private RecyclerView recyclerView;
    private SelectAccessAdapter adapter;
    private LinearLayout layoutNoData;
    private Observable<String> observable;
    /**
     * -1 means the Intent carried no community, in which case no card list is requested at start.
     */
    private long communityId = -1;
    private String communityName = "";
    private List<MyCommunityResponse> comList;
    /**
     * Requests go through this field rather than a base-class presenter, since createPresenter
     * returns null.
     */
    private HomePresenter homePresenter = new HomePresenter(this);
    private int cPosition = -1;//弹出框picker选择项
    /**
     * Copy of the last card list from onSucc; the bus subscriber re-sorts this list in place and
     * hands it back to the adapter.
     */
    private List<MyAccessCardResponse> accessList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_access);
        initView();
    }

    private void initView(){
        communityId = getIntent().getLongExtra("communityId",-1);
        communityName = getIntent().getStringExtra("communityName");
        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutCom = (LinearLayout) findViewById(R.id.layoutCom);
        layoutCom.setOnClickListener(this);
        textCom = (TextView)findViewById(R.id.textCom);
        // Names longer than 10 characters are cut to their first 10 plus an ellipsis, so a
        // 14-character name shows 10 characters and "…"; an empty or null name leaves the layout's
        // own text.
        if(!TextUtils.isEmpty(communityName)){
            if(communityName.length() > 10){
                textCom.setText(communityName.substring(0,10)+"…");
            }else{
                textCom.setText(communityName);
            }
        }
        imgDown = (ImageView)findViewById(R.id.imgDown);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data, so rows appear only once onSucc or the bus subscriber calls
        // setNewData.
        adapter = new SelectAccessAdapter(this,null,recyclerView);
        adapter.setOnSelectAccessListener(new SelectAccessAdapter.OnSelectAccessListener() {
            @Override
            public void open(MyAccessCardResponse item) {
                openDoor(item.getSn(),item.getDigest(),item.getBtMac());
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = (LinearLayout)findViewById(R.id.layoutNoData);
        comList = UserDb.getCommunityList(this);
        // The drop-down arrow, and the picker in onClick, only apply when the user belongs to more
        // than one community.
        if(comList != null && comList.size() > 1){
            imgDown.setVisibility(View.VISIBLE);
        }else{
            imgDown.setVisibility(View.GONE);
        }
        if(communityId != -1){
            homePresenter.getMyAccessCard(communityId);
        }
        // The bus channel is keyed by this class's simple name, the same key openDoor posts to and
        // onDestroy unregisters.
        observable = RxBus.get().register(SelectAccessActivity.class.getSimpleName(), String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                if(REFRESHSORT.equals(s)){
                    HashMap<String , Integer> map = MainDb.getOpenNumMap(SelectAccessActivity.this);
                    if(map == null){
                        map = new HashMap<>();
                    }
                    // Only counts whose key equals the per-user prefix plus a card's sn are copied
                    // onto cards; counts under other users or for cards not in the list are
                    // ignored.
                    if(map.size() > 0){
                        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(SelectAccessActivity.this));
                        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_";
                        for(String key : map.keySet()){
                            for(int i = 0 ; i < accessList.size() ; i ++){
                                if(key.equals(mapkey + accessList.get(i).getSn())){
                                    accessList.get(i).setOpenNum(map.get(key));
                                }
                            }
                        }
                    }
                    // Cards with more recorded opens come first. Equal counts compare as 0.
                    Collections.sort(accessList, new Comparator<MyAccessCardResponse>() {
                        @Override
                        public int compare(MyAccessCardResponse o1, MyAccessCardResponse o2) {
                            if(o1.getOpenNum() > o2.getOpenNum()){
                                return -1;
                            }else if(o1.getOpenNum() < o2.getOpenNum()){
                                return 1;
                            }
                            return 0;
                        }
                    });
                    // An empty list leaves the current views as they are here, whereas onSucc
                    // switches to the no-data layout.
                    if(accessList != null && accessList.size() > 0){
                        recyclerView.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                        adapter.setNewData(accessList);
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is handed to the base class; homePresenter does the work.
        return null;
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only responses to the access-card list request are handled; responses with any other
        // request URL are ignored.
        if ("https://api.portal.example/api-app-portal/v1/ac/my-ac-card".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            List<MyAccessCardResponse> list = listResponse.getList();
            // Same count merge and descending sort as the bus subscriber, applied to the fresh
            // list before it replaces accessList.
            HashMap<String , Integer> map = MainDb.getOpenNumMap(this);
            if(map == null){
                map = new HashMap<>();
            }
            if(map.size() > 0){
                String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
                String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_";
                for(String key : map.keySet()){
                    for(int i = 0 ; i < list.size() ; i ++){
                        if(key.equals(mapkey + list.get(i).getSn())){
                            list.get(i).setOpenNum(map.get(key));
                        }
                    }
                }
            }
            Collections.sort(list, new Comparator<MyAccessCardResponse>() {
                @Override
                public int compare(MyAccessCardResponse o1, MyAccessCardResponse o2) {
                    if(o1.getOpenNum() > o2.getOpenNum()){
                        return -1;
                    }else if(o1.getOpenNum() < o2.getOpenNum()){
                        return 1;
                    }
                    return 0;
                }
            });
            // The sorted cards are copied into accessList so a later REFRESHSORT can re-sort them
            // and pass them back to the adapter.
            accessList.clear();
            accessList.addAll(list);
            if(list != null && list.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            }else{
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void openResult(BaseResponse response, OpenDoorParam param, String sn , String btMac, boolean isSupportBluetooth){
        // Closes the loading dialog shown by openDoor before any message or Bluetooth attempt.
        dismissDialog();
        OpenDoorResponse openDoorResponse = (OpenDoorResponse) response;
        // A result of 1 is success, and the server's counter is stored through addCount's success
        // path; with nothing stored and a counter of 7, the next command sends 8.
        if(openDoorResponse.getResult() == 1.0f){
            showMessage("开门成功");
            addCount(sn, (int) openDoorResponse.getCounter(),false);
        }else{//open failed
            // hadCache is read before addCount runs so it can be compared with the haveCache check
            // further down.
            boolean hadCache = haveCache(sn);
            addCount(sn, (int) openDoorResponse.getCounter(),true);
            // Results -2, -3 and -4 each get their own message and no fallback.
            if(openDoorResponse.getResult() == -2.0f){
                showMessage("您的钥匙权限已禁用");
            }else if(openDoorResponse.getResult() == -3.0f){
                showMessage("您的钥匙权限已过期");
            }else if(openDoorResponse.getResult() == -4.0f){
                showMessage("您的钥匙权限不在有效时段内");
            }else{
                // The open is retried once when addCount just above stored this door's first
                // counter; a server counter of -1 stores none, so no retry follows.
                if(!hadCache && haveCache(sn)){
                    //无缓存
                    openDoor(sn,param.getEqDigest(),btMac);
                }else{
                    //有缓存

                    if(TextUtils.isEmpty(btMac)){
                        showMessage("开门失败");
                        return;
                    }
                    // Bluetooth is tried only when the card has a Bluetooth MAC and HomeFragment's
                    // active-community flag is set; the whole OpenDoorParam, signature included,
                    // is passed on as JSON.
                    if(HomeFragment.getActiveCommunityShowPropertyMenu()){
                        //try bluetooth
                        if(BlueToothService.isEnable()){
                            BlueToothService.getInstance().init(this,new Gson().toJson(param),sn,btMac);
                            BlueToothService.getInstance().start();
                        }else{
                            showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
                        }
                    }else{
                        showMessage("开门返回失败");
                    }

                }
            }
        }
    }

    //Updates the stored open counter for a door.
    // counter == -1 means that the open failed request did not return the latest number of openings
    private void addCount(String sn,int counter,boolean isFailed){
        // Worked cases for a stored value of 5: success gives 6, a failure with server counter 9
        // gives 10, and a failure with -1 gives 6. With nothing stored, success with counter 3
        // gives 4, while a failure with -1 stores nothing.
        HashMap<String,Integer> map = MainDb.getOpenCounterMap(this);
        if(map == null){
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        // The key is the SHA-256 of the Base64 (no line wraps) public key whose alias is built
        // from the MD5 of the user's phone, then "_" and the sn, so values are kept per user and
        // per door; the same derivation recurs in haveCache, openDoor, addNum and both list
        // merges.
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_"+sn;
        if(isFailed){//operate failed
            if(counter == -1){
                if(map.containsKey(mapkey)){
                    map.put(mapkey,map.get(mapkey) + 1);
                }
            }else{
                map.put(mapkey,counter + 1);
            }
        }else{//operate success
            if(map.containsKey(mapkey)){
                map.put(mapkey,map.get(mapkey)+1);
            }else{
                map.put(mapkey,counter + 1);
            }
        }
        // The whole map is written back, so the counters of every door and user stored in it are
        // saved together.
        MainDb.setOpenCounterMap(this,map);
    }

    /**
     * Reports whether a local open count exists for this door; it reads the open-count map that
     * addNum fills, not the counter map that addCount writes.
     */
    private boolean haveCache(String sn){
        HashMap<String , Integer> map = MainDb.getOpenNumMap(this);
        if(map == null){
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_"+sn;
        return map.containsKey(mapkey);
    }

    @Override
    public void openFail(String msg, OpenDoorParam param,String sn , String btMac, boolean isSupportBluetooth) {
        // A request that fails with no server reply counts as a failure with no counter, so only
        // an already stored counter is bumped.
        addCount(sn,-1,true);
        if(TextUtils.isEmpty(btMac)){
            showMessage("开门失败");
            return;
        }
        if(HomeFragment.getActiveCommunityShowPropertyMenu()){
            //try bluetooth
            if(BlueToothService.isEnable()){
                BlueToothService.getInstance().init(this,new Gson().toJson(param),sn,btMac);
                BlueToothService.getInstance().start();
            }else{
                showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
            }
        }else{
            // Same Bluetooth fallback as openResult; only the message shown when the fallback flag
            // is off differs.
            showMessage("开门失败");
        }
    }

    @Override
    public void timer() {

    }

    /**
     * Counts the open locally and posts REFRESHSORT first, so the tapped card may move in the list
     * before the server answers.
     */
    private void openDoor(String sn,String digest,String btMac) {
        addNum(sn);
        RxBus.get().post(SelectAccessActivity.class.getSimpleName(),REFRESHSORT);
        showNoCancelLoading();
        OpenDoorParam.OpenDoorCommandParam commandParam = new OpenDoorParam.OpenDoorCommandParam();
        commandParam.setClientType(2);
        HashMap<String,Integer> map = MainDb.getOpenCounterMap(this);
        if(map == null){
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_"+sn;
        // The counter sent is the stored one for this door, or "1" when none is stored; addCount
        // later stores the next value to send.
        if(map.containsKey(mapkey)){
            commandParam.setCounter(""+map.get(mapkey));
        }else{
            commandParam.setCounter("1");
        }
        commandParam.setEqDigest(digest);
        // msgId is the local time formatted as yyMMddHHmm, ten digits at minute resolution.
        commandParam.setMsgId(new SimpleDateFormat("yyMMddHHmm").format(new Date()));
        commandParam.setAppUserId(UserDb.getAppUserId(this));
        OpenDoorParam param = new OpenDoorParam();
        param.setCommandData(commandParam);

        // HTML escaping is off so characters such as '<', '>' or '=' stay literal in the JSON that
        // is hashed and signed.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        String gsonStr = gson.toJson(commandParam);
        try {
            Log.i("远程开门gson：",gsonStr);
            // The hex SHA-256 of that JSON is signed with the private key under the same per-user
            // alias; if signing throws, the exception is only printed and the param is sent
            // without signCommand.
            String str256 = Sha256.getSHA256(gsonStr);
            Log.i("NetHelper","之前256的值："+str256);
            String key = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
            String signStr = RSAUtil.sign(str256,KeyStoreUtil.getPrivate(key));
            param.setSignCommand(signStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.setEqDigest(digest);

        // With a network the presenter sends the command and flags Bluetooth support by whether
        // btMac is non-empty; without one the loading dialog is closed and Bluetooth is the only
        // route.
        if(NetworkUtil.isNetworkConnected(this)){
            //有网络
            homePresenter.openDoor(param,sn,btMac,!TextUtils.isEmpty(btMac));
        }else{
            //无网络
            //蓝牙
            dismissDialog();
            if(TextUtils.isEmpty(btMac)){
                showMessage("开门失败");
                return;
            }
            if(HomeFragment.getActiveCommunityShowPropertyMenu()){
                //try bluetooth
                if(BlueToothService.isEnable()){
                    BlueToothService.getInstance().init(this,new Gson().toJson(param),sn,btMac);
                    BlueToothService.getInstance().start();
                }else{
                    showMessage("开门失败，请开启手机蓝牙，进行蓝牙开门！");
                }
            }else{
                showMessage("开门失败，无网络");
            }
        }
    }

    /**
     * Bumps the local open count that drives list order, starting a door at 1.
     */
    private void addNum(String sn){
        HashMap<String,Integer> map = MainDb.getOpenNumMap(this);
        if(map == null){
            map = new HashMap<>();
        }
        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(this));
        String mapkey = Sha256.getSHA256(Base64.encodeToString(KeyStoreUtil.getPublic(alias).getEncoded(), Base64.NO_WRAP))+"_"+sn;
        if(map.containsKey(mapkey)){
            map.put(mapkey,map.get(mapkey)+1);
        }else{
            map.put(mapkey,1);
        }
        MainDb.setOpenNumMap(this,map);
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same key as initView so the bus stops delivering to a destroyed
        // activity.
        if(observable != null) {
            RxBus.get().unregister(SelectAccessActivity.class.getSimpleName(), observable);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutCom) {
            if(comList != null && comList.size() > 1){
                // The current community's index is looked up only on the first picker opening, and
                // after that cPosition keeps the last choice; if no entry matches communityId it
                // stays -1.
                if(cPosition == -1){
                    for(int i = 0 ;i < comList.size();i++){
                        if(comList.get(i).getId() == communityId){
                            cPosition = i;
                        }
                    }
                }
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择小区");
                dialog.setList((List) comList);
                dialog.setCurPosition(cPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        // Only the label and the card list change here; communityId keeps the
                        // value taken from the Intent.
                        cPosition = position;
                        if(!TextUtils.isEmpty(comList.get(cPosition).getName())) {
                            if (comList.get(cPosition).getName().length() > 10) {
                                textCom.setText(comList.get(cPosition).getName().substring(0, 10) + "…");
                            } else {
                                textCom.setText(comList.get(cPosition).getName());
                            }
                        }
                        showLoading();
                        homePresenter.getMyAccessCard(comList.get(position).getId());
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Adapter for card rows: each row shows the shortened name and validity term, and its open
     * button forwards the row's item to the listener set in initView.
     */
    static class SelectAccessAdapter extends MyBaseQuickAdapter<MyAccessCardResponse>{
        private OnSelectAccessListener onSelectAccessListener;

        public SelectAccessAdapter(Context context, List<MyAccessCardResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_select_access, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAccessCardResponse item) {
            String nameStr = "";
            if(!TextUtils.isEmpty(item.getName())) {
                if (item.getName().length() > 10) {
                    nameStr = item.getName().substring(0, 10) + "…";
                } else {
                    nameStr = item.getName();
                }
            }
            helper.setText(R.id.textName,nameStr)
                    .setText(R.id.textValidPeriod,"有效期："+item.getTerm())
                    .setOnClickListener(R.id.btnOpen, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks made before a listener is set do nothing.
                            if(onSelectAccessListener != null){
                                onSelectAccessListener.open(item);
                            }
                        }
                    });
        }

        public void setOnSelectAccessListener(OnSelectAccessListener onSelectAccessListener) {
            this.onSelectAccessListener = onSelectAccessListener;
        }

        interface OnSelectAccessListener{
            void open(MyAccessCardResponse item);
        }
    }
}
