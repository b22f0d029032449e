package com.calverex.smart.activator.search.result.bean;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.Serializable;

/**
 * One row of the search result list: a device found by a scan (or reported by pairing), its pairing
 * state and what went wrong, or a title row.
 */
public class ThingDisplayActiveBean implements Serializable {

    /** The kinds of rows of the list. */
    public static final class DeviceItemType {
        public static final int DEVICE_ITEM_TYPE = 0;
        public static final int NORMAL_TITLE_ITEM_TYPE = 1;
        public static final int SUCCESS_TITLE_ITEM_TYPE = 2;

        private DeviceItemType() {
        }
    }

    private final int deviceItemType;
    private ThingActivatorScanDeviceBean scanDeviceBean;
    private ThingDeviceStateEnum deviceState;
    private String deviceName;
    private String deviceIcon;
    private String deviceRoomName;
    private String successDevId;
    private String errorCode;
    private String errorMsg;
    private String errorDesc;
    private int timeOut = 120;
    private long lastFindTime = System.currentTimeMillis();
    private boolean isStartDoubleCheck;

    /** A title row. */
    public ThingDisplayActiveBean(int deviceItemType) {
        this.deviceItemType = deviceItemType;
        this.scanDeviceBean = new ThingActivatorScanDeviceBean();
    }

    /** A device a scan found, waiting to be added. */
    public ThingDisplayActiveBean(ThingActivatorScanDeviceBean scanDeviceBean) {
        this.deviceItemType = DeviceItemType.DEVICE_ITEM_TYPE;
        this.scanDeviceBean = scanDeviceBean;
        this.deviceName = scanDeviceBean.getName();
        this.deviceState = ThingDeviceStateEnum.DEVICE_ADD_STATE;
    }

    /** A device the cloud refused to pair because a limit was reached. */
    public ThingDisplayActiveBean(ThingDeviceActiveLimitBean limitBean) {
        this(scanBean(limitBean.getUuid(), limitBean.getName(), null));
        this.successDevId = limitBean.getId();
    }

    /** A device that is already paired. */
    public ThingDisplayActiveBean(DeviceBean deviceBean) {
        this(scanBean(deviceBean.uuid, deviceBean.name, deviceBean.productId));
        this.deviceIcon = deviceBean.iconUrl;
        this.successDevId = deviceBean.devId;
        this.deviceState = ThingDeviceStateEnum.DEVICE_COMPLETE_STATE;
    }

    private static ThingActivatorScanDeviceBean scanBean(String uniqueId, String name, String productId) {
        ThingActivatorScanDeviceBean bean = new ThingActivatorScanDeviceBean();
        bean.setUniqueId(uniqueId);
        bean.setName(name);
        bean.setProductId(productId);
        return bean;
    }

    public int getDeviceItemType() {
        return deviceItemType;
    }

    public ThingActivatorScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void setScanDeviceBean(ThingActivatorScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }

    public String getUniqueId() {
        return scanDeviceBean.getUniqueId();
    }

    public ThingDeviceStateEnum getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(ThingDeviceStateEnum deviceState) {
        this.deviceState = deviceState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceRoomName() {
        return deviceRoomName;
    }

    public void setDeviceRoomName(String deviceRoomName) {
        this.deviceRoomName = deviceRoomName;
    }

    public String getSuccessDevId() {
        return successDevId;
    }

    public void setSuccessDevId(String successDevId) {
        this.successDevId = successDevId;
    }

    /** The id the error reports name the device by: the paired device's id, else the scan id. */
    public String getDisplayDeviceId() {
        return successDevId != null ? successDevId : getUniqueId();
    }

    public String getDisplayDeviceName() {
        return deviceName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    /** Seconds the row's pairing may take before it times out. */
    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public long getLastFindTime() {
        return lastFindTime;
    }

    /** The scan saw the device again: it is still near. */
    public void updateFindTime() {
        lastFindTime = System.currentTimeMillis();
    }

    public boolean isStartDoubleCheck() {
        return isStartDoubleCheck;
    }

    public void setStartDoubleCheck(boolean startDoubleCheck) {
        isStartDoubleCheck = startDoubleCheck;
    }

    public boolean isSupport(ThingDeviceActiveModeEnum mode) {
        return scanDeviceBean.getSupprotActivatorTypeList().contains(mode);
    }

    public boolean isAddible() {
        return deviceState == ThingDeviceStateEnum.DEVICE_ADD_STATE;
    }

    public boolean isActivatable() {
        return deviceState == ThingDeviceStateEnum.DEVICE_PROCESS_STATE;
    }

    /** Pairing runs, or waits for the user in the middle. */
    public boolean isActiving() {
        return deviceState == ThingDeviceStateEnum.DEVICE_PROCESSING_STATE
                || deviceState == ThingDeviceStateEnum.DEVICE_PAUSE_STATE;
    }

    public boolean isActiveSuccess() {
        return deviceState == ThingDeviceStateEnum.DEVICE_COMPLETE_STATE;
    }

    public boolean isFailure() {
        return deviceState == ThingDeviceStateEnum.DEVICE_FAIL_STATE;
    }

    public boolean isRetryState() {
        return deviceState == ThingDeviceStateEnum.DEVICE_RETRY_STATE;
    }

    /** The device reports that it joined the cloud by itself (it needs no adding). */
    public boolean isAlreadyActiveSuccess() {
        return scanDeviceBean.isActiveSuccess();
    }

    /** Paired over Bluetooth, one device at a time. */
    public boolean isASyncDevice() {
        return isSupport(ThingDeviceActiveModeEnum.BLE_WIFI)
                || isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                || isSupport(ThingDeviceActiveModeEnum.MULT_BLE)
                || isSupport(ThingDeviceActiveModeEnum.SINGLE_BLE)
                || isSupport(ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
                || isSupport(ThingDeviceActiveModeEnum.BLE_CAT1);
    }

    /** The device joins the user's Wi-Fi, so it needs its name and password. */
    public boolean isNeedWifiDevice() {
        return isSupport(ThingDeviceActiveModeEnum.BLE_WIFI)
                || isSupport(ThingDeviceActiveModeEnum.MULT_MODE)
                || isSupport(ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
                || isSupport(ThingDeviceActiveModeEnum.BLE_WIFI_BATCH);
    }

    public boolean isMultiModeDevice() {
        return isSupport(ThingDeviceActiveModeEnum.MULT_MODE);
    }

    public boolean isMatterDevice() {
        return isSupport(ThingDeviceActiveModeEnum.MATTER) || isSupport(ThingDeviceActiveModeEnum.MATTER_DISCOVERY);
    }

    /** A Matter device without Wi-Fi: it joins through a Thread gateway. */
    public boolean isMatterThreadSub() {
        return isMatterDevice() && !isNeedWifiDevice();
    }

    /** Joins a gateway by itself (lightning) and can fall back to Bluetooth. */
    public boolean isPlugPlay() {
        return isSupport(ThingDeviceActiveModeEnum.LIGHTNING)
                && (isSupport(ThingDeviceActiveModeEnum.MULT_BLE) || isSupport(ThingDeviceActiveModeEnum.SINGLE_BLE));
    }

    public boolean isSigMeshSubOrMeshSubOrMeshGW() {
        return isSupport(ThingDeviceActiveModeEnum.SIGMESH_SUB)
                || isSupport(ThingDeviceActiveModeEnum.MESH_SUB)
                || isSupport(ThingDeviceActiveModeEnum.MESH_GW);
    }

    @Override
    public String toString() {
        return "ThingDisplayActiveBean{" + getUniqueId() + ", " + deviceName + ", " + deviceState + "}";
    }
}
