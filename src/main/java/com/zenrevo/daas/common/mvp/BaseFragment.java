/*
 * Base for MVP fragments whose subclass hands over an already-built root view. onCreateView picks
 * up an optional SmartRefreshLayout with id mRefreshLayout, runs bindView, then marks the view as
 * ready. On the first onResume after that, the presenter is created and attached to this fragment,
 * and initialize runs. onDestroyView detaches and destroys the presenter and re-arms that one-time
 * step for the next view. One loading dialog field, built against the host activity captured in
 * onAttach, is shared by the show and dismiss methods.
 */
package com.zenrevo.daas.common.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenrevo.daas.common.R;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 基础Fragment
 */
public abstract class BaseFragment<T extends BasePresenter, V extends IbaseView> extends Fragment {
    protected BaseMvpActivity mActivity;
    protected T presenter;
    protected Context mContext;
    public int PAGE_COUNT = 10; // 分页
    private boolean isOk = false;
    private boolean isFirst = true;

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseMvpActivity, because any other context makes this cast throw
        // ClassCastException at attach time.
        mActivity = (BaseMvpActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Returns the finished root view, not a layout resource id, and onCreateView uses it as is
     * without the inflater or container.
     */
    protected abstract View getLayoutId();

    protected SmartRefreshLayout mRefreshLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutId();
        // The refresh layout is optional: if the id is missing or holds another view type,
        // mRefreshLayout stays null and initRefreshLayout does nothing.
        if (view.findViewById(R.id.mRefreshLayout) != null) {
            if (view.findViewById(R.id.mRefreshLayout) instanceof SmartRefreshLayout) {
                mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
            }
        }


        bindView();
        // isOk keeps initLoadData from creating the presenter before a view exists, even if
        // onResume came first.
        isOk = true;
        return view;
    }

    /**
     * 初始化下拉刷新相关
     */
    protected void initRefreshLayout() {
        // Subclasses call this themselves. It turns on pull-to-refresh and load-more and blocks
        // touches on the content while either one runs.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
            mRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setReboundDuration(10);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                }
            });

        }
    }

    public void onLoadMoreRequested() {
    }

    public void onRefresh() {
    }

    protected void bindView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter creation and initialize wait for the first onResume after the view exists.
        // isFirst is reset only in onDestroyView, so later resumes do not run them again, but a
        // recreated view does.
        initLoadData();
    }


    private void initLoadData() {
        // Example: on the first resume isOk and isFirst are both true, so setup runs and isFirst
        // becomes false; on the second resume the check fails and setup is skipped.
        if (isOk && isFirst) {
            initPresenter();
            initialize();
            isFirst = false;
        }
    }

    protected abstract void initialize();

    protected void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            // The cast needs the subclass to implement IbaseView, or it throws. A null presenter
            // is allowed and is simply never attached or torn down.
            presenter.attachView((IbaseView) this);
        }

    }

    protected abstract T createPresenter();

    protected void showMessage(String msg) {
        ToastUtil.showShort(mActivity, msg);
    }

    public LoadingDialog loadingDialog;

    public void showLoading() {
        synchronized (this) {
            // If a dialog is already showing, repeated calls keep that one; otherwise a new
            // LoadingDialog replaces the old reference.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.show();
        }
    }

    public void showNoCancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(mActivity);
        // Like showLoading, except that a touch outside the new dialog does not close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        synchronized (this) {
            // Safe to call when no dialog was ever shown, or when it is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter.ondestroy();
        }
        // isOk stays true, so a recreated view creates a new presenter and runs initialize again
        // on its next resume.
        isFirst = true;
    }
}
