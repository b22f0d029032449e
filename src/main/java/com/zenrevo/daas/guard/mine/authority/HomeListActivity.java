package com.zenrevo.daas.guard.mine.authority;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.QuicLocationBar;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilHomeBean;
import com.zenrevo.daas.guard.apiTest.Family;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.apiTest.FamilyCodeParam;
import com.zenrevo.daas.guard.databinding.ActivityHomeListBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.TakeOverFamilyPopup;
import com.zenrevo.daas.guard.zxing.utils.HanziToPinyin;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.FamilyVO;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the user's homes and pending family invitations in sections for the quick-letter bar, and
 * handles accepting invitations and taking over a family by transfer code.
 */
public class HomeListActivity extends BaseMvpActivity implements View.OnClickListener {

    private static int msgType;
    private TextView textTitle;
    private QuicLocationBar quicLocationBar;
    private List<FamilyBean> familyBeanList;
    private HomeListFamilyAdapter adapter;
    ConfirmPopup popupView;
    private List<Family> familyList;
    private LocalBroadcastManager localBroadcastManager;
    private String invitationId;

    private LocalReceiver receiver;
    private IntentFilter intentFilter;
    private boolean isInvitation = false;
    private ActivityHomeListBinding binding;

    /**
     * Runs on the main thread, since it is created during activity construction. A message posted
     * here reloads both the default home and the list. Callers post it with a 4000 ms delay after
     * an accept or a transfer succeeds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            RefreshHome();
            queryHomeList();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityHomeListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The same receiver is registered both globally and with LocalBroadcastManager, so
        // onDestroy must unregister it from both.
        intentFilter = new IntentFilter("com.receive.invitations");
        intentFilter.addAction("com.receive.invitations");
        receiver = new LocalReceiver();
        registerReceiver(receiver, intentFilter);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        initView();
        // Runs only once per creation, unlike queryHomeList, so invitation popups are not shown
        // again on every resume.
        getallFamilHome2();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void initView() {

            invitationId = getIntent().getStringExtra("invitationId");
            familyBeanList = new ArrayList<>();

            textTitle = (TextView) findViewById(R.id.textTitle);
            textTitle.setText(getResources().getString(R.string.mine_management));

            findViewById(R.id.imgBack).setOnClickListener(this);
            findViewById(R.id.llCreateHome).setOnClickListener(this);
            findViewById(R.id.tv_right).setOnClickListener(this);
            binding. llTransfer.setOnClickListener(this);

            //布局管理器
            binding.myRecy.setLayoutManager(new LinearLayoutManager(HomeListActivity.this));
            adapter = new HomeListFamilyAdapter(HomeListActivity.this, this, null, binding.myRecy);
            binding.myRecy.setAdapter(adapter);
            quicLocationBar = (QuicLocationBar) findViewById(R.id.quicLocationBar);
            quicLocationBar.setOnTouchLitterChangedListener(new LetterLsListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading indicator started here is dismissed in the getallFamilHome callbacks, which
        // run after queryHomeList on every path.
        showLoading();
        queryHomeList();
    }

    @Override
    protected void onDestroy() {
        // Both unregistrations must stay paired with the two registrations in onCreate.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.llCreateHome) {
            startActivityForResult(new Intent(HomeListActivity.this, CreateHomeActivity.class), 0x65);

        }
        else if (view.getId() ==R.id.llTransfer) {
               isShowPopup();

            }else if(view.getId()==R.id.tv_right){
            Intent intent=new Intent(this,HouseholdManagementActivity.class);
            // The extra must be Serializable: the list is cast, and the cast throws if the list
            // type received from the server is not Serializable.
            intent.putExtra("familyBeanList",(Serializable) familyBeanList);
            startActivity(intent);
        }
    }

    TakeOverFamilyPopup addFloorPopup;

    /**
     * Opens the transfer-code popup. A new popup is created on every tap.
     */
    public void isShowPopup() {

        addFloorPopup = new TakeOverFamilyPopup(this);
        addFloorPopup.showAtLocation(binding.llTransfer, Gravity.CENTER, 0, 0);
        addFloorPopup.setOnConfirm(new TakeOverFamilyPopup.OnConfirm() {
            @Override
            public void confirm(String code,String ownerName) {

                // Only codes of exactly 10 characters are sent. Anything else shows the code error
                // and makes no request.
                if (code.length()!=10){
                    ToastUtil1.s(getResources().getString(R.string.mine_family_code_error));
                    return;
                }
                getFamilyMembersCode2(code,ownerName);
            }
        });

    }

   /**
    * Success requires a body whose code is 10000. Any other HTTP or body result is reported as a
    * wrong family code. On success, the handler reloads after 4 s.
    */
   public void getFamilyMembersCode2(String code,String ownerName){
        FamilyVO familyCodeParam=new FamilyVO();
        familyCodeParam.setTransferFamilyCode(code);
        familyCodeParam.setOwnerName(ownerName);
        Call<Result<String>> call = new NetHelper().getService(ApiTestService.class).customerReceptFamily(familyCodeParam);
        showLoading();
        call.enqueue(new retrofit2.Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>>call, Response <Result<String>> response) {
                dismissLoading();
                if (response.body() != null && response.body().getCode()==10000) {
                    ToastUtil1.s(getResources().getString(R.string.mine_room_transfer));
                    handler.sendMessageDelayed(Message.obtain(), 4000);
                }else {
                    ToastUtil1.s(getResources().getString(R.string.mine_family_code_error));
                }
            }
            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                ToastUtil1.s(t.toString());
                dismissLoading();
            }
        });
    }

    /**
     * Success here means HTTP 200, and the list reloads at once without the handler delay.
     */
    public void getFamilyMembersCode(String code,String ownerName){
        FamilyCodeParam familyCodeParam=new FamilyCodeParam();
        familyCodeParam.code = code;
        familyCodeParam.ownerName = ownerName;
        Call<String> call = new NetHelper().getService(ApiTestService.class).getFamilyMembersCode(familyCodeParam);
        showLoading();
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String>call, Response <String> response) {
                if (response.code()==200) {
                    ToastUtil1.s(getResources().getString(R.string.mine_room_transfer));
                    queryHomeList();
                }else {
                    ToastUtil1.s(getResources().getString(R.string.mine_family_code_error));
                }
                dismissLoading();
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil1.s(t.toString());
                dismissLoading();
            }
        });

    }


    //查询用户名下所有成员
    public void queryHomeList() {

        Call<List<FamilyBean>> call = new NetHelper()
                .getService(ApiTestService.class)
                .getUserAllFamilyMembers();
        call.enqueue(new retrofit2.Callback<List<FamilyBean>>() {
            @Override
            public void onResponse(Call<List<FamilyBean>> call, Response<List<FamilyBean>> response) {

                // The list is cleared first so that on a non-200 reply or a failure,
                // getallFamilHome groups no stale members.
                familyBeanList.clear();

                if (response.code()==200){
                    // This replaces the field reference rather than filling the cleared list, so
                    // the list handed to HouseholdManagementActivity is the server's own list.
                    familyBeanList=response.body();
                    LogUtil.d("response : " + response.body() + "");
                    if (familyBeanList.size() > 0) {
                        binding.layoutMyHome.setVisibility(View.VISIBLE);
                    } else {
                        binding. layoutMyHome.setVisibility(View.GONE);

                    }
                }
                else  if (response.code()==401){
                    RxBus.get().post("MainActivity", "refreshToken");

                }else {
                    ToastUtil1.s( response.code() + ":" + response.message());
                }
                // Called on every outcome, because getallFamilHome reads familyBeanList and must
                // run after it is updated.
                getallFamilHome();
            }

            @Override
            public void onFailure(Call<List<FamilyBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                familyBeanList.clear();
                getallFamilHome();
            }
        });

        long CurrentHomeId = (Long)SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0l);
        // 0 is the default when no current home id is stored, so no home detail is requested.
        if (CurrentHomeId == 0){
            return;
        }

        ThingHomeSdk.newHomeInstance(CurrentHomeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }


    /**
     * Sorts in place by first letter only and returns the same list. Collections.sort is stable,
     * so names with the same letter keep their input order.
     */
    private List<FamilyBean> sort(List<FamilyBean> familyBeanList) {
        //排序（实现了Comparator接口的排序）
        Collections.sort(familyBeanList, new Comparator<FamilyBean>() {
            @Override
            public int compare(FamilyBean person1, FamilyBean person2) {
                return HanziToPinyin.getLetter(person1.getName()).compareTo(HanziToPinyin.getLetter(person2.getName()));
            }
        });
        return familyBeanList;
    }

    /**
     * Groups members by first letter. LinkedHashMap keeps the letters in first-seen order and
     * members in input order, so each letter appears once. For example, names A1, B1, A2 give [A:
     * A1, A2], [B: B1]. The result is also kept in familyList, which the letter bar scrolls
     * against.
     */
    private List<Family> getFamilyList(List<FamilyBean> familyBeanList) {
        Map<String, List<FamilyBean>> map = new LinkedHashMap<>();
        String firstLetter;
        for (FamilyBean familyBean : familyBeanList) {
            firstLetter = HanziToPinyin.getLetter(familyBean.getName());
            if (!map.containsKey(firstLetter)) {
                map.put(firstLetter, new ArrayList<FamilyBean>());
            }
            map.get(firstLetter).add(familyBean);
        }
        familyList = new ArrayList<>();
        for (String key : map.keySet()) {
            Family Family = new Family();
            Family.setLetter(key);
            Family.setFamilyBeanlist(map.get(key));
            familyList.add(Family);
        }

        return familyList;
    }

    /**
     * Shows a confirm popup for each pending invitation. When the screen was opened with an
     * invitationId, it shows one only for the invitation with that id. Each popup replaces
     * popupView.
     */
    public void getallFamilHome2() {
        Call<List<FamilHomeBean>> call = new NetHelper()
                .getService(ApiTestService.class).getallFamilHome();
        call.enqueue(new retrofit2.Callback<List<FamilHomeBean>>() {
            @Override
            public void onResponse(Call<List<FamilHomeBean>> call, Response<List<FamilHomeBean>> response) {
                dismissLoading();
                if (response.code()==200) {
                    List<FamilyBean> familyBean = new ArrayList<>();

                    for (FamilHomeBean familHomeBean : response.body()) {
                        FamilyBean familyBean1 = new FamilyBean();
                        familyBean1.setFamilHomeBean(familHomeBean);
                        familyBean1.setName(familHomeBean.getFamilyName());
                        familyBean.add(familyBean1);
                    }
                    if (familyBean.size() > 0) {
                        for (int i=0;i<familyBean.size();i++){
                            if (invitationId!=null) {
                                if (familyBean.get(i).getFamilHomeBean().getInvitationId().equals(invitationId)) {
                                    isShowPopup(familyBean.get(i), getResources().getString(R.string.mine_confirmation_family), getResources().getString(R.string.mine_confirmation_family1) + familyBean.get(i).getName() + getResources().getString(R.string.mine_confirmation_family2));
                                }
                            }
                            else {

                                isShowPopup(familyBean.get(i), getResources().getString(R.string.mine_confirmation_family), getResources().getString(R.string.mine_confirmation_family1) +familyBean.get(i).getName() + getResources().getString(R.string.mine_confirmation_family2));

                            }
                        }

                    }
                }
                else  if (response.code()==401){
                    RxBus.get().post("MainActivity", "refreshToken");

                }else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FamilHomeBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });

    }

    /**
     * 将待处理的家庭邀请与已有家庭按首字母分组后显示
     */
    public void getallFamilHome() {
        Call<List<FamilHomeBean>> call = new NetHelper()
                .getService(ApiTestService.class).getallFamilHome();
        call.enqueue(new retrofit2.Callback<List<FamilHomeBean>>() {
            @Override
            public void onResponse(Call<List<FamilHomeBean>> call, Response<List<FamilHomeBean>> response) {
                // Builds the sections in this order: "*" for all pending invitations, then "#" for
                // members whose letter is "#", then the other letters in collator order. The
                // letters array for the bar follows the same order.
                dismissLoading();
                if (response.code()==200) {
                    List<Family> lists = new ArrayList<>();
                    List<FamilyBean> familyBean = new ArrayList<>();

                    for (FamilHomeBean familHomeBean : response.body()) {
                        FamilyBean familyBean1 = new FamilyBean();
                        familyBean1.setFamilHomeBean(familHomeBean);
                        familyBean1.setName(familHomeBean.getFamilyName());
                        familyBean.add(familyBean1);
                    }
                    if (familyBean.size() > 0) {
                        Family family = new Family();
                        family.setFamilyBeanlist(familyBean);
                        family.setLetter("*");//占位作用
                        lists.add(family);
                    }
                    //先处理#号的家庭
                    List<FamilyBean> keyword = new ArrayList<>();
                    List<FamilyBean> filter = new ArrayList<>();
                    //轮询集合
                    for (FamilyBean familyBean1 : familyBeanList) {
                        // HanziToPinyin puts names without a usable first letter under "#". Those
                        // are kept out of the letter groups and shown before them.
                        if (HanziToPinyin.getLetter(familyBean1.getName()).equals("#")) {
                            keyword.add(familyBean1);
                        } else {
                            filter.add(familyBean1);
                        }
                    }
                    // Locale-aware collation for Chinese names. The "#" members are sorted by full
                    // name, and the letter groups only by their letter.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    if (keyword.size() > 0) {
                        keyword.sort((object1, object2) -> collator.compare(object1.getName(), object2.getName()));
                        Family family = new Family();
                        family.setLetter("#");
                        family.setFamilyBeanlist(keyword);
                        lists.add(family);
                    }

                    if (filter.size() > 0) {
                        List<Family> lists1 = getFamilyList(filter);//归类过的集合
                        // lists1 is the same list object as familyList, so this sort also reorders
                        // the list the letter bar scrolls against.
                        lists1.sort((object1, object2) -> collator.compare(object1.getLetter(), object2.getLetter()));
                        lists.addAll(lists1);
                    }

                    adapter.setNewData(lists);
                    if (lists.size() > 0) {
                        String[] letters = new String[lists.size()];
                        for (int i = 0; i < lists.size(); i++) {
                            letters[i] = lists.get(i).getLetter();
                        }
                        quicLocationBar.setVisibility(View.VISIBLE);
                        quicLocationBar.setCharacters(letters);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quicLocationBar.getLayoutParams();
                        // The bar height grows by 50 px per section. For example, 3 sections give
                        // 150 px. The bar is not hidden when there are no sections.
                        layoutParams.height = lists.size() * 50;
                        quicLocationBar.setLayoutParams(layoutParams);
                        quicLocationBar.invalidate();
                    }
                    LogUtil.d("response : " + response.body() + "");
                    // Checks the adapter's data rather than familyBeanList, so pending invitations
                    // alone still show the section.
                    if (adapter.getData().size() > 0) {
                        binding.layoutMyHome.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutMyHome.setVisibility(View.GONE);
                    }
                }
                else  if (response.code()==401){
                    RxBus.get().post("MainActivity", "refreshToken");

                }else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<FamilHomeBean>> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * The loading indicator started here is dismissed by the later reload or by the error paths of
     * the two requests.
     */
    public void processInvitation(FamilyBean data, boolean isResult) {
        showLoading();
        if (isResult)//同意
            putHandleInvitation(data.getFamilHomeBean().getInvitationId());
        else
            putHandleDecline(data.getFamilHomeBean().getInvitationId());
    }

    public void putHandleInvitation(String invitationId) {
        Call<String> call = new NetHelper().getService(ApiTestService.class).putHandleInvitation(invitationId);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                 // Both 200 and 204 count as success. On success the reload waits 4 s through the
                 // handler, and the indicator stays up until the reload ends. A 401 only asks
                 // MainActivity to refresh the token.
                 if (response.code()==200|response.code()==204)  {
                     handler.sendMessageDelayed(Message.obtain(), 4000);
                 }else if (response.code()==401){
                     RxBus.get().post("MainActivity", "refreshToken");
                 }else {
                     dismissLoading();
                     ToastUtil1.s(response.code() + ":" + response.message());
                 }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil1.s("Throwable : " + t);
                dismissLoading();
            }
        });
    }


    public void putHandleDecline(String invitationId) {

       Call<String> call = new NetHelper().getService(ApiTestService.class).putHandleDecline(invitationId);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A declined invitation reloads at once, with no delay.
                if (response.code() == 200|response.code()==204) {
                    queryHomeList();
                } else if (response.code()==401){
                    RxBus.get().post("MainActivity", "refreshToken");
                } else {
                    dismissLoading();
                    ToastUtil1.s(response.code() + ":" + response.message());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil1.s("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /**
     * The right button accepts and the left button declines. Both call processInvitation with the
     * same data.
     */
    public void isShowPopup(FamilyBean data, String title, String content) {
        popupView = new ConfirmPopup(this);
        popupView.setContent(content);
        popupView.showAtLocation(binding.llCreateHome, Gravity.CENTER, 0, 0);
        popupView.setTitle(title);
        popupView.setRightText( getResources().getString(R.string.mine_family_accept_invitation));
        popupView.setLeftText( getResources().getString(R.string.mine_family_refuse_join));
        popupView.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                processInvitation(data, true);
            }

            @Override
            public void onCancel() {
                processInvitation(data, false);

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void RefreshHome() {
        HomeUtils.getInstance().RefreshHome(this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(List<FamilyBean> familyBeanList, int homeId) {
                // The switch-home broadcast is sent only when the default home loads successfully.
                // Errors are ignored.
                Constants.getInstance().sendBroadcast(BaseApplication.getContext(), "com.receive.switchHome");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    public class LocalReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.receive.updataHomeNeme")) {


            } else if (intent.getAction().equals("com.receive.switchHome")) {
            }

        }
    }

    /**
     * Scrolls to the index in familyList whose letter matches the touched letter. Letters in
     * familyList are unique, so at most one index matches. An empty letter or an empty list does
     * nothing.
     */
    class LetterLsListener implements QuicLocationBar.OnTouchLetterChangedListener {
        @Override
        public void touchLetterChanged(String letter) {
            if (!TextUtils.isEmpty(letter)) {
                if (familyList != null && familyList.size() > 0) {
                    int position = -1;
                    for (int i = 0; i < familyList.size(); i++) {
                        if (letter.equals(familyList.get(i).getLetter())) {
                            position = i;
                        }
                    }
                    if (position > -1) {
                        binding.myRecy.scrollToPosition(position);
                    }
                }
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter and makes its requests directly through NetHelper.
        return null;
    }

    /**
     * Adapter rows: items with a FamilHomeBean are pending invitations, the others are the user's
     * homes.
     */
    static class LetterAdapter extends MyBaseQuickAdapter<FamilyBean> {
        /**
         * Holds the activity weakly so the static adapter does not keep it alive.
         */
        private WeakReference<Activity> weakReference;

        public LetterAdapter(Context context, Activity activity, @Nullable List<FamilyBean> data, RecyclerView recyclerView) {
            super(context, R.layout.adapter_homelist, data, recyclerView);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected void convert(BaseViewHolder helper, FamilyBean item) {
            if (item.getFamilHomeBean() == null) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvHomeStatus, "");
            } else {
                helper.setText(R.id.tvName, item.getFamilHomeBean().getFamilyName());

                helper.setText(R.id.tvHomeStatus, mContext.getResources().getString(R.string.mine_family_added));
            }
            // The divider is hidden on the first row only.
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.view).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view).setVisibility(View.VISIBLE);
            }

            helper.getView(R.id.layout_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getFamilHomeBean() != null) {
                        //弹窗:你确定加入 家庭名
                        ((HomeListActivity) weakReference.get()).isShowPopup(item, weakReference.get().getResources().getString(R.string.mine_confirmation_family), weakReference.get().getResources().getString(R.string.mine_confirmation_family1) + item.getName() + weakReference.get().getResources().getString(R.string.mine_confirmation_family2));
                    } else {
                        // Opens the home detail screen and finishes this list, so the request code
                        // is never answered here.
                        weakReference.get().startActivityForResult(new Intent(weakReference.get(), HomeDetailActivity.class).putExtra("bean", (Parcelable) item), 0x65);
                        ((HomeListActivity) weakReference.get()).finish();
                    }

                }
            });
        }

    }

}
