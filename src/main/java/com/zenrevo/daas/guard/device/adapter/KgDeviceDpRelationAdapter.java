/*
 * Binds AutoOrRelationDpBean rows, showing the linked dp name above the control name and hiding
 * the dp name view when that name is empty. As in the other list adapters here, the last row has
 * no divider.
 */
package com.zenrevo.daas.guard.device.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.bean.AutoOrRelationDpBean;

public class KgDeviceDpRelationAdapter extends SelectedAdapter<AutoOrRelationDpBean> {
    public KgDeviceDpRelationAdapter() {
        super(R.layout.adapter_kg_dp_relation);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, AutoOrRelationDpBean bean, int position) {
        // bean.deviceDpInfoBean must be non-null. An empty name hides this view.
        if (!TextUtils.isEmpty(bean.deviceDpInfoBean.getName())) {
            baseRVHolder.setText(R.id.tvDeviceDpName, bean.deviceDpInfoBean.getName());
            baseRVHolder.setVisible(R.id.tvDeviceDpName, true);
        } else {
            // Clearing the text as well as hiding the view keeps a recycled row from carrying an
            // earlier name.
            baseRVHolder.setText(R.id.tvDeviceDpName, "");
            baseRVHolder.setVisible(R.id.tvDeviceDpName, false);
        }
        baseRVHolder.setText(R.id.tvControlName, bean.name);
        // hide the divider below the last item
        if (position == getData().size() - 1) {
            baseRVHolder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            // Resets the divider for rows that were previously bound as the last item.
            baseRVHolder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
