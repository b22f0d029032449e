/*
 * Binds selectable options into adapter_scenentimeinterval rows, each showing a radio icon, a name
 * and an explanation. The selection state lives on the beans and is only read here.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class ScenenTimeIntervalAdapter extends SelectedAdapter<ScenenTimeIntervalBean> {
    public ScenenTimeIntervalAdapter() {
        super(R.layout.adapter_scenentimeinterval);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ScenenTimeIntervalBean item ,int position) {

        // The icon mirrors the bean's select flag; code that flips the flag must refresh the row
        // for the change to show.
        if (item.isSelect()){
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_selected);
        }else{
            holder.setImageResource(R.id.ivCircle,R.drawable.radio_button_default);
        }

        // Name and explanation are set on every bind, so recycled rows never keep another option's
        // text.
        holder.setText(R.id.tvName,item.getName());
        holder.setText(R.id.tvExplain,item.getExplain());

        // Only the last row hides its divider; every other row shows it.
        if (getData().size()-1 == position){
            holder.getView(R.id.view).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }

    }
}
