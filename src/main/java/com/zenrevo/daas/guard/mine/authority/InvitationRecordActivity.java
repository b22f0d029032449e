/*
 * Lists the access invitations the user has sent and lets the user withdraw the ones still
 * pending. On start it asks the presenter for the invitation log, and onSucc fills the list or
 * shows the empty layout. Tapping a row's delete icon reaches the activity through the adapter's
 * listener. The activity confirms with a dialog naming the invited phone, then asks the presenter
 * to delete by id. A successful delete triggers a fresh load of the log, so the rows show the
 * state returned by that reload.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.graphics.Color;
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
import com.zenrevo.daas.network.response.MyInvitedLogResponse;

import java.util.List;

public class InvitationRecordActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V> implements View.OnClickListener, AuthorityContract.V {
    /**
     * createPresenter returns this instance, so the base class and the calls in this activity
     * share one presenter.
     */
    private AuthorityPresenter presenter = new AuthorityPresenter<>();
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private InvitationRecordAdapter adapter;
    private LinearLayout layoutNoData;
    private TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_record);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("邀请记录");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows appear when the log response reaches setNewData.
        adapter = new InvitationRecordAdapter(this, null, recyclerView);
        adapter.setOnListener(new InvitationRecordAdapter.OnInvitationListener() {
            @Override
            public void onDelete(final long id, String phone) {
                final PromptDialog promptDialog = new PromptDialog(InvitationRecordActivity.this);
                promptDialog.setTitle("您是否撤回对住户" + phone + "的邀请？");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        showLoading();
                        // Only the id goes to the presenter; the phone is used just for the dialog
                        // text. Success returns through onSucc under the delete URL.
                        presenter.deleteInviteLog(id);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        presenter.getAccessInviteLog();
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener here.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Responses are told apart by their request URL: the log response fills or empties the
        // list, and a finished delete reloads the log.
        if ("https://api.portal.example/api-app-portal/v1/ac/invite-log".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            List<MyInvitedLogResponse> list = listResponse.getList();
            // A null or empty log hides the list and shows the no-data layout; a non-empty one
            // swaps them back.
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/ac/invite/{id}".equals(response.getRequestUrl())) {
            // Loading is shown again for the reload request that follows the delete.
            showLoading();
            presenter.getAccessInviteLog();
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        // Hides the loading indicator that is shown before each request.
        dismissLoading();
    }

    /**
     * Binds each invitation log entry to a row and forwards delete-icon taps to the activity.
     */
    static class InvitationRecordAdapter extends MyBaseQuickAdapter<MyInvitedLogResponse> {
        private OnInvitationListener onListener;

        public InvitationRecordAdapter(Context mContext, List<MyInvitedLogResponse> mData, RecyclerView mRecyclerView) {
            super(mContext, R.layout.item_invitation_record, mData, mRecyclerView);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyInvitedLogResponse item) {
            // Status 0 is pending (orange, delete icon visible), 1 is success, and any other value
            // falls through to the failed text. Both non-pending states use grey and hide the
            // delete icon, so only pending invitations can be withdrawn.
            helper.setText(R.id.textPhone, item.getPhone())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textRoom, item.getRoom())
                    .setText(R.id.textStatus, item.getStatus() == 0 ? "待通过" : item.getStatus() == 1 ? "邀请成功" : "邀请失败")
                    .setTextColor(R.id.textStatus, Color.parseColor(item.getStatus() == 0 ? "#FE7200" : "#BABABA"))
                    .setVisible(R.id.imgDelte, item.getStatus() == 0)
                    .setOnClickListener(R.id.imgDelte, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onListener != null) {
                                // Passes the entry's id and phone; without a listener set, the tap
                                // is ignored.
                                onListener.onDelete(item.getId(), item.getPhone());
                            }
                        }
                    });
        }

        public void setOnListener(OnInvitationListener onListener) {
            this.onListener = onListener;
        }

        interface OnInvitationListener {
            void onDelete(long id, String phone);
        }
    }
}
