package com.calverex.smart.activator.search.result.util

/** The state of the device scan behind the search result list. */
enum class ScanState {
    START_SCAN, FINISH_SCAN, FAILURE_SCAN
}
