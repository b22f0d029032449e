/*
 * Shows the user's key-application records as a paged list with pull-to-refresh, load more, delete
 * on each record and a button that opens community selection to apply for a key. Every list load
 * goes through getMyApplykeyLog with a limit of PAGE_SIZE and an offset derived from page. onSucc
 * then uses page and the number of items returned to decide whether to replace the list, append to
 * it, show the empty layout or add a no-more footer. A confirmed delete, a pull-to-refresh or a
 * refresh event on the RxBus channel each reset page to 1 and reload. onFail undoes a failed
 * load-more step so page stays in line with the server offset.
 */
package com.zenrevo.daas.guard.mine.keyapply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 申请记录
 */

public class KeyApplyRecordActivity extends BaseMvpActivity<KeyApplyPresenter, KeyApplyContract.V> implements View.OnClickListener, KeyApplyContract.V, SwipeRefreshLayout.OnRefreshListener, MyBaseQuickAdapter.RequestLoadMoreListener {

    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Created eagerly and returned from createPresenter; list loads call this field directly,
     * while the delete confirmation goes through the inherited presenter field.
     */
    private KeyApplyPresenter keyApplyPresenter = new KeyApplyPresenter();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private KeyApplyRecordAdapter adapter;
    private Button btnKeyApply;
    private LinearLayout layoutNoData;
    /**
     * PAGE_SIZE is both the request limit and the count that decides whether another page may
     * exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * page counts from 1; the offset sent for a page is (page - 1) * PAGE_SIZE.
     */
    private int page = 1;
    /**
     * Set only while a load-more request is running, so onFail knows whether to step page back.
     */
    private boolean loadingMore = false;
    public static final int REFRESH_KEYAPPLY_RECORD = 0x1;
    private Observable<Integer> observable;
    /**
     * Static, so it is shared by all instances: it is set to 1 in onCreate and back to 0 in
     * onDestroy.
     */
    public static int live = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        live = 1;
        setContentView(R.layout.activity_key_apply_record);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("申请记录");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page fills it through setNewData in onSucc.
        adapter = new KeyApplyRecordAdapter(KeyApplyRecordActivity.this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE, true);
        adapter.setOnKeyApplyListener(new KeyApplyRecordAdapter.OnKeyApplyListener() {
            @Override
            public void onDelete(long id) {
                //提示框
                final PromptDialog promptDialog = new PromptDialog(KeyApplyRecordActivity.this);
                promptDialog.setTitle("确认删除？");
                promptDialog.setCancelText("取消");
                promptDialog.setClickText("确定");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        showLoading();
                        // The id is the one captured by onDelete; on success onSucc reloads from
                        // page 1 so the removed record disappears.
                        presenter.deleteApplykeyLog(id);
                    }
                });
                promptDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);

        btnKeyApply = findViewById(R.id.btnKeyApply);
        btnKeyApply.setOnClickListener(this);

        layoutNoData = findViewById(R.id.layoutNoData);

        // Initial load: limit 20 and offset 0, which is page 1 and matches the starting value of
        // page.
        keyApplyPresenter.getMyApplykeyLog(PAGE_SIZE, 0);

        // The bus channel is keyed by this class's simple name, so any code that posts
        // REFRESH_KEYAPPLY_RECORD under that key reloads this list; the registration is released
        // in onDestroy.
        observable = RxBus.get().register(KeyApplyRecordActivity.class.getSimpleName(), Integer.class);
        observable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aInt) {
                if (REFRESH_KEYAPPLY_RECORD == aInt) {
                    //刷新列表
                    page = 1;
                    keyApplyPresenter.getMyApplykeyLog(PAGE_SIZE, 0);
                }
            }
        });
    }

    @Override
    protected KeyApplyPresenter createPresenter() {
        return keyApplyPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                finish();
                break;
            }
            case R.id.btnKeyApply: {
                //申请开钥匙
                Intent intent = new Intent(this, SelectComActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only the log-list and delete responses are handled; any other request-URL tag leaves the
        // screen unchanged.
        if ("https://api.vendor.example/api-app-portal/v1/ac/my-apply-key-log".equals(response.getRequestUrl())) {
            loadingMore = false;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The cast is unchecked, but this tag is only set by the model on a ListResponse of
            // log records.
            ListResponse<MyApplykeyLogResponse> listRes = (ListResponse<MyApplykeyLogResponse>) response;
            List<MyApplykeyLogResponse> list = listRes.getList();
            if (list != null && list.size() > 0) {
                if (1 == page) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    // A full first page of 20 means more may exist, so load more stays open; a
                    // shorter one, say 7 items, means the end is reached and a no-more footer is
                    // added instead.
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
                // An empty first page swaps the list for the no-data layout; an empty later page
                // only adds the no-more footer.
                if (1 == page) {
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        } else if ("https://api.vendor.example/api-app-portal/v1/ac/apply-key/{id}".equals(response.getRequestUrl())) {
            //删除成功
            showMessage("删除成功");
            showLoading();
            // After a delete the list restarts at page 1 with offset 0, so the offsets of later
            // pages are not thrown off by the removed row.
            page = 1;
            keyApplyPresenter.getMyApplykeyLog(PAGE_SIZE, 0);
        }
    }

    @Override
    public void onFail(String message) {
        // A failed load more steps page back, so the next load more asks for the same page again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        // The refresh spinner is stopped on failure as well, so a failed pull-to-refresh does not
        // leave it spinning.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMessage(message);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            // Unregistering with the same key and observable stops refresh events from reaching a
            // destroyed activity.
            RxBus.get().unregister(KeyApplyRecordActivity.class.getSimpleName(), observable);
        }
        // Reset here so live reads 0 once this activity has been destroyed.
        live = 0;
    }

    @Override
    public void onRefresh() { //刷新数据
        page = 1;
        // Load more is switched off before the page-1 reload; onSucc reopens it only if that page
        // comes back full.
        adapter.setmLoadingMoreEnable(false);
        keyApplyPresenter.getMyApplykeyLog(PAGE_SIZE, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request and the offset is computed from the new value: going
        // from page 2 to page 3 asks for offset 40.
        page++;
        loadingMore = true;
        adapter.openLoadMore(PAGE_SIZE, true);
        keyApplyPresenter.getMyApplykeyLog(PAGE_SIZE, (page - 1) * PAGE_SIZE);
    }

    /**
     * Binds each log record to the item_key_apply_record layout and reports taps on the delete
     * icon through OnKeyApplyListener.
     */
    static class KeyApplyRecordAdapter extends MyBaseQuickAdapter<MyApplykeyLogResponse> {
        public KeyApplyRecordAdapter(Context context, List<MyApplykeyLogResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_key_apply_record, data, recyclerview);
        }

        private OnKeyApplyListener onKeyApplyListener;

        @Override
        protected void convert(BaseViewHolder helper, MyApplykeyLogResponse item) {
            ImageView imgSelect = helper.getView(R.id.imgSelect);
            TextView textResult = helper.getView(R.id.textResult);
            ImageView imgDelete = helper.getView(R.id.imgDelete);

            //结果 0:待审核 1:审核通过 2:审核不通过
            if (item.getResult() == 0) {
                // A pending record (result 0) shows no status icon and is the only kind with a
                // visible delete icon.
                imgSelect.setVisibility(View.GONE);
                textResult.setTextColor(Color.parseColor("#FE7200"));
                textResult.setText("待审核");
                imgDelete.setVisibility(View.VISIBLE);
            } else if (item.getResult() == 1) {
                // For an approved record, handle 1 gives the property-management wording, 2 the
                // householder wording and any other value the system wording; the icon is shown
                // selected.
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setSelected(true);
                textResult.setTextColor(Color.parseColor("#0F0F0F"));
                textResult.setText(item.getHandle() == 1 ? "物业审核通过" : (item.getHandle() == 2 ? "户主审核通过" : "系统审核通过"));
                imgDelete.setVisibility(View.GONE);
            } else if (item.getResult() == 2) {
                // A rejected record uses the same handle mapping with the rejection wording and an
                // unselected icon.
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect.setSelected(false);
                textResult.setTextColor(Color.parseColor("#0F0F0F"));
                textResult.setText(item.getHandle() == 1 ? "物业审核不通过" : (item.getHandle() == 2 ? "户主审核不通过" : "系统审核不通过"));
                imgDelete.setVisibility(View.GONE);
            }

            // The explanation row is hidden when the explanation is null or empty, as
            // TextUtils.isEmpty treats both alike.
            helper.setText(R.id.textTime, item.getTime())
                    .setText(R.id.textCom, item.getCommunity())
                    .setText(R.id.textRoom, item.getRoom())
                    .setText(R.id.textExplain, item.getExplain())
                    .setVisible(R.id.layoutExplain, !TextUtils.isEmpty(item.getExplain()))
                    .setOnClickListener(R.id.imgDelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onKeyApplyListener != null) {
                                // item is the record bound to this row, so the id passed on is
                                // that of the row whose delete icon was tapped.
                                onKeyApplyListener.onDelete(item.getId());
                            }
                        }
                    });
        }

        interface OnKeyApplyListener {
            void onDelete(long id);
        }

        public void setOnKeyApplyListener(OnKeyApplyListener onKeyApplyListener) {
            this.onKeyApplyListener = onKeyApplyListener;
        }
    }
}
