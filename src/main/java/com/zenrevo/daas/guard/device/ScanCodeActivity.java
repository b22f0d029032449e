/*
 * Lets the user add a device either by scanning a QR code or by typing an install code. The scan
 * button requests camera permission and opens EasyCaptureActivity for a result. The returned text
 * is split into named values, and its M4, ZB and ZP entries are Base64-decoded into MAC, install
 * code and PID. These go, with the ids received in the launching intent, to
 * InstallCodeDistributionActivity, and then this screen closes. The manual button skips scanning
 * and opens MACInstallCodeActivity instead.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.UrlStringUtil;
import com.zenrevo.daas.guard.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * 扫描二维码
 */

public class ScanCodeActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Request code that ties the scanner's result back to onActivityResult; results arriving with
     * any other code are ignored there.
     */
    private final int REQUEST_RCODE=1;
    private ImageView imgBack;
    private TextView textTitle;
    private String deviceId;
    private boolean isFromTuYaPage;
    /**
     * Filled from the scanned text, or for PID from the launching intent when the manual button is
     * pressed, and then forwarded as extras.
     */
    private String  macStr,installCode,PID;
    private boolean isFromProjectPage;
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        // The click listeners read deviceId and the other extras only when clicked, so filling
        // them after initView still takes effect.
        initView();
        initData();
    }

    private void initData() {

        deviceId=getIntent().getStringExtra("deviceId");
        isFromTuYaPage=getIntent().getBooleanExtra("isFromTuYaPage",false);
        homeId = getIntent().getLongExtra("homeId", 0);
        isFromProjectPage = getIntent().getBooleanExtra("isFromProjectPage",false);
    }

    private void initView(){
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.home_add_device));
        imgBack.setOnClickListener(this);
        findViewById(R.id.iv_to_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XXPermissions.with(ScanCodeActivity.this)
                        // 申请单个权限
                        .permission(Permission.CAMERA)
                        .interceptor(new PermissionInterceptor(getString(R.string.scan_qrcode_permission)))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The scanner opens only when the whole request was granted, and
                                // deviceId travels along to it.
                                if (all) {
                                    Intent intent = new Intent(ScanCodeActivity.this, EasyCaptureActivity.class);
                                    intent.putExtra("deviceId",deviceId);
                                    startActivityForResult(intent, REQUEST_RCODE);
                                } else {
                                    ToastUtil1.s(getString(R.string.main_suspension_frame3));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtil1.s(getResources().getString(R.string.device_please_open_the_camera));
                            }
                        });
            }
        });
        findViewById(R.id.tv_input_install_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanCodeActivity.this, MACInstallCodeActivity.class);
                // The PID is read from the lowercase pid extra at click time and forwarded under
                // the key PID.
                PID = getIntent().getStringExtra("pid");
                intent.putExtra("deviceId",deviceId);
                intent.putExtra("PID",PID);
                intent.putExtra("isFromTuYaPage",isFromTuYaPage);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a cancelled scan, fall through with no action and the
        // screen stays open.
        if (requestCode==REQUEST_RCODE&&resultCode== Activity.RESULT_OK){
            if (data==null){
                ToastUtil1.s(getResources().getString(R.string.invalid_qr_code));
                return;
            }
            String jump_url = data.getStringExtra("url");
            Intent intent = new Intent(ScanCodeActivity.this,InstallCodeDistributionActivity.class);
            if (!TextUtils.isEmpty(jump_url)) {
                // The scanned text is split into named values: M4 holds the MAC, ZB the install
                // code and ZP the PID, each as Base64 text.
                Map<String ,String> map = UrlStringUtil.urlSplit1(jump_url);
                if (map != null && map.size() > 0) {
                    macStr = map.get("M4");
                    installCode = map.get("ZB");
                    PID = map.get("ZP");
                }
            }
            // A MAC is mandatory, so a code without an M4 value is rejected before any decoding.
            if (TextUtils.isEmpty(macStr)) {
                ToastUtil1.s(getResources().getString(R.string.invalid_qr_code));
                return;
            }
            // Base64 decoding throws IllegalArgumentException on malformed input, and the catch
            // turns that into the same invalid-code toast; for example, an M4 value of QUJD
            // decodes to ABC.
            try {
                if (!TextUtils.isEmpty(macStr)) {
                    macStr = decode2(macStr);
                }
                if (!TextUtils.isEmpty(installCode)) {
                    installCode = decode2(installCode);
                }
                if (!TextUtils.isEmpty(PID)) {
                    PID = decode2(PID);
                }
            } catch (Exception e) {
                ToastUtil1.s(getResources().getString(R.string.invalid_qr_code));
                return;
            }
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("macStr", macStr);
            intent.putExtra("installCode", installCode);
            intent.putExtra("PID", PID);
            // The fixed type 3 and the flags from the launching intent are passed through
            // unchanged; this screen then closes, so back navigation skips it.
            intent.putExtra("type", 3);
            intent.putExtra("isFromTuYaPage", isFromTuYaPage);
            intent.putExtra("isFromProjectPage", isFromProjectPage);
            intent.putExtra("homeId",homeId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        }
    }
    /**
     * Decodes standard Base64 text and reads the bytes as UTF-8. Every Java platform must support
     * UTF-8, so the empty-string fallback in the catch is not reached in practice, while bad
     * Base64 throws to the caller.
     */
    public String decode2(String deString) {
        byte[] bytes = Base64.getDecoder().decode(deString);
        String str = "";
        try {
            str= new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
