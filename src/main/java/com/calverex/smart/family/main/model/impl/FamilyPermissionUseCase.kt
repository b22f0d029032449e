package com.calverex.smart.family.main.model.impl

import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.bean.FamilyPermissionBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.ConcurrentHashMap

/**
 * The family permission switch of a home: whether role rights apply. Opening it takes the user's
 * password. The last state each home reported is kept for the pages that check it.
 */
class FamilyPermissionUseCase {

    companion object {
        const val API_PERMISSION_GET = "tuya.m.home.permission.get"
        const val API_PERMISSION_OPEN = "tuya.m.home.permission.open"
        const val API_PERMISSION_CLOSE = "tuya.m.home.permission.close"

        private val openHomes = ConcurrentHashMap<Long, Boolean>()

        /** Whether the switch was on when the home last reported it; false before that. */
        @JvmStatic
        fun isPermissionOpen(homeId: Long): Boolean = openHomes[homeId] == true
    }

    fun getFamilyPermissionType(homeId: Long): Flow<ThingResult<FamilyPermissionBean>> =
        cloudRequest(API_PERMISSION_GET, mapOf("homeId" to homeId), FamilyPermissionBean::class.java)
            .onEach {
                if (it is ThingResult.Success) openHomes[homeId] = it.data.permType == 1 || it.data.permState == 1
            }

    fun verifyFamilyPermission(homeId: Long, pwd: String): Flow<ThingResult<Boolean>> =
        cloudRequest(API_PERMISSION_OPEN, mapOf("homeId" to homeId, "password" to pwd), Boolean::class.javaObjectType)
            .onEach { if (it is ThingResult.Success) openHomes[homeId] = true }

    fun closeFamilyPermission(homeId: Long): Flow<ThingResult<Boolean>> =
        cloudRequest(API_PERMISSION_CLOSE, mapOf("homeId" to homeId), Boolean::class.javaObjectType)
            .onEach { if (it is ThingResult.Success) openHomes[homeId] = false }
}
