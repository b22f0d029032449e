/*
 * Binds each DeviceBean to one row of the adapter_automaticallyadd layout, setting the device name
 * as the row text and loading its icon URL into the image view through GlideUtil, while selection
 * handling is left to SelectedAdapter.
 */
package com.zenrevo.daas.guard.device;

import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.DeviceBean;

public class AutomaticallyAddAdapter extends SelectedAdapter<DeviceBean> {

    public AutomaticallyAddAdapter() {
        super(R.layout.adapter_automaticallyadd);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DeviceBean deviceBean, int position) {
        holder.setText(R.id.tvName,deviceBean.getName());
        GlideUtil.getInstance().loadUrl(mContext,deviceBean.getIconUrl(), (ImageView) holder.getView(R.id.ivSearching));
    }
}
