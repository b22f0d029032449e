/*
 * Buys a face-service plan for one community. The community comes from the launching intent and
 * the paying account starts as the logged-in user from UserDb. The account can be replaced through
 * SelectAccountActivity's result. The SKU list is loaded from the presenter, reordered so
 * permanent plans come last, and kept single-select through the isSelect flag on each item. The
 * pay method is whichever of the WeChat or Alipay layouts is selected. Buying submits an order
 * whose reply either hands a payment payload to the Alipay or WeChat service or, when neither is
 * present, opens FaceOrderActivity and closes this screen. The static live flag is 1 from onCreate
 * until onDestroy.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.AlipayOrderResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.WechatPayOrderResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.pay.AliPayService;
import com.zenrevo.daas.common.pay.WechatPayService;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;
import com.zenrevo.daas.network.response.CommunitySkuResponse;
import com.zenrevo.daas.network.response.CreateOrderResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸服务-购买
 */
public class FacePayActivity extends BaseMvpActivity<FacePresenter, FaceContract.V>
        implements View.OnClickListener, FaceContract.V {
    /**
     * Request code matched in onActivityResult for the account picker.
     */
    private static final int REQUEST_ACCOUNT = 0;

    /**
     * One static value shared by every instance, set to 1 in onCreate and 0 in onDestroy rather
     * than counted.
     */
    public static int live = 0;

    private FacePresenter presenter = new FacePresenter<>();

    private ImageView imgBack;
    private TextView textTitle;
    private RelativeLayout layoutAccount;
    private TextView textName;
    private TextView textPhone;
    private RecyclerView recyclerView;
    private LinearLayout layoutWeChat, layoutAlipay;
    private Button btnBuy;
    private SkuAdapter adapter;

    private RelativeLayout layoutContent;
    private LinearLayout layoutNoData;

    /**
     * -1 when the intent carries no id, in which case no SKU request is made.
     */
    private long communityId;
    /**
     * Starts as the logged-in user and is overwritten by the account picker's result.
     */
    private long userId;

    /**
     * Holds the SKU items whose isSelect flags define the current choice; the item listener flips
     * these flags and btnBuy reads them.
     */
    private List<CommunitySkuResponse> skuList = new ArrayList<>();
    private String communityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        live = 1;
        setContentView(R.layout.activity_face_pay);
        initView();
    }

    private void initView() {
        communityId = getIntent().getLongExtra("communityId", -1);
        communityName = getIntent().getStringExtra("communityName");
        userId = UserDb.getUserId(this);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(communityName);
        layoutAccount = findViewById(R.id.layoutAccount);
        layoutAccount.setOnClickListener(this);
        textName = findViewById(R.id.textName);
        textName.setText(UserDb.getUserName(this));
        textPhone = findViewById(R.id.textPhone);
        textPhone.setText(UserDb.getUserPhone(this));
        recyclerView = findViewById(R.id.recyclerView);
        // Three SKU tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SkuAdapter(this, null, recyclerView);
        adapter.setOnSkuListener(new SkuAdapter.OnSkuListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: every item is cleared except the clicked index. If the holder
                // reported no position (-1), all items end up unselected.
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        layoutContent = findViewById(R.id.layoutContent);
        layoutNoData = findViewById(R.id.layoutNoData);
        layoutWeChat = findViewById(R.id.layoutWeChat);
        layoutWeChat.setOnClickListener(this);
        // WeChat is the default pay method.
        layoutWeChat.setSelected(true);
        layoutAlipay = findViewById(R.id.layoutAlipay);
        layoutAlipay.setOnClickListener(this);
        layoutAlipay.setSelected(false);
        btnBuy = findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(this);

        if (communityId != -1) {
            presenter.getSkuList(communityId, 1);
        }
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
        } else if (id == R.id.layoutAccount) {
            // Sends the current community and payer so the picker can show them.
            Intent accountIntent = new Intent(this, SelectAccountActivity.class);
            accountIntent.putExtra("communityId", communityId);
            accountIntent.putExtra("communityName", communityName);
            accountIntent.putExtra("appUserId", userId);
            startActivityForResult(accountIntent, REQUEST_ACCOUNT);
        } else if (id == R.id.layoutWeChat) {
            layoutWeChat.setSelected(true);
            layoutAlipay.setSelected(false);
        } else if (id == R.id.layoutAlipay) {
            layoutWeChat.setSelected(false);
            layoutAlipay.setSelected(true);
        } else if (id == R.id.btnBuy) {
            // 支付
            long skuId = 0;
            if (skuList.size() > 0) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isSelect()) {
                        skuId = skuList.get(i).getId();
                    }
                }
            }
            // An empty list is reported before the selection check, so the user sees "no service
            // available" rather than "please choose".
            if (skuList.size() == 0) {
                showMessage("暂无可选服务");
                return;
            }
            if (skuId == 0) {
                showMessage("请选择一个服务");
                return;
            }
            SubmitFaceOrderParam param = new SubmitFaceOrderParam();
            param.setUserId(userId);
            param.setCommunityId(communityId);
            param.setSkuId(skuId);
            // 1 for WeChat and 2 for Alipay, the same codes FaceOrderAdapter turns into labels.
            param.setPayType(layoutWeChat.isSelected() ? 1 : 2);
            presenter.submitFbOrder(param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous payer; a missing id extra would set userId to -1.
        if (requestCode == REQUEST_ACCOUNT && resultCode == RESULT_OK) {
            userId = data.getLongExtra("appUserId", -1);
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            textName.setText(name);
            // An empty phone hides the phone line instead of showing blank text.
            if (TextUtils.isEmpty(phone)) {
                textPhone.setVisibility(View.GONE);
            } else {
                textPhone.setVisibility(View.VISIBLE);
                textPhone.setText(phone);
            }
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        String requestUrl = response.getRequestUrl();
        if ("https://api.portal.example/api-app-portal/v1/prod/sku".equals(requestUrl)) {
            ListResponse listResponse = (ListResponse) response;
            List<CommunitySkuResponse> skuResponses = listResponse.getList();
            // Cleared first so repeated replies replace the list instead of appending to it.
            skuList.clear();
            if (skuResponses != null) {
                skuList.addAll(skuResponses);
            }
            // 永久服务排到最后
            if (skuList.size() > 0) {
                // Moves permanent plans (monthType 0) to the end in their original order; i--
                // rechecks the slot the removal shifted into. Example: types [0,1,0,4] become
                // [1,4,0,0].
                List<CommunitySkuResponse> permanentList = new ArrayList<>();
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).getMonthType() == 0) {
                        permanentList.add(skuList.remove(i));
                        i--;
                    }
                }
                skuList.addAll(permanentList);
            }
            if (skuList.size() > 0) {
                // Preselects the first item, which after the reordering is a timed plan unless
                // every plan is permanent.
                skuList.get(0).setSelect(true);
            }

            // Emptiness is judged on the raw reply; it matches skuList because the reordering
            // neither adds nor drops items.
            if (skuResponses != null && skuResponses.size() > 0) {
                layoutContent.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(skuList);
            } else {
                layoutContent.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/order/face-submit".equals(requestUrl)) {
            CreateOrderResponse createOrderResponse = (CreateOrderResponse) response;
            AlipayOrderResponse alipayOrder = createOrderResponse.getAlipay();
            WechatPayOrderResponse wechatOrder = createOrderResponse.getWechat();
            // Without either payment payload the order is treated as done: the order list opens
            // and this screen finishes.
            if (alipayOrder == null && wechatOrder == null) {
                Intent orderIntent = new Intent(this, FaceOrderActivity.class);
                startActivity(orderIntent);
                finish();
            } else {
                // When both payloads are present, Alipay is used.
                if (alipayOrder != null) {
                    AliPayService.getInstance().pay(this, alipayOrder);
                } else if (wechatOrder != null) {
                    WechatPayService.getInstance().pay(this, wechatOrder);
                }
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        // Unlike FaceOrderActivity, this screen clears the loading indicator when the presenter
        // reports completion.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag set in onCreate.
        live = 0;
    }

    static class SkuAdapter extends MyBaseQuickAdapter<CommunitySkuResponse> {
        private OnSkuListener onSkuListener;

        public SkuAdapter(Context context, List<CommunitySkuResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_sku, data, recyclerview);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommunitySkuResponse item) {
            String title = "";
            // monthType is a code used only for the label; any code outside 0 to 6 leaves the
            // title empty. The per-month price below uses getMonths instead.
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
            // 平均价格，保留一位小数
            String unitPrice = (item.getMonths() == 0 ? "" : String.format("%.1f", (item.getPrice() / (item.getMonths() * 1.0f))));
            // Casting to long drops any fractional part of the price before display.
            helper.setText(R.id.textTitle, title)
                    .setText(R.id.textPrice, "" + (long) item.getPrice())
                    .setVisible(R.id.textUnitPrice, item.getMonths() == 0 ? false : true)
                    .setText(R.id.textUnitPrice, unitPrice + "元/月")
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks do nothing until setOnSkuListener has been called.
                            if (null != onSkuListener) {
                                // Position is read at click time, so it reflects the row's current
                                // place in the adapter.
                                onSkuListener.onItemClick(helper.getAdapterPosition());
                            }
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
}
