/*
 * Runs a QR-code flow that either confirms a login token or activates a device in a home. Creation
 * starts the camera scan at once, preparing Wi-Fi first when the intent's type is 1. The scan
 * result picks the path: a fixed browser-route prefix goes to UrlRouter, and a URL with ?token=
 * keeps the token for the confirm button's QRcodeAuth call. Anything else is parsed by the SDK for
 * a device uuid that starts a QR-code activator, whose step callbacks advance a three-stage
 * progress display. The activator is kept in a field so the cancel dialog and onDestroy can stop
 * it.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.UrlStringUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.RxPermissionsUtil;
import com.zenrevo.daas.guard.Utils.WifiConnector;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.QrScanBean;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 扫码登陆
 */

public class ScanLoginActivity extends BaseMvpActivity implements View.OnClickListener{

    private ImageView imgBack;
    private Button confirm_loing;
    private TextView cancel;
    private TextView textTitle;
    private final int REQUEST_RCODE=1;
    /**
     * Login token taken from the scanned URL and sent by confirmLoign; it is empty when the URL
     * had no ?token= part.
     */
    private String token;
    /**
     * Step names reported by the activator's onStep; each one advances a different stage of the
     * progress display.
     */
    private final String DEVICE_FIND = "device_find";
    private final String DEVICE_BIND_SUCCESS = "device_bind_success";
    /**
     * Passed as the scanner's type extra whenever this screen was not opened with type 1.
     */
    private static final int TYPE_SCAN_QR_ANDROID_CENTER_CONTROL =12345678;
    private LinearLayout llStartSearch_5;
    private ImageView ivStepSearch, ivSearching;
    private View  lineSearchOver;
    private View lineSearch;
    private TextView tvStepSearch;
    private ImageView ivStepRegisterServer;
    private View  lineRegister;

    private TextView tvRegisterServer;
    private ImageView ivDeviceInited;
    private TextView tvDeviceInit;
    private Button btnCancelDistributionNet;

    /**
     * Target home id as text from the intent. When it is empty or "0", the stored CurrentHomeId is
     * used instead, and it also decides whether turnPage posts the device.
     */
    private String familyId;

    private WifiConnector mConnector ;
    private WifiInfo wifiInfo;
    private WifiManager wifiManager;
    private View lineRegisterOver;
    /**
     * Live activator, created only once a uuid has been found; it is null until then, which the
     * stop calls check.
     */
    private IThingActivator mThingActivator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initScan must run before sanQR, because the permission callback connects Wi-Fi only when
        // mConnector was created here.
        if(getIntent().getIntExtra("type",0)==1){
            initScan();
        }
        sanQR();
        setContentView(R.layout.activity_scan_login);
        initView();
    }

    private void initView() {
        familyId = getIntent().getStringExtra("familyId");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        confirm_loing = (Button) findViewById(R.id.confirm_login);
        cancel = (TextView) findViewById(R.id.cancel);
        imgBack.setOnClickListener(this);
        confirm_loing.setOnClickListener(this);
        cancel.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        llStartSearch_5 = (LinearLayout) findViewById(R.id.ll_start_search_5);
        ivStepSearch = (ImageView) findViewById(R.id.iv_step_search);
        ivSearching = (ImageView) findViewById(R.id.iv_searching);
        lineRegisterOver = findViewById(R.id.line_register_over);
        ivDeviceInited = (ImageView) findViewById(R.id.iv_device_init);
        tvDeviceInit = (TextView) findViewById(R.id.tv_device_init);
        btnCancelDistributionNet = (Button) findViewById(R.id.btn_cancel_distribution_net);
        lineSearch = findViewById(R.id.line_search);
        tvStepSearch = (TextView) findViewById(R.id.tv_step_search);
        lineSearchOver = findViewById(R.id.line_search_over);
        ivStepRegisterServer = (ImageView) findViewById(R.id.iv_step_register_server);
        lineRegister = findViewById(R.id.line_register);
        lineRegisterOver = findViewById(R.id.line_register_over);
        tvRegisterServer = (TextView) findViewById(R.id.tv_register_server);
        btnCancelDistributionNet.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_RCODE&&resultCode==RESULT_OK){
            // The route is chosen by URL shape: the browser prefix wins, then a token, then the
            // device-uuid parse.
            String jump_url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(jump_url)) {
                if (jump_url.startsWith("tuyaSmart--browser?url=https://m.smart321.com")) {
                    // Everything after the first '=' is passed to the router, so x?url=y routes y;
                    // this screen then closes.
                    UrlRouter.execute(ScanLoginActivity.this, jump_url.substring(jump_url.indexOf('=') + 1));
                    finish();
                    return;
                }
                // substringAfter returns an empty string when ?token= is absent, so a plain device
                // code falls through to getUUID; for a?token=abc the token is abc.
                token = StringUtils.substringAfter(jump_url, "?token=");
                if (TextUtils.isEmpty(token)) {
                    getUUID(jump_url);
                }
            }
        }else {
            // A cancelled scan, or a result for any other request code, closes the screen.
            finish();
        }
    }

    private void getUUID(String scanResult) {
        // The SDK parses the raw scan text; its action data is turned into a JSON string and read
        // as a map for the uuid key.
        ThingHomeSdk.getActivatorInstance().deviceQrCodeParse(scanResult, new IThingDataCallback<QrScanBean>() {
            @Override
            public void onSuccess(QrScanBean result) {
                if (result != null && result.getActionData() != null) {
                    Object uuidObj = JsonUtils.getMap(result.getActionData().toString()).get("uuid");
                    String uuid = uuidObj == null ? null : uuidObj.toString();
                    // Only a non-empty uuid shows the searching animation and starts activation;
                    // otherwise the screen stays idle with no message.
                    if (!TextUtils.isEmpty(uuid)) {
                        showSearchUI();
                        startDistributionNet(uuid);
                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                // The SDK's error text is shown as-is and the screen stays open.
                ToastUtil.showLong(ScanLoginActivity.this, error);
            }
        });
    }

    /**
     * Splits the URL into named values and, when any exist, opens APModeActivity with SN, WF, WP,
     * the ZP value as PID and the raw URL, then closes. A null map shows errorTip, and an empty
     * map does nothing.
     */
    private void goAPMode(String jumpUrl, String errorTip){
        Map<String,String> map = UrlStringUtil.urlSplit1(jumpUrl);
        if (map==null){
            ToastUtil.showLong(ScanLoginActivity.this, errorTip);
            return;
        }
        if(map.size()>0){
            String sn = null;
            String wf = null;
            String wp = null;
            String pid = null;
            if (map.containsKey("SN")){
                sn = map.get("SN");
            }
            if (map.containsKey("WF")){
                wf = map.get("WF");
            }
            if (map.containsKey("WP")){
                wp = map.get("WP");
            }
            if (map.containsKey("ZP")){
                pid = map.get("ZP");
            }
            Intent intent = new Intent(this, APModeActivity.class);
            intent.putExtra("SN", sn);
            intent.putExtra("WF", wf);
            intent.putExtra("WP", wp);
            intent.putExtra("PID", pid);
            intent.putExtra("isFromScanLogin", true);
            intent.putExtra("url", jumpUrl);
            startActivity(intent);
            finish();
        }
    }

    private void startDistributionNet(String scanResult) {
        // Home id resolution uses the stored CurrentHomeId (default 0) unless familyId is
        // non-empty and not "0". A familyId of "42" gives 42, and non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        long homeId = (long) SharedPreferencesUtils.getParam(ScanLoginActivity.this, "CurrentHomeId", 0L);
        if (!TextUtils.isEmpty(familyId) && !familyId.equals("0")) {
            homeId = Long.parseLong(familyId);
        }
        ThingQRCodeActivatorBuilder builder = new ThingQRCodeActivatorBuilder()
                .setUuid(scanResult)
                .setHomeId(homeId)
                .setContext(this)
                .setTimeOut(100)
                .setListener(new IThingSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtil.i("onError errorCode :" + errorCode + "errorMsg: " + errorMsg);
                        // Error code 1006 gets a dedicated message and closes the screen; any
                        // other code is shown raw and the activation UI stays as it was.
                        if ("1006".equals(errorCode)) {
                            ToastUtil.showShort(ScanLoginActivity.this, getResources().getString(R.string.device_confirm_distribution));
                            finish();
                        } else {
                            ToastUtil.showShort(ScanLoginActivity.this, "errorCode" + errorCode);
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        LogUtil.i("onActiveSuccess :" + devResp.name);
                        // The final stage is marked and the cancel button hidden, then turnPage
                        // runs 1000 ms later, leaving the completed state on screen for that
                        // second.
                        changeDeviceActiveSuccessUI();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                turnPage(devResp);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        LogUtil.i("onStep----step:" + step + "--data:" + data);
                        // Only these two step names change the display; any other step is just
                        // logged.
                        if (DEVICE_FIND.equals(step)) {
                            changeDeviceFindUI();
                        } else if (DEVICE_BIND_SUCCESS.equals(step)) {
                            changeRigisterServerUI();
                        }
                    }
                });

        // start() begins activation; results arrive only through the listener above.
        mThingActivator = ThingHomeSdk.getActivatorInstance().newQRCodeDevActivator(builder);
        mThingActivator.start();
    }

    /**
     * Second stage: selects the line after search plus the register icon, line and label.
     */
    private void changeRigisterServerUI() {
        lineSearchOver.setSelected(true);
        ivStepRegisterServer.setSelected(true);
        lineRegister.setSelected(true);
        tvRegisterServer.setSelected(true);
    }

    private void changeDeviceFindUI() {
        ivStepSearch.setSelected(true);
        lineSearch.setSelected(true);
        tvStepSearch.setSelected(true);
    }

    /**
     * Asks ActivityManager to finish AddDeviceActivity and AddSystemActivity; only when no
     * explicit family id was given is the device posted as JSON on the turnToDeviceFragment topic.
     */
    private void turnPage(DeviceBean devResp) {
        ActivityManager.getInstance().finish(AddDeviceActivity.class);
        ActivityManager.getInstance().finish(AddSystemActivity.class);
        if (TextUtils.isEmpty(familyId) || familyId.equals("0")) {
            RxBus.get().post("turnToDeviceFragment", JsonUtils.getJsonStr(devResp));
        }
        finish();
    }

    private void changeDeviceActiveSuccessUI() {
        lineRegisterOver.setSelected(true);
        ivDeviceInited.setSelected(true);
        tvDeviceInit.setSelected(true);
        // Hiding the cancel button keeps the user from stopping an activator that has already
        // succeeded.
        btnCancelDistributionNet.setVisibility(View.GONE);
    }

    private void showSearchUI() {
        llStartSearch_5.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadLocalGifUrl(this, R.drawable.icon_searching, ivSearching);
    }

    /**
     * Creates the Wi-Fi connector around the system WifiManager and switches Wi-Fi on; this is
     * reached only when the intent type is 1.
     */
    private void initScan() {
        mConnector = new WifiConnector();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        mConnector.init(wifiManager);
        wifiManager.setWifiEnabled(true);
    }

    private void sanQR() {
        // When permission is granted, the connector (present only for type 1) connects and then
        // SunCaptureActivity opens for a result. A refusal only shows a toast and leaves this
        // screen open.
        RxPermissionsUtil.check(this, RxPermissionsUtil.CAMERA, getResources().getString(R.string.device_get_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                if(mConnector!=null){
                    mConnector.connect();
                }
                Intent intent = new Intent(ScanLoginActivity.this, SunCaptureActivity.class);
                // Type 1 launches the scanner with no type extra; every other type passes the
                // fixed type constant.
                if(getIntent().getIntExtra("type",0)!=1){
                    intent.putExtra("type",TYPE_SCAN_QR_ANDROID_CENTER_CONTROL);
                }
                startActivityForResult(intent, REQUEST_RCODE);
            }

            @Override
            public void onFailed() {
                ToastUtil1.s(getResources().getString(R.string.device_please_open_the_camera));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        }else  if(id==R.id.confirm_login ){//确认登陆
            confirmLoign();
        }else  if(id==R.id.cancel){
            finish();
        }else if(id == R.id.btn_cancel_distribution_net){
            showCancelDistributionPop();
        }
    }

    /**
     * Confirming stops the activator, if one was started, before closing.
     */
    private void showCancelDistributionPop() {
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle(getResources().getString(R.string.device_exit_the_search));
        promptDialog.setCancelText(getResources().getString(R.string.main_no));
        promptDialog.setClickText(getResources().getString(R.string.yes));
        promptDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
                showLoading();
                if (null != mThingActivator) {
                    mThingActivator.stop();
                }
                finish();
            }
        });
        promptDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mThingActivator) {
            mThingActivator.stop();
            mThingActivator.onDestroy();
        }
    }

    /**
     * 确认登陆
     */
    private void confirmLoign(){
        // Uses the same home id resolution as startDistributionNet, then sends the scanned token
        // together with the country code from AppUtils for authorisation.
        long homeId = (long) SharedPreferencesUtils.getParam(ScanLoginActivity.this, "CurrentHomeId", 0L);
        if (!TextUtils.isEmpty(familyId) && !familyId.equals("0")) {
            homeId = Long.parseLong(familyId);
        }
        String countryCode = AppUtils.getCountryZipCode(this);
        ThingHomeSdk.getUserInstance().QRcodeAuth(countryCode, homeId, token, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                // On success the two add-device screens are finished and a
                // com.receive.ReGetHomeRoosDevice broadcast is sent before this screen closes.
                ToastUtil1.l(getString(R.string.add_device_success));
                ActivityManager.getInstance().finish(AddDeviceActivity.class);
                ActivityManager.getInstance().finish(AddSystemActivity.class);
                Constants.getInstance().sendBroadcast(ScanLoginActivity.this,"com.receive.ReGetHomeRoosDevice");
                finish();
            }

            @Override
            public void onError(String s, String s1) {
                // The second callback argument is the message shown; the screen stays open, so
                // confirm can be pressed again.
                ToastUtil1.l(s1);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }
}
