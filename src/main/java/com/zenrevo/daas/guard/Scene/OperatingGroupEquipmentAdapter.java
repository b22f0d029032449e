/*
 * Binds device groups into rows that show each group's name, with a divider below every row except
 * the last.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.GroupBean;

public class OperatingGroupEquipmentAdapter extends SelectedAdapter<GroupBean> {

    public OperatingGroupEquipmentAdapter() {
        super(R.layout.equipment_adapteroperating);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, GroupBean item, int position) {
        holder.setText(R.id.tvName, item.getName());
        // With three groups, only the row at position 2 hides its divider.
        if (getData().size() - 1 == position) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }


}
