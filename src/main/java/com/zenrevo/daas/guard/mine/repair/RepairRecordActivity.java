/*
 * Lists the user's repair reports with three filter tabs, pull-to-refresh and paged loading. A tab
 * tap sets status (null for all, 0 for untreated, 1 for processed), clears the rows and requests
 * offset 0. onRefresh reloads page 1 of the current status, and onLoadMoreRequested advances the
 * page and requests the next offset. onSucc uses the page and the returned size to decide whether
 * to replace or append rows, show the empty layout, or add a no-more-data footer, while onFail
 * steps the page back. Tapping a row opens RepairDetailActivity with the row's id as the repairId
 * extra.
 */
package com.zenrevo.daas.guard.mine.repair;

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
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.RepairListResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  报修记录
 * */
public class RepairRecordActivity extends BaseMvpActivity<RepairPresenter,RepairContract.V> implements View.OnClickListener, RepairContract.V, MyBaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned by createPresenter, so the base activity and this screen share one presenter and
     * therefore one model.
     */
    private RepairPresenter repairPresenter = new RepairPresenter();

    private TextView textTitle;
    private ImageView imgBack;
    private TextView textAll;
    private TextView textUntreated;
    private TextView textProcessed;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RepairRecordAdapter adapter;
    private List<RepairListResponse> dataList = new ArrayList<>();
    private LinearLayout layoutNoData;
    /**
     * The filter sent with every list request: null is the All tab, 0 untreated, 1 processed, as
     * set in onClick.
     */
    private Integer status = null;
    /**
     * The 1-based page of the last list request; onSucc treats page 1 as replace rather than
     * append.
     */
    private int page = 1;
    /**
     * The limit and the full-page marker: a reply of exactly this size means more may follow.
     * Several calls pass the literal 20, which has to stay equal to this value for that test to
     * hold.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_record);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("报修记录");

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textAll = findViewById(R.id.textAll);
        textAll.setOnClickListener(this);
        // The All tab starts bold to match the initial request, which uses the null status.
        textAll.getPaint().setFakeBoldText(true);
        textAll.invalidate();

        textUntreated = findViewById(R.id.textUntreated);
        textUntreated.setOnClickListener(this);
        textProcessed = findViewById(R.id.textProcessed);
        textProcessed.setOnClickListener(this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        if (null != swipeRefreshLayout){
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f,R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f,R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows come only from onSucc.
        adapter = new RepairRecordAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(20,true);
        adapter.setOnItemListener(new RepairRecordAdapter.RepairRecordOnItemListener() {
            @Override
            public void onItemClick(RepairListResponse item) {
                Intent intent = new Intent(RepairRecordActivity.this, RepairDetailActivity.class);
                intent.putExtra("repairId", item.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        layoutNoData = findViewById(R.id.layoutNoData);

        // First load: the All tab, 20 rows from offset 0.
        repairPresenter.getRepairList(status, 20, 0);


    }


    @Override
    protected RepairPresenter createPresenter() {
        return repairPresenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening the screen with a new intent shows the loading indicator and replays a tap on
        // All, which resets the filter, page and rows and then reloads.
        showLoading();
        textAll.performClick();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.textAll) {
            // Each tab bolds itself and resets the other two to normal. It then empties the list
            // before the request, so rows from the previous filter are not visible while the new
            // ones load.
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
            repairPresenter.getRepairList(status, 20, 0);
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
            repairPresenter.getRepairList(status, 20, 0);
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
            repairPresenter.getRepairList(status, 20, 0);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        // Only replies stamped with the list URL are handled, and the refresh spinner stops for
        // any of them.
        if ("https://api.portal.example/api-app-portal/v1/repair/list".equals(response.getRequestUrl())){
            if (swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
            ListResponse<RepairListResponse> listResponse = (ListResponse<RepairListResponse>) response;
            List<RepairListResponse> list = listResponse.getList();

            if (list != null && list.size() > 0){
                // Page 1 replaces all rows. A full page keeps load-more open, while a shorter one
                // (for example, 7 rows) means the end was reached, so the no-more-data footer is
                // added.
                if (1 == page){
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    if (PAGE_SIZE == list.size()){
                        adapter.openLoadMore(20,true);
                    }else if(PAGE_SIZE > list.size()){
                        View inflate = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup)recyclerView.getParent(), false);
                        adapter.addFooterView(inflate);
                    }
                }else{
                    // Later pages are appended through the adapter's load-more path.
                    adapter.notifyDataChangedAfterLoadMore(list,true);
                }

            }else{
                // No rows on page 1 swaps the list for the empty layout; no rows on a later page
                // only adds the footer.
                if (1 == page){
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                }else {
                    View inflate = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup)recyclerView.getParent(), false);
                    adapter.addFooterView(inflate);
                }
            }

        }
    }

    @Override
    public void onFail(String msg) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed load-more gives its page back, so the next attempt requests the same offset.
        if (page > 1){
            page--;
        }
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        // Closes the loading indicator, such as the one onNewIntent shows.
        dismissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the offset is (page - 1) * PAGE_SIZE; for
        // example, the third page requests offset 40 with limit 20.
        page++;
        adapter.openLoadMore(PAGE_SIZE,true);
        repairPresenter.getRepairList(status, PAGE_SIZE, (page -1) * PAGE_SIZE);
    }


    @Override
    public void onRefresh() {
        // Refresh keeps the current status and restarts from page 1, turning off the adapter's
        // load-more while offset 0 is fetched again.
        page = 1;
        adapter.setmLoadingMoreEnable(false);
        repairPresenter.getRepairList(status, 20, 0);
    }

    /**
     * Binds one repair report per row (time, content, a status label and a row of thumbnails) and
     * forwards taps to the listener set by the activity.
     */
    static class RepairRecordAdapter extends MyBaseQuickAdapter<RepairListResponse>{

        /**
         * The context is held weakly, so the adapter does not keep the activity alive by itself.
         */
        private WeakReference<Context> weakReference;


        private RepairRecordOnItemListener onItemListener;

        interface RepairRecordOnItemListener{
            void onItemClick(RepairListResponse item);
        }

        public RepairRecordAdapter(Context context, List<RepairListResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_repair_record, data, recyclerview);
            weakReference = new WeakReference<>(context);

        }

        @Override
        protected void convert(BaseViewHolder helper, final RepairListResponse item) {
            LinearLayout layoutPics = helper.getView(R.id.layoutPics);
            // A status of 1 shows the processed label with lighter text colors; any other value
            // shows the untreated label.
            helper.setText(R.id.textTime, item.getTime())
                    .setText(R.id.textContent, item.getContent())
                    .setTextColor(R.id.textContent, item.getStatus() == 1? Color.parseColor("#858585") : Color.parseColor("#0F0F0F"))
                    .setText(R.id.textStatus, item.getStatus() == 1? "已处理" : "未处理")
                    .setTextColor(R.id.textStatus, item.getStatus() == 1? Color.parseColor("#BABABA") : Color.parseColor("#858585"))
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Null-checked because the listener is set only after construction.
                            if (onItemListener != null){
                                onItemListener.onItemClick(item);
                            }
                        }
                    });

            if (item.getPics() != null && item.getPics().size() > 0){
                layoutPics.setVisibility(View.VISIBLE);
                // Row views are reused, so thumbnails from the previous item are removed before
                // this item's are added.
                layoutPics.removeAllViews();
                for (int i = 0; i < item.getPics().size(); i++) {
                    ImageView imageView = new ImageView(weakReference.get());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.getInstance().loadUrlRound(weakReference.get(), item.getPics().get(i), R.drawable.ic_pic_default, 7,imageView);
                    layoutPics.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Thumbnails are 58 dp squares with 6 dp on each side; for example, density
                    // 3.0 gives 174 px squares with 18 px margins.
                    float density = weakReference.get().getResources().getDisplayMetrics().density;
                    layoutParams.width = (int) (density * 58);
                    layoutParams.height = (int) (density * 58);
                    layoutParams.leftMargin = (int) (density * 6);
                    layoutParams.rightMargin = (int) (density * 6);
                    imageView.setLayoutParams(layoutParams);
                }

            }else {
                // With no pictures, the old thumbnails stay in the layout but are hidden.
                layoutPics.setVisibility(View.GONE);
            }
        }

        public void setOnItemListener(RepairRecordOnItemListener onItemListener){
            this.onItemListener = onItemListener;
        }
    }
}
