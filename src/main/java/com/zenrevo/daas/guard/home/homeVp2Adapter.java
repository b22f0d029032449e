/*
 * Serves a fixed list of fragments to a ViewPager2: position n yields the list's n-th fragment,
 * and the page count is the list's size.
 */
package com.zenrevo.daas.guard.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of the home header's vertical pager (HomgHeadView), one fragment each.
 */
public class homeVp2Adapter extends FragmentStateAdapter {
    /**
     * The caller's list itself is stored, not a copy.
     */
    private final ArrayList<Fragment> list;

    public homeVp2Adapter(@NonNull FragmentActivity activity, ArrayList<Fragment> list) {
        super(activity);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
