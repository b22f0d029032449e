package com.zenrevo.daas.guard.web;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.view.ProgressWebView;
import com.zenrevo.daas.guard.R;

/**
 * Shows one page given by the "webUrl" extra, with "webTitle" as the header.
 */
public class WebActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;
    private ProgressWebView mWebView;
    private LinearLayout layoutNoData;

    private String mWebUrl = "";
    private String mWebTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    private void initView() {
        mWebUrl = getIntent().getStringExtra("webUrl");
        mWebTitle = getIntent().getStringExtra("webTitle");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mWebTitle);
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
     * Accepts only a URL whose scheme, host and port match the fixed base and that has no user
     * info; the path and query are not checked. A URL without a scheme fails because
     * equalsIgnoreCase(null) is false. An absent port is -1, so an explicit default port does not
     * match.
     */
    private static boolean isOwnPage(String url) {
        Uri base = Uri.parse("https://stage.static.portal.example");
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && uri.getUserInfo() == null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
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
