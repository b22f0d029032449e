/*
 * Fills one gateway row per item: the product name and icon come from its product info, and the
 * UUID is shortened to its last eight characters. The add button's enabled state and text color
 * follow isEnable, blue when it is true and grey when it is false. The add button is registered
 * through addOnClickListener, so taps on it are handled outside this adapter.
 */
package com.zenrevo.daas.guard.device;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.bean.CustomGatewayBean;

public class AddGateWayAdapter extends SelectedAdapter<CustomGatewayBean> {
    public AddGateWayAdapter() {
        super(R.layout.adapter_add_gateway);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CustomGatewayBean data, int position) {
        holder.setText(R.id.tvName, data.configProductInfoBean.getName());
        holder.setText(R.id.tvUUID, getLast8Chars(data.hgwBean.getUuid()));
        GlideUtil.getInstance().loadUrl(mContext, data.configProductInfoBean.getIcon(), (ImageView) holder.getView(R.id.ivDevie));
        ((TextView) holder.getView(R.id.tvAddDevice)).setEnabled(data.isEnable);
        if (data.isEnable) {
            ((TextView) holder.getView(R.id.tvAddDevice)).setTextColor(mContext.getColor(R.color.color_3366FF));
        } else {
            ((TextView) holder.getView(R.id.tvAddDevice)).setTextColor(mContext.getColor(R.color.color_999999));
        }
        holder.addOnClickListener(R.id.tvAddDevice);
    }

    /**
     * Keeps the tail of the string, for example "ABCDEFGHIJ" (length 10) gives substring(2) =
     * "CDEFGHIJ". Strings of 8 characters or fewer come back unchanged.
     */
    public static String getLast8Chars(String str) {
        if (str.length() <= 8) {
            return str;
        } else {
            return str.substring(str.length() - 8);
        }
    }
}
