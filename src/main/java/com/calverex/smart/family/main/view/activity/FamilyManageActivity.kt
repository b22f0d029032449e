/*
 * Shows the rooms and permissions entries for the home that the family service reports as current,
 * and builds one FamilyBean from it that both entries pass on. The member list of that home is
 * fetched when the page opens, while the click handlers are already live: the permissions entry
 * forwards the list as JSON once it has arrived, and null before that, leaving the next page to do
 * without it.
 */
package com.calverex.smart.family.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.family.FamilyManagerCoreKit
import com.calverex.smart.family.base.BizResponseData
import com.calverex.smart.family.bean.FamilyBean
import com.calverex.smart.family.bean.MemberBean
import com.calverex.smart.family.callback.IFamilyDataCallback
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.vm.FamilyPmsManagerViewModel
import com.calverex.smart.family.roomwithtag.RoomWithTagManagerActivity
import com.calverex.smart.family.utils.isAdminPermissionRestricted
import com.calverex.stencil.base.activity.BaseActivity

/**
 * The family bundle's page of the current home (route family_manage): its rooms and room tags, and
 * its roles and permissions.
 */
class FamilyManageActivity : BaseActivity() {

    private var members: List<MemberBean> = emptyList()

    /**
     * Set only after a successful member fetch, so a loaded but empty list, sent as the JSON of an
     * empty array, can be told apart from one not loaded yet, sent as null.
     */
    private var membersLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.family_activity_manage)
        val home = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
            ?.currentHomeBean
        title = home?.name
        val familyBean = FamilyBean()
        familyBean.homeId = home?.homeId ?: 0L
        familyBean.familyName = home?.name
        // Management needs both the home's admin flag and no admin restriction; with no current
        // home the id falls back to 0 and this is false.
        familyBean.isFamilyManagerPower = home?.isAdmin == true && !isAdminPermissionRestricted()
        FamilyManagerCoreKit.getFamilyUseCase().getFamilyMemberList(familyBean.homeId,
            object : IFamilyDataCallback<List<MemberBean>> {
                override fun onSuccess(result: BizResponseData<List<MemberBean>>?) {
                    members = result?.data.orEmpty()
                    membersLoaded = true
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    Toast.makeText(this@FamilyManageActivity, errorMessage.orEmpty(), Toast.LENGTH_SHORT).show()
                }
            })
        findViewById<android.view.View>(R.id.tv_room_manage).setOnClickListener {
            startActivity(Intent(this, RoomWithTagManagerActivity::class.java)
                .putExtra("familybean", familyBean)
                .putExtra("homeId", familyBean.homeId))
        }
        findViewById<android.view.View>(R.id.tv_perms_manage).setOnClickListener {
            startActivity(Intent(this, FamilyPmsManagerActivity::class.java)
                .putExtra("familybean", familyBean)
                .putExtra(FamilyPmsManagerViewModel.KEY_MEMBER_LIST_JSON, if (membersLoaded) JSON.toJSONString(members) else null))
        }
    }
}
