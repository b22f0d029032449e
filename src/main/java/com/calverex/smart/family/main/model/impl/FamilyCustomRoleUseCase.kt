/*
 * Turns each role operation of a home into one request through the cloudRequest helper: an API
 * name from the companion, a map of parameters and the class the answer is read as. Each method
 * hands back that call's Flow of ThingResult. The resource list alone is asked for as a raw string
 * and parsed into HomeResourceBean items by a map step afterwards.
 */
package com.calverex.smart.family.main.model.impl

import com.alibaba.fastjson.JSON
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.HomeRoleInfoBean
import com.calverex.smart.family.main.model.IFamilyCustomRoleUseCase
import com.calverex.smart.family.main.model.bean.HomeResourceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The role calls of the family pages, as cloud API calls. */
class FamilyCustomRoleUseCase : IFamilyCustomRoleUseCase {

    companion object {
        const val API_ROLE_LIST = "tuya.m.home.role.list"
        const val API_RESOURCE_LIST = "tuya.m.home.resource.list"
        const val API_ROLE_SAVE = "tuya.m.home.role.save"
        const val API_ROLE_NAME_UPDATE = "tuya.m.home.role.name.update"
        const val API_ROLE_REMOVE = "tuya.m.home.role.remove"
    }

    override fun getHomeRoleInfo(homeId: Long): Flow<ThingResult<HomeRoleInfoBean>> =
        cloudRequest(API_ROLE_LIST, mapOf("homeId" to homeId), HomeRoleInfoBean::class.java)

    override fun getHomeResourceList(
        homeId: Long,
        resourceType: Int,
        roomIds: List<String>?,
        categoryIds: List<String>?,
        modeIds: List<String>?,
        noRoomFilter: Boolean,
    ): Flow<ThingResult<List<HomeResourceBean>?>> =
        cloudRequest(
            API_RESOURCE_LIST, mapOf(
                "homeId" to homeId,
                "resType" to resourceType,
                "roomIds" to roomIds,
                "categoryIds" to categoryIds,
                "modeIds" to modeIds,
                "noRoomFilter" to noRoomFilter,
            ), String::class.java
        ).map {
            // The answer was requested as a String and is parsed here with fastjson's parseArray,
            // so a Success carries a list of HomeResourceBean; a Failure is passed on as it is.
            when (it) {
                is ThingResult.Success -> ThingResult.Success(JSON.parseArray(it.data, HomeResourceBean::class.java))
                is ThingResult.Failure -> it
            }
        }

    /**
     * The boxed java.lang.Boolean class is passed because Boolean::class.java would be the
     * primitive boolean type. roleId and roleName may be null, and the resources go as one JSON
     * string that the caller builds.
     */
    override fun saveRole(homeId: Long, roleId: Long?, roleName: String?, resourceListJson: String): Flow<ThingResult<Boolean>> =
        cloudRequest(
            API_ROLE_SAVE,
            mapOf("homeId" to homeId, "roleId" to roleId, "roleName" to roleName, "resources" to resourceListJson),
            Boolean::class.javaObjectType
        )

    override fun updateRoleName(homeId: Long, roleId: Long, roleName: String): Flow<ThingResult<Boolean>> =
        cloudRequest(
            API_ROLE_NAME_UPDATE,
            mapOf("homeId" to homeId, "roleId" to roleId, "roleName" to roleName),
            Boolean::class.javaObjectType
        )

    override fun removeRole(homeId: Long, roleId: Long): Flow<ThingResult<Boolean>> =
        cloudRequest(API_ROLE_REMOVE, mapOf("homeId" to homeId, "roleId" to roleId), Boolean::class.javaObjectType)
}
