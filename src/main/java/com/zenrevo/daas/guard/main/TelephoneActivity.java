/*
 * Activity shown over the lock screen: it wakes the screen and keeps it on, sets status bar
 * styling, shows activity_telephone and closes itself five seconds later through a handler
 * message.
 */
package com.zenrevo.daas.guard.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.mirkowu.statusbarutil.StatusBarUtil;

public class TelephoneActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁屏界面显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);
        // Above O_MR1, meaning API 28 and later, setShowWhenLocked is used; older versions rely on
        // the window flag, which was also added above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            //锁屏下面仍然显示
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_telephone);
        // Any message finishes the activity and its what is not checked, so message 1 after 5000
        // ms simply closes the screen.
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Created during field initialization on the activity's thread, so it uses that thread's
     * Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
