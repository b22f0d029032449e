/*
 * Lists the home's scene execution logs from the past week, one page at a time. The eventId and
 * execTime of the last loaded row act as the cursor for the next page. Pull-to-refresh clears the
 * list first, so the cursor resets and the first page is fetched again. Load-more keeps the rows
 * and continues from the last one. Each response is appended, the empty-state view follows the
 * list size, and every callback ends the loading and refresh indicators.
 */
package com.zenrevo.daas.guard.Scene;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneExecuteLogAllBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.log.ExecuteLogItem;
import com.calverex.smart.scene.model.log.ExecuteLogList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 智能执行所有日志
 */
public class SceneExecuteLogAllActivity extends BaseMvpActivity implements View.OnClickListener {
    private long homeId;
    private SceneExecuteLogAdapter adapter;

    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Page cursor, recomputed from the last adapter row before every request.
     */
    private String lastId;
    private long lastRecordTime = 0;

    private ActivitySceneExecuteLogAllBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneExecuteLogAllBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
        initRefreshLayout();
    }

    @Override
    protected void initRefreshLayout() {
        binding.mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.mRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        binding.mRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        binding.mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作

        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the fetch makes getExecuteLogAll see an empty list, so it sends
                // "" and 0 and starts from the first page.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getExecuteLogAll();
            }
        });

        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rows are kept, so the cursor comes from the current last row.
                getExecuteLogAll();
            }
        });
    }

    public void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.scene_log));

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        homeId = getIntent().getLongExtra("homeId", 0);
        adapter = new SceneExecuteLogAdapter();
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);

        // The first page is requested here, before initRefreshLayout attaches the listeners.
        getExecuteLogAll();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * 分页查询全部场景日志
     */
    public void getExecuteLogAll() {
        // Every request shows loading, and both callback paths dismiss it.
        showLoading();
        if (adapter.getData().size() > 0) {
            // For example, if the last row has eventId E and execTime T, the next request passes E
            // and T as its cursor.
            lastId = adapter.getData().get((adapter.getData().size()) - 1).getEventId();
            lastRecordTime = adapter.getData().get((adapter.getData().size()) - 1).getExecTime();
        } else {
            lastId = "";
            lastRecordTime = 0;
        }

        // The window runs from one week before now to now and is recomputed on each call, so it
        // moves slightly between pages. PAGE_COUNT sets the page size.
        ThingHomeSdk.getSceneServiceInstance().logService().getExecuteLogAll(homeId, (System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS), System.currentTimeMillis(), PAGE_COUNT, lastId, lastRecordTime,
                new IResultCallback<ExecuteLogList>() {
                    @Override
                    public void onSuccess(ExecuteLogList executeLogList) {
                        // An empty page adds nothing, and the indicators are still finished below.
                        if (executeLogList.getDatas().size() > 0) {
                            adapter.addData(executeLogList.getDatas());
                        }
                        // The empty-state view is shown only when no rows exist after this
                        // response.
                        if (adapter.getData().size() > 0) {
                            binding.layoutDefault.rr.setVisibility(View.GONE);
                        } else {
                            binding.layoutDefault.rr.setVisibility(View.VISIBLE);
                        }

                        dismissLoading();
                        // Both finish calls run because the callback does not know whether a
                        // refresh or a load-more started it.
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Only the SDK's message is shown. Rows already loaded stay, although a
                        // refresh will already have cleared them.
                        ToastUtil.show(SceneExecuteLogAllActivity.this, errorMessage, Toast.LENGTH_SHORT);
                        dismissLoading();
                        binding.mRefreshLayout.finishLoadMore();
                        binding.mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 2022年07月12日 转成时间戳
     */
    public long getStringToDate() {
        // The pattern joins the localized year, month and day strings between the numeric fields.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy" + getResources().getString(R.string.year) + "MM" + getResources().getString(R.string.month) + "dd" + getResources().getString(R.string.day));
        Date date = new Date();
        try {
            date = sdf.parse("2022" + getResources().getString(R.string.year) + "07" + getResources().getString(R.string.month) + "12日" + getResources().getString(R.string.day));
        } catch (ParseException e) {
            // On a parse failure, the stack trace is printed and `date` keeps the current time, so
            // the method returns now.
            e.printStackTrace();
        }
        return date.getTime();
    }
}
