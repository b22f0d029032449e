package com.calverex.smart.family.base.share

import android.app.Application
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.family.FamilyManagerCoreKit
import com.calverex.smart.family.base.BaseViewModel
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.main.model.impl.FamilyPermissionUseCase
import com.calverex.smart.family.usecase.interf.IFamilyUseCase
import com.calverex.smart.interior.api.IThingUserPlugin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base of the view models that work on the roles of one home: the home, its role list and the
 * loading states of the role and permission requests.
 */
abstract class BaseRoleViewModel(application: Application) : BaseViewModel(application) {

    private var mHomeId: Long = 0

    fun getHomeId(): Long = mHomeId

    fun setHomeId(homeId: Long) {
        mHomeId = homeId
    }

    fun createFamilyUseCase(): IFamilyUseCase = FamilyManagerCoreKit.getFamilyUseCase()

    fun createFamilyPermissionUseCase() = FamilyPermissionUseCase()

    fun createUserPlugin(): IThingUserPlugin = PluginManager.service(IThingUserPlugin::class.java)

    /** The roles of the home and how many may be made; one answer per collection. */
    fun getFamilyRoleListFlow(): Flow<ThingResult<HomeRoleInfoBean>> =
        createFamilyPmsUseCase().getHomeRoleInfo(mHomeId)

    fun onStartFamilyRoleList(viewModel: BaseViewModel) {
        viewModel.updateStartState(NetRequestState.LoadingFullPage())
    }

    fun <T> getFamilyRoleListOnStart(): suspend FlowCollector<T>.() -> Unit =
        { updateStartState(NetRequestState.LoadingFullPage()) }

    fun <T> loadDataOnStart(): suspend FlowCollector<T>.() -> Unit =
        { updateStartState(NetRequestState.LoadingInPage()) }

    fun <T> openFamilyPermissionOnStart(): suspend FlowCollector<T>.() -> Unit =
        { updateStartState(NetRequestState.LoadingFullPage()) }

    fun <T> closeFamilyPermissionOnStart(): suspend FlowCollector<T>.() -> Unit =
        { updateStartState(NetRequestState.LoadingFullPage()) }
}
