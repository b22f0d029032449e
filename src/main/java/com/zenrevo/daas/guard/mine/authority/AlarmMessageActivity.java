/*
 * Shows paged alarm messages from a single message source, whose id arrives as the "msgSrcId"
 * intent extra. initData loads a page from the ThingHomeSdk message service and separately marks
 * unread messages from that source as read through TuyAuthLoginBusiness. The adapter's current
 * size is the paging offset, so refresh clears it to restart at 0 and load-more appends. The edit
 * button toggles a selection mode, and the second tap deletes the selected messages after
 * confirmation, then reloads from the start.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.TuyAuthLoginBusiness;
import com.zenrevo.daas.guard.databinding.ActivityAlarmMessageBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.mine.message.MergedAlarmBean;
import com.zenrevo.daas.guard.mine.message.MessageDetailsActivityAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView textTitle;
    private ImageView imgBack;
    private ActivityAlarmMessageBinding binding;
    private MessageDetailsActivityAdapter adapter;
    /**
     * Edit state: 1 is normal browsing, 2 is selection mode, where the next tap on tvEdit deletes.
     */
    private int type = 1;
    private MessageType messageType;
    /**
     * Starts at 1 and is never reassigned here, so initData always takes the alarm branch and
     * deleteMessages always takes its typed-delete branch.
     */
    private int msgType = 1;
    /**
     * Source id used both to filter the page request and to pick which unread messages get marked
     * read.
     */
    private String msgSrcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmMessageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initRefreshLayout();
        msgSrcId = getIntent().getStringExtra("msgSrcId");
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.me_alarm_message));
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        adapter = new MessageDetailsActivityAdapter(4);
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        // Starts with an empty list so the first page is requested at offset 0.
        adapter.setNewData(new ArrayList<>());
        binding.tvEdit.setOnClickListener(this);
        initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only toggles the row's selection in the adapter; deletion waits for the
                // edit button.
                AlarmMessageActivity.this.adapter.setClickSelectState1(position);
            }
        });
    }

    public void initData() {
        switch (msgType) {
            case 1://告警消息
                textTitle.setText(getResources().getString(R.string.me_alarm_message));
                // Loads a page, then also collects unread ids so opening the list marks them read.
                getMessageListByMsgType(MessageType.MSG_REPORT);
                messageType = MessageType.MSG_REPORT;
                getMessageListByMsgType();
                break;
            case 2://家庭消息
                textTitle.setText(getResources().getString(R.string.me_family_news));
                // Even in this branch the request uses MSG_REPORT and msgSrcId, since the called
                // method ignores its argument.
                getMessageListByMsgType(MessageType.MSG_FAMILY);
                messageType = MessageType.MSG_FAMILY;
                break;
            case 3://通知
                textTitle.setText(getResources().getString(R.string.me_notice));
                getMessageListByMsgType(MessageType.MSG_NOTIFY);
                messageType = MessageType.MSG_NOTIFY;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (R.id.tvEdit == v.getId()) {
            if (type == 1) {
                type = 2;
                binding.tvEdit.setText(getResources().getString(R.string.modified_delete));
                adapter.setType(type);
            } else if (type == 2) {
                // Selected rows are turned into message ids by their current adapter positions, so
                // the list must not change between selecting and deleting.
                ArrayList<Integer> positionList = adapter.getSelectList11();
                List<String> myid = new ArrayList<>();
                List<String> mySrcId = new ArrayList<>();
                for (int i = 0; i < positionList.size(); i++) {
                    myid.add(adapter.getData().get(positionList.get(i)).getId() + "");
                    mySrcId.add(adapter.getData().get(positionList.get(i)).getMsgSrcId() + "");
                }
                // With nothing selected, the second tap just leaves selection mode.
                if (myid.size() > 0) {
                    ConfirmPopup confirmPopup = new ConfirmPopup(this);
                    confirmPopup.setContent(getResources().getString(R.string.delete_message));
                    confirmPopup.showAtLocation(binding.tvEdit, Gravity.CENTER, 0, 0);
                    confirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
                        @Override
                        public void confirm() {
                            //确认删除
                            type = 1;
                            binding.tvEdit.setText(getResources().getString(R.string.edit));
                            adapter.setType(type);
                            // msgType (1) goes in as the int argument that picks the delete
                            // branch.
                            deleteMessages(msgType, myid, new ArrayList<>());
                        }

                        @Override
                        public void onCancel() {
                            type = 1;
                            binding.tvEdit.setText(getResources().getString(R.string.edit));
                            adapter.setType(type);
                        }
                    });

                } else {
                    type = 1;
                    binding.tvEdit.setText(getResources().getString(R.string.edit));
                    adapter.setType(type);
                }
            }
        }
    }

    public void getMessageListByMsgType(MessageType messageType) {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        // Uses the adapter's size as the offset with a page size of 10. With 20 rows shown, the
        // next load asks for rows 20–29; after a refresh clears the list, it asks for 0–9.
        ThingHomeSdk.getMessageInstance().getMessageListByMsgSrcId(adapter.getData().size(), 10, MessageType.MSG_REPORT, msgSrcId, true, new IThingDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result) {
                List<MergedAlarmBean> mergedAlarmBeans = new ArrayList<>();
                for (MessageBean datas : result.getDatas()) {
                    MergedAlarmBean mergedAlarmBean = new MergedAlarmBean();
                    mergedAlarmBean.setalarmDate(datas.getDateTime());
                    mergedAlarmBean.setAlarmTitle(datas.getMsgContent());
                    mergedAlarmBean.setAlarmContent(datas.getMsgContent());
                    mergedAlarmBean.setDaasAlarm(false);
                    mergedAlarmBean.setId(datas.getId());
                    mergedAlarmBean.setMsgSrcId(datas.getMsgSrcId());
                    mergedAlarmBeans.add(mergedAlarmBean);
                }
                // Appends rather than replaces, which makes load-more extend the list.
                adapter.addData(mergedAlarmBeans);
                // The empty-state view shows only when no rows are loaded at all, not when a
                // single page comes back empty.
                if(adapter.getData().size()>0){
                    binding.llDefault.setVisibility(View.GONE);
                }else {
                    binding.llDefault.setVisibility(View.VISIBLE);
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    public void getMessageListByMsgType() {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        // Scans up to 200 report messages only to find unread ones; nothing here is shown in the
        // list.
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(adapter.getData().size(), 200, MessageType.MSG_REPORT, new IThingDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result) {
                //默认阅读
                String unreadIds = "";
                // Keeps unread messages from this source only and joins their ids with commas. Ids
                // 5 and 7 build "5", then "5,7".
                for (MessageBean datas : result.getDatas()) {
                    if (datas.isHasNotRead() && TextUtils.equals(msgSrcId, datas.getMsgSrcId())) {
                        //消息阅读
                        if (TextUtils.isEmpty(unreadIds)) {
                            unreadIds = datas.getId();
                        } else {
                            unreadIds = unreadIds + "," + datas.getId();
                        }
                    }

                }
                // Called even when no id matched.
                ReadBatch(unreadIds);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Load-more re-runs initData, which also repeats the mark-as-read scan with the larger
        // offset.
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing the data resets the paging offset to 0 before reloading.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    private void ReadBatch(String ids) {
        // Both outcomes are ignored; a failed mark-as-read gives no feedback.
        new TuyAuthLoginBusiness().ReadBatch(ids, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String o, String error) {
            }
            @Override
            public void onSuccess(BusinessResponse bizResponse, String o, String s1) {
            }
        });
    }

    /**
     * Despite its name, the int parameter is a message type. With 1 the typed delete runs, and any
     * other value deletes by id list alone. The mySrcId list is not used.
     */
    public void deleteMessages(int msgSrcId, List<String> ids, List<String> mySrcId) {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        if (msgSrcId == 1) {
            ThingHomeSdk.getMessageInstance().deleteMessageWithType(msgSrcId, ids, null, new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    // After deleting, the list is cleared and reloaded from offset 0, so positions
                    // match the server again.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    getMessageListByMsgType(messageType);
                    ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil1.s(errorMessage);
                }
            });
        } else {
            ThingHomeSdk.getMessageInstance().deleteMessages(ids, new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    getMessageListByMsgType(messageType);
                    ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil1.s(errorMessage);
                }
            });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all calls go straight to the SDK.
        return null;
    }

}
