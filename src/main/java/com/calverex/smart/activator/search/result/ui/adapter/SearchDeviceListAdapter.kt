/*
 * Keeps the search result rows in one mutable list and binds title rows and device rows from it by
 * item type. Found devices go in before the added-devices title, and paired ones move after it. A
 * state change repaints only the affected row, through notifyBean. A main-thread Runnable ticks
 * once a second over the countdowns map: it repaints each pairing row with its seconds left and
 * hands rows whose count ends to the listener's itemTimeOut. Rows are found again with indexOf and
 * remove, so callers must pass back the beans that are in the list.
 */
package com.calverex.smart.activator.search.result.ui.adapter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean.DeviceItemType
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum

/**
 * The rows of the search result page: the title of the devices found (with "add all" and the scan
 * state), the devices still to add, then the title and rows of the devices added. A row counts down
 * while its device pairs and reports a time-out when the count ends.
 */
class SearchDeviceListAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each click handler gets the bean of the tapped row. itemTimeOut comes from the countdown
     * tick, not from a click.
     */
    interface OnDeviceItemListener {
        fun onEditInfoClick(itemBean: ThingDisplayActiveBean)
        fun cancelClick(itemBean: ThingDisplayActiveBean)
        fun activeClick(itemBean: ThingDisplayActiveBean)
        fun retryClick(itemBean: ThingDisplayActiveBean)
        fun failureClick(itemBean: ThingDisplayActiveBean)
        fun itemTimeOut(itemBean: ThingDisplayActiveBean)
        fun addAllClick()
    }

    /**
     * Assigning a new list replaces the rows and redraws all of them. Changes made to the list
     * directly need their own notify call.
     */
    var mDataList: MutableList<ThingDisplayActiveBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null until setOnDeviceItemListener is called. Taps and time-outs before then are dropped by
     * the safe calls.
     */
    private var listener: OnDeviceItemListener? = null
    private var showAllActiveBtn = false
    private var isScanning = false
    /**
     * Posts on the main thread, where the adapter's notify calls must run.
     */
    private val handler = Handler(Looper.getMainLooper())
    /** Seconds left for each row that is pairing, by row. */
    private val countdowns = mutableMapOf<ThingDisplayActiveBean, Int>()

    fun setOnDeviceItemListener(listener: OnDeviceItemListener) {
        this.listener = listener
    }

    /** A found device joins the devices to add, before the added ones; one row per device. */
    fun addData(bean: ThingDisplayActiveBean) {
        // Skips a bean already in the list. Also skips a device whose uniqueId matches a device
        // row without isActiveSuccess, so a device heard twice during the scan shows once. A row
        // with isActiveSuccess set does not block a new one.
        if (mDataList.any { it !== bean && it.deviceItemType == DeviceItemType.DEVICE_ITEM_TYPE && !it.isActiveSuccess && TextUtils.equals(it.uniqueId, bean.uniqueId) } || mDataList.contains(bean)) {
            return
        }
        // Example: with rows [found title, A, B, added title, C], successTitle is 3, so the new
        // bean goes in at 3, right after B. With no added title yet, it goes at the end.
        val successTitle = mDataList.indexOfFirst { it.deviceItemType == DeviceItemType.SUCCESS_TITLE_ITEM_TYPE }
        val index = if (successTitle >= 0) successTitle else mDataList.size
        mDataList.add(index, bean)
        notifyItemInserted(index)
    }

    fun isShowAllActiveBtn(show: Boolean) {
        showAllActiveBtn = show
        notifyTitle()
    }

    /**
     * The found-devices title reads scanning while this is true and found otherwise.
     */
    fun scanStateChanged(scanning: Boolean) {
        isScanning = scanning
        notifyTitle()
    }

    /**
     * Drops each bean's countdown, so a row leaving pairing stops showing seconds at once instead
     * of waiting for the next tick.
     */
    fun changeItemToState(beanList: List<ThingDisplayActiveBean>, state: ThingDeviceStateEnum) {
        beanList.forEach { bean ->
            bean.deviceState = state
            countdowns.remove(bean)
            notifyBean(bean)
        }
    }

    /** The rows start pairing: each counts down {@code timeout} seconds. */
    fun startItemProgress(beanList: List<ThingDisplayActiveBean>, timeout: Int) {
        // Each bean gets the full time-out in two places: on the bean, which the row falls back
        // to, and in countdowns, which the tick decrements.
        beanList.forEach { bean ->
            bean.deviceState = ThingDeviceStateEnum.DEVICE_PROCESSING_STATE
            bean.timeOut = timeout
            countdowns[bean] = timeout
            notifyBean(bean)
        }
        // Removing first keeps a single tick chain running when several batches start pairing. The
        // next tick for rows already counting moves to one second after this call.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
    }

    /**
     * Rows no longer pairing leave the map silently. Rows at one second or less expire. The rest
     * lose a second and repaint. Example: a time-out of 3 shows 3, then 2, then 1, and the row
     * expires on the third tick.
     */
    private val tick = object : Runnable {
        override fun run() {
            val expired = mutableListOf<ThingDisplayActiveBean>()
            // Loops over a copy of the entries because the loop removes and rewrites keys of the
            // map.
            countdowns.entries.toList().forEach { (bean, left) ->
                if (bean.deviceState != ThingDeviceStateEnum.DEVICE_PROCESSING_STATE) {
                    countdowns.remove(bean)
                } else if (left <= 1) {
                    countdowns.remove(bean)
                    expired.add(bean)
                } else {
                    countdowns[bean] = left - 1
                    notifyBean(bean)
                }
            }
            // Reposts only while some row still counts, so the chain stops by itself once none is
            // left.
            if (countdowns.isNotEmpty()) handler.postDelayed(this, 1000)
            // Time-outs are reported after the map is updated and the next tick is posted, so the
            // listener sees the expired rows already gone from countdowns.
            expired.forEach { listener?.itemTimeOut(it) }
        }
    }

    /** A device paired: its row moves to the added devices. */
    fun successItem(bean: ThingDisplayActiveBean) {
        successItemDirect(mutableListOf(bean))
    }

    /**
     * Each bean is removed from wherever it sits, marked complete and appended after the
     * added-devices title, which is created the first time it is needed. A bean that was not in
     * the list is still appended. One full redraw covers all the moves.
     */
    fun successItemDirect(beanList: List<ThingDisplayActiveBean>) {
        beanList.forEach { bean ->
            countdowns.remove(bean)
            mDataList.remove(bean)
            bean.deviceState = ThingDeviceStateEnum.DEVICE_COMPLETE_STATE
            if (mDataList.none { it.deviceItemType == DeviceItemType.SUCCESS_TITLE_ITEM_TYPE }) {
                mDataList.add(ThingDisplayActiveBean(DeviceItemType.SUCCESS_TITLE_ITEM_TYPE))
            }
            mDataList.add(bean)
        }
        notifyDataSetChanged()
    }

    fun updateDeviceInfo(bean: ThingDisplayActiveBean) {
        notifyBean(bean)
    }

    fun itemInfoChanged(bean: ThingDisplayActiveBean) {
        notifyBean(bean)
    }

    /**
     * A bean that is not in the list, whether removed or never added, is ignored.
     */
    private fun notifyBean(bean: ThingDisplayActiveBean) {
        val index = mDataList.indexOf(bean)
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Repaints only the found-devices title, the one that depends on showAllActiveBtn and
     * isScanning.
     */
    private fun notifyTitle() {
        val index = mDataList.indexOfFirst { it.deviceItemType == DeviceItemType.NORMAL_TITLE_ITEM_TYPE }
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * The bean's deviceItemType is the view type. onCreateViewHolder singles out only
     * DEVICE_ITEM_TYPE, and both title types get the title layout.
     */
    override fun getItemViewType(position: Int): Int = mDataList[position].deviceItemType

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == DeviceItemType.DEVICE_ITEM_TYPE) {
            DeviceHolder(inflater.inflate(R.layout.activator_item_search_device, parent, false))
        } else {
            TitleHolder(inflater.inflate(R.layout.activator_item_search_title, parent, false))
        }
    }

    /**
     * A title row picks its text from its own type. The add-all click is wired only on the
     * found-devices title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDataList[position]
        if (holder is TitleHolder) {
            if (bean.deviceItemType == DeviceItemType.SUCCESS_TITLE_ITEM_TYPE) {
                holder.title.setText(R.string.activator_list_added)
                holder.addAll.visibility = View.GONE
            } else {
                holder.title.setText(if (isScanning) R.string.activator_list_scanning else R.string.activator_list_found)
                holder.addAll.visibility = if (showAllActiveBtn) View.VISIBLE else View.GONE
                holder.addAll.setOnClickListener { listener?.addAllClick() }
            }
        } else if (holder is DeviceHolder) {
            bindDevice(holder, bean)
        }
    }

    private fun bindDevice(holder: DeviceHolder, bean: ThingDisplayActiveBean) {
        // requireContext needs the fragment to be attached when a row binds.
        val context = fragment.requireContext()
        // Example: name Lamp with room Kitchen shows "Lamp · Kitchen". A null or empty room shows
        // the name alone.
        holder.name.text = if (bean.deviceRoomName.isNullOrEmpty()) bean.deviceName
        else "${bean.deviceName} · ${bean.deviceRoomName}"
        // Visibility and enabled are reset on every bind because holders are recycled between rows
        // in different states.
        holder.action.visibility = View.VISIBLE
        holder.action.isEnabled = true
        when (bean.deviceState) {
            ThingDeviceStateEnum.DEVICE_PROCESS_STATE -> {
                holder.state.setText(R.string.activator_item_waiting)
                holder.action.setText(R.string.cancel)
                holder.action.setOnClickListener { listener?.cancelClick(bean) }
            }
            ThingDeviceStateEnum.DEVICE_PROCESSING_STATE -> {
                // Shows the seconds left from countdowns, or the bean's timeOut when the map has
                // no entry for it.
                holder.state.text = context.getString(R.string.activator_item_adding, countdowns[bean] ?: bean.timeOut)
                holder.action.setText(R.string.cancel)
                holder.action.setOnClickListener { listener?.cancelClick(bean) }
            }
            ThingDeviceStateEnum.DEVICE_PAUSE_STATE -> {
                holder.state.setText(R.string.activator_item_paused)
                holder.action.setText(R.string.cancel)
                holder.action.setOnClickListener { listener?.cancelClick(bean) }
            }
            ThingDeviceStateEnum.DEVICE_RETRY_STATE -> {
                holder.state.text = bean.errorMsg
                holder.action.setText(R.string.activator_item_retry)
                holder.action.setOnClickListener { listener?.retryClick(bean) }
            }
            ThingDeviceStateEnum.DEVICE_FAIL_STATE -> {
                // Unlike the retry row, a failed row falls back to a generic failed text when
                // errorMsg is null.
                holder.state.text = bean.errorMsg ?: context.getString(R.string.activator_item_failed)
                holder.action.setText(R.string.activator_item_details)
                holder.action.setOnClickListener { listener?.failureClick(bean) }
            }
            ThingDeviceStateEnum.DEVICE_COMPLETE_STATE -> {
                holder.state.setText(R.string.success)
                holder.action.setText(R.string.activator_item_edit)
                holder.action.setOnClickListener { listener?.onEditInfoClick(bean) }
            }
            else -> {
                holder.state.text = ""
                holder.action.setText(R.string.activator_item_add)
                holder.action.setOnClickListener { listener?.activeClick(bean) }
            }
        }
    }

    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_list_title)
        val addAll: Button = view.findViewById(R.id.btn_add_all)
    }

    private class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_device_name)
        val state: TextView = view.findViewById(R.id.tv_device_state)
        val action: Button = view.findViewById(R.id.btn_device_action)
    }
}
