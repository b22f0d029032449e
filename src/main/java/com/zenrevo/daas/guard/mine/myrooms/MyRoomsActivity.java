/*
 * Hosts the holder and resident room lists as two swipeable pages, with a two-tab bar and a
 * sliding indicator beneath it. The fragment list built in onCreate feeds the pager adapter. Tab
 * taps move the pager, and pager callbacks update the tab selection and slide the indicator, which
 * is half the screen wide.
 */
package com.zenrevo.daas.guard.mine.myrooms;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.List;

public class MyRoomsActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private HolderFragment holderFragment;
    private ResidentFragment residentFragment;
    private LinearLayout layoutHolder, layoutResident;
    private ImageView imgBack;
    private TextView textHolder, textResident;
    private ViewPager viewPager;

    /**
     * The order here fixes the page indices, 0 for holder and 1 for resident, which refreshBtn and
     * onClick rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int position = 0; // 当前处于第一个页面

    /**
     * Half the screen width in pixels: both the indicator's width and the distance it moves per
     * page.
     */
    private int width;
    private View homeFlView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rooms);
        fragments.add(new HolderFragment());
        fragments.add(new ResidentFragment());


        layoutHolder = (LinearLayout) findViewById(R.id.layoutHolder);
        layoutHolder.setOnClickListener(this);
        textHolder = (TextView) findViewById(R.id.textHolder);
        layoutResident = (LinearLayout) findViewById(R.id.layoutResident);
        layoutResident.setOnClickListener(this);
        textResident = (TextView) findViewById(R.id.textResident);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With only two pages, this keeps both fragments alive, so switching tabs does not rebuild
        // either one.
        viewPager.setOffscreenPageLimit(2);
        homeFlView = findViewById(R.id.home_fl_view);

        // The adapter returns the prebuilt instances from fragments instead of creating new ones.
        FragmentStatePagerAdapter adapter = new Myadapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // 取屏幕宽度的一半，作为指示器的宽度
        width = getResources().getDisplayMetrics().widthPixels / 2;
        // 动态指定宽度
        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(width,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The new layout params start with no margin, so the indicator begins under the first tab.
        homeFlView.setLayoutParams(par);
        // Selects the first tab to match the pager's starting page.
        refreshBtn(0);
    }

    /**
     * 刷新按钮状态
     */
    private void refreshBtn(int position) {
        // Clears both tabs, then selects only the one at position; any position other than 0 or 1
        // leaves both unselected. The text stays black in every case, so only the selected state
        // tells the tabs apart.
        layoutHolder.setSelected(false);
        layoutResident.setSelected(false);
        textHolder.setTextColor(Color.BLACK);
        textResident.setTextColor(Color.BLACK);
        if (position == 0) {
            layoutHolder.setSelected(true);
            textHolder.setTextColor(Color.BLACK);
        } else if (position == 1) {
            layoutResident.setSelected(true);
            textResident.setTextColor(Color.BLACK);
        }
    }

    /*------------------------------------------ 指示器 ----------------------------------------------*/

    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) homeFlView
                .getLayoutParams();

        // Example: on a 1080-pixel-wide screen, width is 540. Halfway from page 0 to page 1
        // (position 0, offset 0.5) gives a 270 margin, and resting on page 1 gives 540.
        int left = (int) ((position + positionOffset) * width);
        par.setMargins(left, 0, 0, 0);// 不断改变滚动条的左边距，以便模拟滚动效果

        homeFlView.setLayoutParams(par);
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the tabs in step when the user swipes instead of tapping.
     */
    public void onPageSelected(int position) {
        refreshBtn(position);
    }

    /*------------------------------------------ 按钮 ----------------------------------------------*/

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The tab is updated at once; setCurrentItem then moves the pager, which reports the page
        // change through onPageSelected.
        if (i == R.id.layoutHolder) {
            refreshBtn(0);
            viewPager.setCurrentItem(0);

        } else if (i == R.id.layoutResident) {
            refreshBtn(1);
            viewPager.setCurrentItem(1);

        } else if (i == R.id.imgBack) {
            finish();
        }
    }

    /*------------------------------------------ ViewPager ----------------------------------------------*/
    class Myadapter extends FragmentStatePagerAdapter {

        public Myadapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position must be 0 or 1, the indices of the two fragments added in onCreate.
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
