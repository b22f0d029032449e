/*
 * Makes a stock horizontal ViewPager page vertically. Each touch event's coordinates are swapped
 * and rescaled to the view's size, so vertical drags drive the parent's horizontal paging logic. A
 * page transformer then undoes the horizontal slide and shifts each page vertically instead.
 */
package com.zenrevo.daas.guard.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖向翻页的ViewPager（门禁卡）：把竖向滑动换成横向交给ViewPager，页面按竖向排列。
 */
public class VViewPager extends ViewPager {

    public VViewPager(Context context) {
        this(context, null);
    }

    public VViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For a page at position 1 (one page ahead), translationX is minus its width, cancelling
        // the horizontal offset, and translationY is plus its height, so it sits directly below.
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Example on a 400x800 view: a touch at (100, 400) becomes x = 400/800*400 = 200 and y =
        // 100/400*800 = 200, so vertical travel reads as horizontal travel.
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped for the parent's check and then swapped back before it travels on
        // to child views.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
