package com.calverex.smart.activator.search.result.plug.api.enums

/** The state a row of the search result list shows. */
enum class ThingDeviceStateEnum {
    /** Found, waiting for the user to add it. */
    DEVICE_ADD_STATE,
    /** Queued for pairing. */
    DEVICE_PROCESS_STATE,
    /** Pairing runs (progress shown). */
    DEVICE_PROCESSING_STATE,
    /** Pairing waits for the user (e.g. Wi-Fi details). */
    DEVICE_PAUSE_STATE,
    DEVICE_RETRY_STATE,
    DEVICE_FAIL_STATE,
    DEVICE_COMPLETE_STATE
}
