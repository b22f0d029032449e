/*
 * Shows one category of messages chosen by the "msgType" extra: 1 lists alarms, 2 family messages
 * and 3 notifications. Non-alarm lists are paged 10 SDK messages at a time straight into the
 * adapter. The alarm list is built from two sources requested together, the SDK message list and
 * the presenter's secure-alarm request, and rows are merged only after both have answered. The
 * edit button switches the screen between browsing (type 1) and selecting rows (type 2), and a
 * confirmed deletion empties the adapter and reloads from the start. Every fetch and delete
 * returns early on the overseas build.
 */
package com.zenrevo.daas.guard.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.abbTuyaLogin.TuyAuthLoginBusiness;
import com.zenrevo.daas.guard.databinding.ActivityMessageDetailsActivityBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.mine.authority.AlarmMessageActivity;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.SecureAlarmResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MessageDetailsActivityActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V> implements View.OnClickListener, MessageContract.V {

    /**
     * createPresenter returns this same field, so the base class and this screen share one
     * presenter instance.
     */
    private MessagePresenter messagePresenter = new MessagePresenter();
    private ActivityMessageDetailsActivityBinding binding;
    private MessageDetailsActivityAdapter adapter;
    /**
     * Category taken from the launching intent; a missing extra gives 0, which matches no case in
     * initData, so nothing loads.
     */
    private int msgType;
    private TextView textTitle;
    private ImageView imgBack;
    /**
     * 1 means browsing and 2 means selecting rows for deletion; it is passed to the adapter
     * through setType whenever it changes.
     */
    private int type = 1;
    private MessageType messageType;
    /**
     * Completion flags for the two alarm fetches. mergeAlarmTry runs only once both are true, and
     * flag_added stops it running twice in the same round; initData resets all three before each
     * alarm load.
     */
    private boolean isTuyaAlarmGet = false;
    private boolean isDaasAlarmGet = false;
    /**
     * Each holds one fetched batch until it is merged, then is set to null so a later merge cannot
     * add it again.
     */
    private List<SecureAlarmResponse> daasAlarmList;
    private List<MessageBean> tuyaAlarmList;
    /**
     * Scratch buffer that is cleared and refilled for every batch before being appended to the
     * adapter.
     */
    private List<MergedAlarmBean> mergeAlarmList = new ArrayList<>();
    boolean flag_added = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailsActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    private void initView() {
        msgType = getIntent().getIntExtra("msgType", 0);

        // The alarm list turns pull-to-refresh off; onRefresh also ignores alarms.
        if (msgType == 1) {
            disableRefreshLayout();
        } else {
            initRefreshLayout();
        }

        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.me_property_information));

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        // The adapter must exist before initData runs, because every fetch reads the adapter's
        // current row count as its paging offset.
        adapter = new MessageDetailsActivityAdapter(msgType);
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);

        List<MergedAlarmBean> list = new ArrayList<>();
        adapter.setNewData(list);
        binding.tvEdit.setOnClickListener(this);

        ///获取安防报警红点
        messagePresenter.setDaasAlarmRedDot(this);
        RxBus.get().post("MineFragment", 2);

        initData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // In browse mode on the alarm list, an SDK alarm opens its details by msgSrcId,
                // while a secure alarm has no msgSrcId and the tap does nothing. In every other
                // case the tap toggles the row's selection.
                if (type == 1 && msgType == 1) {
                    if(!adapter.getData().get(position).isDaasAlarm()) {
                            ///安防报警跳转详情
                        startActivity(new Intent(MessageDetailsActivityActivity.this, AlarmMessageActivity.class).putExtra("msgSrcId", adapter.getData().get(position).getMsgSrcId()));
                    }
                }else {
                    adapter.setClickSelectState1(position);
                }
            }
        });
    }

    public void initData() {
        switch (msgType) {
            case 1:    //告警
                textTitle.setText(getResources().getString(R.string.me_alarm_message));
                // Resetting the flags lets a new merge round run; without this, a second alarm
                // load after the first merge would never reach the adapter.
                isDaasAlarmGet = false ;
                isTuyaAlarmGet = false ;
                flag_added = false ;
                getMessageListByMsgType(MessageType.MSG_REPORT);
                messageType = MessageType.MSG_REPORT;
                break;
            case 2:    //家庭
                textTitle.setText(getResources().getString(R.string.me_family_news));
                getMessageListByMsgType(MessageType.MSG_FAMILY);
                messageType = MessageType.MSG_FAMILY;
                break;
            case 3:   //通知
                textTitle.setText(getResources().getString(R.string.me_notice));
                getMessageListByMsgType(MessageType.MSG_NOTIFY);
                messageType = MessageType.MSG_NOTIFY;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
                finish();
        } else if (id == R.id.tvEdit) {
                if (type == 1) {
                    type = 2;
                    binding.tvEdit.setText(getResources().getString(R.string.modified_delete));
                    adapter.setType(type);
                } else if (type == 2) {
                    // The ids and srcIds are read here, before the popup, because setType clears
                    // the adapter's selection list on both confirm and cancel. Secure alarms are
                    // skipped, so a selection made only of them ends in the branch that just
                    // leaves edit mode.
                    ArrayList<Integer> selectlist = adapter.getSelectList11();
                    final List<String> ids = new ArrayList<>();
                    final List<String> srcIds = new ArrayList<>();
                    for (int i = 0; i < selectlist.size(); i++) {
                        if(!adapter.getData().get(selectlist.get(i)).isDaasAlarm()) {
                            ids.add("" + adapter.getData().get(selectlist.get(i)).getId());
                            srcIds.add("" + adapter.getData().get(selectlist.get(i)).getMsgSrcId());
                        }
                    }

                    if (ids.size() > 0) {
                        ///删除
                        ConfirmPopup confirmPopup = new ConfirmPopup(MessageDetailsActivityActivity.this);
                        confirmPopup.setContent(getResources().getString(R.string.delete_message));
                        confirmPopup.showAtLocation(binding.tvEdit, Gravity.CENTER, 0, 0);
                        confirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
                            @Override
                            public void confirm() {
                                type = 1;
                                binding.tvEdit.setText(getResources().getString(R.string.edit));
                                adapter.setType(type);
                                // The alarm list deletes by msgSrcId and other lists delete by
                                // message id, as chosen in deleteMessages.
                                deleteMessages(msgType, ids ,  srcIds );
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

    /**
     * 根据消息类型获取消息列表
     *
     * @param type 消息类型
     */
    public void getMessageListByMsgType(MessageType type) {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        if (!type.equals(MessageType.MSG_REPORT)) {
            // The offset is the number of rows already shown, so with 10 rows loaded the next call
            // asks for items 10 to 19; a refresh empties the adapter first, so it starts again at
            // 0.
            ThingHomeSdk.getMessageInstance().getMessageListByMsgType(adapter.getData().size(), 10, type, new IThingDataCallback<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean result) {
                    mergeAlarmList.clear();
                    for( MessageBean bean:result.getDatas()) {
                        MergedAlarmBean mergedAlarmBean = new MergedAlarmBean() ;
                        mergedAlarmBean.setalarmDate(bean.getDateTime());
                        mergedAlarmBean.setAlarmTitle(bean.getMsgTypeContent());
                        mergedAlarmBean.setAlarmContent(bean.getMsgContent());
                        mergedAlarmBean.setDaasAlarm(false);
                        mergedAlarmBean.setId(bean.getId());
                        mergedAlarmBean.setMsgSrcId(bean.getMsgSrcId());
                        mergeAlarmList.add(mergedAlarmBean);
                    }

                    adapter.addData(mergeAlarmList);
                    // The empty-state view shows only when the adapter still holds no rows after
                    // the append.
                    if (adapter.getData().size() > 0) {
                        binding.llDefault.setVisibility(View.GONE);
                    } else {
                        binding.llDefault.setVisibility(View.VISIBLE);
                    }
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();

                }
            });
        } else {
            // Counts only SDK rows, because the SDK offset must not include secure alarms already
            // in the list.
            int sdkCount = 0;
            for (MergedAlarmBean item : adapter.getData()) {
                if (!item.isDaasAlarm()) {
                    sdkCount++;
                }
            }
            ///先 获取安防监控报警
            if (sdkCount == adapter.getData().size()) {
                // Secure alarms are fetched only while no secure alarm is shown, which includes
                // the first load where both counts are 0. With 20 SDK rows and 5 secure rows the
                // counts differ, so only the SDK page from offset 20 is requested and the secure
                // side is marked done at once.
                messagePresenter.getSecureAlarms(30, 0);
            } else {
                isDaasAlarmGet = true ;
            }

            ThingHomeSdk.getMessageInstance().getMessageListByMsgType(sdkCount, 30, type, new IThingDataCallback<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean result) {
                    tuyaAlarmList = result.getDatas() ;
                    isTuyaAlarmGet = true ;
                    mergeAlarmTry() ;
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);
                    // An error still marks the SDK side as done, so the merge can go ahead with
                    // whatever the secure side returned.
                    isTuyaAlarmGet = true ;
                    mergeAlarmTry() ;
                }
            });
        }
    }

    /**
     * 设置消息读取状态
     */
    public void getMessageListByMsgType() {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        // Reads up to 200 alarm messages from the current row count and joins the ids of unread
        // ones with commas, so unread ids a and c give "a,c". The result goes to ReadBatch even
        // when no message is unread and the string is empty.
        ThingHomeSdk.getMessageInstance().getMessageListByMsgType(adapter.getData().size(), 200, MessageType.MSG_REPORT, new IThingDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result) {
                String ids = "";

                for (MessageBean item : result.getDatas()) {
                    if (item.isHasNotRead()) {//是否阅读过
                        if (TextUtils.isEmpty(ids)) {
                            ids = item.getId();
                        } else {
                            ids += "," + item.getId();
                        }
                    }
                }
                ReadBatch(ids);
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Loads the next page using the current row count as offset; for alarms, initData also
        // resets the merge flags first.
        initData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Only non-alarm lists refresh: the rows are cleared so the reload starts at offset 0.
        if (msgType != 1) {
            super.onRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    /**
     * 设置安防报警读取状态
     */
    private void ReadBatch(String ids) {
        TuyAuthLoginBusiness tuyaLoginBusiness = new TuyAuthLoginBusiness();

        tuyaLoginBusiness.ReadBatch(ids, new Business.ResultListener<String>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String response, String message) {
            }
        });
    }

    /**
     * 根据消息类型删除消息
     */
    public void deleteMessages(final int type, final List<String> ids , final List<String> srcIds) {
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        // Type 1 deletes alarm messages by their msgSrcId values and passes no id list; other
        // types delete by message id.
        if(type == 1){
            ThingHomeSdk.getMessageInstance().deleteMessageWithType(type , null , srcIds, new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    // The adapter is emptied before initData reloads, so sdkCount is 0 and the
                    // secure alarms are fetched again along with the first SDK page.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    initData();
                    ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);
                }
            }); ;
        }else {
            ThingHomeSdk.getMessageInstance().deleteMessages(ids, new IBooleanCallback() {
                @Override
                public void onSuccess() {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // Reloads the same category from offset 0, because the rows were just cleared.
                    getMessageListByMsgType(messageType);
                    ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                }

                @Override
                public void onError(String errorCode, String error) {
                    ToastUtil1.s(error);
                }
            });
        }

    }

    @Override
    public void onSucc(BaseResponse t) {
//////仅处理安防监控 为报警view == daas  针对 请求安防监控 报警列表的l成功回调


        if ("/api-app-portal/v1/alarm/list".equals(t.getRequestUrl())) {
            List list = ((ListResponse) t).getList();
            // A null or empty list leaves daasAlarmList unchanged, but the secure side is still
            // marked done so the merge is not held up.
            if (list != null && list.size() > 0 ) {
                LogUtil.i("secureAlarmlist:" + list);
                daasAlarmList = list ;
            }

            isDaasAlarmGet =  true ;
            mergeAlarmTry() ;
        }
    }

    @Override
    public void onFail(String msg) {
        // Any failure reported to the view counts as the secure side finishing, so the SDK alarms
        // are still shown.
        isDaasAlarmGet = true ;
        mergeAlarmTry() ;
    }

    @Override
    public void dismissDialog() {

    }



    private void mergeAlarmTry(){
        // Runs once per round, only after both sources have reported.
        if(isTuyaAlarmGet && isDaasAlarmGet == true  && flag_added == false) {
            LogUtil.i("开始执行合并显示") ;
        flag_added = true ;

        mergeAlarmList.clear();

        if (tuyaAlarmList != null  && tuyaAlarmList.size() > 0) {
            for (MessageBean bean : tuyaAlarmList) {
                // The SDK time is in seconds, so 1000 seconds becomes 1,000,000 ms before it is
                // formatted as "yyyy-MM-dd HH:mm".
                long timestampMillis = bean.getTime() * 1000L;
                Date date = new Date(timestampMillis);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String formattedTime = sdf.format(date);

                MergedAlarmBean mergedAlarmBean = new MergedAlarmBean();
                mergedAlarmBean.setalarmDate(formattedTime);
                mergedAlarmBean.setAlarmTitle(bean.getMsgTypeContent());
                mergedAlarmBean.setAlarmContent(bean.getMsgContent());
                mergedAlarmBean.setDaasAlarm(false);
                mergedAlarmBean.setId(bean.getId());
                mergedAlarmBean.setMsgSrcId(bean.getMsgSrcId());
                mergeAlarmList.add(mergedAlarmBean);
            }
            tuyaAlarmList = null ;
        }
        if (daasAlarmList != null  && daasAlarmList.size() > 0 ) {
            for (SecureAlarmResponse daasBean : daasAlarmList) {

                MergedAlarmBean mergedAlarmBean = new MergedAlarmBean();
                // The secure alarm time loses its last three characters before it is stored as the
                // display and sort date.
                mergedAlarmBean.setalarmDate(daasBean.getAlarmTime().substring(0,daasBean.getAlarmTime().length()-3 ));
                mergedAlarmBean.setAlarmTitle(daasBean.getTitle());
                mergedAlarmBean.setAlarmContent(daasBean.getContent());
                mergedAlarmBean.setAlarmOperateStatus(daasBean.getOperateStatus());
                mergedAlarmBean.setDaasAlarm(true);
                mergeAlarmList.add(mergedAlarmBean);
            }
            daasAlarmList = null ;
        }
        /////排序
        Collections.sort(mergeAlarmList, new Comparator<MergedAlarmBean>() {
            @Override
            public int compare(MergedAlarmBean a, MergedAlarmBean b) {
                return b.getalarmDate().compareTo(a.getalarmDate());
            }
        });

        adapter.addData(mergeAlarmList);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() > 0) {
            binding.llDefault.setVisibility(View.GONE);
        } else {
            binding.llDefault.setVisibility(View.VISIBLE);
        }
        }
    }
}
