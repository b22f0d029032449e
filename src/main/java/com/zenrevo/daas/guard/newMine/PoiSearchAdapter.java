/*
 * Row adapter over Integer items using poisearch_item; binding writes nothing, so every row shows
 * the layout unchanged.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class PoiSearchAdapter extends SelectedAdapter<Integer> {

    public PoiSearchAdapter() {
        super(R.layout.poisearch_item);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, Integer integer, int position) {

    }
}
