package com.zenrevo.daas.guard.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zenrevo.daas.network.response.ComNoticesResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 我的消息
 */


public class MyMessageActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V> implements View.OnClickListener, MessageContract.V {

    private TextView textTitle;// 标题
    private ImageView imgBack;//返回
    private LinearLayout layoutApplyResult;//名片申请结果
    private ImageView imgRedDotApplyResult;//名片申请结果的小红点
    private LinearLayout layoutInviteResult;//被邀请成为业主的消息
    private ImageView imgRedDotInviteResult;//被邀请成为业主的消息的小红点
    private RecyclerView recyclerView;//我的消息的列表
    private MyMessageAdapter adapter;//列表的adapter
    private Observable<Integer> observable;
    public static final int REFRESH_REDDOT = 0;
    private LinearLayout layoutNoData;

    private MessagePresenter messagePresenter = new MessagePresenter();

    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("我的消息");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutApplyResult = findViewById(R.id.layoutApplyResult);
        layoutApplyResult.setOnClickListener(this);
        imgRedDotApplyResult = findViewById(R.id.imgRedDotApplyResult);
        imgRedDotApplyResult.setVisibility(presenter.haveApplyResultRedDot(this) ? View.VISIBLE : View.GONE);
        layoutInviteResult = findViewById(R.id.layoutInviteResult);
        layoutInviteResult.setOnClickListener(this);
        imgRedDotInviteResult = findViewById(R.id.imgRedDotInviteResult);
        imgRedDotInviteResult.setVisibility(presenter.haveInviteResultRedDot(this) ? View.VISIBLE : View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMessageAdapter(this, null, recyclerView);
        adapter.setItemListener(new MyMessageItemListener() {
            @Override
            public void onItemClik(ComNoticesResponse response) {
                Intent intent = new Intent(MyMessageActivity.this, ComMessageActivity.class);
                intent.putExtra("comName", response.getCommunity());
                intent.putExtra("comId", response.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData = findViewById(R.id.layoutNoData);
        observable = RxBus.get().register(MyMessageActivity.class.getSimpleName(), Integer.class);
        observable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (integer == REFRESH_REDDOT) {
                    adapter.notifyDataSetChanged();
                    RxBus.get().post(MineFragment.class.getSimpleName(), Integer.valueOf(2));
                }
            }
        });
        messagePresenter.getMyComNotices();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutApplyResult) {
            Intent intent = new Intent(this, ApplyResultActivity.class);
            startActivity(intent);
            imgRedDotApplyResult.setVisibility(View.GONE);
        } else if (resId == R.id.layoutInviteResult) {
            Intent intent = new Intent(this, InviteResultActivity.class);
            startActivity(intent);
            imgRedDotInviteResult.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister(MyMessageActivity.class.getSimpleName(), observable);
        }
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        if ("https://api.guard-portal.example/api-app-portal/v1/notice/communities".equals(baseResponse.getRequestUrl())) {
            //我的消息的成功处理
            ListResponse<ComNoticesResponse> listResponse = (ListResponse<ComNoticesResponse>) baseResponse;
            List<ComNoticesResponse> list = listResponse.getList();
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String error) {
        showMessage(error);
    }

    @Override
    public void dismissDialog() {

    }

    class MyMessageAdapter extends MyBaseQuickAdapter<ComNoticesResponse> {

        private Context context;

        public MyMessageAdapter(Context context, List<ComNoticesResponse> datas, RecyclerView recyclerView) {
            super(context, R.layout.item_mine_mymessage, datas, recyclerView);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ComNoticesResponse item) {
            String surName = TextUtils.isEmpty(item.getCommunity()) ? "" : item.getCommunity().substring(0, 1);

            helper.setText(R.id.textSurname, surName.toUpperCase())
                    .setText(R.id.textName, item.getCommunity())
                    .setText(R.id.textTitle, item.getTitle())
                    .setVisible(R.id.imgDot, presenter.haveComRedDot(context, item.getId()))
                    .setVisible(R.id.viewLine, helper.getAdapterPosition() == 0 ? false : true)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemListener != null) {
                                itemListener.onItemClik(item);
                            }
                        }
                    });
        }

        private MyMessageItemListener itemListener;

        public void setItemListener(MyMessageItemListener listener) {
            itemListener = listener;
        }
    }

    interface MyMessageItemListener {
        void onItemClik(ComNoticesResponse response);
    }
}
