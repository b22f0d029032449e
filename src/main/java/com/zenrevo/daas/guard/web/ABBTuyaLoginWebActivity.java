/*
 * Shows a login page in a WebView and watches its navigations for one of two callback URLs; on a
 * match it reads code and state from the URL, returns them to the caller as RESULT_OK extras and
 * finishes. Both WebViewClient overloads are implemented because the WebView calls the String form
 * before Android 7.0 and the request form from 7.0 on; each handles both callback URLs. Only the
 * second callback URL also clears all WebView cookies before returning.
 */
package com.zenrevo.daas.guard.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.main.MainPresenter;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录用的webView：拦截回调地址，取出code和state后返回给调用方
 */
public class ABBTuyaLoginWebActivity extends BaseMvpActivity implements View.OnClickListener {


    private TextView textTitle;
    private WebView webView;
    private LinearLayout layoutNoData;
    /**
     * Filled from the "webUrl" extra and loaded once the client is installed.
     */
    private String mWebUrl = "";
    /**
     * Filled from the "webTitle" extra and shown in the title bar.
     */
    private String mWebTitle = "";

    private static final String TAG = "MicaLoginDemo-DAAS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abb_tuya_login_web);

        initView();
    }

    private void initView() {
        mWebUrl = getIntent().getStringExtra("webUrl");
        mWebTitle = getIntent().getStringExtra("webTitle");

        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(mWebTitle);
        webView = (WebView) findViewById(R.id.webView);
        layoutNoData = (LinearLayout) findViewById(R.id.layoutNoData);

        // JavaScript is on so the login page's scripts run; the wide-viewport and overview
        // settings fit the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        
        // The client is set before loadUrl so redirects from the first page are already
        // intercepted.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("https://com.zenrevo.daas.android/daas/login")
                        || url.contains("https://com.zenrevo.daas.android/tuya/login")) {
                    // the callback url carries code=...&state=...
                    String code = StringUtils.substringBetween(url, "code=", "&state=");
                    // substringBetween gives null when either marker is missing, and
                    // substringAfter gives an empty string when "&state=" is absent; for
                    // .../daas/login?code=a1&state=s9 the result is code a1 and state s9, while
                    // ?state=s9&code=a1 gives a null code.
                    String state = StringUtils.substringAfter(url, "&state=");

                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    intent.putExtra("state", state);
                    // Cookies are cleared only for the second callback URL, and before the result
                    // is set.
                    if (!url.contains("https://com.zenrevo.daas.android/daas/login")) {
                        clearWebViewCache();
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    // Returning false after finish lets the WebView carry on with the navigation
                    // while the activity closes.
                    return false;
                }
                if (url.toString().contains("sina.cn")) {
                    view.loadUrl("http://ask.csdn.net/questions/178242");

                    return true;
                }
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // the query may carry the login code, so it is left out of the log
                LogUtil.i("WebActivity", request.getUrl().buildUpon().clearQuery().build().toString());

                // Matching uses the full string, query included, since code and state are read
                // from it.
                String url = request.getUrl().toString();
                if (url.contains("https://com.zenrevo.daas.android/daas/login")) {
                    //App web-browser callback
                    LogUtil.i(TAG, "8: <--- App web-browser callback to app.");

                    // the callback url carries code=...&state=...
                    String code = StringUtils.substringBetween(url, "code=", "&state=");
                    String state = StringUtils.substringAfter(url, "&state=");

                    LogUtil.i(TAG, "completed");
                    // Logs only whether a code arrived, never its value.
                    LogUtil.i(TAG, "code received:" + (code != null));
                    LogUtil.i(TAG, "state:" + state);

                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    intent.putExtra("state", state);
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (request.getUrl().toString().contains("https://com.zenrevo.daas.android/tuya/login")) {

                    //App web-browser callback
                    LogUtil.i("MicaLoginDemo-TUYA", "9: <--- App web-browser callback to app.");

                    // the callback url carries code=...&state=...
                    String code = StringUtils.substringBetween(url, "code=", "&state=");
                    String state = StringUtils.substringAfter(url, "&state=");

                    LogUtil.i(TAG, "completed");
                    LogUtil.i(TAG, "code received:" + (code != null));
                    LogUtil.i(TAG, "state:" + state);

                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    intent.putExtra("state", state);
                    clearWebViewCache();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                // Matched and unmatched URLs alike return false, leaving every navigation to the
                // WebView.
                return false;
            }
        });

        webView.loadUrl(mWebUrl);
    }

    /**
     * The CookieManager is shared across the app, so this clears cookies for every WebView in it,
     * not only this login page.
     */
    public void clearWebViewCache() {
        //清理Webview的cookie
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {

    }
    @Override
    protected MainPresenter createPresenter() {
        return null;
    }
}
