/*
 * Selectable adapter over Integer items that inflates adaptrt_homescene per row; onBindVH sets
 * nothing, so each row shows the plain layout.
 */
package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class HomeSceneAdaptrt extends SelectedAdapter<Integer> {

    public HomeSceneAdaptrt() {
        super(R.layout.adaptrt_homescene);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, Integer item, int position) {

    }
}
