/*
 * Turns a pairing error code into an ErrorInfoBean holding a title string and the checks to
 * suggest to the user. It matches the code against the errorCode of three known
 * ThingDeviceActiveErrorCode entries and falls back to a time-out explanation.
 */
package com.calverex.smart.activator.search.result.ui.control

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ErrorInfoBean
import com.calverex.smart.activator.ui.kit.utils.getString

/** What a pairing error code tells the user: the title, and the checks to suggest. */
object ErrorCodeMappingController {

    /**
     * A null or unknown code falls to the time-out title with three checks. The password error
     * carries a title only, with no checks. Each call builds a new bean, reading the titles
     * through getString at that moment.
     */
    fun getErrorInfoByCode(errorCode: String?): ErrorInfoBean = when (errorCode) {
        // The branches compare strings with equals, so the code must match the errorCode text
        // exactly.
        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode ->
            ErrorInfoBean(getString(R.string.thing_activator_wifi_password_error))
        ThingDeviceActiveErrorCode.NOT_FOUND_ROUTER.errorCode ->
            ErrorInfoBean(
                getString(R.string.thing_activator_not_find_wifi),
                listOf(
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_wifi_name_correct),
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_wifi_signal_strength)
                )
            )
        ThingDeviceActiveErrorCode.CANNOT_NOT_CONNECT_ROUTER.errorCode ->
            ErrorInfoBean(
                getString(R.string.config_ble_wifi_connot_connect_router),
                listOf(
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_connect_external_network),
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_wifi_unobstructed)
                )
            )
        else ->
            ErrorInfoBean(
                getString(R.string.thing_activator_add_device_timeout),
                listOf(
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_pair_timeout_check_network),
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_device_nearby),
                    ErrorInfoBean.ErrorContent(R.string.thing_activator_check_device_powered_on)
                )
            )
    }
}
