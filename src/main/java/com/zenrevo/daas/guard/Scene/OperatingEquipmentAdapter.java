/*
 * Binds device rows for the equipment list pages, using the equipment_adapteroperating layout,
 * with each row showing the device name and a divider line under every row except the last.
 */
package com.zenrevo.daas.guard.Scene;

import android.text.TextUtils;
import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.DeviceBean;

public class OperatingEquipmentAdapter extends SelectedAdapter<DeviceBean> {


    public OperatingEquipmentAdapter() {
        super(R.layout.equipment_adapteroperating);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, DeviceBean item, int pos) {
        // A null item or an empty name clears the name view.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvName, item.getName());
        } else {
            helper.setText(R.id.tvName, "");
        }
        // hide the divider below the last item
        if (getData().size() - 1 == pos) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }

}
