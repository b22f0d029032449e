/*
 * Binds WorkProperty rows for the enum popup: the label shows the value, and the divider view is
 * hidden only on the last row (for example position 2 of three items).
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.WorkProperty;

public class DeviceWorkAdapter extends SelectedAdapter<WorkProperty> {

    public DeviceWorkAdapter() {
        super(R.layout.adapter_devicework);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, WorkProperty item, int position) {
        holder.setText(R.id.tvValue, item.getValue());
        if (getData().size()-1==position){
            holder.getView(R.id.view).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
