/*
 * Lets the user pick which resources of one type a custom family role may use, then either saves
 * the role or returns the picks to the caller. parseIntent must run first: it loads the home id,
 * the role, the resource type and the mode, then starts the first query. Each query or filter
 * change rebuilds the cell list from the use case's flow and marks cells found in
 * selectResourceList, so choices survive reloads. On completion the selection is merged back into
 * the role's resource list, turned into JSON and returned through the activity result.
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
import com.calverex.smart.family.base.bean.ThingResult
import com.calverex.smart.family.main.model.IFamilyCustomRoleUseCase
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.adapter.role.cell.SelectTextBean
import com.calverex.smart.family.main.view.adapter.role.cell.TipTextBean
import com.calverex.smart.home.adv.api.bean.DeviceSearchConditionsBean
import com.calverex.smart.home.sdk.bean.CustomRoleBean
import com.calverex.smart.uispec.list.bean.IUIItemBean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FamilyPmsSetDeviceOrSceneViewModel(private val app: Application) : BaseViewModel(app) {

    /**
     * Holds an optional tip cell followed by one SelectTextBean per resource, whose type is the
     * resource id.
     */
    private val _cellData = MutableLiveData<List<IUIItemBean>>()
    val cellData: LiveData<List<IUIItemBean>> = _cellData
    val selectAllData = MutableLiveData(false)
    /**
     * Size of the last successful query result, including zero for an empty result.
     */
    val currFilterResCountData = MutableLiveData(0)
    val saveBtnEnableData = MutableLiveData(true)
    private val _filterCountData = MutableLiveData<Int>()
    val filterCountData: LiveData<Int> = _filterCountData

    //家庭id
    var homeId: Long = 0

    /**
     * After parseIntent, its resourceList keeps only entries of other resource types until
     * generalSelectResJsonStr merges the selection back.
     */
    var customRoleBean: CustomRoleBean? = null

    var resourceType: Int = 0

    var isAddRoleMode: Boolean = false

    var selectConditionsBean: DeviceSearchConditionsBean? = null

    /**
     * The working selection, holding only entries of resourceType; it keeps entries hidden by the
     * current filter.
     */
    private val selectResourceList: MutableList<CustomRoleBean.RoleResourceBean> by lazy {
        mutableListOf()
    }

    private val familyPmsUseCase: IFamilyCustomRoleUseCase by lazy { createFamilyPmsUseCase() }


    //需要传入home_id，resource_type
    fun parseIntent(intent: Intent?) {
        intent?.let {
            homeId = it.getLongExtra("keyHomeId", 0L)
            it.getStringExtra("keyRoleInfo")
                ?.let { role -> customRoleBean = JSON.parseObject(role, CustomRoleBean::class.java) }
            resourceType = it.getIntExtra("keyResourceType", 0)
            isAddRoleMode = it.getBooleanExtra("keyIsAddRoleMode", false)
            // Moves the role's entries of the current type into the working selection, so the role
            // keeps only other types. For example, a role with one device and one scene, opened
            // for devices, leaves just the scene in the role.
            customRoleBean?.resourceList?.filter { it.resType == resourceType }?.let { temp ->
                selectResourceList.addAll(temp)
                customRoleBean?.resourceList?.removeAll(temp)
            }
        }
        queryData()
    }

    internal fun initCell(): MutableList<IUIItemBean> {
        val cell = mutableListOf<IUIItemBean>()
        if (resourceTypeIsDevice()) {
            TipTextBean().apply {
                text = app.getString(R.string.family_perms_not_support_group)
                cell.add(this)
            }
        }
        return cell
    }

    /**
     * @param roomIds 角色筛选的房间id
     * @param categoryIds 角色筛选的设备类型id
     */
    private fun queryData(
        roomIds: List<String>? = null,
        categoryIds: List<String>? = null,
        modeIds: List<String>? = null,
        noRoomFilter: Boolean = false,
    ) {
        viewModelScope.launch {
            familyPmsUseCase.getHomeResourceList(
                homeId,
                resourceType,
                roomIds,
                categoryIds,
                modeIds,
                noRoomFilter,
            ).onStart { queryDataOnStart() }.collect {
                // A Failure clears the cells only through the error layout; the old cell list
                // stays in _cellData.
                if (it is ThingResult.Success) {
                    currFilterResCountData.value = it.data?.size ?: 0
                    if (it.data.isNullOrEmpty()) {
                        updateEndState(NetRequestState.SuccessEmpty())
                        return@collect
                    }
                    updateEndState(NetRequestState.Success())
                    val cellBeans = it.data?.map { homeResItem ->
                        SelectTextBean(homeResItem.id).apply {
                            text = homeResItem.name
                            iconUrl = homeResItem.icon
                            iconBgColor = homeResItem.background
                            // Marking cells from selectResourceList keeps earlier picks checked
                            // after a filter change reloads the list.
                            isSelect = selectResourceList.any { item -> item.resId == homeResItem.id }
                        }
                    }.orEmpty()
                    // Select-all is only recomputed from the full list. A filtered subset whose
                    // cells are all checked does not set it here.
                    if (!hasFilter()) {
                        selectAllData.value = cellBeans.all { item -> item.isSelect }
                    }
                    val cell = initCell()
                    cell.addAll(cellBeans)
                    _cellData.value = if (!hasFilter()) {
                        cell
                    } else {
                        deepCopy(cell)
                    }
                }
                if (it is ThingResult.Failure) {
                    updateEndState(NetRequestState.ErrorLayout(it.errorCode, it.errorMsg))
                }
            }
        }
    }

    fun handleCompleteClick(activity: Activity) {
        val selectResJsonStr = generalSelectResJsonStr()
        // Add-role mode returns the selection without calling saveRole.
        if (isAddRoleMode) {
            back2updateSelectResource(activity, selectResJsonStr)
        } else {
            viewModelScope.launch {
                familyPmsUseCase.saveRole(
                    homeId,
                    customRoleBean?.roleId,
                    customRoleBean?.roleName,
                    selectResJsonStr,
                ).onStart { handleCompleteOnStart() }.collect {
                    if (it is ThingResult.Success) {
                        updateEndState(NetRequestState.Success())
                        back2updateSelectResource(activity, selectResJsonStr)
                    }
                    if (it is ThingResult.Failure) {
                        updateEndState(NetRequestState.ErrorToast(it.errorCode, it.errorMsg))
                        // Takes back the entries that generalSelectResJsonStr merged in, so a
                        // later attempt does not add them a second time.
                        if (selectResourceList.isNotEmpty()) {
                            customRoleBean?.resourceList?.removeAll(selectResourceList)
                        }
                    }
                }
            }
        }
    }

    private fun back2updateSelectResource(activity: Activity, selectResJsonStr: String) {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("keyResourceType", resourceType)
            putExtra("keySelectResourceListJson", selectResJsonStr)
        })
        // Closes the screen once the result is set.
        activity.onBackPressed()
    }

    fun toggleSelectAll(isSelectAll: Boolean) {
        // Pushes a copied list so observers see new items rather than the same mutated instances.
        _cellData.value?.let { value ->
            value.filterIsInstance<SelectTextBean>().forEach {
                it.isSelect = isSelectAll
            }
            _cellData.value = deepCopy(value)
        }
        // Only entries for visible cells are cleared and re-added. For example, with A and C
        // selected and a filter showing A and B, selecting all gives C, A and B. Clearing the
        // selection instead leaves just C.
        _cellData.value?.filterIsInstance<SelectTextBean>()
            ?.forEach { selectTextBean ->
                selectResourceList.find { selectTextBean.type == it.resId }?.let {
                    selectResourceList.remove(it)
                }
            }
        if (isSelectAll) {
            selectResourceList.addAll(getSelectAllResList())
        }
        updateSaveBtnEnable()
    }

    fun handleCompleteSelectClick(data: DeviceSearchConditionsBean?) {
        // Compares with equals. Passing the same conditions again, or null while no filter is set,
        // does nothing.
        if (selectConditionsBean == data) {
            return
        }
        selectConditionsBean = data
        updateFilterCount()
        retryLoad()
    }

    fun retryLoad() {
        selectConditionsBean?.let {
            queryData(
                it.roomIds,
                it.categoryIds.keys.toList(),
                it.modeIds,
                it.noRoomFilter,
            )
        } ?: queryData()
    }

    fun updateSelectRes(dataBean: SelectTextBean) {
        if (dataBean.isSelect) {
            val isExist = selectResourceList.any { it.resId == dataBean.type }
            // Skipping known ids keeps the selection free of duplicates.
            if (!isExist) {
                CustomRoleBean.RoleResourceBean().apply {
                    resId = dataBean.type
                    resType = resourceType
                    selectResourceList.add(this)
                }
            }
        } else {
            selectResourceList.find { it.resId == dataBean.type }?.let {
                selectResourceList.remove(it)
            }
        }

        // True when no visible cell is unchecked, which also holds for an empty list. Unlike
        // queryData, this also applies while a filter is active.
        selectAllData.value = _cellData.value?.filterIsInstance<SelectTextBean>()
            ?.firstOrNull { item -> !item.isSelect } == null
        updateSaveBtnEnable()
    }

    //资源是否是设备
    fun resourceTypeIsDevice(): Boolean {
        return resourceType == 0
    }

    fun hasFilter(): Boolean {
        return selectConditionsBean != null
    }

    private fun updateFilterCount() {
        // No conditions count as zero filters.
        _filterCountData.value = selectConditionsBean?.conditionCount ?: 0
    }

    // Merges the selected resources into the role and serializes its resource list
    private fun generalSelectResJsonStr(): String {
        // Either appends the selection to the role's other-type entries or makes the selection the
        // whole list. It mutates customRoleBean, so each call merges again. When customRoleBean is
        // null, the result is the JSON for null.
        if (!customRoleBean?.resourceList.isNullOrEmpty()) {
            customRoleBean?.resourceList?.addAll(selectResourceList)
        } else {
            customRoleBean?.resourceList = selectResourceList.toMutableList()
        }
        return JSON.toJSONString(customRoleBean?.resourceList)
    }

    private fun getSelectAllResList(): List<CustomRoleBean.RoleResourceBean> {
        return _cellData.value?.filterIsInstance<SelectTextBean>()
            ?.filter { it.isSelect }
            ?.map {
                // Builds new entries for each checked visible cell. toggleSelectAll removed the
                // old ones just before.
                CustomRoleBean.RoleResourceBean().apply {
                    resId = it.type
                    resType = resourceType
                }
            }.orEmpty()
    }

    private fun updateSaveBtnEnable() {
        // In add-role mode the button keeps its value. Otherwise it is enabled while the role
        // keeps any resource of another type or anything is selected. For example, a role with
        // only devices is disabled once every device is cleared.
        if (!isAddRoleMode) {
            saveBtnEnableData.value = !customRoleBean?.resourceList.isNullOrEmpty() ||
                    selectResourceList.isNotEmpty()
        }
    }

    // Copies the list through Java serialization so LiveData observers get new item instances
    internal fun deepCopy(list: List<IUIItemBean>): List<IUIItemBean> {
        // Every item in the list must be serializable, or writeObject throws.
        return ByteArrayOutputStream().use {
            ObjectOutputStream(it).writeObject(list)
            ObjectInputStream(ByteArrayInputStream(it.toByteArray())).use { objectInputStream ->
                objectInputStream.readObject() as List<IUIItemBean>
            }
        }
    }
}
