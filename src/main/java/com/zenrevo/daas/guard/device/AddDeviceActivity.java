/*
 * Builds an add-device screen with two swipeable pages, manual and automatic, tied to a tab strip,
 * plus a scan button that asks for the camera permission before opening a QR scanner. The intent
 * extras devId, isFromTuYaPage and homeId are read at creation and read again in onNewIntent.
 * homeId is handed on as fragment arguments when it is nonzero, and as the scanner's "familyId"
 * extra. The tab listener moves the pager and restyles the custom tab views, while a
 * TabLayoutOnPageChangeListener moves the tabs on swipes, so the two stay in step both ways.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.CustomTabView;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseMvpActivity
    implements View.OnClickListener {

    private ImageView imgBack;
    private TextView textTitle;
    private ImageView mScan;
    private String[] titles;


    /**
     * Public and refreshed on each new intent; getStringExtra leaves it null when the extra is
     * absent.
     */
    public String devId;
    public boolean isFromTuYaPage;
    /**
     * Defaults to 0 when the extra is absent, and 0 is treated as "no home given" in initView.
     */
    private long homeId;

    private ViewPager viewPager;
    private TabLayout mTabLayout;
    /**
     * List order is page order and must match the order of titles: index 0 is manual, index 1 is
     * automatic.
     */
    private List<Fragment> fragments = new ArrayList();
    private PageAdapter mPageAdapter;
    private ManuallyAddDeviceFragment mManuallyAddDeviceFragment;
    private AutomaticallyAddFragment mAutomaticallyAddFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and the lines below
        // would read stale extras. Only the fields are refreshed; the pages and their arguments
        // built in initView stay as they are.
        setIntent(intent);
        devId = this.getIntent().getStringExtra("devId");
        isFromTuYaPage = this.getIntent().getBooleanExtra("isFromTuYaPage", false);
        homeId = getIntent().getLongExtra("homeId",0);
    }

    private void initView() {
        titles = new String[]{
            getResources().getString(R.string.device_manually),
            getResources().getString(R.string.device_auto_add)
        };
        devId = this.getIntent().getStringExtra("devId");
        isFromTuYaPage = this.getIntent().getBooleanExtra("isFromTuYaPage", false);
        homeId = getIntent().getLongExtra("homeId",0);
        imgBack = findViewById(R.id.imgBack);
        mTabLayout = findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.device_add_device));

        mScan = (ImageView) findViewById(R.id.scan);
        mScan.setOnClickListener(this);

        mManuallyAddDeviceFragment = new ManuallyAddDeviceFragment();
        mAutomaticallyAddFragment = new AutomaticallyAddFragment();
        // The same Bundle instance goes to both fragments. When homeId is 0 no arguments are set,
        // so the fragments' getArguments yields null.
        if (homeId != 0){
            Bundle bundle = new Bundle();
            bundle.putLong("homeId",homeId);
            mManuallyAddDeviceFragment.setArguments(bundle);
            mAutomaticallyAddFragment.setArguments(bundle);
        }
        fragments.add(mManuallyAddDeviceFragment);
        fragments.add(mAutomaticallyAddFragment);
        mPageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPageAdapter);
        // A limit of 3 is above the page count of 2, so neither page is ever destroyed when the
        // user swipes.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setCurrentItem(0, false);
        // One custom tab per title, each drawn unselected at first.
        for (int i = 0; i < titles.length; i++) {
            CustomTabView customTabView = new CustomTabView(this);
            customTabView.getTabTextView().setText(titles[i]);
            customTabView.setTabSelecteStateWithBlackBg(false);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(customTabView));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Also runs when a swipe selects the tab; the pager is already on that position,
                // so this does not loop back.
                viewPager.setCurrentItem(tab.getPosition(), true);
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                // The cast holds because every tab added above carries a CustomTabView.
                customTabView.setTabSelecteStateWithBlackBg(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteStateWithBlackBg(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                CustomTabView customTabView = (CustomTabView) tab.getCustomView();
                customTabView.setTabSelecteStateWithBlackBg(true);
            }
        });

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // TabLayout auto-selected the first tab when it was added, before the listener existed, so
        // it was still drawn unselected. Selecting it again fires onTabReselected, which draws it
        // selected.
        mTabLayout.selectTab(mTabLayout.getTabAt(0));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back and scan views are registered with this listener.
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.scan) {
            sanQR();
        }
    }

    /**
     * Asks for the camera permission, then opens the scanner. homeId is passed as "familyId" (a
     * String, as ScanLoginActivity reads it) and may be 0.
     */
    private void sanQR() {
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .interceptor(new PermissionInterceptor(getString(R.string.scan_device_permission)))
            .request(new OnPermissionCallback(){
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    Intent intent = new Intent(AddDeviceActivity.this, ScanLoginActivity.class);
                    intent.putExtra("familyId",String.valueOf(homeId));
                    startActivity(intent);
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // Shown for any denial, whether or not the user chose never to be asked again.
                    ToastUtil1.s(getResources().getString(R.string.device_please_open_the_camera));
                }
            });
    }
}
