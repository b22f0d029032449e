/*
 * Binds a list of device dp beans to rows of item_kg_device_dp. Each row shows the bean's name and
 * a divider, and the divider is hidden only on the last row.
 */
package com.zenrevo.daas.guard.device.adapter;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;

public class KgDeviceDpAdapter extends SelectedAdapter<DeviceDpInfoBean> {
    public KgDeviceDpAdapter() {
        super(R.layout.item_kg_device_dp);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, DeviceDpInfoBean bean, int position) {
        baseRVHolder.setText(R.id.tvValue, bean.getName());
        // hide the divider below the last item
        if (position == getData().size() - 1) {
            baseRVHolder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            // Recycled rows must set the divider back to visible, otherwise a row that was once
            // last would keep it hidden.
            baseRVHolder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
