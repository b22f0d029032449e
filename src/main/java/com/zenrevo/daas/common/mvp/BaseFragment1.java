/*
 * Base for MVP fragments whose subclass hands over an already-built root view. Here the presenter
 * is created and attached, and initialize runs, in onViewCreated, once for each view created. The
 * host activity is captured in onAttach, and one loading dialog field is shared by the show and
 * dismiss methods. onDestroyView detaches and destroys the presenter.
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

/**
 * 基础Fragment
 */
public abstract class BaseFragment1<T extends BasePresenter, V extends IbaseView> extends Fragment {
    protected BaseMvpActivity mActivity;
    protected T presenter;
    protected Context mContext;
    public int PAGE_COUNT = 10; // 分页
    private boolean isOk = false;
    private boolean isFirst = true;

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseMvpActivity, because any other context makes this cast throw
        // ClassCastException.
        mActivity = (BaseMvpActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Returns the finished root view, not a layout id, and the inflater and container go unused.
     */
    protected abstract View getLayoutId();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutId();
        if (view.findViewById(R.id.mRefreshLayout) != null) {
            if (view.findViewById(R.id.mRefreshLayout) instanceof SmartRefreshLayout) {
            }
        }


        bindView();
        isOk = true;
        return view;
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
        // This runs on every view creation, so a recreated view gets a new presenter after
        // onDestroyView has torn down the old one.
        initPresenter();
        initialize();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initLoadData() {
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
            // The cast needs the subclass to implement IbaseView. If createPresenter returns null,
            // nothing is attached.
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
            // Reuses the dialog that is showing; otherwise a new one replaces the old reference.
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
        // The new dialog is not closed by a touch outside it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        synchronized (this) {
            // Does nothing when no dialog exists or it is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown is skipped when createPresenter gave null.
        if (presenter != null) {
            presenter.detachView();
            presenter.ondestroy();
        }
    }
}
