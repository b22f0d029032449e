/*
 * Binds each role label into tvName and hides the divider view only on the last row, so a two-item
 * list shows a single divider between its rows.
 */
package com.zenrevo.daas.guard.dialog;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class Role1PopupAdapter extends SelectedAdapter<String> {

    public Role1PopupAdapter() {
        super(R.layout.adapter_role1popup);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, String item, int position) {
        holder.setText(R.id.tvName,item);

        if (getData().size()-1 == position){
            holder.setVisible(R.id.view,false);
        }else {
            holder.setVisible(R.id.view,true);
        }
    }
}
