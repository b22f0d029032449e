/*
 * Shows the devices available for face access in one community. The launching intent supplies the
 * community id and name, and the name becomes the screen title. When an id was passed, initView
 * asks the presenter for that community's devices. onSucc then fills the list, or shows the
 * empty-state layout, and onFail shows the message and the empty state.
 */
package com.zenrevo.daas.guard.mine.face;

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
import com.zenrevo.daas.network.response.AvailableDeviceResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

public class DeviceListActivity extends BaseMvpActivity<FacePresenter, FaceContract.V> implements View.OnClickListener, FaceContract.V {

    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;

    /**
     * Set to -1 when the intent carries no id, and initView then sends no request.
     */
    private long communityId;
    private String communityName = "";

    private DeviceListAdapter adapter;
    /**
     * Created at field setup and handed out by createPresenter, so the base class and initView use
     * this same instance.
     */
    private FacePresenter presenter = new FacePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);

        initView();
    }

    private void initView() {
        communityId = getIntent().getLongExtra("communityId", -1);
        // Replaces the empty default and is null when the extra is absent.
        communityName = getIntent().getStringExtra("communityName");

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(communityName);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and onSucc supplies them once the device request
        // answers.
        adapter = new DeviceListAdapter(this, null, recyclerView);
        recyclerView.setAdapter(adapter);

        layoutNoData = findViewById(R.id.layoutNoData);

        if (communityId != -1) {
            presenter.getAvailableDevices(communityId);
        }
    }

    @Override
    protected FacePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        }
    }


    @Override
    public void onSucc(BaseResponse response) {
        // Responses are told apart by request URL, compared with the template exactly as written,
        // placeholder included. Any other URL is ignored here.
        if ("https://api.portal.example/api-app-portal/v1/ac/available-devices/{communityId}".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse) response;
            List<AvailableDeviceResponse> list = listResponse.getList();
            // A list with at least one device shows the RecyclerView. A null or empty list hides
            // it and shows the no-data layout instead.
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);

                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
            // Runs on both branches, so the adapter is always handed the latest list, even a null
            // or empty one.
            adapter.setNewData(list);
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
        recyclerView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Renders one device row: its point name, plus a sync label and icon that both depend on the
     * status.
     */
    static class DeviceListAdapter extends MyBaseQuickAdapter<AvailableDeviceResponse> {

        public DeviceListAdapter(Context context, List<AvailableDeviceResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_device_list, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, AvailableDeviceResponse item) {
            // Status 1 shows "已同步" (synced) in green #0BA917. Any other status shows "未同步" (not
            // synced) in grey #DBDBDB.
            helper.setText(R.id.textName, item.getPoint())
                    .setText(R.id.textSync, item.getStatus() == 1 ? "已同步" : "未同步")
                    .setTextColor(R.id.textSync, Color.parseColor(item.getStatus() == 1 ? "#0BA917" : "#DBDBDB"));

            ImageView imgSync = helper.getView(R.id.imgSync);
            // The icon's selected state follows the same status == 1 test, so a state-based
            // drawable can switch with the label.
            imgSync.setSelected(item.getStatus() == 1 ? true : false);
        }

    }


}
