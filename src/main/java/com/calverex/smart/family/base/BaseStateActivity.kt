/*
 * Base activity that builds its views, loads its data and turns a view model's request states into
 * loading views, error tips, toasts or empty and error layouts. onCreate calls initView before
 * initData. Subclasses call initStateObserver to route progressLiveData through
 * handleLoadingState, and override the open hooks to react.
 */
package com.calverex.smart.family.base

import android.os.Bundle
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.network.error.api.NetworkErrorHandler
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.stencil.base.activity.BaseActivity

abstract class BaseStateActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * The activity is the lifecycle owner, so updates stop once it is destroyed.
     */
    fun initStateObserver(viewModel: BaseViewModel) {
        viewModel.progressLiveData.observe(this) {
            handleLoadingState(it)
        }
    }

    open fun showErrorLayout(){

    }

    open fun showEmptyLayout(){

    }

    open fun onLoading(){

    }

    /**
     * Success, ServiceLoading and any other unmatched state fall into else and do nothing here.
     */
    private fun handleLoadingState(loadingState: NetRequestState) {
        when (loadingState) {
            is NetRequestState.LoadingFullPage -> {
                ProgressUtils.showLoadingViewFullPage(this)
                onLoading()
            }
            is NetRequestState.LoadingInPage -> {
                ProgressUtils.showLoadViewInPage(this)
                onLoading()
            }
            is NetRequestState.ErrorDialog -> {
                NetworkErrorHandler.showErrorTip(
                    this,
                    loadingState.errorCode,
                    loadingState.errorMsg
                )
            }
            is NetRequestState.ErrorToast -> {
                ThingToast.show(this, loadingState.errorMsg)
            }
            is NetRequestState.SuccessEmpty -> {
                showEmptyLayout()
            }
            is NetRequestState.ErrorLayout -> {
                showErrorLayout()
            }
            else -> {

            }
        }
    }

}
