/*
 * Decides how each discovered display bean enters the search list. Beans whose uniqueId is already
 * in the presenter's successUuidList are ignored. All others are added to the view, and then
 * goNextDeviceActivate moves the presenter on. In the one-tap flow (isStartAllDevice), it also
 * sets the process state or asks for Wi-Fi credentials first.
 */
package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.util.d
import com.calverex.smart.activator.search.result.util.i
import kotlinx.coroutines.flow.FlowCollector

class DisplayActiveBeanCollector(
    private val presenter: SearchDeviceListPresenter
) : FlowCollector<ThingDisplayActiveBean?> {
    override suspend fun emit(value: ThingDisplayActiveBean?) {
        // The value is dereferenced here only when the success list is non-empty, and otherwise
        // the assertion below requires it to be non-null.
        if (!presenter.successUuidList.isNullOrEmpty() && presenter.successUuidList!!.contains(value!!.uniqueId)) {
            i("current device is already success in list!!! skip logic, successId:" + value.uniqueId)
            return
        }
        d("current device is NOT already success in list, name = " + value!!.deviceName)
        d("presenter --- mSearchActiveViewModel find device : " + value.deviceName + ",id : " + value.uniqueId)
        // Outside the one-tap flow, the bean is shown with its state untouched.
        if (presenter.isStartAllDevice) {
            // 一键添加 需要去判断是否要输入密码
            if (value.isNeedWifiDevice) {
                if (presenter.hasWifiInfo()) {
                    value.deviceState = ThingDeviceStateEnum.DEVICE_PROCESS_STATE
                    presenter.mView!!.findDevice(value)
                } else {
                    if (value.isSupport(ThingDeviceActiveModeEnum.MULT_MODE)) {
                        // For MULT_MODE devices, a user skip also moves them to the process state.
                        // Without it, they wait like single-mode devices.
                        if (presenter.mView!!.isClickSkip()) {
                            value.deviceState = ThingDeviceStateEnum.DEVICE_PROCESS_STATE
                            presenter.mView!!.findDevice(value)
                        } else if (presenter.isShowedWifiInput) {
                            presenter.mView!!.findDevice(value)
                        } else {
                            presenter.mView!!.findDevice(value)
                            presenter.needWifiDevice = value
                            // MULT_MODE support is already known here, so the first argument is
                            // true. In the branch below it is false.
                            presenter.openWifiInput(
                                value.isSupport(ThingDeviceActiveModeEnum.MULT_MODE),
                                value.scanDeviceBean.isSupport5G
                            )
                        }
                    } else {
                        if (presenter.isShowedWifiInput) {
                            presenter.mView!!.findDevice(value)
                        } else {
                            presenter.mView!!.findDevice(value)
                            presenter.needWifiDevice = value
                            presenter.openWifiInput(
                                value.isSupport(ThingDeviceActiveModeEnum.MULT_MODE),
                                value.scanDeviceBean.isSupport5G
                            )
                        }
                    }
                }
            } else {
                value.deviceState = ThingDeviceStateEnum.DEVICE_PROCESS_STATE
                presenter.mView!!.findDevice(value)
            }
        } else {
            presenter.mView!!.findDevice(value)
        }

        // Runs for every bean not skipped above, after it has been listed.
        presenter.goNextDeviceActivate()
    }
}
