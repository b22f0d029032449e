// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
// Kotlin, because the callers use it as a top-level function.
package com.calverex.smart.activator.ui.kit.constant

import com.calverex.smart.android.ble.api.ScanType

/** The Bluetooth scans pairing runs by default. */
fun getBlueScanDefaultTypeList(): ArrayList<ScanType> = arrayListOf(ScanType.SINGLE)
