/*
 * Shows one community's messages for the comId and comName taken from the launching intent, loaded
 * 20 at a time with pull-to-refresh and load-more. Each row starts with its content limited to
 * three lines and offers a link to expand or collapse it; that state is stored on the item so it
 * survives rebinding. On opening, the community's red dot is cleared, 0 is posted on RxBus under
 * MyMessageActivity's tag and 2 under MineFragment's tag. Leaving through the back button or the
 * back key returns RESULT_OK with the com_id extra.
 */
package com.zenrevo.daas.guard.mine.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.NoticeListResponse;

import java.util.List;

/**
 * 描述　　: 物业消息
 */

public class ComMessageActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V>
    implements View.OnClickListener, MessageContract.V, SwipeRefreshLayout.OnRefreshListener,
    MyBaseQuickAdapter.RequestLoadMoreListener {

  private TextView textTitle;
  /**
   * Replaced by the intent extra in initView, which is null when the extra is absent.
   */
  private String comName = "";

  private ImageView imgBack;
  private SwipeRefreshLayout swipeRefreshLayout;
  private RecyclerView recyclerView;
  private LinearLayout layoutNoData;

  private MessagePresenter messagePresenter = new MessagePresenter();

  private static final int PAGE_SIZE = 20;
  private int page = 1;//默认是第一页

  //adapter
  private ComMessageAdapter adapter;

  /**
   * Binds NoticeListResponse rows to item_mine_com_message and keeps each row's expanded state on
   * its item.
   */
  static class ComMessageAdapter extends MyBaseQuickAdapter<NoticeListResponse> {
    public ComMessageAdapter(Context context, List<NoticeListResponse> data,
        RecyclerView recyclerview) {
      super(context, R.layout.item_mine_com_message, data, recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeListResponse item) {
      final TextView textContent = helper.getView(R.id.textContent);
      final TextView textExpansion = helper.getView(R.id.textExpansion);
      TextView textTitle = helper.getView(R.id.textTitle);

      // A stored value of -1 means expanded, with no line limit; any other value collapses the
      // text to 3 lines.
      int maxLine = item.getMaxLine() == -1 ? Integer.MAX_VALUE : 3;

      textContent.setMaxLines(maxLine);

      helper.setText(R.id.textTitle, item.getTitle())
          .setText(R.id.textType, item.getType() == 1 ? "物业公告" : "物业私信")
          .setText(R.id.textTime, item.getTime())
          .setText(R.id.textContent, item.getContent())
          .setOnClickListener(R.id.textExpansion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if ("展开全部".equals(textExpansion.getText().toString())){
                item.setMaxLine(-1);
              }else {
                item.setMaxLine(3);
              }
              notifyDataSetChanged();
            }
          });

      // Posted so it runs after the TextView has been laid out, because getLayout can return null
      // before layout.
      textContent.post(new Runnable() {
        @Override
        public void run() {
          int maxLine = item.getMaxLine();
          if (maxLine == -1){
            textExpansion.setVisibility(View.VISIBLE);
            textExpansion.setText("收起内容");
          }else {
            // Line index 2 is the third line; a count above 0 means the 3-line limit cut the text,
            // so the expand link is shown, otherwise it is hidden.
            int ellipsisCount = textContent.getLayout().getEllipsisCount(2);//第三行被省略的字符数
            textExpansion.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);
            textExpansion.setText("展开全部");
          }
        }
      });
    }
  }

  /**
   * 0 when the launching intent carries no comId extra; it is sent with every list request and
   * returned on exit.
   */
  private long comId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_com_message);
    initView();
  }

  private void initView() {
    comId = getIntent().getLongExtra("comId", 0);
    comName = getIntent().getStringExtra("comName");

    textTitle = findViewById(R.id.textTitle);
    textTitle.setText(comName);

    imgBack = findViewById(R.id.imgBack);
    imgBack.setOnClickListener(this);

    swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,
          R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
      swipeRefreshLayout.setOnRefreshListener(this);
    }

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ComMessageAdapter(this, null, recyclerView);
    adapter.setOnLoadMoreListener(this);
    adapter.openLoadMore(PAGE_SIZE, true);
    recyclerView.setAdapter(adapter);
    layoutNoData = findViewById(R.id.layoutNoData);

    messagePresenter.getNoticeList(comId, PAGE_SIZE, 0);

    // Goes through the base class's presenter field rather than messagePresenter.
    presenter.setComRedDot(this, comId);
    RxBus.get().post(MyMessageActivity.class.getSimpleName(),0);
    RxBus.get().post(MineFragment.class.getSimpleName(),2);
  }

  @Override protected MessagePresenter createPresenter() {
    return messagePresenter;
  }

  /**
   * A new intent may name another community, so the id, the title and the page are all replaced
   * before reloading from offset 0.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showLoading();
    comId = intent.getLongExtra("comId", 0);
    comName = intent.getStringExtra("comName");

    textTitle.setText(comName);
    page = 1;
    messagePresenter.getNoticeList(comId, PAGE_SIZE, 0);
  }

  /**
   * The back button and the back key both return com_id with RESULT_OK to the caller.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgBack:
        Intent intent = new Intent();
        intent.putExtra("com_id",comId);
        setResult(Activity.RESULT_OK,intent);
        finish();
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // After finishing, the key event is still passed to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK){
      Intent intent = new Intent();
      intent.putExtra("com_id",comId);
      setResult(Activity.RESULT_OK,intent);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onSucc(BaseResponse baseResponse) {
    // Only replies from the notice-list endpoint are handled; other responses on the shared view
    // are ignored.
    if ("https://api.portal.example/api-app-portal/v1/notice/list".equals(baseResponse.getRequestUrl())) {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }

      ListResponse listResponse = (ListResponse) baseResponse;
      List<NoticeListResponse> list = listResponse.getList();
      if (null != list && list.size() > 0) {
        // First page: a full 20 items keep load-more open, while a shorter reply adds the end
        // footer.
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
        // An empty first page shows the empty-state layout; an empty later page adds the end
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
   * Stops the refresh spinner and shows the message; page keeps whatever value it already had.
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
   * Resets to the first page and turns off the adapter's loading-more flag before refetching
   * offset 0.
   */
  @Override public void onRefresh() {
    page = 1;
    adapter.setmLoadingMoreEnable(false);
    messagePresenter.getNoticeList(comId, PAGE_SIZE, 0);
  }

  @Override public void onLoadMoreRequested() {
    // Advanced before the offset is computed: from page 1 to page 2 the offset becomes (2-1)*20 =
    // 20.
    page++;
    adapter.openLoadMore(PAGE_SIZE, true);
    messagePresenter.getNoticeList(comId, PAGE_SIZE, (page - 1) * PAGE_SIZE);
  }
}
