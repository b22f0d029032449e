/*
 * Lets the user search a FamilyBean list passed in the intent and act on a result. Entries
 * carrying a FamilHomeBean open a confirm popup to accept or decline the invitation; the others
 * open HomeDetailActivity for a result with request code 101. Accept and decline go through
 * Retrofit via NetHelper, and success reloads homes through HomeUtils, which dismisses loading and
 * broadcasts "com.receive.switchHome". A 401 response posts a refresh-token event for MainActivity
 * over RxBus instead.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.network.NetHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseholdManagementActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * The full list from the intent. Searches always filter this list, never the adapter's current
     * contents.
     */
    private List<FamilyBean> data;
    private HomeListAdapter adapter;
    private RecyclerView myRecy;
    ConfirmPopup popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_household_management);
        data = (List<FamilyBean>) getIntent().getSerializableExtra("familyBeanList");
        initView();
    }

    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        TextView title = findViewById(R.id.textTitle);
        title.setText(getResources().getString(R.string.mine_management));
        EditText keyWord = findViewById(R.id.keyWord);
        myRecy = findViewById(R.id.recyclerView);
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeListAdapter();
        myRecy.setAdapter(adapter);
        //监听键盘回车键事件
        keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                myRecy.setVisibility(View.VISIBLE);
                String key = v.getText().toString();
                // A name matches when it contains the key as a substring, for example key "Li"
                // keeps "Li Home" and "Lily". Entries with a null name are dropped, and an empty
                // key matches every non-null name because indexOf("") is 0.
                List<FamilyBean> data1 = data.stream().filter(it -> it.getName() != null && it.getName().indexOf(key) > -1).collect(Collectors.toList());
                // setNewData also sorts the result by name, so adapter positions differ from
                // positions in data.
                adapter.setNewData(data1);
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's adapter field is named explicitly because the callback parameter
                // shadows it. The position indexes the filtered, sorted adapter list.
                if (HouseholdManagementActivity.this.adapter.getData().get(position).getFamilHomeBean() != null) {
                    isShowPopup(position, getResources().getString(R.string.mine_confirmation_family), getResources().getString(R.string.mine_confirmation_family1)
                            + HouseholdManagementActivity.this.adapter.getData().get(position).getFamilHomeBean().getFamilyName() + getResources().getString(R.string.mine_confirmation_family2));
                } else {
                    // The cast succeeds only if FamilyBean implements Parcelable; otherwise it
                    // throws ClassCastException.
                    startActivityForResult(new Intent(HouseholdManagementActivity.this, HomeDetailActivity.class).putExtra("bean", (Parcelable) HouseholdManagementActivity.this.adapter.getData().get(position)), 101);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh ConfirmPopup on each call, centred over the list. confirm() accepts and
     * onCancel() declines the invitation of the row at the captured position.
     */
    public void isShowPopup(int position, String title, String content) {
        popupView = new ConfirmPopup(this);
        popupView.setContent(content);
        popupView.showAtLocation(myRecy, Gravity.CENTER, 0, 0);
        popupView.setTitle(title);
        popupView.setRightText(getResources().getString(R.string.mine_family_accept_invitation));
        popupView.setLeftText(getResources().getString(R.string.mine_family_refuse_join));
        popupView.setOnConfirm(new ConfirmPopup.OnConfirm() {

            @Override
            public void confirm() {
                //接受邀请
                processInvitation(position, true);
            }

            @Override
            public void onCancel() {
                //拒绝邀请
                processInvitation(position, false);
            }

        });
    }

    /*
     *  邀请处理
     * */
    public void processInvitation(int position, boolean isAccept) {
        // Loading stays visible until a response or failure callback, or RefreshHome's callbacks,
        // dismiss it.
        showLoading();
        if (isAccept) {
            // The invitation id is read again from the adapter at the same position, so it relies
            // on that row still holding a FamilHomeBean.
            putHandleInvitation(adapter.getData().get(position).getFamilHomeBean().getInvitationId());
        } else {
            putHandleDecline(adapter.getData().get(position).getFamilHomeBean().getInvitationId());
        }

    }

    public void putHandleInvitation(String invitationId) {
        NetHelper netHelper = new NetHelper();
        netHelper.getService(ApiTestService.class).putHandleInvitation(invitationId).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The non-short-circuit | evaluates both comparisons but gives the same result as
                // ||. On success loading is left up until RefreshHome finishes.
                if (response.code() == 200 | response.code() == 204) {
                    RefreshHome();
                } else if (response.code() == 401) {
                    dismissLoading();
                    // No retry is made here; the request is simply abandoned after the token
                    // refresh event is posted.
                    RxBus.get().post("MainActivity", "refreshToken");
                } else {
                    dismissLoading();
                    ToastUtil1.s(response.code() + ":" + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure shows the throwable's text in a toast.
                ToastUtil1.s("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    public void putHandleDecline(String invitationId) {
        NetHelper netHelper = new NetHelper();
        netHelper.getService(ApiTestService.class).putHandleDecline(invitationId).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    // On the decline path loading is dismissed before the reload starts, and
                    // RefreshHome's callbacks dismiss it again when the reload ends.
                    dismissLoading();
                    RefreshHome();
                } else if (response.code() == 401) {
                    dismissLoading();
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

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    //重新加载
    public void RefreshHome() {
        // The success callback ignores the returned list and index and only broadcasts the
        // switch-home action to the application context. Errors show "code:message" in a toast.
        HomeUtils.getInstance().RefreshHome(this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(List<FamilyBean> familyBeans, int index) {
                dismissLoading();
                Constants.getInstance().sendBroadcast(BaseApplication.getContext(), "com.receive.switchHome");
            }

            @Override
            public void onError(String errCode, String errMsg) {
                dismissLoading();
                ToastUtil1.s(errCode + ":" + errMsg);
            }
        });
    }
}
