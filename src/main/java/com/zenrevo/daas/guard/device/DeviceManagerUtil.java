/*
 * Process-wide singleton that keeps one SDK device instance per device id and turns each device's
 * listener callbacks into DeviceDpBean events on the RxBus "ROOM" tag. The type field tells them
 * apart: 1 is a data-point update, 2 a removal, 3 an online change and 4 an info update.
 * getOrCreateDeviceAsync creates and registers instances on a shared four-thread pool, and
 * onRemoved drops them from the cache again. The listener forwards data-point updates only for the
 * device currently targeted by the static fields in RoomAdapter and RoomFragment.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.util.Log;

import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.device.bean.DeviceDpBean;
import com.zenrevo.daas.guard.device.bean.DeviceStatus;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class DeviceManagerUtil {
    /**
     * Stores the application context rather than the caller's, so a passed activity is not
     * retained by the singleton.
     */
    private Context appContext;

    private static final int CORE_POOL_SIZE = 4;

    // 线程池配置（单例）
    private static final ExecutorService executorService = Executors.newFixedThreadPool(4);
    private static final Logger logger = Logger.getLogger(DeviceManagerUtil.class.getName());

    // 设备缓存（按 devId 存储）
    public final ConcurrentHashMap<String, IThingDevice> deviceCache = new ConcurrentHashMap<>();

    /**
     * The last removed device id, starting empty; it suppresses a repeated removal event for the
     * same id.
     */
    private String onRemovedDevId = "";

    // 单例模式
    private static volatile DeviceManagerUtil instance;

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    // 单例模式获取实例
    public static DeviceManagerUtil getInstance() {
        // Double-checked locking on a volatile field, so only one instance is built even when
        // threads race on the first call.
        if (instance == null) {
            synchronized (DeviceManagerUtil.class) {
                if (instance == null) {
                    instance = new DeviceManagerUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 异步获取或创建设备用于事件订阅
     */
    public void getOrCreateDeviceAsync(String devId) {
        executorService.execute(() -> {
            try {
                // Locking on the cache makes check, create and put one step, so concurrent calls
                // for the same id create and register only one instance.
                synchronized (deviceCache) {
                    // 1. 检查设备是否已缓存
                    IThingDevice thingDevice = deviceCache.get(devId);
                    // A cached device already has its listener, so nothing more is done.
                    if (thingDevice != null) {
                        return;
                    }

                    // 2. 创建并缓存
                    IThingDevice newDevice = ThingHomeSdk.newDeviceInstance(devId);
                    if (newDevice == null) {
                        return;
                    }

                    deviceCache.put(devId, newDevice); // 缓存设备对象

                    // 注册设备监听
                    registerDeviceListener(newDevice);
                }
            } catch (Exception e) {
                // Failures are only logged; the caller gets no signal and the id stays uncached,
                // so a later call can retry.
                logger.severe("设备创建异常: " + e.getMessage());
            }
        });
    }

    /**
     * 注册设备状态监听器
     */
    private void registerDeviceListener(IThingDevice device) {
        device.registerDevListener(new IDevListener() {
            /**
             * 当设备上报设备状态变更时触发（如在线/离线）
             */
            @Override
            public void onStatusChanged(String devId, boolean online) {
                DeviceStatus newStatus = online ? DeviceStatus.ONLINE : DeviceStatus.OFFLINE;
                // Unseen ids default to OFFLINE, so a device's first offline report posts nothing
                // while its first online report posts a type 3 event.
                DeviceStatus oldStatus = deviceStatusMap2.getOrDefault(devId, DeviceStatus.OFFLINE); // 初始为离线

                // The new status is stored before the comparison, so the map is updated even when
                // no event is posted.
                deviceStatusMap2.put(devId, newStatus);

                if (oldStatus == newStatus) {
                    Log.e("状态未变更", "设备 " + devId + " 状态未改变");
                    return;
                }

                DeviceDpBean deviceDpBean = new DeviceDpBean();
                deviceDpBean.devId = devId;
                deviceDpBean.type = 3;
                deviceDpBean.online = online;
                RxBus.get().post("ROOM", deviceDpBean);
            }

            /**
             * 当设备上报数据点更新时触发的事件，可以在本接口中监听设备的数据状态
             */
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Combines the id with the payload's hash code, for example "abc_12345";
                // onDpUpdatePost records it per device.
                String onDpUpdateId = devId + "_" + dpStr.hashCode();
                // Forwards when devId matches RoomAdapter.clickDevId; or when
                // RoomFragment.ItemClickListenerDevId equals devId or "urlBuilder"; or when
                // RoomAdapter.clickGroupDevId equals devId or "group". All comparisons ignore
                // case, and any other update is dropped.
                if (RoomAdapter.clickDevId != null && RoomAdapter.clickDevId.equalsIgnoreCase(devId)) {
                    onDpUpdatePost(devId, onDpUpdateId, dpStr);
                } else if (RoomFragment.ItemClickListenerDevId != null && RoomFragment.ItemClickListenerDevId.equalsIgnoreCase(devId) ||
                        RoomFragment.ItemClickListenerDevId != null && RoomFragment.ItemClickListenerDevId.equalsIgnoreCase("urlBuilder")) {
                    onDpUpdatePost(devId, onDpUpdateId, dpStr);
                } else if (RoomAdapter.clickGroupDevId != null && RoomAdapter.clickGroupDevId.equalsIgnoreCase(devId) ||
                        RoomAdapter.clickGroupDevId != null && RoomAdapter.clickGroupDevId.equalsIgnoreCase("group")) {
                    onDpUpdatePost(devId, onDpUpdateId, dpStr);
                }
            }

            /**
             * 当设备上报网络状态变更时触发的事件，可以在此接口方便监听设备的离线上线功能监听
             */
            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {
            }

            /**
             * 设备被删除时的回调（解绑后调用）
             */
            @Override
            public void onRemoved(String devId) {
                // The instance is removed from the cache, its listener is unregistered and it is
                // destroyed, so a later getOrCreateDeviceAsync builds a fresh one.
                IThingDevice removedDevice = deviceCache.remove(devId);
                if (removedDevice != null) {
                    removedDevice.unRegisterDevListener();
                    removedDevice.onDestroy();
                }
                // Back-to-back callbacks for the same id post one event; the same id posts again
                // once another device has been removed in between.
                if (!onRemovedDevId.equalsIgnoreCase(devId)) {
                    onRemovedDevId = devId;
                    DeviceDpBean deviceDpBean = new DeviceDpBean();
                    deviceDpBean.devId = devId;
                    deviceDpBean.type = 2;
                    RxBus.get().post("ROOM", deviceDpBean);
                }
            }

            /**
             * 设备信息变更
             */
            @Override
            public void onDevInfoUpdate(String devId) {
                DeviceDpBean deviceDpBean = new DeviceDpBean();
                deviceDpBean.devId = devId;
                deviceDpBean.type = 4;
                RxBus.get().post("ROOM", deviceDpBean);
            }
        });
    }

    // -------------------------- 资源清理 --------------------------
    /**
     * 关闭线程池
     */
    public void shutdown() {
        executorService.shutdown();
    }

    /**
     * Last known online status per device id, written from the listener callbacks.
     */
    private final Map<String, DeviceStatus> deviceStatusMap2 = new ConcurrentHashMap<>();

    /**
     * Maps each device id to its most recent data-point identifier.
     */
    public final ConcurrentHashMap<String, String> deviceOnDpUpdateMap = new ConcurrentHashMap<>();

    // 记录最新数据点标识并发布数据点更新事件
    public void onDpUpdatePost(String devId, String onDpUpdateId, String dpStr) {
        // The stored identifier is overwritten on every call, and a type 1 event carrying the raw
        // data-point string is always posted.
        String s = deviceOnDpUpdateMap.get(devId);
        deviceOnDpUpdateMap.put(devId, onDpUpdateId);
        DeviceDpBean deviceDpBean = new DeviceDpBean();
        deviceDpBean.devId = devId;
        deviceDpBean.dpStr = dpStr;
        deviceDpBean.type = 1;
        RxBus.get().post("ROOM", deviceDpBean);
    }

}
