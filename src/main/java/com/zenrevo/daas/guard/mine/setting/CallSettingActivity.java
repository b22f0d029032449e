/*
 * Manages call settings: two on-device toggles and a per-room switch for visitor calls kept on the
 * server. The silent and vibration flags are read from and written to SPUtil under fixed keys. The
 * room list is fetched through the shared SettingPresenter when the screen opens. onSucc tells the
 * replies apart by request URL, so a list reply fills the adapter and a switch reply triggers a
 * fresh fetch. Turning a room off needs a confirmation dialog, but turning one on is sent at once.
 * The nested adapter renders each room and hands taps back through its listener.
 */
package com.zenrevo.daas.guard.mine.setting;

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
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.network.response.CallSwitchResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;

/**
 * 通话设置
 */
public class CallSettingActivity extends BaseMvpActivity<SettingPresenter, SettingContract.V> implements SettingContract.V, View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle;
    private ImageView imgSilentStatus;// 静音状态
    private ImageView imgVibrationStatus;// 震动状态
    private LinearLayout layoutRoomSetting;// 房间设置
    private RecyclerView recyclerView;
    private CallSettingAdapter adapter;
    /**
     * Created with the activity and handed back by createPresenter, so the instance the screen
     * calls is the one it supplies.
     */
    private SettingPresenter presenter = new SettingPresenter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        initView();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("通话设置");
        imgSilentStatus = (ImageView) findViewById(R.id.imgSilentStatus);
        imgSilentStatus.setOnClickListener(this);
        // Silent mode defaults to off and vibration defaults to on when nothing has been stored
        // yet.
        imgSilentStatus.setSelected(SPUtil.getBoolean(this, "sb_silent_mode", false));
        imgVibrationStatus = (ImageView) findViewById(R.id.imgVibrationStatus);
        imgVibrationStatus.setOnClickListener(this);
        imgVibrationStatus.setSelected(SPUtil.getBoolean(this, "sb_open_vibration", true));
        layoutRoomSetting = (LinearLayout) findViewById(R.id.layoutRoomSetting);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only when the list reply arrives in
        // onSucc.
        adapter = new CallSettingAdapter(this, null, recyclerView);
        adapter.setOnCallListener(new CallSettingAdapter.OnCallListener() {
            @Override
            public void onSelect(final CallSwitchResponse item) {
                // A switch value of 1 means calls are on. Turning calls off sends 0 only after the
                // user confirms. Turning calls on sends 1 immediately.
                if (item.getCallSwitch() == 1) {
                    final PromptDialog promptDialog = new PromptDialog(CallSettingActivity.this);
                    promptDialog.setTitle("关闭后，将收不到该房间的访客呼叫来电。");
                    promptDialog.setCancelText("取消");
                    promptDialog.setClickText("确定");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            // The loading indicator is shown before the request and is cleared
                            // through dismissDialog.
                            showLoading();
                            presenter.callSwitch(0, item.getRoomId());
                        }
                    });
                    promptDialog.show();
                } else {
                    showLoading();
                    presenter.callSwitch(1, item.getRoomId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The first fetch runs without a loading indicator, unlike the re-fetch after a switch
        // change.
        presenter.getCallSwitchs();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.service.example/api-app-portal/v1/ac/call-switchs".equals(response.getRequestUrl())) {
            ListResponse listResponse = (ListResponse<CallSwitchResponse>) response;
            List<CallSwitchResponse> list = listResponse.getList();
            // A null or empty list hides the whole room section. setNewData is then skipped, so
            // the adapter keeps whatever rows it had before.
            if (list != null && list.size() > 0) {
                layoutRoomSetting.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            } else {
                layoutRoomSetting.setVisibility(View.GONE);
            }
        } else if ("https://api.service.example/api-app-portal/v1/ac/call-switch".equals(response.getRequestUrl())) {
            // After a switch change succeeds, the list is fetched again, so each row's state comes
            // from the server and not from a local edit.
            showLoading();
            presenter.getCallSwitchs();
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    /**
     * Required by SettingContract.V. This screen sends no SMS and runs no countdown, so this
     * method and timer have nothing to do.
     */
    @Override
    public void onSmsFail(String msg) {
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void timer(int second) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.imgSilentStatus) {
            // The toggle reads the stored value rather than the view's state, flips it, and writes
            // it back. For example, a stored false sets the view selected and then stores true.
            imgSilentStatus.setSelected(!SPUtil.getBoolean(this, "sb_silent_mode", false));
            SPUtil.putBoolean(this, "sb_silent_mode", imgSilentStatus.isSelected());
        } else if (v.getId() == R.id.imgVibrationStatus) {
            imgVibrationStatus.setSelected(!SPUtil.getBoolean(this, "sb_open_vibration", true));
            SPUtil.putBoolean(this, "sb_open_vibration", imgVibrationStatus.isSelected());
        }
    }

    /**
     * 开通状态adapter
     */
    static class CallSettingAdapter extends MyBaseQuickAdapter<CallSwitchResponse> {
        public CallSettingAdapter(Context context, List<CallSwitchResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_call_setting, data, recyclerview);
        }

        /**
         * Called for each bound row. The name is dark when calls are on (switch value 1) and grey
         * otherwise. The location line joins partition, tenement and unit with full-width spaces.
         */
        @Override
        protected void convert(BaseViewHolder helper, final CallSwitchResponse item) {
            helper.setText(R.id.textName, item.getCommunityName() + "-" + item.getRoomName())
                    .setTextColor(R.id.textName, Color.parseColor(item.getCallSwitch() == 1 ? "#0F0F0F" : "#858585"))
                    .setText(R.id.textBuild, item.getPartitionName() + "　" + item.getTenementName() + "　" + item.getUnitName())
                    .setOnClickListener(R.id.imgStatus, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the status icon reports taps. With no listener set, a tap does
                            // nothing.
                            if (onCallListener != null) {
                                onCallListener.onSelect(item);
                            }
                        }
                    });
            ImageView imgStatus = (ImageView) helper.getView(R.id.imgStatus);
            imgStatus.setSelected(item.getCallSwitch() == 1);
        }

        private OnCallListener onCallListener;

        public void setOnCallListener(OnCallListener onCallListener) {
            this.onCallListener = onCallListener;
        }

        interface OnCallListener {
            void onSelect(CallSwitchResponse item);
        }
    }
}
