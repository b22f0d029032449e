/*
 * Adapter for Integer items that inflates adapter_commonproblem for each row; onBindVH leaves the
 * row exactly as inflated.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class CommonProblemAdapter extends SelectedAdapter<Integer> {
    public CommonProblemAdapter() {
        super(R.layout.adapter_commonproblem);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, Integer str, int position) {

    }
}
