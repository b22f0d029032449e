/*
 * Lists the user's complaints with an All, Untreated or Processed filter, pull-to-refresh and
 * paged loading. Every request goes through the presenter with the current status, PAGE_SIZE and
 * an item offset. The reply comes back in onSucc, which uses page and the row count to decide
 * whether to replace rows, append them, add a no-more footer or show the empty view. Tab clicks,
 * refresh and load-more each set status and page before requesting, and onFail rolls page back.
 * Tapping a row opens ComplaintDetailActivity with that complaint's id.
 */
package com.zenrevo.daas.guard.mine.complaint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.ComplaintListResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ComplaintRecordActivity extends BaseMvpActivity<ComplaintPresenter,
        ComplaintContract.V> implements View.OnClickListener, ComplaintContract.V, SwipeRefreshLayout.OnRefreshListener, MyBaseQuickAdapter.RequestLoadMoreListener {

    private ComplaintPresenter complaintPresenter = new ComplaintPresenter();
    /**
     * Number of items per request, and also the threshold that decides whether another page may
     * exist.
     */
    private static final int PAGE_SIZE = 20;

    private ImageView imgBack;
    private TextView textTitle;
    private TextView textAll;
    private TextView textUntreated;//未处理
    private TextView textProcessed;//已处理

    private RecyclerView recyclerView;
    private ComplaintRecordAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Emptied and handed to the adapter on every tab switch, so the old tab's rows disappear
     * before the new request returns.
     */
    private List<ComplaintListResponse> dataList = new ArrayList<>();

    private LinearLayout layoutNoData;

    // status 空时查询所有投诉
    // 0时 查询未处理的
    // 1时 查询已处理的
    private Integer status = null;
    /**
     * The 1-based number of the page last requested. Load-more offsets are derived from it, and
     * onSucc uses it to tell a first page from an appended one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_record);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("投诉记录");

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textAll = findViewById(R.id.textAll);
        textAll.setOnClickListener(this);
        // All is the tab selected at start, which matches the initial null status.
        textAll.getPaint().setFakeBoldText(true);
        textAll.invalidate();

        textUntreated = findViewById(R.id.textUntreated);
        textUntreated.setOnClickListener(this);

        textProcessed = findViewById(R.id.textProcessed);
        textProcessed.setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive later through setNewData in onSucc.
        adapter = new ComplaintRecordAdapter(this, null,recyclerView);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE,true);

        adapter.setOnItemListener(new ComplaintRecordAdapter.ComplaintRecordOnItemListener() {
            @Override
            public void onItemClick(ComplaintListResponse item) {
                Intent intent = new Intent(ComplaintRecordActivity.this,ComplaintDetailActivity.class);
                intent.putExtra("complaintId",item.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        layoutNoData = findViewById(R.id.layoutNoData);
        // First load requests all complaints from offset 0.
        complaintPresenter.getComplaintList(status, PAGE_SIZE, 0);
    }


    @Override
    protected ComplaintPresenter createPresenter() {
        return complaintPresenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // performClick runs the All branch of onClick, which resets the filter, page and list
        // before reloading.
        showLoading();
        textAll.performClick();
    }

    @Override
    public void onClick(View v) {
        // Every tab branch follows the same steps: bold the chosen tab, reset the other two, empty
        // the list, set status, reset page to 1 and request from offset 0.
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.textAll) {
            textAll.getPaint().setFakeBoldText(true);
            textAll.invalidate();
            textUntreated.setTypeface(null, Typeface.NORMAL);
            textUntreated.invalidate();
            textProcessed.setTypeface(null, Typeface.NORMAL);
            textProcessed.invalidate();
            dataList.clear();
            adapter.setNewData(dataList);
            status = null;
            page = 1;
            complaintPresenter.getComplaintList(status, PAGE_SIZE, 0);
        } else if (resId == R.id.textUntreated) {
            textUntreated.getPaint().setFakeBoldText(true);
            textUntreated.invalidate();
            textAll.setTypeface(null, Typeface.NORMAL);
            textAll.invalidate();
            textProcessed.setTypeface(null, Typeface.NORMAL);
            textProcessed.invalidate();
            dataList.clear();
            adapter.setNewData(dataList);
            status = 0;
            page = 1;
            complaintPresenter.getComplaintList(status, PAGE_SIZE, 0);
        } else if (resId == R.id.textProcessed) {
            textProcessed.getPaint().setFakeBoldText(true);
            textProcessed.invalidate();
            textAll.setTypeface(null, Typeface.NORMAL);
            textAll.invalidate();
            textUntreated.setTypeface(null, Typeface.NORMAL);
            textUntreated.invalidate();
            dataList.clear();
            adapter.setNewData(dataList);
            status = 1;
            page = 1;
            complaintPresenter.getComplaintList(status, PAGE_SIZE, 0);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only the list reply is handled here, identified by the URL tag the model sets.
        if ("https://api.portal.example/api-app-portal/v1/complaint/list".equals(response.getRequestUrl())) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ListResponse listResponse = (ListResponse) response;
            List<ComplaintListResponse> list = listResponse.getList();
            // Four cases follow, depending on whether the reply has rows and whether it is the
            // first page.
            if(list != null && list.size() >0){
                if(1 == page){
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    // A full page of 20 may be followed by more, so load-more is armed again. A
                    // page of, say, 7 rows means the end was reached, so the no-more footer is
                    // added instead.
                    if(PAGE_SIZE == list.size()){
                        adapter.openLoadMore(PAGE_SIZE,true);
                    }else if(PAGE_SIZE > list.size()){
                        View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                                (ViewGroup) recyclerView.getParent(),false);
                        adapter.addFooterView(view);
                    }
                }else {
                    // Pages after the first are appended to the rows already shown.
                    adapter.notifyDataChangedAfterLoadMore(list,true);
                }
            }else {
                // An empty first page shows the no-data view. An empty later page means the
                // previous page ended exactly at a multiple of 20, so only the footer is added.
                if(1 == page){
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                }else {
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                            (ViewGroup) recyclerView.getParent(),false);
                    adapter.addFooterView(view);
                }
            }
        }
    }

    @Override
    public void onFail(String msg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested, so the next load-more retries the same
        // offset; a first-page failure leaves page at 1.
        if (page > 1) {
            page--;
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
    public void onRefresh() {
        // Refresh reloads the first page with the current filter and turns off loading-more while
        // it runs.
        page = 1;
        adapter.setmLoadingMoreEnable(false);
        complaintPresenter.getComplaintList(status, PAGE_SIZE, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        page ++ ;
        adapter.openLoadMore(PAGE_SIZE,true);
        // The offset counts items: page 3 gives (3 - 1) * 20 = 40.
        complaintPresenter.getComplaintList(status, PAGE_SIZE,(page - 1) * PAGE_SIZE);
    }

    static class ComplaintRecordAdapter extends MyBaseQuickAdapter<ComplaintListResponse> {

        private ComplaintRecordOnItemListener onItemListener;
        /**
         * The context is held weakly and is dereferenced on every bind in convert.
         */
        private WeakReference<Context> weakReference;
        public ComplaintRecordAdapter(Context context, List<ComplaintListResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_complaint_record, data, recyclerview);
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ComplaintListResponse item) {
            LinearLayout layoutPics = helper.getView(R.id.layoutPics);
            helper.setText(R.id.textTime, item.getTime())
                    .setText(R.id.textContent, item.getContent())
                    .setTextColor(R.id.textContent, item.getStatus() == 1 ? Color.parseColor("#858585") :
                            Color.parseColor("#0F0F0F"))
                    .setText(R.id.textStatus, (item.getStatus() == 1 ? "已处理" : "未处理"))
                    .setTextColor(R.id.textStatus, (item.getStatus() == 1 ? Color.parseColor("#BABABA") :
                            Color.parseColor("#858585")))
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Row clicks do nothing until a listener has been set.
                            if(onItemListener != null){
                                onItemListener.onItemClick(item);
                            }
                        }
                    });
            if(item.getPics() !=null && item.getPics().size() > 0){
                layoutPics.setVisibility(View.VISIBLE);
                // Row views are recycled, so the previous item's thumbnails are removed before
                // this item's are added.
                layoutPics.removeAllViews();
                //添加布局
                for(int i = 0;i < item.getPics().size();i++){
                    ImageView imageView = new ImageView(weakReference.get());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.getInstance().loadUrlRound(weakReference.get(),
                            item.getPics().get(i),R.drawable.ic_pic_default,
                            7,imageView);
                    layoutPics.addView(imageView);
                    //设置margin
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                            imageView.getLayoutParams();
                    // Thumbnails are 58 dp with 6 dp on each side; at density 3.0 that is 174 px
                    // with 18 px margins.
                    float scale = weakReference.get().getResources().getDisplayMetrics().density;
                    layoutParams.width = (int) (58 * scale);
                    layoutParams.height = (int) (58 * scale);
                    layoutParams.leftMargin = (int) (6 * scale);
                    layoutParams.rightMargin = (int) (6 * scale);
                    imageView.setLayoutParams(layoutParams);
                }
            }else {
                layoutPics.setVisibility(View.GONE);
            }
        }
        public void setOnItemListener(ComplaintRecordOnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        interface ComplaintRecordOnItemListener{
            void onItemClick(ComplaintListResponse item);
        }
    }
}
