/*
 * Shows the results of invitations the user sent, as a paged list with pull-to-refresh and
 * load-more. initView builds the adapter, fetches the first 20 results at offset 0, marks invite
 * results as read and posts 2 on RxBus under MineFragment's tag. onSucc reads the shared page
 * field to replace or append rows, and it marks the end of the data whenever a reply is shorter
 * than a page. onRefresh and onNewIntent reset page to 1, and onLoadMoreRequested advances it to
 * derive the next offset.
 */
package com.zenrevo.daas.guard.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.network.response.InviteResultNoticeResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

/**
 * 描述　　: 邀请结果
 */

public class InviteResultActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V>
    implements View.OnClickListener, MessageContract.V, SwipeRefreshLayout.OnRefreshListener,
    MyBaseQuickAdapter.RequestLoadMoreListener {

  /**
   * Created when the field is declared, so the instance returned by createPresenter is the one
   * initView calls.
   */
  private MessagePresenter messagePresenter = new MessagePresenter();

  private TextView textTitle;
  private ImageView imgBack;
  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private LinearLayout layoutNoData;

  private static final int PAGE_SIZE = 20;
  /**
   * 1-based number of the page last requested; onSucc branches on it.
   */
  private int page = 1;//默认是第一页

  private InviteResultAdapter adapter;

  /**
   * Binds InviteResultNoticeResponse rows to item_mine_invite_result.
   */
  static class InviteResultAdapter extends MyBaseQuickAdapter<InviteResultNoticeResponse> {

    public InviteResultAdapter(Context context, List<InviteResultNoticeResponse> data,
        RecyclerView recyclerview) {
      super(context, R.layout.item_mine_invite_result, data, recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteResultNoticeResponse item) {
      // Only a result of exactly 1 selects the icon and gets the success title; every other value
      // shows as failed.
      helper.getView(R.id.imgResult).setSelected(item.getResult() == 1);
      helper.setText(R.id.textTitle, item.getResult() == 1 ? "邀请成功" : "邀请失败")
          .setText(R.id.textTime, item.getTime())
          .setText(R.id.textPhone, item.getPhone())
          .setText(R.id.textCom, item.getCommunity())
          .setText(R.id.textRoom, item.getRoom());
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_result);
    initView();
  }

  private void initView() {
    textTitle = findViewById(R.id.textTitle);
    textTitle.setText("邀请结果");
    imgBack = findViewById(R.id.imgBack);
    imgBack.setOnClickListener(this);

    swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    // A layout without the refresh view skips this block, and pull-to-refresh is then unavailable.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,
          R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
      swipeRefreshLayout.setOnRefreshListener(this);
    }

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new InviteResultAdapter(this, null, recyclerView);
    adapter.setOnLoadMoreListener(this);
    // Load-more is switched on before any data exists, with the same page size used for the
    // requests.
    adapter.openLoadMore(PAGE_SIZE, true);
    recyclerView.setAdapter(adapter);
    layoutNoData = findViewById(R.id.layoutNoData);

    // Offset 0 matches page's initial value of 1.
    messagePresenter.getInviteResults(PAGE_SIZE,0);
    messagePresenter.setInviteResultRedDot(this);
    RxBus.get().post(MineFragment.class.getSimpleName(),2);
  }

  @Override protected MessagePresenter createPresenter() {
    return messagePresenter;
  }

  /**
   * Reusing the running activity reloads from the first page; the loading dialog is closed through
   * dismissDialog.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showLoading();

    page=1;
    messagePresenter.getInviteResults(PAGE_SIZE,0);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgBack:
        finish();
        break;
    }
  }

  @Override public void onSucc(BaseResponse baseResponse) {
    // Only replies from the invite-result endpoint are handled; other responses on the shared view
    // are ignored.
    if ("https://api.portal.example/api-app-portal/v1/notice/invite-result".equals(baseResponse.getRequestUrl())) {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }

      ListResponse listResponse = (ListResponse) baseResponse;
      List<InviteResultNoticeResponse> list = listResponse.getList();
      if (null != list && list.size() > 0) {
        // First page replaces the data: 20 items leave load-more open, while fewer items add the
        // end footer.
        if (1 == page) {
          recyclerView.setVisibility(View.VISIBLE);
          layoutNoData.setVisibility(View.GONE);

          adapter.setNewData(list);
          if (PAGE_SIZE == list.size()) {
            adapter.openLoadMore(PAGE_SIZE, true);
          } else if (PAGE_SIZE > list.size()) {
            View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                (ViewGroup) recyclerView.getParent(), false);
            adapter.addFooterView(view);
          }
        } else {//非第一页
          // The "more" flag is true only for a full page: 20 items keep loading, while 12 items
          // stop it and also get the end footer.
          adapter.notifyDataChangedAfterLoadMore(list, PAGE_SIZE == list.size());
          if (PAGE_SIZE > list.size()) {
            View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                (ViewGroup) recyclerView.getParent(), false);
            adapter.addFooterView(view);
          }
        }
      } else {
        // An empty first page shows the empty-state layout; an empty later page only adds the end
        // footer.
        if (1 == page) {
          recyclerView.setVisibility(View.GONE);
          layoutNoData.setVisibility(View.VISIBLE);
        } else {
          View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
              (ViewGroup) recyclerView.getParent(), false);
          adapter.addFooterView(view);
        }
      }
    }
  }

  /**
   * Stops the refresh spinner and shows the error; page is not changed here.
   */
  @Override public void onFail(String message) {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    showMessage(message);
  }

  @Override public void dismissDialog() {
    dismissLoading();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Resets to the first page and clears the adapter's loading-more flag before refetching offset
   * 0.
   */
  @Override public void onRefresh() {
    page=1;
    adapter.setmLoadingMoreEnable(false);
    messagePresenter.getInviteResults(PAGE_SIZE,0);
  }

  @Override public void onLoadMoreRequested() {
    // Incremented first, so page 4 requests offset (4-1)*20 = 60.
    page++;
    adapter.openLoadMore(PAGE_SIZE, true);
    messagePresenter.getInviteResults(PAGE_SIZE,(page-1)*PAGE_SIZE);
  }
}
