package com.calverex.smart.family.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.main.model.IFamilyCustomRoleUseCase
import com.calverex.smart.family.main.model.impl.FamilyCustomRoleUseCase
import com.calverex.smart.uispecs.component.ProgressUtils

/**
 * Base of the family pages' view models: the state of their requests, which BaseStateActivity
 * shows. A request's end state also ends the loading its start state showed.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val _progressLiveData = MutableLiveData<NetRequestState>()
    val progressLiveData: LiveData<NetRequestState> = _progressLiveData

    fun updateStartState(state: NetRequestState) {
        _progressLiveData.value = state
    }

    fun updateEndState(state: NetRequestState) {
        ProgressUtils.hideLoadingViewFullPage()
        _progressLiveData.value = state
    }

    fun createFamilyPmsUseCase(): IFamilyCustomRoleUseCase = FamilyCustomRoleUseCase()

    /** A query of the page's data shows the loading inside the page. */
    fun queryDataOnStart() {
        updateStartState(NetRequestState.LoadingInPage())
    }

    /** Saving a choice covers the page while it runs. */
    fun handleCompleteOnStart() {
        updateStartState(NetRequestState.LoadingFullPage())
    }
}
