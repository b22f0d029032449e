package com.zenrevo.daas.guard.device;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen, one per fragment of the caller's list; the tab titles are the
 * caller's own tab views.
 * The list stays the caller's: a caller that refills it sets a new adapter, which drops the old
 * pages (notifyDataSetChanged in between keeps them, so a tab selected meanwhile finds them).
 */
public class PageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    /**
     * Pages get setUserVisibleHint calls, which RoomFragment uses to refresh its list.
     */
    public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
