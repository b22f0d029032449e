/*
 * A GridLayoutManager whose vertical scrolling is off by default. canScrollVertically returns
 * false until setmCanVerticalScroll(true) is called, and after that it defers to
 * GridLayoutManager.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean mCanVerticalScroll = false;

    /**
     * 禁止RecyclerView 内部自己的纵向滚动
     */
    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {

        return !mCanVerticalScroll ? false : super.canScrollVertically();
    }

    //设置是否禁止滚动，true允许滚动，false禁用滚动
    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
