// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.dp.parser.api;

import java.util.List;

/** The data points of one device or group. */
public interface IDeviceDpParser {
    ISwitch getSwitchDp();

    List<IDpParser> getOperableDp();
}
