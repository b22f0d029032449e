package com.calverex.smart.family.main.model

import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.main.model.bean.HomeResourceBean
import kotlinx.coroutines.flow.Flow

/**
 * The custom roles of a home and the resources they may be given. Each flow answers once.
 */
interface IFamilyCustomRoleUseCase {

    fun getHomeRoleInfo(homeId: Long): Flow<ThingResult<HomeRoleInfoBean>>

    /**
     * The devices (resourceType 0), scenes (1) or automations (2) of the home; devices narrowed to
     * the rooms given, or to those in no room.
     */
    fun getHomeResourceList(
        homeId: Long,
        resourceType: Int,
        roomIds: List<String>?,
        categoryIds: List<String>?,
        modeIds: List<String>?,
        noRoomFilter: Boolean,
    ): Flow<ThingResult<List<HomeResourceBean>?>>

    /** Makes a role (roleId null) or replaces an existing role's name and resources. */
    fun saveRole(homeId: Long, roleId: Long?, roleName: String?, resourceListJson: String): Flow<ThingResult<Boolean>>

    fun updateRoleName(homeId: Long, roleId: Long, roleName: String): Flow<ThingResult<Boolean>>

    fun removeRole(homeId: Long, roleId: Long): Flow<ThingResult<Boolean>>
}
