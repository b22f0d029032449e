/*
 * Base activity for screens driven by a presenter. onCreate applies StatusBarUtil's dark setting,
 * asks the subclass for its presenter, attaches this activity as the view, and only then calls
 * init. onDestroy detaches and destroys the presenter, then runs the dialog and unRegisterSDK
 * cleanup. Around that, it offers SmartRefreshLayout setup routed to the onRefresh and
 * onLoadMoreRequested hooks, a location-provider check and toasts. A single loadingDialog field is
 * shared by the show, dismiss and onStop steps.
 */
package com.zenrevo.daas.common.mvp;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.common.utils.StatusBarUtil;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseMvpActivity<T extends BasePresenter, V extends IbaseView> extends AppCompatActivity {

    protected T presenter;
    public LoadingDialog loadingDialog;
    /**
     * Page size for paged requests; it is public and not final, so a screen can change it.
     */
    public int PAGE_COUNT = 10; // 分页

    /**
     * May return null; then no view is attached and onDestroy skips the presenter.
     */
    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast relies on the subclass implementing V; the presenter keeps only a weak
            // reference to this activity.
            presenter.attachView((V)this);
        }
        // Runs after attachView, so init can already call into presenter.
        init();
    }

    protected void registerSDK(){

    }

    /**
     * Empty hook, run last in onDestroy.
     */
    protected void unRegisterSDK(){

    }

    /**
     * The content view's SmartRefreshLayout with id mRefreshLayout, found by initRefreshLayout or
     * disableRefreshLayout once the content view is set.
     */
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * 初始化下拉刷新相关: pulling down calls onRefresh, pulling up calls onLoadMoreRequested.
     */
    protected void initRefreshLayout() {
        // Must run after the content view is set; without a view of this id, nothing is configured
        // and mRefreshLayout stays null.
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
            mRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Qualified because inside this listener a bare onRefresh() would resolve to
                    // the listener's own onRefresh(RefreshLayout) and fail to compile.
                    BaseMvpActivity.this.onRefresh();
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    onLoadMoreRequested();
                }
            });
        }
    }

    /**
     * 关闭下拉刷新和上拉加载
     */
    protected void disableRefreshLayout() {
        // Looks the layout up itself, so it works whether or not initRefreshLayout ran.
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Empty hooks wired by initRefreshLayout; pulls do nothing until a subclass overrides them.
     */
    public void onLoadMoreRequested() {
    }

    public void onRefresh() {
    }

    protected void init(){

    }

    /**
     * Either GPS or network location counts as on.
     */
    public boolean getLocationStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the location settings; the activity sees request code 6 when the user comes back.
     */
    public void goToOpenLocation() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 6);
    }

    /**
     * Callable from any thread, since the toast is run through runOnUiThread.
     */
    protected void showMessage(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(BaseMvpActivity.this, msg);
            }
        });
    }

    public void showLoading() {
        synchronized (BaseMvpActivity.this) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skipped while the activity is finishing or the current dialog is showing, so
                    // repeated calls leave only one loading dialog up.
                    if (!isFinishing()) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            return;
                        loadingDialog = new LoadingDialog(BaseMvpActivity.this);
                        loadingDialog.show();
                    }
                }
            });
        }
    }

    public void showNoCancelLoading() {
       synchronized (this){
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if (!isFinishing()) {
                       if (loadingDialog != null && loadingDialog.isShowing())
                           return;
                       loadingDialog = new LoadingDialog(BaseMvpActivity.this);
                       // Only outside touches are kept from cancelling it here; any other cancel
                       // path depends on LoadingDialog.
                       loadingDialog.setCanceledOnTouchOutside(false);
                       loadingDialog.show();
                   }
               }
           });
       }
    }

    public void dismissLoading() {
        synchronized (BaseMvpActivity.this) {
            // runOnUiThread runs the task at once on the UI thread and posts it from other
            // threads, so show and dismiss calls made from one thread keep their order.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog still open at stop is closed and dropped, so the next showLoading builds a new
        // one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached before ondestroy, so presenter callbacks fired during its cleanup find no view
        // and are dropped.
        if (presenter != null) {
            presenter.detachView();
            presenter.ondestroy();
        }
        dismissLoading();
        unRegisterSDK();
    }
}
