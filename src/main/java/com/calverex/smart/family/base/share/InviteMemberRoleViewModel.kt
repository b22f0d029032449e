/*
 * Keeps the editor's own role and the role picked while inviting a family member, and loads the
 * family's role list. Callers seed this state with initEditorAndMemberRole and change it with
 * updateSelectRole. loadFamilyRoleList fetches the roles into homeRoleInfo, which getHomeRoleList
 * reads back. getCurrRoleName combines the selected role code with the custom role.
 */
package com.calverex.smart.family.base.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.calverex.smart.family.base.bean.NetRequestState
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.CustomRole
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.main.view.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class InviteMemberRoleViewModel(private val currApplication: Application) :
    BaseRoleViewModel(currApplication) {

    var homeRoleInfo: HomeRoleInfoBean? = null

    /**
     * This stays -999 until initEditorAndMemberRole sets it.
     */
    var editorRole: Int = -999

    //Selected roles
    val selectRoleData = MutableLiveData<Int>()

    var selectCustomRole: CustomRole? = null

    fun getCustomRole() = selectCustomRole
    fun getCustomRoleId(): Long? = selectCustomRole?.roleId

    fun getSelectRole() = selectRoleData.value ?: 0

    fun initEditorAndMemberRole(editorRole: Int, memberRole: Int?, customRole: CustomRole? = null) {
        this.editorRole = editorRole
        // A null member role becomes 0, the ordinary member code.
        selectRoleData.value = memberRole ?: 0
        selectCustomRole = customRole
    }

    fun updateSelectRole(selectRole: Int, selectCustomRole: CustomRole? = null) {
        this.selectCustomRole = selectCustomRole
        selectRoleData.value = selectRole
    }


    fun loadFamilyRoleList() {
        // onStart hands this view model to onStartFamilyRoleList before the first result arrives.
        // A Success stores its data and reports Success, and a Failure reports an ErrorToast with
        // its code and message.
        viewModelScope.launch {
            getFamilyRoleListFlow()
                .onStart {
                    onStartFamilyRoleList(this@InviteMemberRoleViewModel)
                }
                .collect {
                    if (it is ThingResult.Success) {
                        homeRoleInfo = it.data
                        updateEndState(NetRequestState.Success())
                    }
                    if (it is ThingResult.Failure) {
                        updateEndState(NetRequestState.ErrorToast(it.errorCode, it.errorMsg))
                    }
                }
        }
    }

    fun getHomeRoleList(): MutableList<CustomRole> {
        // The role list goes through JSON and back to give a separate mutable list. When parsing
        // yields null, an empty list is returned.
        return JSON.parseArray(JSON.toJSONString(homeRoleInfo?.roleList), CustomRole::class.java)
            ?: mutableListOf()
    }

    // 1 = manager, 0 = ordinary member, -1 = custom role
    fun getCurrRoleName(): String? {
        return when (selectRoleData.value) {
            1 -> currApplication.getString(R.string.thing_manager)
            0 -> currApplication.getString(R.string.family_ordinary_member)
            -1 -> {
                selectCustomRole?.roleName
            }
            else -> null
        }
    }
}
