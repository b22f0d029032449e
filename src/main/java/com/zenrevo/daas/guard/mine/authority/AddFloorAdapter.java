/*
 * Binds each string item of a selectable list to the tvName text view of the adapter_addfloor row
 * layout.
 */
package com.zenrevo.daas.guard.mine.authority;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class AddFloorAdapter extends SelectedAdapter<String> {
    public AddFloorAdapter() {
        super(R.layout.adapter_addfloor);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, String data, int position) {
        // The position is not used; the row shows only the string itself.
        holder.setText(R.id.tvName, data);
    }

}
