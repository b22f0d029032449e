/*
 * Binds HelpHABean items into adapter_smarthome rows, showing each name in tvName.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.HelpHABean;
import com.zenrevo.daas.guard.R;

public class SmartHomeAdapter extends SelectedAdapter<HelpHABean> {

    public SmartHomeAdapter() {
        super(R.layout.adapter_smarthome);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HelpHABean item, int position) {
        holder.setText(R.id.tvName, item.getName());

        // The divider view1 is hidden only on the last row and shown on the others, since recycled
        // holders may carry a hidden state; with 3 items, only row 2 hides it.
        if (position == mData.size() - 1){
            holder.setVisible(R.id.view1, false);
        }else {
            holder.setVisible(R.id.view1, true);
        }
    }


}
