/*
 * Lists the user's video-service orders. On creation it binds its views, asks the presenter for
 * orders with product type 2, and posts refresh events through RxBus to the mine page and to
 * VideoActivity. The reply reaches onSucc, which accepts only the response tagged with the
 * order-list URL and shows either the rows or an empty layout. VideoOrderAdapter formats each
 * order.
 */
package com.zenrevo.daas.guard.mine.video;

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

public class VideoOrderActivity extends BaseMvpActivity<VideoPresenter,VideoContract.V> implements View.OnClickListener,VideoContract.V {
    private ImageView imgBack;
    private TextView textTitle;
    private VideoOrderAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Built with the activity and returned by createPresenter, so the request in initView goes
     * through the same instance the base class holds.
     */
    private VideoPresenter presenter=new VideoPresenter();
    private LinearLayout layoutNoData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_order);
        initView();
    }

    private void initView() {
        imgBack= (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle= (TextView) findViewById(R.id.textTitle);
        textTitle.setText("我的订单");
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new VideoOrderAdapter(this,null,recyclerView);
        recyclerView.setAdapter(adapter);
        layoutNoData= (LinearLayout) findViewById(R.id.layoutNoData);
        presenter.getOrderList(2);
        // ask the mine page and the video list to refresh
        RxBus.get().post(MineFragment.class.getSimpleName(),Integer.valueOf(5));

        // Posted each time this screen opens, not after a purchase. VideoActivity, registered
        // under the same simple-name key, reloads its rooms one second later.
        RxBus.get().post(VideoActivity.class.getSimpleName(),VideoActivity.REFRESH_VIDEO);
    }

    @Override
    protected VideoPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();

        }
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Must equal the tag set by VideoModel's order callback; all other responses are ignored.
        if("https://api.portal.example/api-app-portal/v1/order/list".equals(baseResponse.getRequestUrl())){
            ListResponse<MyOrderResponse> response= (ListResponse<MyOrderResponse>) baseResponse;
            List<MyOrderResponse> list=response.getList();
            // A null or empty list hides the rows and shows the no-data layout; the adapter is not
            // cleared.
            if(list!=null&&list.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            }else{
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
    static class  VideoOrderAdapter extends MyBaseQuickAdapter<MyOrderResponse>{
        public VideoOrderAdapter(Context context, List<MyOrderResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_video_order, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderResponse item) {
            // A term of 0 shows the room with the permanent label and no month count. Otherwise,
            // room 101 with term 12 gives the 101 room label followed by 12 months. Price becomes
            // text through string concatenation. Pay types 1, 2 and 4 each have their own label,
            // and any other value, 0 or 3 included, falls to the last label.
            helper.setText(R.id.textTitle, item.getTerm() == 0 ? item.getRoom() + "-永久" : (item.getRoom() + "号房间-" + item.getTerm() + "个月"))
                    .setText(R.id.textPrice, item.getPrice() + "")
                    .setText(R.id.textComNmae, item.getCommunity())
                    .setText(R.id.textRoom, item.getPosition())
                    .setText(R.id.textPayType, item.getPayType() == 1 ? "APP-微信支付" : item.getPayType() == 2 ? "APP-支付宝支付" : item.getPayType() == 4 ? "小程序-微信支付" : "APP-苹果内购")
                    .setText(R.id.textTime, item.getTime())
                    .setText(R.id.textOrderNum, item.getOrderNum());

        }
    }
}
