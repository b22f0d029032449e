/*
 * Shows a help screen of full-width images that the user swipes through in a pager, with a row of
 * dots marking the current page. onCreate sets the layout. initView then reads the "webTitle" and
 * "type" extras and finds the views. initData builds one page and one dot per drawable, sizes each
 * image to the screen width, and hands the page list to a WebViewAdapter. The views list, the dots
 * array and the pager positions share indices, and the page listener keeps the dots in step with
 * the pager.
 */
package com.zenrevo.daas.guard.newMine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.common.entity.QuestionListDTO;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ScreenUtil;
import com.zenrevo.daas.common.view.WrapContentHeightViewPager;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.web.WebViewAdapter;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpPageActivity extends BaseMvpActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;
    private WrapContentHeightViewPager viewPager;
    private LinearLayout layoutDot;
    private WebViewAdapter adapter;
    /**
     * One indicator per page, where dots[i] belongs to page i; its selected state marks the
     * current page.
     */
    private ImageView[] dots;
    private String urlBase;

    private QuestionListDTO dto;
    private String mWebTitle = "";
    /**
     * Defaults to 0 when the intent has no "type" extra, and 0 is the only value that picks a
     * drawable list.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_page);
        initView();
    }

    private void initView() {
        mWebTitle = getIntent().getStringExtra("webTitle");
        type = getIntent().getIntExtra("type", 0);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mWebTitle);
        viewPager = findViewById(R.id.viewPager);
        layoutDot = findViewById(R.id.layoutDot);

        initData();
    }

    private void initData() {

        List<Integer> arrayList = null;
        if (type == 0) {
            // Type 0 shows two images, so the pager gets two pages and two dots.
            arrayList = Arrays.asList(R.drawable.xiaodu1, R.drawable.xiaodu2);
        }
        // Sized to the page count before the loop fills it, so every slot is set by the time the
        // second loop reads it.
        this.dots = new ImageView[arrayList.size()];

        for (int i = 0; i < arrayList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_image, null);
            PhotoView imageView = view.findViewById(R.id.imageView);
            imageView.setImageResource(arrayList.get(i));

            // 1、获取原始图片的宽高
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), arrayList.get(i));
            // The bitmap is decoded only to read its pixel size, which feeds the height
            // calculation below.
            int realWidth = bitmap.getWidth();
            int realHeight = bitmap.getHeight();

            // 2、imageview 的宽设为屏幕宽
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth(this);

            // 3、计算图片等比例缩放后的高度值，以屏幕宽度为准
            if (realWidth > ScreenUtil.getScreenWidth(this)) {
                // A wide image is shrunk by its ratio to the screen: on a 1080 px screen, a
                // 2160×4000 image gives scale 2.0 and height 2000.
                float scale = realWidth * 1.0f / ScreenUtil.getScreenWidth(this);
                params.height = (int) (realHeight / scale);
            } else {
                // A narrow image is stretched the same way: 540×1000 on a 1080 px screen gives
                // 1000×1080/540 = 2000, so both branches keep the aspect ratio.
                params.height = (int) (realHeight * ScreenUtil.getScreenWidth(this) * 1.0f / realWidth);
            }

            imageView.setLayoutParams(params);
            // Pages are appended in loop order, so page i sits at pager position i.
            views.add(view);
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.ic_home_dot_selector);
            dots[i] = dot;
            // Adding the dot to the LinearLayout gives it default LinearLayout.LayoutParams, which
            // the next loop depends on.
            layoutDot.addView(dot);
        }
        for (int i = 0; i < dots.length; i++) {
            // The cast holds only because every dot was already added to layoutDot above; the
            // sizes and margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dots[i].getLayoutParams();
            params.width = 18;
            params.height = 18;
            params.leftMargin = 6;
            params.rightMargin = 6;
            params.bottomMargin = 20;
            dots[i].setLayoutParams(params);
        }

        // The adapter receives the full page list in the same order as the dots.
        adapter = new WebViewAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The listener is registered after the current item is set, so it never marks the first
        // page and the first dot is selected by hand.
        dots[0].setSelected(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot ends up selected: the one whose index equals the new page
                // position.
                for (int i = 0; i < dots.length; i++) {
                    if (i == position) {
                        dots[i].setSelected(true);
                    } else {
                        dots[i].setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The field initializer runs before onCreate, so the list already exists when initData appends
     * to it.
     */
    private List<View> views = new ArrayList<>();


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    private void initWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
