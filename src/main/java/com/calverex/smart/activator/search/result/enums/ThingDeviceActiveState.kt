package com.calverex.smart.activator.search.result.enums

/** The steps of one device's pairing, as the search result page reports them. */
enum class ThingDeviceActiveState {
    DEVICE_FIND,
    DEVICE_BIND,
    DEVICE_ACTIVE_SUCCESS,
    DEVICE_ACTIVE_ERROR,
    DEVICE_ACTIVE_LIMIT,
    DEVICE_ACTIVE_FINISH,
    MATTER_NOCSIGNING,
    MATTER_COMMISSION,
    MATTER_ACTIVATING
}
