// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.dp.parser.api.IDeviceDpParser;

/** Reads the data points of a device or group. */
public interface IAppDpParserPlugin {
    IDeviceDpParser update(Object deviceOrGroup);
}
