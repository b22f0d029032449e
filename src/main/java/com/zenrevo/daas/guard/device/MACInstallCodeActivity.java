/*
 * Collects a MAC string and an install code from a MacInstallCodeView, checks their lengths, and
 * hands them to InstallCodeDistributionActivity. initView reads PID and initData reads deviceId
 * and isFromTuYaPage from the launching intent. All three are passed on unchanged, together with a
 * fixed type 3, when the commit button succeeds.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.MacInstallCodeView;
import com.zenrevo.daas.guard.R;

/**
 * @desc 手动输入Mac及installcode
 */
public class MACInstallCodeActivity extends BaseMvpActivity implements View.OnClickListener {

    private MacInstallCodeView macInstallCodeView;
    private Button btnCommit;
    private ImageView imgBack;
    private TextView textTitle;
    /**
     * Read in initView rather than initData; like deviceId and isFromTuYaPage it is only
     * forwarded.
     */
    private String PID;
    private String macStr;
    private String installCode;
    private String deviceId;
    private boolean isFromTuYaPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mac_install_code);
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initData() {
        deviceId= getIntent().getStringExtra("deviceId");
        isFromTuYaPage = getIntent().getBooleanExtra("isFromTuYaPage", false);
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        textTitle=findViewById(R.id.textTitle);
        btnCommit=findViewById(R.id.btn_commit);
        imgBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        textTitle.setText(getResources().getString(R.string.me_manual_input));

        PID= getIntent().getStringExtra("PID");
        macInstallCodeView= findViewById(R.id.macInstallCodeView);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.imgBack) {
            finish();
        } else if (vId == R.id.btn_commit) {
            macStr = macInstallCodeView.getmacStr();
            installCode = macInstallCodeView.getInstallCode();

            // Either field empty gives the me_full_Mac_error toast; otherwise a MAC under 16
            // characters or an install code under 36 gives me_full_Mac, e.g. a 15-character MAC is
            // rejected even with a full code.
            if (TextUtils.isEmpty(macStr) || TextUtils.isEmpty(installCode)) {
                ToastUtil.show(MACInstallCodeActivity.this, getResources().getString(R.string.me_full_Mac_error), Toast.LENGTH_LONG);
                return;
            }else {
                if (macStr.length()<16){
                    ToastUtil.show(MACInstallCodeActivity.this, getResources().getString(R.string.me_full_Mac), Toast.LENGTH_LONG);
                    return;
                }else if (installCode.length()<36){
                    ToastUtil.show(MACInstallCodeActivity.this, getResources().getString(R.string.me_full_Mac), Toast.LENGTH_LONG);
                    return;
                }
            }
            // Reached only when both checks pass; the values are read fresh from the view on each
            // tap.
            Intent intent = new Intent(MACInstallCodeActivity.this, InstallCodeDistributionActivity.class);
            intent.putExtra("macStr",macStr);
            intent.putExtra("installCode",installCode);
            intent.putExtra("deviceId",deviceId);
            // The type is a fixed 3 from this screen.
            intent.putExtra("type", 3);
            intent.putExtra("PID",PID);
            intent.putExtra("isFromTuYaPage",isFromTuYaPage);
            startActivity(intent);
            // This screen finishes after launching the next one, so back from there skips it.
            finish();
        }
    }
}
