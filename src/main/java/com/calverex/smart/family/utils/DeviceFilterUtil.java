/*
 * Turns home and room data into flat lists of DeviceInRoomBean entries, one per group or device,
 * for display. Every group and device list first goes through groupFilter or deviceFilter. These
 * apply the filters configured on the registered AbsDeviceListService, or pass the list through
 * unchanged when none is registered. transferRoomDeviceList builds one list for a whole home, with
 * room-assigned entries last. filterTRoomBean attaches a sorted entry list to each TRoomBean it is
 * given.
 */
package com.calverex.smart.family.utils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.device.list.api.service.AbsDeviceListService;
import com.calverex.smart.family.bean.DeviceInRoomBean;
import com.calverex.smart.family.bean.TRoomBean;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.interior.enums.BizParentTypeEnum;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceFilterUtil {

    /**
     * Returns the home's groups and devices, with the room-assigned entries (those carrying a room
     * name and display order) placed after the home-wide ones. When homeBean is non-null, its own
     * rooms, devices and groups are used instead of asking the data manager by homeId.
     */
    public static List<DeviceInRoomBean> transferRoomDeviceList(long homeId, HomeBean homeBean) {
        IThingHomeDataManager manager = ((IThingHomePlugin) PluginManager.service(IThingHomePlugin.class)).getDataInstance();
        List<RoomBean> roomBeanList = homeBean != null ? homeBean.getRooms() : manager.getHomeRoomList(homeId);
        List<DeviceInRoomBean> deviceInRoomBeanList = new ArrayList<>();

        // 若房间列表为空, 则返回空列表
        if (roomBeanList == null || roomBeanList.isEmpty()) {
            // This return happens before the home-wide lists are read, so a home with no rooms
            // yields an empty list even if it has devices.
            return deviceInRoomBeanList;
        }
        // Within each room, groups are added before devices, and only these room entries get a
        // room name and display order.
        for (RoomBean roomBean : roomBeanList) {
            List<GroupBean> roomGroups = groupFilter(roomBean.getGroupList());
            List<DeviceBean> roomDevices = deviceFilter(roomBean.getDeviceList());
            if (null != roomGroups && !roomGroups.isEmpty()) {
                for (GroupBean roomGroup : roomGroups) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(String.valueOf(roomGroup.getId()));
                    deviceInRoomBean.setName(roomGroup.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    deviceInRoomBean.setIconUrl(roomGroup.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(roomGroup.getDisplayOrder());
                    deviceInRoomBeanList.add(deviceInRoomBean);
                }
            }
            if (null != roomDevices && !roomDevices.isEmpty()) {
                for (DeviceBean device : roomDevices) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(device.getDevId());
                    deviceInRoomBean.setName(device.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    deviceInRoomBean.setIconUrl(device.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(device.getDisplayOrder());
                    deviceInRoomBeanList.add(deviceInRoomBean);
                }
            }
        }
        // 获取家庭下的全部设备与群组
        List<DeviceBean> deviceBeans = homeBean != null ? homeBean.getDeviceList() : manager.getHomeDeviceList(homeId);
        List<GroupBean> groupBeans = homeBean != null ? homeBean.getGroupList() : manager.getHomeGroupList(homeId);
        groupBeans = groupFilter(groupBeans);
        deviceBeans = deviceFilter(deviceBeans);
        // Home-wide entries are built without room name or display order, so they can differ from
        // the matching room entries in those fields.
        List<DeviceInRoomBean> deviceInHomeBeanList = new ArrayList<>();
        if (null != groupBeans) {
            for (GroupBean group : groupBeans) {
                DeviceInRoomBean deviceBean = new DeviceInRoomBean();
                deviceBean.setId("" + group.getId());
                deviceBean.setName(group.getName());
                deviceBean.setType(BizParentTypeEnum.GROUP.getType());
                deviceBean.setIconUrl(group.getIconUrl());
                deviceInHomeBeanList.add(deviceBean);
            }
        }
        if (null != deviceBeans) {
            for (DeviceBean device : deviceBeans) {
                DeviceInRoomBean deviceBean = new DeviceInRoomBean();
                deviceBean.setId(device.getDevId());
                deviceBean.setName(device.getName());
                deviceBean.setType(BizParentTypeEnum.DEVICE.getType());
                deviceBean.setIconUrl(device.getIconUrl());
                deviceInHomeBeanList.add(deviceBean);
            }
        }
        // When the two counts are equal, the room list is returned unchanged. Otherwise removeAll
        // drops each home entry that equals a room entry by DeviceInRoomBean.equals, and the room
        // entries are appended. Example: a home with three devices, two of them in rooms, gives
        // sizes 3 and 2; if equals matches those two, the result is the unassigned device followed
        // by the two room entries.
        if (deviceInHomeBeanList.size() != deviceInRoomBeanList.size()) {
            //去重
            deviceInHomeBeanList.removeAll(deviceInRoomBeanList);
            //房间内的设备添加到列表末尾
            deviceInHomeBeanList.addAll(deviceInRoomBeanList);
            deviceInRoomBeanList = deviceInHomeBeanList;
        }
        return deviceInRoomBeanList;
    }

    /**
     * 排序,同时过滤设备与组
     */
    public static List<TRoomBean> filterTRoomBean(List<TRoomBean> tRoomBeanList) {
        List<DeviceInRoomBean> deviceInRoomBeanList;
        // Each input TRoomBean is changed in place through setIds and then added to this new list
        // in input order, so the caller's beans are modified as well as returned.
        List<TRoomBean> roomBeanList = new ArrayList<>();
        // A null or empty input gives a new empty list, never null.
        if (tRoomBeanList == null || tRoomBeanList.isEmpty()) {
            return roomBeanList;
        }
        IThingHomePlugin manager = PluginManager.service(IThingHomePlugin.class);
        for (TRoomBean roomBean : tRoomBeanList) {
            // Groups and devices are looked up by room id from the data instance rather than read
            // from the TRoomBean.
            List<GroupBean> roomGroups = groupFilter(manager.getDataInstance().getRoomGroupList(roomBean.getRoomId()));
            List<DeviceBean> roomDevices = deviceFilter(manager.getDataInstance().getRoomDeviceList(roomBean.getRoomId()));
            deviceInRoomBeanList = new ArrayList<>();

            if (null != roomGroups && !roomGroups.isEmpty()) {
                for (GroupBean roomGroup : roomGroups) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(String.valueOf(roomGroup.getId()));
                    deviceInRoomBean.setName(roomGroup.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    deviceInRoomBean.setIconUrl(roomGroup.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(roomGroup.getDisplayOrder());
                    deviceInRoomBeanList.add(deviceInRoomBean);
                }
            }
            if (null != roomDevices && !roomDevices.isEmpty()) {
                for (DeviceBean device : roomDevices) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(device.getDevId());
                    deviceInRoomBean.setName(device.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    deviceInRoomBean.setIconUrl(device.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(device.getDisplayOrder());
                    deviceInRoomBeanList.add(deviceInRoomBean);
                }
            }
            // Sorts ascending by display order. Collections.sort is stable, so entries with equal
            // order keep groups before devices. Example: a group with order 2 and devices with
            // orders 1 and 2 sort as device(1), group(2), device(2).
            Collections.sort(deviceInRoomBeanList, new Comparator<DeviceInRoomBean>() {
                @Override
                public int compare(DeviceInRoomBean o1, DeviceInRoomBean o2) {
                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                }
            });
            roomBean.setIds(deviceInRoomBeanList);
            roomBeanList.add(roomBean);
        }
        return roomBeanList;
    }

    /**
     * Returns the input unchanged when it is null or empty or no AbsDeviceListService is
     * registered; otherwise returns the configured group filter's result. If the config lookup or
     * the filter throws, the stack trace is printed and the original list is returned, because the
     * reassignment never runs.
     */
    public static List<GroupBean> groupFilter(List<GroupBean> groupBeans) {
        AbsDeviceListService absDeviceListService = (AbsDeviceListService) MicroContext.findServiceByInterface(AbsDeviceListService.class.getName());
        if (groupBeans == null || groupBeans.isEmpty() || absDeviceListService == null) {
            return groupBeans;
        }
        try {
            groupBeans = absDeviceListService.getDeviceListConfig().getGroupFilter().filter(groupBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupBeans;
    }

    /**
     * Same contract as groupFilter, using the configured device filter instead.
     */
    public static List<DeviceBean> deviceFilter(List<DeviceBean> deviceBeans) {
        AbsDeviceListService absDeviceListService = (AbsDeviceListService) MicroContext.findServiceByInterface(AbsDeviceListService.class.getName());
        if (deviceBeans == null || deviceBeans.isEmpty() || absDeviceListService == null) {
            return deviceBeans;
        }
        try {
            deviceBeans = absDeviceListService.getDeviceListConfig().getDeviceFilter().filter(deviceBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceBeans;
    }
}
