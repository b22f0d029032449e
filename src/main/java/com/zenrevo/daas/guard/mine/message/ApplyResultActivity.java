/*
 * Shows the user's application review results as a paged list with pull-to-refresh and load-more.
 * initView builds the adapter and requests the first 20 items at offset 0. It also marks these
 * results as read and posts 2 on RxBus under MineFragment's simple class name. Every list reply
 * arrives in onSucc, which uses the shared page field to decide whether to replace the list or
 * append to it. onRefresh and onNewIntent reset page to 1, onLoadMoreRequested advances it before
 * computing the offset, and onFail steps it back so a failed page can be fetched again.
 */
package com.zenrevo.daas.guard.mine.message;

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
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.network.response.ApplyResultNoticeResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

/**
 * 描述　　: 申请结果
 */

public class ApplyResultActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V> implements
    View.OnClickListener, MessageContract.V, SwipeRefreshLayout.OnRefreshListener,
    MyBaseQuickAdapter.RequestLoadMoreListener {

  /**
   * Created when the field is declared, so createPresenter hands the base class the same instance
   * that initView and the callbacks call into.
   */
  private MessagePresenter messagePresenter = new MessagePresenter();

  private TextView textTitle;
  private ImageView imgBack;
  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private LinearLayout layoutNoData;

  /**
   * Also the cut-off for more data: a reply of exactly 20 items means another page may exist, and
   * fewer means the end.
   */
  private static final int PAGE_SIZE = 20;
  /**
   * 1-based number of the page last requested; onSucc checks it to choose between replacing and
   * appending.
   */
  private int page = 1;//默认是第一页

  private ApplyResultAdapter adapter;

  static class ApplyResultAdapter extends MyBaseQuickAdapter<ApplyResultNoticeResponse> {
    public ApplyResultAdapter(Context context, List<ApplyResultNoticeResponse> data,
        RecyclerView recyclerview) {
      super(context, R.layout.item_mine_apply_result, data, recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyResultNoticeResponse item) {
      // Only 1 and 2 have their own labels; 0, negative or any other value falls through to the
      // system label.
      String handleStr;
      if (item.getHandle() == 1) {
        handleStr = "物业审核";
      } else if (item.getHandle() == 2) {
        handleStr = "户主审核";
      } else {
        handleStr = "系统审核";
      }

      // Only 0 counts as not passed, so any other value, even 2, gets the passed text.
      String resultStr;
      if (item.getResult() == 0) {
        resultStr = "不通过";
      } else {
        resultStr = "通过";
      }
      // The explain row is hidden when the explanation is null or empty, but its text is still set
      // so a reused row never shows stale text.
      helper.setText(R.id.textTitle, handleStr + resultStr)
          .setText(R.id.textTime, item.getTime())
          .setText(R.id.textComName, item.getCommunity())
          .setText(R.id.textRoom, item.getRoom())
          .setVisible(R.id.layoutExplain, !TextUtils.isEmpty(item.getExplain()))
          .setText(R.id.textExplain, item.getExplain());

      // The result icon is selected only when result is exactly 1.
      helper.getView(R.id.imgResult).setSelected(item.getResult() == 1);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apply_result);
    initView();
  }

  private void initView() {
    textTitle = findViewById(R.id.textTitle);
    textTitle.setText("申请结果");
    imgBack = findViewById(R.id.imgBack);
    imgBack.setOnClickListener(this);

    swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    // The null check lets a layout without a refresh view still open; the refresh callbacks then
    // never fire.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,
          R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
      swipeRefreshLayout.setOnRefreshListener(this);
    }

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no data; the first successful reply fills it through setNewData.
    adapter = new ApplyResultAdapter(this, null, recyclerView);
    adapter.setOnLoadMoreListener(this);
    adapter.openLoadMore(PAGE_SIZE, true);
    recyclerView.setAdapter(adapter);
    layoutNoData = findViewById(R.id.layoutNoData);

    // page is already 1 from its initializer, so offset 0 matches the page-1 branch in onSucc.
    messagePresenter.getApplyResults(PAGE_SIZE,0);

    messagePresenter.setApplyResultRedDot(this);
    RxBus.get().post(MineFragment.class.getSimpleName(),2);
  }

  @Override protected MessagePresenter createPresenter() {
    return messagePresenter;
  }

  /**
   * Reusing the running activity reloads from the first page; the loading indicator is closed
   * through dismissDialog.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showLoading();

    page=1;
    messagePresenter.getApplyResults(PAGE_SIZE,0);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgBack:
        finish();
        break;
    }
  }

  @Override public void onSucc(BaseResponse baseResponse) {
    // The view interface is shared, so only replies whose request URL equals the apply-result
    // endpoint are handled; all others are ignored.
    if ("https://api.portal.example/api-app-portal/v1/notice/apply-result".equals(baseResponse.getRequestUrl())) {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }

      ListResponse listResponse = (ListResponse) baseResponse;
      List<ApplyResultNoticeResponse> list = listResponse.getList();
      if (null != list && list.size() > 0) {
        // First page replaces the data: 20 items keep load-more open, while 7 items add the
        // end-of-data footer right away.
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
          // Later pages are appended to the items already shown.
          adapter.notifyDataChangedAfterLoadMore(list, true);
        }
      } else {
        // An empty first page swaps the list for the empty-state layout; an empty later page only
        // adds the end footer.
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

  @Override public void onFail(String message) {
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
    // Undoes the increment from onLoadMoreRequested, so a retry asks for the same offset; a
    // failure on page 1 leaves it at 1.
    if (page > 1) {
      page--;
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
   * Resets to the first page and clears the adapter's loading-more flag before fetching offset 0
   * again.
   */
  @Override public void onRefresh() {
    page=1;
    adapter.setmLoadingMoreEnable(false);
    messagePresenter.getApplyResults(PAGE_SIZE,0);
  }

  @Override public void onLoadMoreRequested() {
    // page is advanced before the offset is computed: going from page 2 to 3 gives (3-1)*20 = 40.
    page++;
    adapter.openLoadMore(PAGE_SIZE, true);
    messagePresenter.getApplyResults(PAGE_SIZE,(page-1)*PAGE_SIZE);
  }
}
