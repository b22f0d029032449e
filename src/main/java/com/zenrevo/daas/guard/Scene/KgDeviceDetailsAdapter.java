/*
 * Binds device schema rows: the label shows the description when it is non-empty and otherwise the
 * name, and the divider view is hidden only on the last row.
 */
package com.zenrevo.daas.guard.Scene;

import android.text.TextUtils;
import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.DeviceSchemaBean;

public class KgDeviceDetailsAdapter extends SelectedAdapter<DeviceSchemaBean> {

    public KgDeviceDetailsAdapter() {
        super(R.layout.kgdevice_details_adapter);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DeviceSchemaBean item, int position) {
        if (getData().size() - 1 == position) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing description also falls back to
        // the name.
        if (TextUtils.isEmpty(item.getDes())) {
            holder.setText(R.id.tvValue, item.getName());
        } else {

            holder.setText(R.id.tvValue, item.getDes());
        }
    }
}
