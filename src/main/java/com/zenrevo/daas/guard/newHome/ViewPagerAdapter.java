/*
 * Supplies overlay pager pages inflated from item_viewpager and passes image-loading options up to
 * the base adapter. The one-argument constructor uses home_image as the error image and
 * placeholder while an image loads.
 */
package com.zenrevo.daas.guard.newHome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.guard.R;
import com.bumptech.glide.request.RequestOptions;

public class ViewPagerAdapter extends BaseOverlayPageAdapter {
    private LayoutInflater mInflater;

    public ViewPagerAdapter(Context context) {
        super(context, new RequestOptions().error(R.drawable.home_image)
                .placeholder(R.drawable.placeholder));
        mInflater = LayoutInflater.from(context);
    }

    public ViewPagerAdapter(Context context, RequestOptions options) {
        super(context, options);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // Inflated with no parent, so each call returns a new, unattached view.
        return mInflater.inflate(R.layout.item_viewpager, null);
    }

}
