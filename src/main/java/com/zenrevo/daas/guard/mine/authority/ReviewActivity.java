/*
 * Lists key applications from residents, each shown with phone, community, room and an optional
 * explanation, and lets the user approve or reject the pending ones. The list is paged twenty at a
 * time. initView issues the first request, onSucc sorts the replies by request URL, and page
 * together with loadingMore lets onFail roll back a failed load-more. Approving or rejecting goes
 * through a confirmation dialog and then an operate request; on success the list is reloaded from
 * page 1.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.network.request.ApplyKeyOperateParam;
import com.zenrevo.daas.network.response.ApplykeyLogResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

/**
 * 我要审核
 */
public class ReviewActivity extends BaseMvpActivity<AuthorityPresenter, AuthorityContract.V>
        implements View.OnClickListener, AuthorityContract.V,
        SwipeRefreshLayout.OnRefreshListener, MyBaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in the constructor and returned by createPresenter; the list requests go through
     * this field.
     */
    private AuthorityPresenter authorityPresenter;
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based page number; page n is requested from offset (n-1)*PAGE_SIZE.
     */
    private int page = 1;
    /**
     * Set only while a load-more is in flight, so that onFail knows whether to step page back.
     */
    private boolean loadingMore;
    private ReviewAdapter adapter;
    private TextView textTitle;
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;
    private SwipeRefreshLayout swipeRefreshLayout;

    public ReviewActivity() {
        authorityPresenter = new AuthorityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        initView();
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("我要审核");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReviewAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE, true);
        adapter.setOnReviewListener(new ReviewAdapter.OnReviewListener() {
            @Override
            public void onOperate(ApplykeyLogResponse item, int operate) {
                PromptDialog promptDialog = new PromptDialog(ReviewActivity.this);
                // operate is 1 for approve and 0 for reject, matching the buttons bound in
                // ReviewAdapter.convert; the applicant's phone number is shown in the question.
                promptDialog.setTitle("您" + (operate == 1 ? "同意" : "拒绝") + "住户" + item.getPhone() + "的申请");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        showLoading();
                        ApplyKeyOperateParam applyKeyOperateParam = new ApplyKeyOperateParam();
                        applyKeyOperateParam.setId(item.getId());
                        applyKeyOperateParam.setOperate(operate);
                        applyKeyOperateParam.setType(2);
                        presenter.applykeyOperate(applyKeyOperateParam);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = (LinearLayout) findViewById(R.id.layoutNoData);
        // The loading indicator covers the first fetch; a pull-to-refresh shows its own spinner
        // instead.
        showLoading();
        // Fetches from offset 0; page starts at 1, so onSucc treats the reply as a fresh list.
        authorityPresenter.getApplykeyLog(PAGE_SIZE, 0);
        presenter.setApplyRedDot(this);
        RxBus.get().post(MineFragment.class.getSimpleName(), 2);
    }

    @Override
    protected AuthorityPresenter createPresenter() {
        return authorityPresenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent resets paging, including loadingMore, and reloads from offset 0.
        super.onNewIntent(intent);
        showLoading();
        page = 1;
        loadingMore = false;
        authorityPresenter.getApplykeyLog(PAGE_SIZE, 0);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Branches on the request URL because list replies and operate replies share this
        // callback; any other URL is ignored.
        if ("https://api.portal.example/api-app-portal/v1/ac/apply-key-log".equals(baseResponse.getRequestUrl())) {
            // Any list reply ends a pending load-more and stops the pull-to-refresh spinner.
            loadingMore = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ListResponse response = (ListResponse) baseResponse;
            List<ApplykeyLogResponse> list = response.getList();
            if (null != list && list.size() > 0) {
                // Page 1 replaces the list; later pages are appended through
                // notifyDataChangedAfterLoadMore.
                if (1 == page) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    // Exactly 20 items keeps load-more open; fewer, such as 7, marks the last
                    // page, so the no-more footer is added.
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
                // An empty first page shows the placeholder; an empty later page only adds the
                // footer, since the previous page was the last.
                if (1 == page) {
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        } else if ("https://api.portal.example/api-app-portal/v1/ac/apply-key-operate".equals(baseResponse.getRequestUrl())) {
            // The application's state changed on the server, so the list is refetched from page 1
            // with the load-more state cleared.
            showLoading();
            page = 1;
            loadingMore = false;
            authorityPresenter.getApplykeyLog(PAGE_SIZE, 0);
        }
    }

    @Override
    public void onFail(String msg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more steps page back: if page 3 fails, page returns to 2, and the
        // next attempt asks for offset 40 again.
        if (loadingMore) {
            loadingMore = false;
            page -= 1;
        }
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and keeps load-more off until onSucc reopens it after
        // a full page.
        page = 1;
        loadingMore = false;
        adapter.setmLoadingMoreEnable(false);
        authorityPresenter.getApplykeyLog(PAGE_SIZE, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the offset is built, so the second page starts at (2-1)*20 = 20.
        page += 1;
        loadingMore = true;
        adapter.openLoadMore(PAGE_SIZE, true);
        authorityPresenter.getApplykeyLog(PAGE_SIZE, (page - 1) * PAGE_SIZE);
    }

    /**
     * Renders one application per row from item_review and forwards the approve and reject taps to
     * OnReviewListener.
     */
    static class ReviewAdapter extends MyBaseQuickAdapter<ApplykeyLogResponse> {

        private OnReviewListener onReviewListener;

        public ReviewAdapter(Context context, List<ApplykeyLogResponse> list, RecyclerView recyclerView) {
            super(context, R.layout.item_review, list, recyclerView);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ApplykeyLogResponse item) {
            // The explanation row is hidden when the explanation is null or empty.
            viewHolder.setText(R.id.textPhone, item.getPhone())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textRoom, item.getRoom())
                    .setVisible(R.id.layoutExplain, !TextUtils.isEmpty(item.getExplain()))
                    .setText(R.id.textExplain, item.getExplain());
            // Result 0 means still pending; with grant 0 the buttons are replaced by a notice that
            // property management has turned off householder review, otherwise approve and reject
            // are offered.
            if (item.getResult() == 0) {
                if (item.getGrant() == 0) {
                    viewHolder.setVisible(R.id.layoutBtn, false)
                            .setVisible(R.id.textResult, true)
                            .setText(R.id.textResult, "物业已关闭户主审核权限");
                } else {
                    viewHolder.setVisible(R.id.layoutBtn, true)
                            .setVisible(R.id.textResult, false)
                            .setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != onReviewListener) {
                                        onReviewListener.onOperate(item, 1);
                                    }
                                }
                            })
                            .setOnClickListener(R.id.btnRefuse, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != onReviewListener) {
                                        onReviewListener.onOperate(item, 0);
                                    }
                                }
                            });
                }
            } else {
                // For decided rows, handle tells who decided: 1 property review, 2 householder
                // review, any other value system review; result 1 reads as passed and anything
                // else as not passed, so handle 2 with result 0 reads as householder review not
                // passed.
                String handleStr;
                if (item.getHandle() == 1) {
                    handleStr = "物业审核";
                } else if (item.getHandle() == 2) {
                    handleStr = "户主审核";
                } else {
                    handleStr = "系统审核";
                }
                String resultStr;
                if (item.getResult() == 1) {
                    resultStr = "通过";
                } else {
                    resultStr = "不通过";
                }
                viewHolder.setVisible(R.id.layoutBtn, false)
                        .setVisible(R.id.textResult, true)
                        .setText(R.id.textResult, handleStr + resultStr);
            }
        }

        public void setOnReviewListener(OnReviewListener onReviewListener) {
            this.onReviewListener = onReviewListener;
        }

        /**
         * operate is 1 for approve and 0 for reject.
         */
        interface OnReviewListener {
            void onOperate(ApplykeyLogResponse item, int operate);
        }
    }

}
