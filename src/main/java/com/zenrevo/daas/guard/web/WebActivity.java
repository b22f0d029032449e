package com.zenrevo.daas.guard.web;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.view.ProgressWebView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.network.NetHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Shows one page given by the "webUrl" extra, with "webTitle" as the header. The page talks to the
 * app through JsBridge: the title (set, hide, show), closing this screen, and logging out.
 */
public class WebActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;
    private ProgressWebView mWebView;
    private LinearLayout layoutNoData;

    private String mWebUrl = "";
    /**
     * The open page screen and its title, for JsBridge, whose calls come on a WebView thread.
     */
    public static WebActivity webActivity;
    public static String mWebTitle = "";
    private View layoutTop;
    private Observable<String> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webActivity = this;
        initView();
        registerMsg();
    }

    /**
     * What JsBridge posts for the page: the title, and the logout the page asks for, which ends
     * the session here as the settings' logout does and sends the main screen to the login.
     */
    private void registerMsg() {
        observable = RxBus.get().register("WebActivity", String.class);
        observable.subscribe(new Consumer<String>() {
            @Override
            public void accept(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("titleSet".equals(s)) {
                            textTitle.setText(mWebTitle);
                        } else if ("titleHide".equals(s)) {
                            layoutTop.setVisibility(View.GONE);
                        } else if ("titleShow".equals(s)) {
                            layoutTop.setVisibility(View.VISIBLE);
                        } else if ("titlelogOut".equals(s)) {
                            UserDb.clear(WebActivity.this);
                            PushService.getInstance().deleteAliasAndTags(WebActivity.this, 123);
                            new NetHelper().clear();
                            RxBus.get().post("MainActivity", "exit");
                            ZmtServiceUtils.sip_delete();
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webActivity == this) {
            webActivity = null;
        }
        RxBus.get().unregister("WebActivity", observable);
    }

    private void initView() {
        mWebUrl = getIntent().getStringExtra("webUrl");
        mWebTitle = getIntent().getStringExtra("webTitle");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mWebTitle);
        layoutTop = findViewById(R.id.layoutTop);
        mWebView = findViewById(R.id.webView);
        layoutNoData = findViewById(R.id.layoutNoData);

        // 如果不是自己的网页，则显示无数据的页面
        if (!isOwnPage(mWebUrl)) {
            layoutNoData.setVisibility(View.VISIBLE);
            return;
        }
        // 初始化webview设置
        initWebSettings();
        // 加载路径
        mWebView.loadUrl(mWebUrl);
    }

    /**
     * The app's own web pages: its static pages (agreements, help) and the account centre.
     */
    private static final String[] OWN_PAGES = {"https://stage.static.portal.example", "https://static.portal.example",
            "https://static.service.example", "https://static.example", "https://account.app.example"};

    /**
     * Accepts only a URL whose scheme, host and port match one of the app's own bases and that has
     * no user info; the path and query are not checked. A URL without a scheme fails because
     * equalsIgnoreCase(null) is false. An absent port is -1, so an explicit default port does not
     * match.
     */
    private static boolean isOwnPage(String url) {
        Uri uri = Uri.parse(url);
        for (String own : OWN_PAGES) {
            Uri base = Uri.parse(own);
            if (base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && uri.getUserInfo() == null
                    && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getPort() == uri.getPort()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
