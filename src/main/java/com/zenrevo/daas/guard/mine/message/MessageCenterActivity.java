/*
 * Shows the message center's rows and keeps their red dots current. onCreate inflates the layout
 * and wires every row's click, and each onResume recomputes the dots. The property dot and the
 * local alarm dot are read synchronously from the presenter. The SDK dots then arrive
 * asynchronously, except on the overseas version, which never asks the SDK. The contract callbacks
 * are left empty because no dot depends on a network answer delivered through them.
 */
package com.zenrevo.daas.guard.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMessageCenterBinding;
import com.zenrevo.daas.guard.mine.video.VideoRecordActivity;
import com.zenrevo.daas.guard.newMine.MessageQuartersActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

/**
 * 消息中心: the smart-home messages (alarms, family, notices; msgType 1/2/3 of
 * MessageDetailsActivityActivity) and the property ones (community messages, call records), each
 * row with its red dot (iv1 alarms, iv2 family, iv3 notices, iv4 KNX, iv5 community, iv6 calls).
 * The right-hand title text opens the push notification settings.
 */
public class MessageCenterActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V> implements View.OnClickListener, MessageContract.V {

    private ActivityMessageCenterBinding binding;
    /**
     * Created with the activity, so createPresenter always hands back this same instance.
     */
    private MessagePresenter messagePresenter = new MessagePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views.
        binding = ActivityMessageCenterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    private void initView() {
        binding.textTitle.setText(getString(R.string.scene_message_center));
        binding.tvRight.setText(getString(R.string.me_notification_settings));
        binding.imgBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.llWarning.setOnClickListener(this);
        binding.llHome.setOnClickListener(this);
        binding.llNotice.setOnClickListener(this);
        binding.layoutVideoQuarters.setOnClickListener(this);
        binding.layoutVideoRecord.setOnClickListener(this);
        // KNX messages have no screen in this app, and call records no unread state.
        binding.llknx.setVisibility(View.GONE);
        binding.iv4.setVisibility(View.GONE);
        binding.iv6.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a dot cleared in a detail or settings screen
        // disappears here too.
        refreshRedDot();
    }

    /**
     * The property dot follows the stored notice tips; the alarm, family and notice dots also
     * follow the unread SDK messages.
     */
    private void refreshRedDot() {
        boolean property = presenter.haveApplyResultRedDot(this) || presenter.haveInviteResultRedDot(this)
                || presenter.haveApplyRedDot(this) || presenter.haveInviteRedDot(this);
        // Tips are stored per phone number; a null tips object or map leaves the property dot to
        // the four checks above. Once property is true, the loop stops calling haveComRedDot. For
        // example, with map keys {7, 9}, where only 9 has a dot, the result is true after checking
        // 9.
        NoticeTipsResponse tips = MainDb.getRedDotByPhone(this, UserDb.getUserPhone(this)).getCurrentTips();
        if (tips != null && tips.getCommunityNotifyMap() != null) {
            for (long comId : tips.getCommunityNotifyMap().keySet()) {
                property = property || presenter.haveComRedDot(this, comId);
            }
        }
        binding.iv5.setVisibility(property ? View.VISIBLE : View.GONE);
        // Final so the SDK callback can OR it in; iv1 shows if either source has an unread alarm.
        final boolean daasAlarm = presenter.haveDaasAlarmRedDot(this);
        binding.iv1.setVisibility(daasAlarm ? View.VISIBLE : View.GONE);
        // Hidden until the SDK answers; on the overseas version they stay hidden.
        binding.iv2.setVisibility(View.GONE);
        binding.iv3.setVisibility(View.GONE);
        if (AppUtils.isOverseasVersion()) {
            return;
        }
        ThingHomeSdk.getMessageInstance().requestMessageNew(new IThingDataCallback<MessageHasNew>() {
            @Override
            public void onSuccess(MessageHasNew result) {
                // The local alarm state is kept here, so an SDK answer without alarms never hides
                // a local alarm dot.
                binding.iv1.setVisibility(daasAlarm || result.isAlarm() ? View.VISIBLE : View.GONE);
                binding.iv2.setVisibility(result.isFamily() ? View.VISIBLE : View.GONE);
                binding.iv3.setVisibility(result.isNotification() ? View.VISIBLE : View.GONE);
            }

            // On error the dots keep the state set before the request: local alarm only, family
            // and notices hidden.
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tv_right) {
            startActivity(new Intent(this, MessageSettingsActivity.class));
        } else if (id == R.id.llWarning) {
            startActivity(new Intent(this, MessageDetailsActivityActivity.class).putExtra("msgType", 1));
        } else if (id == R.id.llHome) {
            startActivity(new Intent(this, MessageDetailsActivityActivity.class).putExtra("msgType", 2));
        } else if (id == R.id.llNotice) {
            startActivity(new Intent(this, MessageDetailsActivityActivity.class).putExtra("msgType", 3));
        } else if (id == R.id.layoutVideoQuarters) {
            startActivity(new Intent(this, MessageQuartersActivity.class));
        } else if (id == R.id.layoutVideoRecord) {
            startActivity(new Intent(this, VideoRecordActivity.class));
        }
    }

    /**
     * The dots come from direct presenter checks, so nothing here reacts to contract results.
     */
    @Override
    public void onSucc(BaseResponse msg) {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
