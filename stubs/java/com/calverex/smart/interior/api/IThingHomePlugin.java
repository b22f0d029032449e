// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingHomeDataManager;

/** The home plugin: its cached data. */
public interface IThingHomePlugin {
    IThingHomeDataManager getDataInstance();
}
