/*
 * Lists the user's face-service orders. initView builds an empty list, asks the presenter for
 * orders with goods type 1, and posts refresh events keyed by the MineFragment and FaceActivity
 * class names through RxBus. The reply reaches onSucc, which acts only on the order-list request:
 * it fills the adapter, or shows the empty placeholder when no orders come back. The presenter
 * field is the same instance createPresenter gives the base activity, so requests issued here use
 * the presenter the base class manages.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Context;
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
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyOrderResponse;

import java.util.List;

/**
 * 人脸服务-我的订单
 */
public class FaceOrderActivity extends BaseMvpActivity<FacePresenter, FaceContract.V>
        implements View.OnClickListener, FaceContract.V {
    /**
     * Field initialisers run in the constructor, so this is non-null before super.onCreate can
     * call createPresenter.
     */
    private FacePresenter presenter = new FacePresenter<>();

    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private FaceOrderAdapter adapter;
    private LinearLayout layoutNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_order);
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("我的订单");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows appear only when onSucc calls setNewData.
        adapter = new FaceOrderAdapter(this, null, recyclerView);
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        presenter.getOrderList(1);
        // Both posts go out right after the request, without waiting for its reply.
        RxBus.get().post(MineFragment.class.getSimpleName(), Integer.valueOf(3));
        RxBus.get().post(FaceActivity.class.getSimpleName(), "REFRESH_PAGE");
    }

    @Override
    protected FacePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        String requestUrl = response.getRequestUrl();
        // Other request URLs are ignored, so replies from other presenter calls change nothing
        // here.
        if ("https://api.portal.example/api-app-portal/v1/order/list".equals(requestUrl)) {
            ListResponse orRespList = (ListResponse) response;
            List<MyOrderResponse> orderList = orRespList.getList();
            // On a null or empty list only visibility changes; the adapter keeps whatever rows it
            // last had.
            if (orderList != null && orderList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(orderList);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {

    }

    static class FaceOrderAdapter extends MyBaseQuickAdapter<MyOrderResponse> {
        public FaceOrderAdapter(Context context, List<MyOrderResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_face_order, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderResponse item) {
            // A term of 0 gives "community-永久" (permanent), otherwise e.g. term 6 gives
            // "community-6个月". Pay type 1 is app WeChat, 2 is app Alipay, 4 is mini-program
            // WeChat, and any other value, e.g. 3, falls to Apple in-app purchase.
            helper.setText(R.id.textTitle, item.getTerm() == 0 ? item.getCommunity() + "-永久" :
                    item.getCommunity() + "-" + item.getTerm() + "个月")
                    .setText(R.id.textPrice, "" + item.getPrice())
                    .setText(R.id.textAccount, item.getAccount())
                    .setText(R.id.textPayType, item.getPayType() == 1 ? "APP-微信支付" :
                            item.getPayType() == 2 ? "APP-支付宝支付" :
                                    item.getPayType() == 4 ? "小程序-微信支付" : "APP-苹果内购")
                    .setText(R.id.textTime, item.getTime())
                    .setText(R.id.textOrderNum, item.getOrderNum());
        }
    }
}
