/*
 * Binds each ValueRangeBean as a radio-style row. The circle icon and the name's background both
 * show whether the row is selected, and the name shown is element 1 of the bean's list. Clicks on
 * the circle are registered as item child clicks for the owner to handle, and the divider is
 * hidden under the last row.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class SceneConditionAdapter extends SelectedAdapter<ValueRangeBean> {
    public SceneConditionAdapter() {
        super(R.layout.adapter_scenecondition);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ValueRangeBean item, int position) {
        if (item.isSelect()){
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_selected);
            holder.setBackgroundRes(R.id.tvName,R.drawable.bg_time_selection);
        }else {
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_default);
            holder.setBackgroundRes(R.id.tvName,R.drawable.shape_bg_grey_8);
        }
        holder.setText(R.id.tvName,(String) item.getList().get(1));
        holder.addOnClickListener(R.id.ivCircle);
        if (getData().size()-1==position){
            holder.getView(R.id.view).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
