/*
 * Builds and updates the list of cells for a home's permission management screen, with a
 * permission switch, the two standard roles, custom roles, an add-role entry and an owner-transfer
 * entry. parseIntent must run first, because it sets the home id and member list that every
 * request and filter reads. loadData waits for both the permission type and the role list before
 * publishing a full list. Opening or closing the permission reuses the list already held in
 * cellData, changes it in place and publishes it again. Role info, permission info and the current
 * member are cached in fields as side effects of building the list.
 */
package com.calverex.smart.family.main.vm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.family.api.AbsFamilyBusinessService
import com.calverex.smart.family.base.BizResponseData
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.base.bean.isSuccess
import com.calverex.smart.family.base.share.BaseRoleViewModel
import com.calverex.smart.family.bean.FamilyBean
import com.calverex.smart.family.bean.FamilyPermissionBean
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.bean.MemberBean
import com.calverex.smart.family.callback.IFamilyDataCallback
import com.calverex.smart.family.main.model.impl.FamilyPermissionUseCase
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.SubTitleTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.SwitchTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.TitleTextBean
import com.calverex.smart.family.usecase.interf.IFamilyUseCase
import com.calverex.smart.family.utils.StatUtil
import com.calverex.smart.interior.api.IThingUserPlugin
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.plug.empty.EmptyBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 *@Description 家庭权限管理
 */
class FamilyPmsManagerViewModel(private val currApplication: Application) :
    BaseRoleViewModel(currApplication) {

    /**
     * Created on first access, so nothing is built until a request or member lookup needs it.
     */
    private val familyUseCase: IFamilyUseCase by lazy { createFamilyUseCase() }

    private val familyPermissionUseCase: FamilyPermissionUseCase by lazy { createFamilyPermissionUseCase() }

    private val userPlugin: IThingUserPlugin by lazy { createUserPlugin() }

    /**
     * Holds the same list instance that later calls cast to MutableList and edit in place;
     * loadData always publishes a mutableListOf result, so that cast succeeds after a load.
     */
    private val _cellData = MutableLiveData<List<IUIItemBean>>()
    val cellData: LiveData<List<IUIItemBean>> = _cellData


    /**
     * Sets the home id for every request and is read by checkIsFamilyManagerPower.
     */
    var familyBean: FamilyBean? = null
    /**
     * Cached from the permission type request; checkFamilyPmsType reads it, and it stays null
     * until that request succeeds.
     */
    private var familyPermissionBean: FamilyPermissionBean? = null

    /**
     * Set true only after opening or closing the permission succeeds.
     */
    var hasChangedFamilyPermission = false
    /**
     * Filled as a side effect of building the custom role cells; the role limit checks read it.
     */
    private var homeRoleInfo: HomeRoleInfoBean? = null
    private var memberList: List<MemberBean>? = null
    /**
     * The current user's own member entry, set by loadFamilyMember or filterCanTransferMember,
     * whichever matches the user's uid first.
     */
    var mCurMemberBen: MemberBean? = null

    companion object {
        const val KEY_HOME_ID = "keyHomeId"
        const val KEY_MEMBER_LIST_JSON = "keyMemberListJson"
        /**
         * Cell type ids tell the cells in one list apart; custom roles all share
         * CELL_TYPE_CUSTOM_ROLE and are told apart by their bundle.
         */
        const val CELL_TYPE_ADD_ROLE = "10001"
        const val CELL_TYPE_TRANSFER = "10002"
        const val CELL_TYPE_ROLE_ADMIN = "10003"
        const val CELL_TYPE_ROLE_MEMBER = "10004"
        const val CELL_TYPE_CUSTOM_ROLE = "10005"

        //角色信息
        const val KEY_ROLE_INFO_JSON = "keyRoleInfo"
        const val KEY_ROLE_TYPE = "keyRoleType"
    }


    /**
     * A missing or mistyped "familybean" extra leaves familyBean null and sets the home id to 0.
     */
    fun parseIntent(intent: Intent) {
        intent.getSerializableExtra("familybean").also {
            familyBean = it as? FamilyBean
            setHomeId(familyBean?.homeId ?: 0L)

        }
        // The member list is optional; without it filterCanTransferMember returns null and no
        // transfer cell is shown.
        intent.getStringExtra(KEY_MEMBER_LIST_JSON)?.also {
            memberList = JSON.parseArray(it, MemberBean::class.java)
        }

    }

    /**
     * 同时请求权限类型和角色列表：
     * 1. 任一请求失败：清空列表
     * 2. 权限类型不为1时：展示开关
     * 3. 权限类型为1或开关已打开时：展示角色列表
     */
    fun loadData() {
        viewModelScope.launch {

            // zip pairs the two flows one to one, so the list is built only once both requests
            // have produced a result. On success the list is never empty: it holds at least the
            // switch or the standard roles. An empty list therefore means one of the requests
            // failed, and the collector below shows the error layout for it.
            val combine = getFamilyPermissionTypeFlow().zip(getFamilyRoleListFlow()) { t1, t2 ->
                val cellList = mutableListOf<IUIItemBean>()

                if (t1.isSuccess && t2.isSuccess) {

                    // familyPermissionBean must be stored before checkFamilyPmsType runs, since
                    // that check reads the field. Permission type 1 shows no switch and lists the
                    // roles directly.
                    if (t1 is ThingResult.Success<FamilyPermissionBean>) {
                        val data = t1.data
                        familyPermissionBean = data
                        if (!checkFamilyPmsType(1)) {
                            cellList.add(createEmptyBean())
                            //展示开关
                            val switchTextBean = SwitchTextBean()
                            switchTextBean.text = currApplication.getString(R.string.family_perms_manage)
                            switchTextBean.subtitle =
                                currApplication.getString(R.string.family_perms_manage_functional_desc)
                            // Only permState 1 counts as open; null data leaves the switch off.
                            switchTextBean.isOpen = data?.permState == 1
                            cellList.add(switchTextBean)
                        }
                    }

                    //权限类型为1或开关已打开时才展示角色列表
                    if (checkFamilyPmsType(1) || familyPermissionBean?.permState == 1) {
                        if (t2 is ThingResult.Success<HomeRoleInfoBean>) {
                            pkgPmsLimitWhenOpen(t2.data, cellList)
                        }
                    }
                } else {
                    // A failure of either request discards any cells, so the collector sees an
                    // empty list.
                    cellList.clear()
                }

                cellList
            }.onStart(loadDataOnStart())

            combine.collect {
                if (it.isEmpty()) {
                    updateEndState(NetRequestState.ErrorLayout())
                } else {
                    updateEndState(NetRequestState.Success())
                }
                _cellData.value = it
            }
        }

    }


    private fun getFamilyPermissionTypeFlow() =
        familyPermissionUseCase.getFamilyPermissionType(getHomeId())

    /**
     * Called after the permission is opened. It first trims the list back to the switch, then
     * appends the role cells, so calling it twice does not add the roles twice. Failures show a
     * toast and leave the list as it was.
     */
    fun getFamilyRoleList() {
        viewModelScope.launch {
            val combine = getFamilyRoleListFlow().onStart(getFamilyRoleListOnStart())
            combine.collect { result ->
                if (result is ThingResult.Success<HomeRoleInfoBean>) {
                    val data = result.data
                    updateEndState(NetRequestState.Success())
                    //关闭某些view的展示
                    closeFamilyPmsSucc()
                    // Nothing is appended if cellData is still null or the cast fails.
                    val cellList = _cellData.value as? MutableList<IUIItemBean>
                    cellList?.also {
                        pkgPmsLimitWhenOpen(data, it)
                        _cellData.value = it
                    }
                }
                if (result is ThingResult.Failure) {
                    updateEndState(NetRequestState.ErrorToast(result.errorCode, result.errorMsg))
                }
            }
        }


    }

    /**
     * 组装列表
     */
    private fun pkgPmsLimitWhenOpen(
        roleInfo: HomeRoleInfoBean?,
        cellList: MutableList<IUIItemBean>
    ) {
        cellList.add(createEmptyBean())
        //添加默认的角色
        cellList.addAll(pkgStandardRoleCell())

        //支持自定义的角色权限
        cellList.addAll(pkgRoleCellData(roleInfo))

        //添加角色的view
        if (isSupportCustomRole()) {
            val textBean = TitleTextBean(CELL_TYPE_ADD_ROLE)
            textBean.text = currApplication.getString(R.string.family_perms_add_role)
            cellList.add(textBean)
        }

        //家长转让
        filterCanTransferMember()?.also {
            //有可转让的家人
            if (it.isNotEmpty()) {
                cellList.add(createEmptyBean())
                val transBean = SubTitleTextBean(CELL_TYPE_TRANSFER)
                transBean.text = currApplication.getString(R.string.family_transfer_family_owner)
                cellList.add(transBean)
            }
        }
    }

    /**
     * The admin and ordinary member cells are always shown and are not tied to any server role
     * data.
     */
    private fun pkgStandardRoleCell(): List<SubTitleTextBean> {
        val cellTypeAdmin = SubTitleTextBean(CELL_TYPE_ROLE_ADMIN)
        cellTypeAdmin.text = currApplication.getString(R.string.thing_manager)
        cellTypeAdmin.subtitle =
            currApplication.getString(R.string.family_member_jurisdiction_manager_sub)


        val cellTypeMember = SubTitleTextBean(CELL_TYPE_ROLE_MEMBER)
        cellTypeMember.text = currApplication.getString(R.string.family_ordinary_member)
        cellTypeMember.subtitle =
            currApplication.getString(R.string.family_member_jurisdiction_normal_sub)
        return listOf(cellTypeAdmin, cellTypeMember)
    }

    /**
     * 组装自定义角色列表
     */
    private fun pkgRoleCellData(input: HomeRoleInfoBean?): List<SubTitleTextBean> {
        homeRoleInfo = input
        val roleList = input?.roleList ?: return emptyList()
        val cellList = roleList.map {
            val subTitleTextBean = SubTitleTextBean(CELL_TYPE_CUSTOM_ROLE)
            subTitleTextBean.text = it.roleName
            subTitleTextBean.subtitle =
                currApplication.getString(R.string.family_perms_role_custom_desc)
            val json = JSON.toJSONString(it)
            val bundle = bundleOf(KEY_ROLE_INFO_JSON to json)
            subTitleTextBean.bundle = bundle

            //自定义的角色都是可编辑的！！
            subTitleTextBean.setCustomBtn(true)

            subTitleTextBean
        }
        return cellList
    }


    /**
     * Runs when the switch is turned on. On success the role cells are loaded into the list; on
     * failure an error dialog is shown and the switch cell is turned back off.
     */
    fun openFamilyPermission(pwd: String) {
        viewModelScope.launch {
            val combine = openFamilyPermissionFlow(pwd).onStart(openFamilyPermissionOnStart())
            combine.collect { result ->
                if (result is ThingResult.Success<Boolean>) {
                    updateEndState(NetRequestState.Success())
                    getFamilyRoleList()
                    hasChangedFamilyPermission = true
                }
                if (result is ThingResult.Failure) {
                    updateEndState(NetRequestState.ErrorDialog(result.errorCode, result.errorMsg))
                    updateFamilyPermissionSwitchState(false)
                }
            }
        }
    }

    private fun openFamilyPermissionFlow(pwd: String) =
        familyPermissionUseCase.verifyFamilyPermission(getHomeId(), pwd)


    /**
     * Runs when the switch is turned off. On failure the switch cell is turned back on, so the UI
     * matches the unchanged server state.
     */
    fun closeFamilyPermission() {
        viewModelScope.launch {
            val combine = closeFamilyPermissionFlow().onStart(closeFamilyPermissionOnStart())
            combine.collect { result ->
                if (result is ThingResult.Success<Boolean>) {
                    updateEndState(NetRequestState.Success())
                    //直接更新列表数据
                    closeFamilyPmsSucc()
                    hasChangedFamilyPermission = true
                }
                if (result is ThingResult.Failure) {
                    updateEndState(NetRequestState.ErrorDialog(result.errorCode, result.errorMsg))
                    //更新switch item的isOpen
                    updateFamilyPermissionSwitchState(true)
                }
            }
        }
    }

    private fun closeFamilyPermissionFlow() =
        familyPermissionUseCase.closeFamilyPermission(getHomeId())


    /**
     * Changes the first SwitchTextBean in place and sets the same list again so that observers are
     * notified.
     */
    fun updateFamilyPermissionSwitchState(isOpen: Boolean) {
        _cellData.value?.also { cellList ->
            cellList.find { it is SwitchTextBean }?.also {
                (it as SwitchTextBean).isOpen = isOpen
            }
            _cellData.value = cellList
        }

    }

    /*
    *关闭家庭权限成功了，需要更新列表
    *列表：可去除： 标准角色,添加角色的view
    */
    internal fun closeFamilyPmsSucc() {
        (_cellData.value as? MutableList<IUIItemBean>)?.also { cellList ->
            val indexOfFirst = cellList.indexOfFirst { it is SwitchTextBean }
            // With no switch cell, as with permission type 1, the whole list is cleared.
            if (indexOfFirst != -1) {
                cellList.removeAll(cellList.subList(indexOfFirst + 1, cellList.size))
            } else {
                //异常情况
                cellList.clear()
            }
            _cellData.value = cellList
        }
    }


    /**
     * Wraps the callback request in a cold flow that sends one result and stays open until the
     * collector cancels, since the body of awaitClose does nothing. Each collection starts a new
     * request.
     */
    fun loadFamilyMember(): Flow<ThingResult<List<MemberBean?>?>> {
        return callbackFlow {
            familyUseCase.getFamilyMemberList(
                getHomeId(),
                object : IFamilyDataCallback<List<MemberBean>?> {
                    override fun onSuccess(result: BizResponseData<List<MemberBean>?>?) {
                        val uid = userPlugin.userInstance.user?.uid

                        // Drops the current user, members with memberStatus 1 and members with no
                        // account. A null response body sends Success with a null list.
                        val result = result?.data?.let { dataList ->
                            dataList.mapNotNull { memberBean ->
                                if (TextUtils.equals(memberBean.uid, uid)) {
                                    mCurMemberBen = memberBean
                                }

                                if (TextUtils.equals(
                                        memberBean.uid,
                                        uid
                                    ) || memberBean.memberStatus == 1 || memberBean.account.isNullOrEmpty()
                                ) {
                                    //过滤掉自己本身、状态为1及没有账号的成员
                                    null
                                } else {
                                    memberBean
                                }
                            }
                        }

                        trySend(
                            ThingResult.Success(
                                result
                            )
                        )
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        trySend(ThingResult.Failure(errorCode, errorMessage))
                    }
                })

            awaitClose {
                null
            }
        }
    }


    /**
     * Shows the no-manager-permission tip through the family business service and returns false
     * only when familyBean is set and lacks manager power; a null familyBean returns true.
     */
    fun checkIsFamilyManagerPower(activity: Activity): Boolean {
        familyBean?.also {
            if (!it.isFamilyManagerPower) {
                val server = MicroServiceManager.getInstance()
                    .findServiceByInterface<AbsFamilyBusinessService?>(AbsFamilyBusinessService::class.java.name)
                server?.showNoManagerPermissionTip(activity)
                return false
            }
        }
        return true
    }


    /**
     * Records a statistics event with the home id and the current member id, which may be null if
     * no member lookup ran yet. It then sends one result from the transfer callback.
     */
    fun transferOwner(memberId: Long): Flow<ThingResult<Boolean?>> {
        return callbackFlow {
            //埋点
            StatUtil.setFamilyStatEvent("6f3307b1614db9d2ce7f610b5af60d7d", getHomeId(), mCurMemberBen?.memberId)
            val callback = object : IFamilyDataCallback<Boolean?> {
                override fun onSuccess(result: BizResponseData<Boolean?>?) {
                    trySend(ThingResult.Success(result?.data))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    trySend(ThingResult.Failure(errorCode, errorMessage))
                }
            }
            familyUseCase.transferOwner(getHomeId(), memberId, callback)
            awaitClose {
                null
            }
        }
    }


    /**
     * 检查当前家庭权限的type是否为指定值
     */
    fun checkFamilyPmsType(type: Int): Boolean {
        familyPermissionBean?.also {
            if (it.permType == type) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已达到创建家庭角色的上限
     */
    fun checkAddRoleEnable(): Boolean {
        val homeRoleInfo = homeRoleInfo ?: return false
        val roleList = homeRoleInfo.roleList
        val currRole = roleList?.size ?: 0

        return currRole >= getRoleCreateLimit()
    }

    /**
     * 返回创建角色的上限
     */
    fun getRoleCreateLimit(): Int {
        return homeRoleInfo?.roleCreateLimit ?: 0
    }


    /**
     * A 16dp colored spacer placed between groups of cells.
     */
    private fun createEmptyBean(): EmptyBean {
        return EmptyBean().also {
            it.heightDp = 16
            it.color = R.color.thing_theme_color_b1
        }
    }

    /**
     * The pack config value wins; the bundled boolean resource is used only as its default.
     */
    private fun isSupportCustomRole(): Boolean {
        return PackConfig.getBoolean(
            "support_home_role",
            currApplication.resources.getBoolean(R.bool.support_home_role)
        )
    }

    /**
     * 过滤出可以转让的家庭成员
     */
    fun filterCanTransferMember(): MutableList<MemberBean>? {
        val uid = userPlugin.userInstance.user?.uid

        val memberList = memberList ?: return null

        val copyList = mutableListOf<MemberBean>()
        memberList.forEach {
            if (it.uid == uid) {
                mCurMemberBen = it
            }
            if (it.uid != uid) {
                copyList.add(it)
            }

        }

        //只保留状态为2的成员
        val canTransferList = mutableListOf<MemberBean>()
        copyList.forEach {
            if (it.memberStatus == 2) {
                canTransferList.add(it)
            }
        }

        return canTransferList
    }

}
