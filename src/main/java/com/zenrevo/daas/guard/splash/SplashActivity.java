/*
 * Entry screen. A relaunch that only brings an existing task forward finishes at once; otherwise
 * the stored privacy-policy flag decides between showing the consent dialog and starting straight
 * away. Starting means asking SplashPresenter to refresh the login and firing a one-shot broadcast
 * alarm. Both view callbacks, onSucc and onFail, open MainActivity and finish. Before that, onFail
 * drops push aliases, network state and the SIP registration, and it clears stored user data
 * unless the failure message is one of the network ones.
 */
package com.zenrevo.daas.guard.splash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.dialog.PripolicyDialog;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.network.NetHelper;

import java.io.Serializable;

public class SplashActivity extends BaseMvpActivity<SplashPresenter, SplashContract.V> implements SplashContract.V {
    private static final long TIME_DELAY = 1000;
    /**
     * createPresenter returns this same instance, so the presenter that initViews calls login on
     * is the one handed to the base class.
     */
    private SplashPresenter splashPresenter = new SplashPresenter();
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means neither the login nor the alarm runs a second
        // time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//表示当前的Activity已经存在,不需要重新创建
            LogUtil.i("SplashActivity。。。");
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        // Once consent is stored, later launches skip the dialog and go straight to login.
        if (MainDb.getPripolicy(this)) {
            initViews();
            startTimer();
        } else {
            showPripolicy();
        }

    }

    /**
     * First run: nothing that collects data starts before the user accepts the privacy policy.
     * Accepting records it and has the application run its held-back start-up tasks
     * ("com.receive.init"); declining closes the app.
     */
    private void showPripolicy() {
        PripolicyDialog dialog = new PripolicyDialog(this);
        // Not cancelable, so the back key cannot dismiss it and one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.setOnClickListener(new PripolicyDialog.OnClickListener() {
            @Override
            public void onAgreeClick() {
                MainDb.setPripolicy(SplashActivity.this, true);
                PushService.getInstance().setAuth(SplashActivity.this);
                // The broadcast is local, so only receivers registered with LocalBroadcastManager
                // in this process see Constants.INIT.
                LocalBroadcastManager.getInstance(SplashActivity.this).sendBroadcast(new Intent(Constants.INIT));
                initViews();
                startTimer();
            }

            @Override
            public void onUnAgreeClick() {
                finish();
            }
        });
        dialog.show();
    }

    private void initViews() {
        //登录
        splashPresenter.login();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return splashPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(SplashActivity.class.getSimpleName() + "onDestroy");
    }

    /**
     * 计时器
     */
    private void startTimer() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("com.zenrevo.daas.ntp.alarm");
        intent.setPackage("com.zenrevo.daas.android");
        // With flags 0, getBroadcast hands back an existing PendingIntent that matches this
        // request code and intent. setPackage makes the intent explicit, so only that package's
        // receiver for the action gets it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,257, intent,0);
        // The trigger time is now, so the alarm fires as soon as the system delivers it. set()
        // makes it fire once, and RTC_WAKEUP lets it wake the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }

    @Override
    public void onSucc(BaseResponse response) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // Passes the jg_message extra on to MainActivity when the splash was launched with one.
        if(getIntent().getExtras()!=null){
            Serializable msgSerial = getIntent().getExtras().getSerializable("jg_message");
            intent.putExtra("jg_message", msgSerial);
        }
        // When MainActivity.live equals 1, CLEAR_TOP removes the activities above an existing
        // MainActivity in the task.
        if (MainActivity.live == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // Finishing keeps back navigation from returning to the splash.
        finish();
    }

    @Override
    public void onFail(String msg) {
        // Only these four network messages keep stored user data. Anything else clears it, for
        // example the empty message for a missing refresh token, or the "连接异常" that every
        // server-side rejection turns into.
        if (!"网络有问题".equals(msg) && !"连接超时".equals(msg) && !"网络连接异常".equals(msg)
                && !"连接异常，请检查网络".equals(msg)) {
            UserDb.clear(SplashActivity.this);
        }
        // This cleanup runs for every failure, network ones included.
        PushService.getInstance().deleteAliasAndTags(this, 123);
        new NetHelper().clear();
        //关闭注销sip
        ZmtServiceUtils.sip_delete();
        // Failure still lands on MainActivity, but without the jg_message extra that onSucc
        // forwards.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        if (MainActivity.live == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void dismissDialog() {
    }

}
