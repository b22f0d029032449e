/*
 * Binds each map-search PoiInfo into a locationpois_item row with its name and address.
 * MapActivity uses it for keyword results and reads the tapped PoiInfo back through getItem.
 */
package com.zenrevo.daas.guard.newMine;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Rows for PoiInfo results. A blank name or address clears that view's text on the bound
 * holder.
 */
public class PoiAdapter extends SelectedAdapter<PoiInfo> {

    public PoiAdapter() {
        super(R.layout.locationpois_item);
    }


    @Override
    public void onBindVH(BaseRVHolder holder, PoiInfo poiInfo, int position) {
        // Blank values are written as empty text because row holders are reused and would
        // otherwise keep an earlier row's text.
        if (!TextUtils.isEmpty(poiInfo.getName()))
            holder.setText(R.id.locationpois_name, poiInfo.getName());
        else
            holder.setText(R.id.locationpois_name, "");
        if (!TextUtils.isEmpty(poiInfo.getAddress()))
            holder.setText(R.id.tvAddress, poiInfo.getAddress());
        else
            holder.setText(R.id.tvAddress, "");
    }
}
