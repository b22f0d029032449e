/*
 * Fragment used as a page in the home header's vertical pager; it inflates FragmentHomeVp2Binding
 * from mContext as its root view and has no presenter and no setup work.
 */
package com.zenrevo.daas.guard.home;

import android.view.LayoutInflater;
import android.view.View;

import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.databinding.FragmentHomeVp2Binding;

public class HomeVp2Fragment extends BaseFragment {
    private FragmentHomeVp2Binding binding;
    @Override
    protected View getLayoutId() {
        binding = FragmentHomeVp2Binding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {

    }
}
