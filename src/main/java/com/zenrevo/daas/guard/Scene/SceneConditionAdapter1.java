/*
 * Binds ValueRangeBean rows the same way as SceneConditionAdapter, with its own layout and with
 * only the circle icon showing the selection. SceneConditionActivity uses it and relies on the
 * circle's child click to change the chosen option.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class SceneConditionAdapter1 extends SelectedAdapter<ValueRangeBean> {
    public SceneConditionAdapter1() {
        super(R.layout.adapter_scenecondition1);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ValueRangeBean item, int position) {
        if (item.isSelect()){
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_selected);
        }else {
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_default);
        }
        holder.setText(R.id.tvName,(String) item.getList().get(1));
        holder.addOnClickListener(R.id.ivCircle);
        // Only the final row hides its divider, so the list ends without a trailing line.
        if (getData().size()-1==position){
            holder.getView(R.id.view).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
