/*
 * Builds the list of cells for a role's permission page, keeps the list in step with the role's
 * resources, and starts the requests that save, rename or delete the role. parseIntent has to run
 * first. It reads the home id, role type and optional role JSON from the intent. For a custom role
 * that arrives without data, it creates one with a default name. It then publishes the first
 * cells. Later cell updates change that list in place and reassign it, so they do nothing while
 * cellData is still unset. Each network method launches a use-case flow in viewModelScope, reports
 * loading when the flow starts, and hands the result to a collector class that writes back into
 * this view model.
 */
package com.calverex.smart.family.main.vm

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.calverex.smart.family.base.BaseViewModel
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.main.model.IFamilyCustomRoleUseCase
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.ClickTxtBean
import com.calverex.smart.family.main.view.adapter.role.cell.TitleTextBean
import com.calverex.smart.home.sdk.bean.CustomRoleBean
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.plug.empty.EmptyBean
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 角色编辑页面
 */
class FamilyPmsSetViewModel(private val application: Application) : BaseViewModel(application) {
    /** 家庭id**/
    var homeId: Long = 0
    /** 角色类型**/
    var roleType = 0

    /**
     * Comes from the intent's role JSON, or is created with a default name when a custom role
     * opens without one. The collectors also read it and change its name.
     */
    var customRoleBean: CustomRoleBean? = null
    /**
     * Set to true only by SaveRoleNameCollector, after the server accepts a new name.
     */
    var hasUpdateRoleName : Boolean = false
    /**
     * True when a custom role is opened without role data. While it is true, name changes stay
     * local until saveRole, and removeRole does nothing.
     */
    var isAddCustomRole: Boolean = false
    private val familyPmsUseCase: IFamilyCustomRoleUseCase by lazy {
        createFamilyPmsUseCase()
    }
    /**
     * Updates change the items of this same list and then assign it again, which is what notifies
     * observers.
     */
    private val _cellData = MutableLiveData<MutableList<IUIItemBean>>()
    val cellData = _cellData as LiveData<MutableList<IUIItemBean>>
    /**
     * Written only for a role being added: true once its resource list is non-empty.
     */
    val saveBtnEnableData = MutableLiveData<Boolean>()

    /**
     * 初始化家庭沈青和角色数据
     */
    fun parseIntent(intent: Intent?) {
        // With no intent, homeId stays 0 and roleType stays 0. A homeId of 0 makes every network
        // method return at once.
        intent?.let {
            homeId = it.getLongExtra("keyHomeId", 0)
            roleType = it.getIntExtra("keyRoleType", 0)
            it.getStringExtra("keyRoleInfo")?.let { roleString ->
                customRoleBean = JSON.parseObject(roleString, CustomRoleBean::class.java)
            }
        }
        if (isCustomRole()) {
            //如果是自定义角色，需要初始化新建角色信息
            isAddCustomRole = (customRoleBean == null)
            if (isAddCustomRole) {
                customRoleBean = CustomRoleBean().apply {
                    this.roleName = application.getString(R.string.family_perms_custom_role)
                }
            }
        }
        // This has to run after the role is settled, because initCell reads roleType and
        // customRoleBean.
        _cellData.value = initCell()
    }

    fun updateSelectResourceType(intent: Intent?) {
        intent?.let {
            // The list is null when the extra is missing, and in that case nothing below runs.
            val list = it.getStringExtra("keySelectResourceListJson")?.let { jsonString ->
                JSON.parseArray(jsonString, CustomRoleBean.RoleResourceBean::class.java)
            }

            // -1 stands in for a missing type and stops the update.
            val resourceType = it.getIntExtra("keyResourceType", -1)

            if (resourceType != -1 && list != null) {

                // An empty or null list is replaced outright. Otherwise the existing list object
                // is cleared and refilled.
                customRoleBean?.let { bean ->
                    if (bean.resourceList.isNullOrEmpty()) {
                        bean.resourceList = list
                    } else {
                        bean.resourceList?.let { m ->
                            m.clear()
                            m.addAll(list)
                        }

                    }
                }

                if (isAddCustomRole) {
                    // For example, if zero resources are chosen, the save button is turned off.
                    saveBtnEnableData.value = !customRoleBean?.resourceList.isNullOrEmpty()
                }

                // Maps resource types 0, 1 and 2 to the types of the cells that initCell built
                // with getResourceCellDes(0), (1) and (2).
                val resourceId = when (resourceType) {
                    0 -> "1"
                    1 -> "2"
                    2 -> "3"
                    else -> null
                }
                resourceId?.let { s ->
                    _cellData.value = _cellData.value?.apply {
                        filterIsInstance<ClickTxtBean>().firstOrNull { any ->
                            any.type == s
                        }?.apply {
                            this.subtitle = getResourceCellDes(resourceType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the rows in order, separated by 16 dp spacer cells. Type "0" is the name row and
     * types "1" to "3" are the resource rows; these are clickable only for custom roles. Two rows
     * of type "-1" are never clickable. A centred delete row of type "4" is added only when
     * editing a custom role that already exists.
     */
    private fun initCell(): MutableList<IUIItemBean> {


        val temList = mutableListOf<IUIItemBean>()
        temList.add(EmptyBean().apply {
            heightDp = 16
            color = R.color.thing_theme_color_b1
        })
        temList.add(ClickTxtBean("0").apply {
            text = application.getString(R.string.family_perms_role_name)
            subtitle = getRoleName()
            clickable = isCustomRole()
        })
        temList.add(EmptyBean().apply {
            heightDp = 16
            color = R.color.thing_theme_color_b1
        })
        temList.add(ClickTxtBean("1").apply {
            text = application.getString(R.string.device_title)
            subtitle = getResourceCellDes(0)
            clickable = isCustomRole()

        })
        temList.add(ClickTxtBean("2").apply {
            text = application.getString(R.string.thing_scene)
            subtitle = getResourceCellDes(1)
            clickable = isCustomRole()
        })
        temList.add(ClickTxtBean("3").apply {
            text = application.getString(R.string.thing_automatic)
            subtitle = getResourceCellDes(2)
            clickable = isCustomRole()

        })
        temList.add(EmptyBean().apply {
            heightDp = 16
            color = R.color.thing_theme_color_b1
        })
        temList.add(ClickTxtBean("-1").apply {
            text = application.getString(R.string.family_perms_member_management)
            subtitle = pkgMemberOrFamilyPmsCellDes()
            clickable = false
        })
        temList.add(ClickTxtBean("-1").apply {
            text = application.getString(R.string.family_perms_family_management)
            subtitle = pkgMemberOrFamilyPmsCellDes()
            clickable = false
        })
        temList.add(EmptyBean().apply {
            heightDp = 16
            color = R.color.thing_theme_color_b1
        })
        if (isEditCustomRole()) {//如果是编辑自定义角色，需要展示删除角色按钮。
            temList.add(TitleTextBean("4").apply {
                text = application.getString(R.string.family_perms_delete_role)
                isCenterInParent = true
                textColor = ThingTheme.m2
            })
        }
        return temList
    }

    /**
     * roleType 0 uses fixed text: one text for resource type 0 and another for every other type.
     * roleType 1 uses the admin text. Any other roleType counts the role's resources of this type.
     * For example, two resources with resType 1 give "2" followed by the rights text.
     */
    private fun getResourceCellDes(resourceType: Int): String {
        return when (roleType) {
            0 -> {
                if (resourceType == 0) application.getString(R.string.family_perms_member_rights)
                else application.getString(R.string.family_perms_member_scene_rights)
            }

            1 -> application.getString(R.string.family_perms_admin_rights)
            else -> {
                //自定义则是转换
                pkgResourceCellDes(
                    resourceType,
                    customRoleBean?.resourceList?.filter { it.resType == resourceType }?.size ?: 0
                )
            }
        }
    }

    /**
     * A type outside 0..2 gives an empty string.
     */
    private fun pkgResourceCellDes(resourceType: Int, count: Int): String =
        if (resourceType in 0..2) "$count" + application.getString(R.string.family_perms_rights)
        else ""

    /**
     * A role being added only has its name cell and bean updated locally. An existing role is
     * renamed on the server, and the cell and bean change only when SaveRoleNameCollector receives
     * a success.
     */
    fun saveRoleName(roleName: String) {
        if (homeId == 0L) return
        if (isAddCustomRole) {
            updateRoleNameCell(roleName)
            customRoleBean?.roleName = roleName
        } else {
            viewModelScope.launch {
                familyPmsUseCase.updateRoleName(homeId, customRoleBean!!.roleId, roleName)
                    .onStart {
                        updateStartState(NetRequestState.ServiceLoading())
                    }
                    .collect(SaveRoleNameCollector(this@FamilyPmsSetViewModel,roleName))
            }
        }
    }

    /**
     * 删除角色
     */
    fun removeRole(activity: Activity) {
        if (homeId == 0L) return
        // A role being added has not yet been sent by saveRole, so removal is skipped.
        if (isAddCustomRole) {
            return
        }
        viewModelScope.launch {
            familyPmsUseCase.removeRole(
                homeId, customRoleBean!!.roleId
            )
                .onStart {
                    updateStartState(NetRequestState.ServiceLoading())
                }
                .collect(RemoveRoleCollector(this@FamilyPmsSetViewModel,activity))
        }
    }

    /*
    * 保存角色
    * **/
    fun saveRole(activity: Activity) {
        if (homeId == 0L) return
        viewModelScope.launch {
            // Sends the role name together with the whole resource list, serialized as a JSON
            // string.
            familyPmsUseCase.saveRole(
                homeId,
                null,
                customRoleBean?.roleName,
                JSON.toJSONString(customRoleBean?.resourceList)
            ).onStart {
                updateStartState(NetRequestState.ServiceLoading())
            }.collect(SaveRoleCollector(this@FamilyPmsSetViewModel,activity))
        }
    }

    /**
     * Finds the cell of type "0". If no such cell exists, nothing changes, but the list is still
     * assigned again.
     */
    internal fun updateRoleNameCell(roleName: String?) {
        _cellData.value = _cellData.value?.apply {
            filterIsInstance<ClickTxtBean>().firstOrNull { any ->
                any.type == "0"
            }.apply {
                this?.subtitle = roleName
            }
        }
    }

    /**
     * 根据角色来电i单不一样的文案
     * **/
    private fun pkgMemberOrFamilyPmsCellDes(): String {
        // Only roleType 1 gets the "available" text; members and custom roles get the "no
        // permission" text.
        return if (hasFamilyPms()) {
            application.getString(R.string.family_perms_available)
        } else {
            application.getString(R.string.family_perms_no_permission)
        }
    }

    private fun hasFamilyPms(): Boolean {
        return roleType == 1
    }

    /**
     * A custom role shows its own name, the two fixed role types show fixed text, and any other
     * type shows an empty string.
     */
    private fun getRoleName(): String? {
        return when (roleType) {
            -1 -> customRoleBean?.roleName
            0 -> application.getString(R.string.family_ordinary_member)
            1 -> application.getString(R.string.thing_manager)
            else -> {
                ""
            }
        }
    }


    private fun isEditCustomRole(): Boolean {
        return !isAddCustomRole && isCustomRole()
    }

    fun isCustomRole(): Boolean {
        return roleType == -1
    }

}
