// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.dp.parser.api;

import java.util.List;

/** The switch data points of a device: their ids, and 1 when any is on. */
public interface ISwitch {
    List<String> getSwitchDpIds();

    int getSwitchStatus();
}
