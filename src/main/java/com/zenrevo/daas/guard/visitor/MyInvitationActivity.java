/*
 * Lists the user's access passwords, opens one in a detail screen, and deletes one after the user
 * confirms. onCreate builds the views and asks the presenter for the list. Replies come back
 * through onSucc, which tells a list reply from a delete reply by the request URL the model stamps
 * on each response. A successful delete starts a fresh list request rather than removing the row
 * locally. Failures show a message, and dismissDialog hides the loading indicator.
 */
package com.zenrevo.daas.guard.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.PasswordResponse;

import java.util.List;

public class MyInvitationActivity extends BaseMvpActivity<VisitorPresenter, VisitorContract.V> implements View.OnClickListener, VisitorContract.V {

    /**
     * Created with the field so createPresenter can hand this same instance to the base activity,
     * while initView calls it directly.
     */
    private VisitorPresenter presenter = new VisitorPresenter();
    private LinearLayout layoutNoData;
    private ImageView imgBack;

    private TextView textTitle;
    private RecyclerView recyclerView;
    private MyInvitationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("我的邀请");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only when onSucc passes a non-empty list to
        // setNewData.
        adapter = new MyInvitationAdapter(this, null, recyclerView);
        adapter.setOnInvitationListener(new MyInvitationAdapter.OnInvitationListener() {

            @Override
            public void onItemClick(String password, String deadline, String address) {
                Intent intent = new Intent(MyInvitationActivity.this, InvitationCodeActivity.class);
                intent.putExtra("password", password);
                intent.putExtra("deadline", deadline);
                intent.putExtra("address", address);
                startActivity(intent);
            }

            @Override
            public void onDelete(final long id) {
                final PromptDialog promptDialog = new PromptDialog(MyInvitationActivity.this);
                promptDialog.setTitle("是否删除钥匙权限？");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        showLoading();
                        presenter.accessRemovePassword(id);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);


        layoutNoData = findViewById(R.id.layoutNoData);

        // The list request is sent last, after layoutNoData and the adapter exist, because onSucc
        // toggles both when the reply arrives.
        presenter.getAccessPasswords();
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.portal.example/api-app-portal/v1/ac/passwords".equals(response.getRequestUrl())) {
            ListResponse<PasswordResponse> listResponse = (ListResponse<PasswordResponse>) response;
            List<PasswordResponse> list = listResponse.getList();
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/ac/remove-password/{id}".equals(response.getRequestUrl())) {
            // After a delete, loading is shown again and the list is fetched anew, so the reply
            // lands in the first branch above.
            showLoading();
            presenter.getAccessPasswords();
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

    /**
     * Binds one PasswordResponse per row and forwards taps on the row or its delete icon to the
     * listener the activity sets.
     */
    static class MyInvitationAdapter extends MyBaseQuickAdapter<PasswordResponse> {

        interface OnInvitationListener {
            void onItemClick(String password, String deadline, String address);

            void onDelete(long id);
        }

        private OnInvitationListener onInvitationListener;

        public void setOnInvitationListener(OnInvitationListener onInvitationListener) {
            this.onInvitationListener = onInvitationListener;
        }

        public MyInvitationAdapter(Context context, List<PasswordResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_my_invitation, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PasswordResponse item) {
            helper.setText(R.id.textPwd, "密码：" + item.getPassword())
                    .setText(R.id.textType, item.getType() == 1 ? "一次性" : "有效期")
                    .setText(R.id.textDeadline, item.getDeadline())
                    .setOnClickListener(R.id.imgDelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onInvitationListener != null) {
                                onInvitationListener.onDelete(item.getId());
                            }
                        }
                    })
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onInvitationListener != null) {
                                onInvitationListener.onItemClick(item.getPassword(), item.getDeadline(), item.getAddress());
                            }
                        }
                    });

        }
    }
}
