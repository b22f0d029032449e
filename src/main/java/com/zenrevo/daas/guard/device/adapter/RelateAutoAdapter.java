/*
 * Shows each string in the data list as one row of adapter_relate_auto, with selection handled by
 * the SelectedAdapter base.
 */
package com.zenrevo.daas.guard.device.adapter;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class RelateAutoAdapter extends SelectedAdapter<String> {
    public RelateAutoAdapter() {
        super(R.layout.adapter_relate_auto);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, String s, int position) {
        baseRVHolder.setText(R.id.tvAuto, s);
    }
}
