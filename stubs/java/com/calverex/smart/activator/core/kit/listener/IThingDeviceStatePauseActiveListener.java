// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.listener;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean;

/** A pairing waits for the user. */
public interface IThingDeviceStatePauseActiveListener {
    void onActivatorStatePauseCallback(ThingActivatorPauseStateBean stateData);
}
