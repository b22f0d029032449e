/*
 * A screen that ends the user's session. As soon as it is created, it clears the stored user,
 * removes the push alias and tags, clears the network helper, deletes the SIP registration and
 * removes all push notifications. The user then chooses to exit or to log in again. Both choices
 * open MainActivity with an extra that says which one was picked, then close this screen. An
 * optional "title" extra replaces the default message.
 */
package com.zenrevo.daas.guard.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.network.NetHelper;

public class ReLoginActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView textTitle;

    private TextView textExit;

    private TextView textReLogin;

    private String title = "";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_login);
        initView();
        // The cleanup runs in onCreate, before any tap, so it has already happened even if the
        // user leaves this screen without choosing.
        UserDb.clear(this);
        PushService.getInstance().deleteAliasAndTags(this,123);
        new NetHelper().clear();
        ZmtServiceUtils.sip_delete();
        PushService.getInstance().clearAllNotifications(this);
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textExit = findViewById(R.id.textExit);
        textExit.setOnClickListener(this);
        textReLogin = findViewById(R.id.textReLogin);
        textReLogin.setOnClickListener(this);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textExit) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("offline", true);
            // When MainActivity.live is 1, CLEAR_TOP returns to the existing MainActivity and
            // drops the activities above it. Otherwise the intent is started without that flag.
            if (MainActivity.live == 1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.textReLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            // The two taps differ only in this extra: toLogin here, and offline for the exit path.
            intent.putExtra("toLogin", true);
            if (MainActivity.live == 1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
            finish();
        }
    }
}
