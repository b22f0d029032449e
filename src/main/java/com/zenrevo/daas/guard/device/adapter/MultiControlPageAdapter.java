/*
 * Feeds a FancyCoverFlow carousel with one page per dp, choosing each page's image and size from
 * the product id and from whether the page is the selected one. The host calls setCurrentPosition
 * to change which page counts as selected. The value is read only while a page is bound, so it
 * shows only on pages bound afterwards. Pages reuse recycled views through a ViewHolder stored in
 * the view's tag.
 */
package com.zenrevo.daas.guard.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrevo.daas.common.view.fancycoverflow.FancyCoverFlow;
import com.zenrevo.daas.common.view.fancycoverflow.FancyCoverFlowAdapter;
import com.zenrevo.daas.common.view.fancycoverflow.ScreenUtils;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;

import java.util.List;

public class MultiControlPageAdapter extends FancyCoverFlowAdapter {
    private final List<DeviceDpInfoBean> mList;
    private final LayoutInflater mInflater;
    /**
     * Index of the page drawn as selected, starting at the first page.
     */
    private int currentPosition = 0;
    /**
     * Compared against three hard-coded product ids to pick drawables; any other id leaves the
     * page image unset.
     */
    private final String productId;


    public MultiControlPageAdapter(Context mContext, List<DeviceDpInfoBean> mList, String productId) {
        this.mList = mList;
        this.productId = productId;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public DeviceDpInfoBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(final int i, View view, final ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A view is inflated only when the carousel has none to recycle; otherwise its ViewHolder
        // comes back from the tag.
        if (null == view) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.page_multi_dp_control, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.pageImage);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // the selected page is drawn larger and with the image for its dp
        if (currentPosition == i) {
            if ("exzatgas".equals(productId)) {
                viewHolder.imageView.setImageResource(R.drawable.ic_device_1_1);
            } else if ("csqcdfho".equals(productId)) {
                // For this product only positions 0 and 1 have a selected image; a selected page
                // at a later index keeps the image already on the view.
                if (i == 0) {
                    viewHolder.imageView.setImageResource(R.drawable.ic_device_2_1);
                } else if (i == 1) {
                    viewHolder.imageView.setImageResource(R.drawable.ic_device_2_2);
                }
            } else if ("k8xk5avy".equals(productId)) {
                if (i == 0) {
                    viewHolder.imageView.setImageResource(R.drawable.ic_device_3_1);
                } else if (i == 1) {
                    viewHolder.imageView.setImageResource(R.drawable.ic_device_3_2);
                } else if (i == 2) {
                    viewHolder.imageView.setImageResource(R.drawable.ic_device_3_3);
                }
            }

            // The selected page is 124dp wide when ScreenUtils reports a screen height over 1000,
            // else 112dp, and 164dp tall. For example, a height of 1920 gives 124dp.
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(ScreenUtils.dip2px(viewGroup.getContext(), ScreenUtils.getScreenHeight(viewGroup.getContext()) > 1000 ? 124 : 112), ScreenUtils.dip2px(viewGroup.getContext(), 164)));
        } else {
            if ("exzatgas".equals(productId)) {
                viewHolder.imageView.setImageResource(R.drawable.ic_device_1_1);
            } else if ("csqcdfho".equals(productId)) {
                viewHolder.imageView.setImageResource(R.drawable.ic_device_2_0);
            } else if ("k8xk5avy".equals(productId)) {
                viewHolder.imageView.setImageResource(R.drawable.ic_device_3_0);
            }
            // Unselected pages are 16dp or 14dp narrower than the selected one (108 vs 124, 98 vs
            // 112) at the same 164dp height, which makes the centre page stand out.
            view.setLayoutParams(new FancyCoverFlow.LayoutParams(ScreenUtils.dip2px(viewGroup.getContext(), ScreenUtils.getScreenHeight(viewGroup.getContext()) > 1000 ? 108 : 98), ScreenUtils.dip2px(viewGroup.getContext(), 164)));
        }

        return view;
    }

    final class ViewHolder {
        public ImageView imageView;
    }
}
