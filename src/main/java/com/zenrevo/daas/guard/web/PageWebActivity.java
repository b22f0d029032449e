/*
 * Shows a swipeable set of help pages chosen by the "type" extra, each loaded into its own
 * ProgressWebView inside a WrapContentHeightViewPager, with a row of dots marking the current
 * page. initData builds the URL list and inflates one page view and one dot per URL. It then sizes
 * the dots and attaches WebViewAdapter and a page listener that keeps exactly one dot selected.
 * Types 0 to 3 use fixed image lists of four, three, four and five pages. Type 4 shows a single
 * page made from the "urlBase" extra and the URL of the QuestionListDTO passed as "data", and the
 * title comes from "webTitle".
 */
package com.zenrevo.daas.guard.web;

import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.QuestionListDTO;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.view.ProgressWebView;
import com.zenrevo.daas.common.view.WrapContentHeightViewPager;
import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分页展示的帮助图片
 */
public class PageWebActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;

    private WrapContentHeightViewPager viewPager;
    private LinearLayout layoutDot;
    /**
     * Holds one dot per page, in the same order as views, so the page listener can select
     * dots[position].
     */
    private ImageView[] dots;
    private List<View> views = new ArrayList<>();
    private WebViewAdapter adapter;

    private String mWebTitle = "";
    /**
     * Chooses the URL set in initData; it defaults to 0 when the extra is absent.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_web);
        initView();
    }

    private void initView() {
        mWebTitle = getIntent().getStringExtra("webTitle");
        type = getIntent().getIntExtra("type",0);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mWebTitle);

        viewPager = findViewById(R.id.viewPager);
        layoutDot = findViewById(R.id.layoutDot);

        initData();
    }

    private void initData() {
        List<String> urls = null;
        if (type == 0) {
            // 申请门禁授权
            urls = Arrays.asList("https://stage.static.portal.example/help/ApplyKey01.jpg",
                    "https://stage.static.portal.example/help/ApplyKey02.jpg",
                    "https://stage.static.portal.example/help/ApplyKey03.jpg",
                    "https://stage.static.portal.example/help/ApplyKey04.jpg");
        } else if (type == 1) {
            // 住户帮助
            urls = Arrays.asList("https://stage.static.portal.example/help/ResidentHelp01.jpg",
                    "https://stage.static.portal.example/help/ResidentHelp02.jpg",
                    "https://stage.static.portal.example/help/ResidentHelp03.jpg");
        } else if (type == 2) {
            // 户主帮助
            urls = Arrays.asList("https://stage.static.portal.example/help/HouseholderHelp01.jpg",
                    "https://stage.static.portal.example/help/HouseholderHelp02.jpg",
                    "https://stage.static.portal.example/help/HouseholderHelp03.jpg",
                    "https://stage.static.portal.example/help/HouseholderHelp04.jpg");
        } else if (type == 3) {
            // 开门帮助
            urls = Arrays.asList("https://stage.static.portal.example/help/OpenDoor01.jpg",
                    "https://stage.static.portal.example/help/OpenDoor02.jpg",
                    "https://stage.static.portal.example/help/OpenDoor03.jpg",
                    "https://stage.static.portal.example/help/OpenDoor04.jpg",
                    "https://stage.static.portal.example/help/OpenDoor05.jpg");
        } else if (type == 4) {
            // 常见问题: the answer page of a question of the help list, under its section's base URL
            QuestionListDTO dto = (QuestionListDTO) getIntent().getSerializableExtra("data");
            // The two strings are joined as they are with no separator added, so the base must end
            // where the DTO's URL begins.
            urls = Arrays.asList(getIntent().getStringExtra("urlBase") + dto.getUrl());
        }
        // Each handled type yields at least one URL, which dots[0] below relies on.
        dots = new ImageView[urls.size()];
        LayoutInflater inflater;
        inflater = LayoutInflater.from(this);
        for (int i = 0; i < urls.size(); i++) {
            // Inflated without a parent, since the view is handed to WebViewAdapter rather than
            // added here.
            View view = inflater.inflate(R.layout.item_webview, null);
            ProgressWebView webView = view.findViewById(R.id.webView);
            // 初始化webview设置
            initWebSettings(webView);
            // 加载路径
            String imagePathUrl = urls.get(i);
            webView.loadUrl(imagePathUrl);
            views.add(view);

            final ImageView imageView = new ImageView(this);
            // A dot's selected state is what marks the current page.
            imageView.setImageResource(R.drawable.ic_home_dot_selector);
            dots[i] = imageView;
            layoutDot.addView(dots[i]);
        }
        for (int j = 0; j < dots.length; j++) {
            // The cast holds because addView without params gave each dot LinearLayout params from
            // layoutDot, which is why sizing runs after all dots are added. The values are raw
            // pixels: 18 by 18, with a margin of 6 on each side.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dots[j].getLayoutParams();
            lp.width = 18;
            lp.height = 18;
            lp.leftMargin = 6;
            lp.rightMargin = 6;
            dots[j].setLayoutParams(lp);
        }

        adapter = new WebViewAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Set by hand because the listener is attached afterwards and is not told about the
        // starting page.
        dots[0].setSelected(true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.length; i++) {
                    // Selects only the dot at the new position; position 2 of four lights the
                    // third dot and clears the rest.
                    dots[i].setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Besides the shared options, the layer type depends on the SDK level: hardware from 19 up and
     * software below 19, and from 21 mixed content is also set to always allow.
     */
    private void initWebSettings(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // On API 11 and up, setDisplayZoomControls is called as well as setBuiltInZoomControls;
        // older versions call setBuiltInZoomControls only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
        } else {
            webSettings.setBuiltInZoomControls(true);
        }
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
