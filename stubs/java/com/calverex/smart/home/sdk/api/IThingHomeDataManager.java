// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductRefBean;

import java.util.List;

/** The cached view of the homes the app has loaded. */
public interface IThingHomeDataManager {
    HomeBean getHomeBean(long homeId);

    DeviceBean getDeviceBean(String devId);

    DeviceBean getDev(String devId);

    GroupBean getGroupBean(long groupId);

    RoomBean getRoomBean(long roomId);

    RoomBean getDeviceRoomBean(String devId);

    RoomBean getGroupRoomBean(long groupId);

    ProductRefBean getProductBean(String productId);

    List<DeviceBean> getGroupDeviceList(long groupId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    List<GroupBean> getHomeGroupList(long homeId);

    List<RoomBean> getHomeRoomList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);

    List<GroupBean> getRoomGroupList(long roomId);
}
