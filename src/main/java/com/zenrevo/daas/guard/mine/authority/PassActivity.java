/*
 * Shows the invitations the user has received to join a room as householder or resident, and lets
 * the user accept or refuse the pending ones. The list is paged in twenty at a time. initView
 * wires up the list, the adapter callbacks and the first requests. Every server reply comes back
 * through onSucc, which tells the replies apart by their request URL. The page and loadingMore
 * fields are shared by onLoadMoreRequested, onRefresh, onSucc and onFail so that a failed page
 * fetch can be rolled back. For invitations with grant 1, accepting requires the agreement box to
 * be ticked first, and ticking it can require collected identity details.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.guard.visitor.VisitorsFragment;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.request.InvitedOperateParam;
import com.zenrevo.daas.network.response.InvitedResidentResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.List;

/**
 * 我要通过
 */
public class PassActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V>
        implements View.OnClickListener, AuthorityContract.V, SwipeRefreshLayout.OnRefreshListener,
        MyBaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the information collection screen; onActivityResult matches it to refetch
     * the user identity after a successful collection.
     */
    private static final int REQUEST_COLLECT = 0;

    /**
     * Created in the constructor so that createPresenter hands back this same instance, the one
     * that initView and the dialog callbacks call.
     */
    private AuthorityPresenter presenter;
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based number of the last page requested; page n is fetched from offset (n-1)*PAGE_SIZE, so
     * page 3 starts at 40.
     */
    private int page = 1;
    /**
     * True only while a load-more request is in flight; onFail uses it to step page back so the
     * same page is asked for again.
     */
    private boolean loadingMore;
    private PassAdapter adapter;
    private TextView textTitle;
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled from the identity reply and null until that reply arrives; while it is null, ticking
     * the agreement box skips the collection prompt.
     */
    private UserIdentityResponse userIdentity;

    public PassActivity() {
        presenter = new AuthorityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        initView();
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("我要通过");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through onSucc and setNewData.
        adapter = new PassAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        // Turns on load-more with the page size so the adapter can ask for further pages through
        // onLoadMoreRequested.
        adapter.openLoadMore(PAGE_SIZE, true);
        adapter.setOnPassListener(new PassAdapter.OnPassListener() {
            @Override
            public void onSelected(InvitedResidentResponse item) {
                // Only ticking is blocked, never unticking, and only once the identity has loaded
                // with an empty name or ID number; every other case falls through to toggling the
                // selection.
                if(userIdentity != null && !item.isSelect() && (TextUtils.isEmpty(userIdentity.getName()) || TextUtils.isEmpty(userIdentity.getIdNumber()))) {
                    PromptDialog promptDialog = new PromptDialog(PassActivity.this);
                    promptDialog.setTitle("您未采集个人信息\n请完成采集后进行此操作");
                    promptDialog.setCancelText("下次");
                    promptDialog.setClickText("去采集");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            Intent intent = new Intent(PassActivity.this, InformationCollectionActivity.class);
                            intent.putExtra("foreIdentityNumber", "no");
                            // The result comes back in onActivityResult, which refetches the
                            // identity so that the next tick can pass this check.
                            startActivityForResult(intent, REQUEST_COLLECT);
                        }
                    });
                    promptDialog.show();
                } else {
                    // The selection flag is stored on the list item itself, and redrawing lets
                    // convert enable the agree button for grant 1 items.
                    item.setSelect(!item.isSelect());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void operate(InvitedResidentResponse item, int operate) {
                PromptDialog promptDialog = new PromptDialog(PassActivity.this);
                String operateStr;
                if(operate == 1) {
                    operateStr = "同意";
                } else {
                    operateStr = "拒绝";
                }
                // Type 1 invitations ask about becoming householder; any other type asks about
                // becoming resident.
                promptDialog.setTitle(item.getType() == 1 ? "您"+operateStr+"成为户主？" : "您"+operateStr+"成为住户？");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        // Success arrives in the invited-operate branch of onSucc, which reloads
                        // the list from page 1.
                        showLoading();
                        InvitedOperateParam invitedOperateParam = new InvitedOperateParam();
                        invitedOperateParam.setId(item.getId());
                        invitedOperateParam.setOperate(operate);
                        presenter.invitedOperate(invitedOperateParam);
                    }
                });
                promptDialog.show();
            }

            @Override
            public void onAgreement() {
                Intent intent = new Intent(PassActivity.this, WebActivity.class);
                intent.putExtra("webTitle", "信息授权条款");
                intent.putExtra("webUrl", "https://static.portal.example/agreements/Authorization-Agreement.html");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = (LinearLayout) findViewById(R.id.layoutNoData);
        // Loads from offset 0; page already starts at 1, so onSucc treats the reply as a fresh
        // list.
        presenter.getAccessInvited(PAGE_SIZE, 0);
        presenter.setInviteRedDot(this);
        // The identity has to arrive before onSelected can apply the collection prompt.
        presenter.getUserIdentity();
        RxBus.get().post(MineFragment.class.getSimpleName(), 2);
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return presenter;
    }

    /**
     * A new intent throws away the current paging and reloads the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoading();
        page = 1;
        presenter.getAccessInvited(PAGE_SIZE, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Replies to different requests all arrive here, so the request URL picks the branch; a
        // URL matching none of the three branches is ignored.
        if("https://api.portal.example/api-app-portal/v1/ac/invited".equals(baseResponse.getRequestUrl())) {
            // Any list reply ends a pending load-more and stops the pull-to-refresh spinner.
            loadingMore = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ListResponse response = (ListResponse) baseResponse;
            List<InvitedResidentResponse> list = response.getList();
            if (null != list && list.size() > 0) {
                // Page 1 replaces the whole list; later pages are appended.
                if (1 == page) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    // A full first page of 20 keeps load-more on because more may follow; a short
                    // page, such as 13 items, is the last, so the no-more footer is added instead.
                    if (PAGE_SIZE == list.size()) {
                        adapter.openLoadMore(PAGE_SIZE, true);
                    } else if (PAGE_SIZE > list.size()) {
                        View view = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup) recyclerView.getParent(), false);
                        adapter.addFooterView(view);
                    }
                } else {
                    adapter.notifyDataChangedAfterLoadMore(list, true);
                }
            } else {
                // An empty first page shows the empty placeholder; an empty later page means the
                // previous page was the last, so only the footer is added.
                if (1 == page) {
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        } else if("https://api.portal.example/api-app-portal/v1/ac/invited-operate".equals(baseResponse.getRequestUrl())) {
            // After an accept or refuse, the item's status has changed on the server, so the list
            // is reloaded from page 1 and other screens are notified through RxBus.
            showLoading();
            page = 1;
            presenter.getAccessInvited(PAGE_SIZE, 0);
            RxBus.get().post(HomeFragment.class.getSimpleName(), "refresh_room");
            RxBus.get().post(VisitorsFragment.class.getSimpleName(), "refresh_room");
            RxBus.get().post(MineFragment.class.getSimpleName(), 3);
            RxBus.get().post(MineFragment.class.getSimpleName(), 5);
        } else if("https://api.portal.example/api-app-portal/v1/user/identity".equals(baseResponse.getRequestUrl())) {
            userIdentity = (UserIdentityResponse) baseResponse;
        }
    }

    @Override
    public void onFail(String msg) {
        // Rolls the counter back only for a failed load-more: if page 3 fails, page returns to 2,
        // so the next attempt asks for offset 40 again.
        if (loadingMore && page > 1) {
            page -= 1;
        }
        loadingMore = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A cancelled collection leaves the identity unchanged, so the prompt appears again on
            // the next tick.
            case REQUEST_COLLECT:
                if (Activity.RESULT_OK == resultCode) {
                    showLoading();
                    presenter.getUserIdentity();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with load-more off; onSucc turns it back on when the refetched first
        // page is full.
        page = 1;
        adapter.setmLoadingMoreEnable(false);
        presenter.getAccessInvited(PAGE_SIZE, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the offset is built, so with PAGE_SIZE 20 the second page asks for
        // (2-1)*20 = 20.
        page += 1;
        loadingMore = true;
        adapter.openLoadMore(PAGE_SIZE, true);
        presenter.getAccessInvited(PAGE_SIZE, (page-1)*PAGE_SIZE);
    }

    /**
     * Renders one invitation per row from item_pass and forwards the row taps to OnPassListener;
     * the listener is its only state of its own.
     */
    static class PassAdapter extends MyBaseQuickAdapter<InvitedResidentResponse> {

        private OnPassListener onPassListener;

        public PassAdapter(Context context, List<InvitedResidentResponse> list, RecyclerView recyclerView) {
            super(context, R.layout.item_pass, list, recyclerView);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, InvitedResidentResponse item) {
            // The holder row is hidden for householder invitations (type 1) and shown for every
            // other type.
            viewHolder.setText(R.id.textTitle, item.getType() == 1 ? "邀请您为“户主”" : "邀请您为“住户”")
                    .setVisible(R.id.layoutHolder, item.getType() != 1)
                    .setText(R.id.textHolder, item.getHolderPhone())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textRoom, item.getRoom());
            // Status 0 means pending and gets the agree and refuse buttons; any other status shows
            // a result text instead, with 1 reading as agreed and anything else as refused.
            if(item.getStatus() == 0) {
                viewHolder.setVisible(R.id.layoutBtn, true)
                        .setVisible(R.id.textResult, false)
                        .setVisible(R.id.layoutAgreement, item.getGrant() == 1)
                        .setOnClickListener(R.id.btnRefuse, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(null != onPassListener) {
                                    onPassListener.operate(item, 0);
                                }
                            }
                        })
                        .setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(null != onPassListener) {
                                    onPassListener.operate(item, 1);
                                }
                            }
                        })
                        .setOnClickListener(R.id.imgAgreement, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(null != onPassListener) {
                                    onPassListener.onSelected(item);
                                }
                            }
                        })
                        .setOnClickListener(R.id.textAgreement, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(null != onPassListener) {
                                    onPassListener.onAgreement();
                                }
                            }
                        });
                // Html.fromHtml turns the u tags into an underline under the terms title.
                String agreementStr = "同意信息授权<u>《信息授权条款》</u>";
                TextView textAgreement = viewHolder.getView(R.id.textAgreement);
                textAgreement.setText(Html.fromHtml(agreementStr));
                ImageView imgAgreement = viewHolder.getView(R.id.imgAgreement);
                imgAgreement.setSelected(item.isSelect());
                Button btnAgree = viewHolder.getView(R.id.btnAgree);
                // With grant 1, the agreement box must be ticked before agree is enabled; with any
                // other grant, agree is always enabled, and refuse is never disabled here.
                if(item.getGrant() == 1 && !item.isSelect()) {
                    btnAgree.setEnabled(false);
                } else {
                    btnAgree.setEnabled(true);
                }
            } else {
                viewHolder.setVisible(R.id.layoutBtn, false)
                        .setVisible(R.id.textResult, true)
                        .setText(R.id.textResult, item.getStatus() == 1 ? "已同意" : "已拒绝")
                        .setVisible(R.id.layoutAgreement, false);
            }
        }

        public void setOnPassListener(OnPassListener onPassListener) {
            this.onPassListener = onPassListener;
        }

        /**
         * Callbacks from the rows to the activity; operate receives 1 for agree and 0 for refuse.
         */
        interface OnPassListener {
            void operate(InvitedResidentResponse item, int operate);
            void onSelected(InvitedResidentResponse item);
            void onAgreement();
        }
    }

}
