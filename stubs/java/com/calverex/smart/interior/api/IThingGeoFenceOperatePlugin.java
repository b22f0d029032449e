// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IThingGeoFenceOperate;

/** The geofence-operation plugin. */
public interface IThingGeoFenceOperatePlugin {
    IThingGeoFenceOperate getGeoFenceOperateInstance();
}
