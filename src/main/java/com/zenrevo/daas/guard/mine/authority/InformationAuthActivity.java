/*
 * Shows the user's list of community authorizations and lets the user grant their personal
 * identity to a community. On start it asks the presenter for both the grant list and the user's
 * identity. The results come back through onSucc, which tells them apart by request URL. A grant
 * tap in a row goes through the adapter's listener to the activity. The activity then either sends
 * the user off to collect personal info first or, after a confirmation dialog, asks the presenter
 * to grant and reloads the list on success.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.network.response.GrantIdentityResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.List;

public class InformationAuthActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V> implements View.OnClickListener, AuthorityContract.V {
    /**
     * createPresenter returns this same instance, so the base class and the direct calls in this
     * activity share one presenter.
     */
    private AuthorityPresenter presenter = new AuthorityPresenter<>();
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private InformationAuthAdapter adapter;
    private RelativeLayout layoutNoData;
    private Button btnKeyApply;
    private TextView textTitle;
    /**
     * Request code for the collection screen; onActivityResult matches on it to know the identity
     * must be fetched again.
     */
    private static final int REQUEST_COLLECT = 0;
    /**
     * The last identity received from the user-identity request; it stays null until that response
     * arrives.
     */
    private UserIdentityResponse userIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_auth);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("信息授权");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear once the grant-list response calls
        // setNewData.
        adapter = new InformationAuthAdapter(this, null, recyclerView);
        adapter.setOnGrantListener(new InformationAuthAdapter.OnGrantListener() {
            @Override
            public void grant(final long communityId) {
                // Personal info has to be collected before it can be granted
                if (userIdentity != null && (TextUtils.isEmpty(userIdentity.getName()) || TextUtils.isEmpty(userIdentity.getIdNumber()))) {
                    final PromptDialog promptDialog = new PromptDialog(InformationAuthActivity.this);
                    promptDialog.setTitle("您未采集个人信息\n请完成采集后进行此操作");
                    promptDialog.setCancelText("下次");
                    promptDialog.setClickText("去采集");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            Intent intent = new Intent(InformationAuthActivity.this, InformationCollectionActivity.class);
                            intent.putExtra("foreIdentityNumber", "no");
                            // The result comes back in onActivityResult under REQUEST_COLLECT.
                            startActivityForResult(intent, REQUEST_COLLECT);
                        }
                    });
                    promptDialog.show();
                } else {
                    final PromptDialog promptDialog = new PromptDialog(InformationAuthActivity.this);
                    promptDialog.setTitle("是否将您的个人信息授权给小区？");
                    promptDialog.setCancelText("取消");
                    promptDialog.setClickText("确定");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            showLoading();
                            // Success is reported to onSucc under the grant request URL, which
                            // then reloads the list.
                            presenter.grantIdentity(communityId);
                        }
                    });
                    promptDialog.show();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnKeyApply = findViewById(R.id.btnKeyApply);
        btnKeyApply.setOnClickListener(this);
        // Both requests go out without waiting for each other, so their responses may arrive in
        // either order; onSucc tells them apart.
        presenter.getGrantIdentities();
        presenter.getUserIdentity();
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnKeyApply:
                Intent intent = new Intent(this, SelectComActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Dispatches on the URL the response was made for: the grant list fills the rows, a
        // completed grant reloads that list, and the identity response is cached for the next
        // grant tap.
        if ("https://api.portal.example/api-app-portal/v1/user/grant-identities".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            List<GrantIdentityResponse> list = listResponse.getList();
            // A null or empty list hides the RecyclerView and shows the no-data layout; a
            // non-empty one swaps them back, so a later reload can restore the rows.
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/user/grant-identity/{communityId}".equals(response.getRequestUrl())) {
            // The loading indicator is shown again because a new request for the list follows.
            showLoading();
            presenter.getGrantIdentities();
        } else if ("https://api.portal.example/api-app-portal/v1/user/identity".equals(response.getRequestUrl())) {
            userIdentity = (UserIdentityResponse) response;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from collection refetches the identity. A cancelled one leaves
        // the old identity in place, so the collection prompt appears again on the next grant tap.
        if (requestCode == REQUEST_COLLECT && resultCode == RESULT_OK) {
            showLoading();
            presenter.getUserIdentity();
        }
    }

    /**
     * Binds each grant entry to a row and forwards taps on its grant button to the activity
     * through OnGrantListener.
     */
    static class InformationAuthAdapter extends MyBaseQuickAdapter<GrantIdentityResponse> {
        private OnGrantListener onGrantListener;

        public InformationAuthAdapter(Context mContext, List<GrantIdentityResponse> mData, RecyclerView mRecyclerView) {
            super(mContext, R.layout.item_information_auth, mData, mRecyclerView);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GrantIdentityResponse item) {
            TextView textComName = helper.getView(R.id.textComName);
            if (!TextUtils.isEmpty(item.getCommunity())) {
                // Long names are cut to 10 characters plus an ellipsis; a 12-character name shows
                // its first 10 followed by "…". A null or empty name clears the text view.
                if (item.getCommunity().length() > 10) {
                    textComName.setText(item.getCommunity().substring(0,10) + "…");
                } else {
                    textComName.setText(item.getCommunity());
                }
            } else {
                textComName.setText("");
            }
            // Status 1 shows the granted text in grey, and any other value shows the not-granted
            // text in orange. The grant button is visible only for status 0, so a status such as 2
            // shows not-granted with no button.
            helper.setText(R.id.textStatus, item.getStatus() == 1 ? "已授权" : "未授权")
                    .setTextColor(R.id.textStatus, Color.parseColor(item.getStatus() == 1 ? "#858585" : "#FE7200"))
                    .setVisible(R.id.btnGrant, item.getStatus() == 0)
                    .setOnClickListener(R.id.btnGrant, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onGrantListener != null) {
                                // The item's id is passed as the community id the activity grants
                                // to; with no listener set, the tap does nothing.
                                onGrantListener.grant(item.getId());
                            }
                        }
                    });
        }

        public void setOnGrantListener(OnGrantListener onGrantListener) {
            this.onGrantListener = onGrantListener;
        }

        interface OnGrantListener {
            void grant(long communityId);
        }
    }
}
