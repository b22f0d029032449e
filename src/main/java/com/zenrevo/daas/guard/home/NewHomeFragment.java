/*
 * Home screen fragment that puts a HomgHeadView as the header of a two-column equipment grid.
 * initialize builds the presenter, two HomeVp2Fragment pages for the header's pager and the header
 * itself, then attaches the adapter to rlHomeEquipment. The HomeContract.V callbacks are empty, so
 * presenter results change nothing on screen.
 */
package com.zenrevo.daas.guard.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseFragment;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.guard.databinding.FragmentNewHomeBinding;
import com.zenrevo.daas.network.request.OpenDoorParam;

import java.util.ArrayList;

/**
 * 新的首页
 */
public class NewHomeFragment extends BaseFragment implements HomeContract.V {
    private FragmentNewHomeBinding binding;
    private ArrayList<Fragment> fragments;
    private ArrayList<Fragment> fragments1;
    private HomePresenter homePresenter;
    private HomeEquipmentAdapter homeEquipmentAdapter;

    @Override
    protected View getLayoutId() {
        binding = FragmentNewHomeBinding.inflate(LayoutInflater.from(mActivity));
        return binding.getRoot();
    }

    @Override
    protected void initialize() {
        homePresenter = new HomePresenter(this);
        fragments = new ArrayList<>();
        fragments1 = new ArrayList<>();
        fragments.add(new HomeVp2Fragment());
        fragments.add(new HomeVp2Fragment());

        // fragments1 starts with the two pages, and each following self-addAll doubles it: 2, 4,
        // 8, 16, 32, 64, 128, so it ends holding the same two fragment instances 128 times.
        fragments1.addAll(fragments);
        fragments1.addAll(fragments1);
        fragments1.addAll(fragments1);
        fragments1.addAll(fragments1);
        fragments1.addAll(fragments1);
        fragments1.addAll(fragments1);
        fragments1.addAll(fragments1);
        HomgHeadView homgHeadView = new HomgHeadView(mActivity);
        // The header's pager receives the two-page list, with getActivity supplying the
        // FragmentActivity for its adapter.
        homgHeadView.initData(getActivity(), fragments);
        homeEquipmentAdapter = new HomeEquipmentAdapter();
        // The header view is handed to the adapter before the adapter is attached to the
        // RecyclerView.
        homeEquipmentAdapter.addHeaderView(homgHeadView);
        /**
         * 加载底部recycle View 布局
         */
        binding.rlHomeEquipment.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rlHomeEquipment.setAdapter(homeEquipmentAdapter);
    }

    private void initData() {
        /* 获取网络状态是否连接 */
        boolean connected = NetworkUtil.isNetworkConnected(getActivity());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {

    }

    @Override
    public void timer() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onFail(String reason) {

    }

    @Override
    public void openResult(BaseResponse response, OpenDoorParam turnOnDevice, String projectId, String devId, boolean isBle) {

    }

    @Override
    public void openFail(String message, OpenDoorParam turnOnDevice, String projectId, String devId, boolean isBle) {

    }
}
