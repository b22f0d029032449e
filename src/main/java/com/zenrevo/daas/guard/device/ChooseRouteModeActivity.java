/*
 * Offers two setup modes, wired and AP, on one screen. The PID and homeId received from the caller
 * are forwarded to WiredModeActivity or APModeActivity depending on which option is tapped. The
 * back icon closes the screen.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;

public class ChooseRouteModeActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;
    private RelativeLayout layoutWiredMode;
    private RelativeLayout layoutAPMode;
    private TextView textTitle;

    private String WF;
    private int type;
    private String SN;
    private String WP;
    private String mDefaultWglistStr;
    private String PID;
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_route_mode);
        initView();
        initData();
    }

    private void initData(){
        PID = getIntent().getStringExtra("PID");
        // homeId falls back to 0 when the caller did not supply it, and that 0 is forwarded
        // unchanged.
        homeId = getIntent().getLongExtra("homeId",0L);
    }

    private void initView(){
        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView)findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_select_mode));

        layoutWiredMode = (RelativeLayout)findViewById(R.id.layoutWiredMode);
        layoutAPMode = (RelativeLayout)findViewById(R.id.layoutAPMode);
        layoutWiredMode.setOnClickListener(this);
        layoutAPMode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A single listener handles the back icon and both mode rows, choosing an action by view
        // id.
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.layoutWiredMode) {
            // Both mode screens get the same PID and homeId extras, and this screen stays on the
            // back stack beneath them.
            Intent intent1 = new Intent(this, WiredModeActivity.class);
            intent1.putExtra("PID",PID);
            intent1.putExtra("homeId",homeId);
            startActivity(intent1);
        } else if (id == R.id.layoutAPMode) {
            Intent intent = new Intent(this, APModeActivity.class);
            intent.putExtra("PID",PID);
            intent.putExtra("homeId",homeId);
            startActivity(intent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
