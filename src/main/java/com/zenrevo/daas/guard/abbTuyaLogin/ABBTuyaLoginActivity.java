/*
 * Runs a two-stage web sign-in inside a WebView, then opens MainActivity. onCreate resets the
 * login state and sets up the WebView. It then either asks the presenter for the login status or,
 * when a url extra is given outside the overseas build, goes straight to fetching an authorization
 * URI through TuyAuthLoginBusiness. The WebViewClient intercepts two redirect URLs: the
 * /tuya/login one runs loginTuya, whose success reloads the stored url, and the /daas/login one
 * hands code and state to presenter.loginDaas. Presenter results return through onSucc, keyed by
 * request path, and the login-from-aas result ends in queryHomeList, which starts MainActivity.
 */
package com.zenrevo.daas.guard.abbTuyaLogin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.DeviceUtil;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.HomeUtils;
import com.zenrevo.daas.guard.apiTest.FamilyBean;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.push.JgMessage;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.web.JsBridge;
import com.zenrevo.daas.network.Api;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.LoginStatusResponse;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.ThingSdk;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the contract's V so the presenter reports results through onSucc, onFail and
 * onRefreshFail.
 */
public class ABBTuyaLoginActivity extends BaseMvpActivity implements ABBTuyaLoginContract.V {
    /**
     * Created eagerly and also returned by createPresenter, so the base class and this activity
     * drive the same presenter instance.
     */
    private ABBTuyaLoginPresenter mABBTuyaLoginPresenter = new ABBTuyaLoginPresenter();
    private WebView webView;
    private static final String TAG = "MicaLoginDemo";
    /**
     * Copied from the "isLoing" intent extra. When true, the WebView is shown at once with a
     * loading dialog and onPageFinished skips swapping the image for it. The value is also
     * forwarded to MainActivity.
     */
    private boolean isLoing;
    private ImageView imageView;
    /**
     * Read from the "jg_message" extra in initView and passed unchanged to MainActivity only when
     * non-null.
     */
    private JgMessage jgMessage;
    private Intent intent;
    private boolean Login = true;
    /**
     * Kept so onDestroy can unregister the same subscription under the same RxBus tag.
     */
    private Observable<String> observable;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abb_tuya_login_web);
        BaseApplication.getInstance().setLogin(false);
        PushService.getInstance().deleteAliasAndTags(this, 123);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //设置Android状态栏黑色字体
        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);
        // When the decrypted stored SIP value is non-empty, ZmtServiceUtils.sip_delete is called
        // before any login starts.
        String family = AESUtil.decrypt(UserDb.getUserSip(this));
        imageView = findViewById(R.id.img2);
        if (!TextUtils.isEmpty(family)) {
            ZmtServiceUtils.sip_delete();
        }
        // initView assigns webView and tvRetry, so it must run before setWebViewParam and before
        // the isLoing block below uses webView.
        initView();
        setWebViewParam();
        isLoing = getIntent().getBooleanExtra("isLoing",false);
        if ( isLoing) {
            showLoading();
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        BaseApplication.getInstance().setLogin(false);
        url = getIntent().getStringExtra("url");

        // Overseas builds always start with the status check and ignore the url extra. Other
        // builds use the extra directly when present and skip the status round trip.
        if (AppUtils.isOverseasVersion()) {
            mABBTuyaLoginPresenter.loginStatusDaas();
        } else {
            if (TextUtils.isEmpty(url)) {
                mABBTuyaLoginPresenter.loginStatusDaas();
            } else {
                url = url.concat("&redirect_uri=https%3A%2F%2Fcom.zenrevo.daas.android%2Fdaas%2Flogin");
                LogUtil.i(TAG, "URI:" + url);
                Log.e("开始初始化"," loginStatusDaas返回结果");
                getAuthorizationUriAndLogin();
            }
        }

        // Starting the clock now means an onResume within the next hour does not repeat the status
        // check.
        Time = System.currentTimeMillis();
        registerMsg();

    }

    /**
     * Subscribes to RxBus tag "ABBTuyaLoginActivity". On CONTINUE_LOGIN it reloads url, or asks
     * for the login status when url is still empty.
     */
    private void registerMsg() {
        observable = RxBus.get().register("ABBTuyaLoginActivity",String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Here this is the anonymous Consumer, so the lock only serializes calls made
                // through this one subscriber.
                synchronized (this) {
                    if (CONTINUE_LOGIN.equals(s)) {
                        // WebView calls must run on the UI thread, so the reload is posted there
                        // whatever thread delivers the event.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != webView){
                                    if (!TextUtils.isEmpty(url)) {
                                        webView.loadUrl(url);
                                    }else {
                                        mABBTuyaLoginPresenter.loginStatusDaas();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 上次查询登录状态的时间
     */
    private long Time = 0;

    @Override
    protected void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        // 60*60*1000 is 3,600,000 ms. For example, a resume 61 minutes after the last check hides
        // the retry button, re-queries the status and resets Time.
        if (currentTimeMillis-Time>=60*60*1000){
            tvRetry.setVisibility(View.GONE);
            mABBTuyaLoginPresenter.loginStatusDaas();
            Time = currentTimeMillis;
        }
    }

    /**
     * Shown by onFail and hidden again whenever a new status query starts.
     */
    private TextView tvRetry;


    private void initView() {

        TextView mTextTitle = findViewById(R.id.textTitle);
        webView = findViewById(R.id.webView);
        tvRetry = findViewById(R.id.tv_retry);
        intent = getIntent();
        jgMessage = (JgMessage) intent.getSerializableExtra("jg_message");

        mTextTitle.setText(getResources().getString(R.string.abb_sign));
        // Retry re-runs the status query with the loading dialog shown; onSucc or onFail then
        // decides what follows.
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvRetry.setVisibility(View.GONE);
                showLoading();
                mABBTuyaLoginPresenter.loginStatusDaas();
            }
        });

    }

    private void setWebViewParam() {
        // JavaScript must be on for the sign-in pages and for the JsBridge object added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Exposes a JsBridge instance to page scripts under the global name "JsBridge".
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 bytes is an 8 MiB application cache, stored in the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            // API 24 and up call this overload; below it WebView calls only the string one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the string overload so both API levels share one interception path.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            /*
             * 进行url拦截，把登录回调url拦截下来，执行截取code和state的操作
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                long currentations = System.currentTimeMillis();
                // The same one-hour rule as onResume. When more than an hour has passed, the
                // navigation is cancelled by returning true and a fresh status query runs instead.
                if (currentations - Time >= 60*60*1000) {
                    tvRetry.setVisibility(View.GONE);
                    mABBTuyaLoginPresenter.loginStatusDaas();
                    Time = currentations;
                    return true;
                }
                LogUtil.i(TAG, "requestUrl:" + requestUrl);
                // The sign-in redirect is matched by prefix, while the /tuya/login redirect below
                // only has to appear somewhere in the URL.
                if (requestUrl.startsWith("https://com.zenrevo.daas.android/daas/login")) {
                    if (AppUtils.isOverseasVersion()) {
                        // Overseas only: for ".../daas/login?domain=D&code=C&state=S" this yields
                        // D, which replaces Api.BASE_URL for later requests when non-empty.
                        String domain = StringUtils.substringBetween(requestUrl, "domain=", "&code=");
                        if (!TextUtils.isEmpty(domain))
                            Api.BASE_URL = domain;
                    }
                    // For the example above, authCode is C and state is S. substringBetween gives
                    // null if either marker is missing, and state takes everything after
                    // "&state=", including any later parameters.
                    String authCode = StringUtils.substringBetween(requestUrl, "code=", "&state=");
                    String state = StringUtils.substringAfter(requestUrl, "&state=");
                    LoginParam param = new LoginParam();
                    param.setAuthCode(authCode);
                    param.setState(state);
                    LogUtil.i(TAG, "start login daas ");
                    LogUtil.i(TAG, "requestUrl :"+ requestUrl);

                    // Marks the WebView stage as finished before handing the code and state to the
                    // presenter; its login-from-aas result arrives in onSucc.
                    Login = false;
                    dismissDialog();
                    mABBTuyaLoginPresenter.loginDaas(param);

                    // Returning true stops the WebView from trying to load the redirect host
                    // itself.
                    return true;

                } else if (requestUrl.contains("https://com.zenrevo.daas.android/tuya/login")) {
                    String authCode = StringUtils.substringBetween(requestUrl, "code=", "&state=");
                    String state = StringUtils.substringAfter(requestUrl, "&state=");
                    LogUtil.i(TAG, "start login tuya ");

                    // loginTuya's success reloads url, which leads back to the /daas/login
                    // redirect handled above.
                    loginTuya(authCode, state);

                    return true;
                } else {
                    // Any other URL is loaded by the WebView as usual.
                    return false;

                }

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                writeLog("onReceivedError: "+request.getUrl().toString()+"错误码："+error.getErrorCode()+"错误码："+error.getDescription());
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                writeLog("onPageFinished :"+url);
                super.onPageFinished(view, url);
                // The first finished page closes the loading dialog and, unless isLoing already
                // did it, replaces the placeholder image with the WebView.
                dismissLoading();
                if (!isLoing) {

                    imageView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*清除webview cookies*/
    public void clearWebViewCache(){

        // CookieSyncManager.createInstance must exist before CookieManager is used on older
        // Android versions; removeAllCookie then drops every stored cookie, so the next page load
        // starts without the previous session's cookies.
        CookieSyncManager.createInstance(this);

        CookieManager.getInstance().removeAllCookie();
    }


    @Override
    protected ABBTuyaLoginPresenter createPresenter() {
        return mABBTuyaLoginPresenter;
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same tag and observable used in registerMsg.
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister("ABBTuyaLoginActivity", observable);
        }

    }

    @Override
    public void dismissDialog() {

    }


    /**
     * PEM strings and key material filled in by the login-from-aas branch of onSucc, then logged
     * again by queryHomeList.
     */
    private String abilityIssuerCa, appCert, appPrivateKey;
    private String oicIssuerCa;
    /**
     * url holds the sign-in URL with redirect_uri appended and is reloaded after loginTuya and on
     * CONTINUE_LOGIN; tuyaurl is the authorization URI loaded first.
     */
    String url, tuyaurl;
    @Override
    public void onSucc(BaseResponse respose) {
        // Responses are told apart only by their request path; any other path is ignored.
        if ("/api-app-portal/v1/auth/login-state".equals(respose.getRequestUrl())) {
            LogUtil.i(TAG, "2: <--- DAAS cloud return DAAS login status." + "Thread = " + Thread.currentThread().getName());
            /*
             * 2: 调用cloud接口，返回BASE URL和DAAS login status
             */
            LoginStatusResponse loginStatusResponse = (LoginStatusResponse) respose;

            // Not logged in: clear the login flag, the stored token and the cached home sync info,
            // drop the cookies, then rebuild the sign-in URL.
            if (!loginStatusResponse.getStatus()) {
                BaseApplication.getInstance().setLogin(false);

                // The toast only appears when a token was still stored, meaning a session existed
                // before this check.
                if (!TextUtils.isEmpty(UserDb.getUserToken(this))){
                    ToastUtil.showLong(this, R.string.different_place_login);
                    UserDb.setUserToken(this,"");
                }
                SPUtil.putString(this, "/api-app-portal/v1/user/sync-info/home", "");
                //  否则执行cloud认证和tuya认证
                clearWebViewCache();


                url = loginStatusResponse.getUri().concat("&redirect_uri=https%3A%2F%2Fcom.zenrevo.daas.android%2Fdaas%2Flogin");
                LogUtil.i(TAG, "URI:" + url);
                Log.e("开始初始化", " loginStatusDaas返回结果");
                // Overseas builds load the sign-in page directly with country and language query
                // parameters; other builds first fetch an authorization URI, which is loaded
                // before url.
                if (AppUtils.isOverseasVersion()) {
                    dismissDialog();
                    String countryZipCode = AppUtils.getCountryZipCode(this);
                    String lang = AppUtils.getSystemLanguage();
                    url = url + "&country="+countryZipCode+"&lang="+lang;

                    webView.loadUrl(url + "&country="+countryZipCode);
                } else {
                    getAuthorizationUriAndLogin();
                }
            } else {
                // Already logged in: the presenter's login call runs instead of any web sign-in.
                mABBTuyaLoginPresenter.login();
            }

        } else if ("/api-app-portal/v1/auth/login-from-aas".equals(respose.getRequestUrl())) {
            LogUtil.i(TAG, "     daas login success.");
            LoginResponse loginResponse = (LoginResponse) respose;
            // Certificate setup runs only when an access token came back, but queryHomeList below
            // runs either way.
            if (loginResponse.getAccessToken() != null) {

                appCert = loginResponse.getCertificate();
                SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("PrivateKey", Context.MODE_PRIVATE);
                // The certificate is stored AES-encrypted under "tuyaappCertkey" in the
                // "PrivateKey" preferences; commit writes synchronously before the keystore work
                // starts.
                String cert = AESUtil.encrypt(appCert);
                sharedPreferences.edit().putString("tuyaappCertkey", cert).commit();

                try {
                    X509Certificate ability = (X509Certificate) KeyStoreUtil.getCa_abbAbility();
                    byte[] abilityen = ability.getEncoded();
                    // Base64.DEFAULT wraps lines and ends with a newline, so the END marker starts
                    // on its own line and the text forms a valid PEM block.
                    abilityIssuerCa = "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(abilityen, Base64.DEFAULT) + "-----END CERTIFICATE-----";
                    X509Certificate oic = (X509Certificate) KeyStoreUtil.getCa_IssuerCa();
                    byte[] oicen = oic.getEncoded();
                    oicIssuerCa = "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(oicen, Base64.DEFAULT) + "-----END CERTIFICATE-----";
                    // Read with an empty default when the key was never stored, then decrypted
                    // before being passed to the SDK.
                    appPrivateKey = sharedPreferences.getString("tuyaanthenticationprivatekey", "");
                    appPrivateKey=AESUtil.decrypt(appPrivateKey);
                    // Hands both issuer CAs, the app certificate and the private key to ThingSdk
                    // in one call.
                    ThingSdk.configOICIssuerCA(oicIssuerCa, abilityIssuerCa, appCert, appPrivateKey);

                    LogUtil.i("tuyaanthenticationuseinfo", "-----BEGIN CERTIFICATE-----\n" + "-----END CERTIFICATE-----");
                    LogUtil.i("tuyaanthenticationca", "" + abilityIssuerCa);
                    LogUtil.i("tuyaanthenticationprivateoicIssuerCa", "" + oicIssuerCa);
                    LogUtil.i("tuyaanthenticationcert", "" + appCert);
                    // 私钥不写入日志，只记录是否存在
                    LogUtil.i("tuyaanthenticationprivatekey", "" + !TextUtils.isEmpty(appPrivateKey));
                } catch (Exception e) {
                    // Any failure, such as a cast or keystore error, is only logged, and the flow
                    // still goes on to queryHomeList.
                    e.printStackTrace();
                    Log.i("abc", "abb ability ca 异常" + e.toString());
                }


            }
            // Passes whatever tuyaUser loginTuya stored, which is null if that step has not
            // succeeded.
            queryHomeList(tuyaUser);
        }
    }

    @Override
    public void onRefreshFail(String msg) {

    }

    /*
     * 获取tuya授权url，并加载登录界面
     */
    private void getAuthorizationUriAndLogin() {
        LogUtil.i(TAG, "start get tuya  authorization");
        Log.e("开始初始化", "调用涂鸦鉴权");
        TuyAuthLoginBusiness tuyaAuthLoginBusiness = new TuyAuthLoginBusiness();
        tuyaAuthLoginBusiness.getAuthorizationUri(new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                LogUtil.e("error s :" + s + "---s2 :" + s1);
                LogUtil.e("error businessResponse :" + JsonUtils.getJsonStr(businessResponse));
                // On failure the error message is shown as a toast, and nothing is loaded into the
                // WebView.
                ToastUtil1.s(businessResponse.getErrorMsg());
                dismissDialog();
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                LogUtil.i(TAG, "getAuthorizationUriAndLogin s = " + s + " Thread = " + Thread.currentThread().getName());
                tuyaurl = s;
                writeLog("getAuthorizationUriAndLogin :"+tuyaurl);
                webView.loadUrl(tuyaurl);
                Log.e("开始初始化", "鉴权成功  渲染登录界面");
                // 3秒后关闭MainActivity
                Message msg = Message.obtain();
                // what = 1 is the only case the handler acts on.
                msg.what = 1;
                handler.sendMessageDelayed(msg, 3000);
            }
        });
    }


    /*
     * app -> tuya， 携带授权码、state、语言和设备id，进行tuya的登录
     */
    private void loginTuya(String authCode, String state) {
        TuyAuthLoginBusiness business = new TuyAuthLoginBusiness();
        business.doTuyaAuthLogin(authCode, state, DeviceUtil.getLanguage(this), DeviceUtil.getDeviceId(this),
                new Business.ResultListener<User>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, User user, String s1) {
                        // On failure only the message is shown, and the WebView stays on its
                        // current page.
                        LogUtil.e("error s :" + s1);
                        dismissDialog();
                        ToastUtil1.s(s1);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, User user, String s) {
                        tuyaUser = user;
                        ThingHomeSdk.getUserInstance().loginSuccess(user);
                        SPUtil.putString(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info/home", "");
                        webView.loadUrl(url);
                    }
                });
    }

    /**
     * Set by loginTuya's success callback and read when the login-from-aas response arrives.
     */
    User tuyaUser;

    /*
     * 刷新该用户的家庭列表，之后跳转到主界面
     */
    public void queryHomeList(User tuyaUser) {
        LogUtil.i("tuyaUser", "===tuyaUser===>>" + GsonUtils.toJson(tuyaUser));
        SPUtil.getString(BaseApplication.getContext(), "/api-app-portal/v1/user/sync-info/home");
        HomeUtils.getInstance().setFamilyBeanList(new ArrayList<FamilyBean>());


        LogUtil.i("tuyaanthenticationuseinfo", "-----BEGIN CERTIFICATE-----\n" + JsonUtils.getJsonStr(tuyaUser) + "-----END CERTIFICATE-----");
        LogUtil.i("tuyaanthenticationca", "" + abilityIssuerCa);
        LogUtil.i("tuyaanthenticationprivateoicIssuerCa", "" + oicIssuerCa);
        LogUtil.i("tuyaanthenticationcert", "" + appCert);
        // 私钥不写入日志，只记录是否存在
        LogUtil.i("tuyaanthenticationprivatekey", "" + !TextUtils.isEmpty(appPrivateKey));
        HomeUtils.getInstance().RefreshHome(this, new HomeUtils.getDefaultHomeListCallback() {
            @Override
            public void onSuccess(final List<FamilyBean> familyBeans, final int position) {

                // The success path posts to the main looper before touching UI; the error path
                // below starts MainActivity directly on the calling thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the network as available before MainActivity starts.
                        NetworkUtil.isNetConnectedAvailable = true;
                        Intent intent = new Intent(ABBTuyaLoginActivity.this, MainActivity.class);
                        if (jgMessage!=null)
                            intent.putExtra("jg_message",jgMessage);
                        dismissDialog();
                        intent.putExtra("isLoing",isLoing);
                        startActivity(intent);
                        finish();

                    }
                });

            }

            @Override
            public void onError(String code, String error) {
                Intent intent = new Intent(ABBTuyaLoginActivity.this, MainActivity.class);
                if (jgMessage!=null)
                    intent.putExtra("jg_message",jgMessage);
                dismissDialog();
                intent.putExtra("isLoing",isLoing);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // Any presenter failure ends loading, shows the message and shows the retry button for
        // another status query.
        dismissLoading();
        ToastUtil1.s(msg);
        tvRetry.setVisibility(View.VISIBLE);

    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Message
     * 1 finishes MainActivity through ActivityManager.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    ActivityManager.getInstance().finish(MainActivity.class);
                    break;
            }
        }
    };

    public static void writeLog(String msg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; with no history left, it finishes this
        // activity.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This runs before onKeyDown. A back press more than 5000 ms after the last one only shows
        // the exit toast and consumes the key. For example, presses at 0 s and 3 s show the toast
        // and then call finishAll, returning false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtil.show(this, getResources().getString(R.string.exit_program), Toast.LENGTH_LONG);
                return true;
            } else {
                ActivityManager.getInstance().finishAll();
                return false;
            }
        } else {
            // The menu key is always consumed, so it never reaches the rest of the dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {  //忽略系统按键
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static int BACK_PRESSED_INTERVAL = 5000;   //退出应用等待时间
    private long currentBackPressedTime = 0;         //退出应用当前点击时间
    /**
     * Event value posted on the "ABBTuyaLoginActivity" RxBus tag to make registerMsg resume the
     * sign-in.
     */
    public static final String CONTINUE_LOGIN = "continuelogin";

}
