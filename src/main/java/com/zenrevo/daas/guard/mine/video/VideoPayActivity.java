/*
 * Lets the user pick a video service package for a community and pay for it. On creation the
 * screen reads the community, title and room from the Intent and asks the presenter for the
 * package list. The presenter's replies come back through onSucc, which tells the package-list
 * reply from the order reply by request URL. The package list is reordered, its first entry is
 * preselected, and it is shown in a three-column grid where a tap keeps a single selection. Buy
 * builds an order from the selected package and the WeChat/Alipay toggle; the reply either starts
 * a payment or, when it carries no payment data, opens the order list and closes.
 */
package com.zenrevo.daas.guard.mine.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.WechatPayOrderResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.pay.AliPayService;
import com.zenrevo.daas.common.pay.WechatPayService;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;
import com.zenrevo.daas.network.response.CommunitySkuResponse;
import com.zenrevo.daas.network.response.CreateOrderResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class VideoPayActivity extends BaseMvpActivity<VideoPresenter, VideoContract.V> implements View.OnClickListener, VideoContract.V {

    private ImageView imgBack;
    private TextView textTitle;
    private RecyclerView recyclerView;
    private RelativeLayout layoutContent;
    private LinearLayout layoutNoData;
    private Button btnBuy;
    private LinearLayout layoutWeChat;
    private LinearLayout layoutAlipay;
    private SkuAdapter adapter;

    /**
     * Created with the activity and returned from createPresenter, so the instance this class
     * calls directly is the same one createPresenter supplies.
     */
    private VideoPresenter presenter = new VideoPresenter();
    /**
     * Backs the grid: the adapter is given this list, and the select flags on its entries decide
     * which package Buy orders.
     */
    private List<CommunitySkuResponse> skuList = new ArrayList<>();
    private long communityId;
    private String title = "";
    private long roomId;

    /**
     * Set to 1 in onCreate and back to 0 in onDestroy, so it reads 1 while an instance of this
     * screen exists; being static, it is shared across instances.
     */
    public static  int live =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        live=1;
        setContentView(R.layout.activity_video_pay);
        initView();
    }

    private void initView() {
        // Missing extras give -1 for both ids, and the title may come back null; a non-positive
        // community id skips the package request below.
        communityId = getIntent().getLongExtra("communityId", -1);
        title = getIntent().getStringExtra("title");
        roomId=getIntent().getLongExtra("roomId",-1);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(title);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SkuAdapter(this, null, recyclerView);
        // Marks only the tapped index as selected and redraws, so a single entry is flagged when
        // Buy reads the flags.
        adapter.setOnSkuListener(new SkuAdapter.OnSkuListener() {
            @Override
            public void onItemClick(int index) {
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setSelect(i == index);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
        layoutNoData = (LinearLayout) findViewById(R.id.layoutNoData);

        layoutWeChat = (LinearLayout) findViewById(R.id.layoutWeChat);
        layoutWeChat.setOnClickListener(this);
        // WeChat starts selected; each toggle branch in onClick turns one on and the other off,
        // and Buy maps that state to pay type 1 for WeChat and 2 for Alipay.
        layoutWeChat.setSelected(true);

        layoutAlipay = (LinearLayout) findViewById(R.id.layoutAlipay);
        layoutAlipay.setOnClickListener(this);
        layoutAlipay.setSelected(false);

        btnBuy = (Button) findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(this);

        // Asks the presenter for packages with type 2; the reply arrives in onSucc.
        if (communityId > 0) {
            presenter.getSkuList(communityId, 2);
        }


    }//initView()

    @Override
    protected VideoPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.layoutWeChat) {
            layoutWeChat.setSelected(true);
            layoutAlipay.setSelected(false);
        } else if (id == R.id.layoutAlipay) {
            layoutWeChat.setSelected(false);
            layoutAlipay.setSelected(true);
        } else if (id == R.id.btnBuy) {
            // 0 stands for no choice; the loop keeps the id of the last flagged entry.
            long skuId = 0;
            if (skuList.size() > 0) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isSelect()) {
                        skuId = skuList.get(i).getId();
                    }
                }
            }
            // An empty list and a missing selection each stop with a message before any order is
            // sent.
            if (skuList.size() == 0) {
                showMessage("暂无可选服务");
                return;
            }
            if (skuId == 0) {
                showMessage("请选择一个服务");
                return;
            }

            SubmitVideoOrderParam param = new SubmitVideoOrderParam();
            param.setCommunityId(communityId);
            param.setRoomId(roomId);
            param.setSkuId(skuId);
            param.setPayType(layoutWeChat.isSelected() ? 1 : 2);
            presenter.submitVpOrder(param);
        }
    }


    @Override
    public void dismissDialog() {

    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Replies are told apart by the request URL they came from: the package list here, the
        // order submission in the branch below.
        if ("https://api.portal.example/api-app-portal/v1/prod/sku".equals(baseResponse.getRequestUrl())) {
            ListResponse response = (ListResponse) baseResponse;
            List<CommunitySkuResponse> list = response.getList();
            skuList.clear();
            if (list != null)
                skuList.addAll(list);

            //永久放在最后
            if(skuList.size()>0){
                // Example with monthType values [0,1,2]: index 0 matches, so s=0 and that entry is
                // removed, leaving [1,2]; then list.get(0), the same entry from the untouched
                // reply list, is appended, giving [1,2,0].
                int s=-1;
                for (int i = 0; i < skuList.size(); i++) {
                    if(skuList.get(i).getMonthType()==0){
                       s=i;
                       skuList.remove(i);
                    }
                }
                if(s!=-1){
                    skuList.add(list.get(s));
                }
            }

            //默认选择第一个
            if (skuList.size() > 0) {
                skuList.get(0).setSelect(true);
            }
            // Visibility is decided by the raw reply list; only a non-empty reply hands skuList to
            // the adapter.
            if (list == null || list.size() <= 0) {
                layoutContent.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                layoutContent.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(skuList);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/order/video-submit".equals(baseResponse.getRequestUrl())) {
            CreateOrderResponse response = (CreateOrderResponse) baseResponse;
            AlipayOrderResponse alipayOrderResponse = response.getAlipay();
            WechatPayOrderResponse wechatPayOrderResponse = response.getWechat();
            // With no payment payload there is nothing left to pay, so the order list opens and
            // this screen closes; when both payloads are present, Alipay is used.
            if(alipayOrderResponse==null&&wechatPayOrderResponse==null){
                //成功
                Intent i = new Intent(this, VideoOrderActivity.class);
                startActivity(i);
                finish();
            }else{
                if(alipayOrderResponse!=null){
                    AliPayService.getInstance().pay(this, alipayOrderResponse);
                }else if(wechatPayOrderResponse!=null){
                    WechatPayService.getInstance().pay(this, wechatPayOrderResponse);
                }
            }
        }
    }

    @Override
    public void onFail(String errorMsg) {
        showMessage(errorMsg);
    }


    /**
     * Grid adapter for packages: each cell shows a term label, the price and a per-month price,
     * and reports taps to the listener.
     */
    static class SkuAdapter extends MyBaseQuickAdapter<CommunitySkuResponse> {

        private OnSkuListener onSkuListener;

        public SkuAdapter(Context context, List<CommunitySkuResponse> data, RecyclerView recyclerView) {
            super(context, R.layout.item_sku, data, recyclerView);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommunitySkuResponse item) {
            String title = "";
            // monthType values 0 to 6 map to fixed labels; any other value leaves the title empty.
            if (item.getMonthType() == 0) {
                title = "永久";
            } else if (item.getMonthType() == 1) {
                title = "1个月";
            } else if (item.getMonthType() == 2) {
                title = "3个月";
            } else if (item.getMonthType() == 3) {
                title = "6个月";
            } else if (item.getMonthType() == 4) {
                title = "12个月";
            } else if (item.getMonthType() == 5) {
                title = "24个月";
            } else if (item.getMonthType() == 6) {
                title = "36个月";
            }

            RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
            layoutItem.setSelected(item.isSelect());

            String s = "";
            // Per-month price is the price divided by the months, with one decimal: a price of 300
            // over 12 months gives "25.0". With 0 months no division is done and the unit text is
            // hidden.
            if(item.getMonths()!=0){
                s = String.format("%.1f", item.getPrice() / (item.getMonths() * 1f));
            }

            helper
                    .setText(R.id.textTitle, title)
                    .setText(R.id.textPrice, ((long) item.getPrice()) + "")
                    .setVisible(R.id.textUnitPrice,item.getMonths()==0? false : true)
                    .setText(R.id.textUnitPrice, s + "元/月")
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read from the holder at tap time, so it matches the
                            // item's current place in the adapter; with no listener set, taps do
                            // nothing.
                            if (onSkuListener != null)
                                onSkuListener.onItemClick(helper.getAdapterPosition());
                        }
                    });
        }

        public void setOnSkuListener(OnSkuListener onSkuListener) {
            this.onSkuListener = onSkuListener;
        }

        interface OnSkuListener {
            void onItemClick(int position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        live =0;
    }
}
