/*
 * Binds each WaitUpdateDevice from the upgrade list to an item_wait_update_device row, setting its
 * name and loading its icon URL through GlideUtil, while the SelectedAdapter base supplies holders
 * and data handling.
 */
package com.zenrevo.daas.guard.device;

import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;

public class WaitUpdateDevicesAdapter extends SelectedAdapter<WaitUpdateDevicesBean.WaitUpdateDevice> {
    public WaitUpdateDevicesAdapter() {
        super(R.layout.item_wait_update_device);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, WaitUpdateDevicesBean.WaitUpdateDevice waitUpdateDevice, int position) {
        holder.setText(R.id.tv_device_name, waitUpdateDevice.name);
        GlideUtil.getInstance().loadUrl(mContext, waitUpdateDevice.icon, (ImageView) holder.getView(R.id.img_device_icon));
    }
}
