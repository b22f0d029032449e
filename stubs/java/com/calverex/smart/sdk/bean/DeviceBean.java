// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceBean implements Serializable {
    public String devId;
    public String name;
    public String iconUrl;
    public String productId;
    public String uuid;
    public String mac;
    public String nodeId;
    public String meshId;
    public String parentDevId;
    public String parentId;
    public String categoryCode;
    public String deviceCategory;
    public String schemaExt;
    public String timezoneId;
    public Boolean isOnline = Boolean.TRUE;
    public Boolean isLocalOnline = Boolean.FALSE;
    public Boolean isShare = Boolean.FALSE;
    public Map<String, Object> dps = new LinkedHashMap<>();
    public int displayOrder;
    public int homeDisplayOrder;
    public long baseAttribute;
    public long devAttribute;
    public int protocolAttribute;
    public int wifiEnableState;
    public int zigBeeBleSubEnableStatus;
    public boolean zigBeeSubDev;
    public boolean bluetooth;
    public boolean infraredSubDev;
    public boolean supportGroup = true;
    public boolean isBlueMesh;
    public boolean isBlueMeshWifi;
    public boolean isSigMesh;
    public boolean isSigMeshWifi;
    public boolean isSingleBle;
    public boolean isBeacon;
    public Boolean isCloudOnline = Boolean.TRUE;
    public DeviceBizPropBean deviceBizPropBean = new DeviceBizPropBean();

    /** Joined to a Bluetooth (SIG) mesh: the device has a mesh node id. */
    public boolean hasConfigSigMesh() {
        return isSigMesh && nodeId != null;
    }

    public boolean hasConfigBeacon() {
        return isBeacon && nodeId != null;
    }

    /** The product the device belongs to; its id is the device's product id. */
    public ProductRefBean getProductRefBean() {
        ProductRefBean ref = new ProductRefBean();
        ref.setProductId(productId);
        return ref;
    }

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }

    public String getNodeId() { return nodeId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }

    public String getParentDevId() { return parentDevId; }
    public void setParentDevId(String parentDevId) { this.parentDevId = parentDevId; }

    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }

    public String getCategoryCode() { return categoryCode; }
    public void setCategoryCode(String categoryCode) { this.categoryCode = categoryCode; }

    public String getDeviceCategory() { return deviceCategory; }
    public void setDeviceCategory(String deviceCategory) { this.deviceCategory = deviceCategory; }

    public String getSchemaExt() { return schemaExt; }
    public void setSchemaExt(String schemaExt) { this.schemaExt = schemaExt; }

    public String getTimezoneId() { return timezoneId; }
    public void setTimezoneId(String timezoneId) { this.timezoneId = timezoneId; }

    public Boolean getIsOnline() { return isOnline; }
    public void setIsOnline(Boolean isOnline) { this.isOnline = isOnline; }

    public Boolean getIsLocalOnline() { return isLocalOnline; }
    public void setIsLocalOnline(Boolean isLocalOnline) { this.isLocalOnline = isLocalOnline; }

    public Boolean getIsShare() { return isShare; }
    public void setIsShare(Boolean isShare) { this.isShare = isShare; }

    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }

    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int displayOrder) { this.displayOrder = displayOrder; }

    public int getHomeDisplayOrder() { return homeDisplayOrder; }
    public void setHomeDisplayOrder(int homeDisplayOrder) { this.homeDisplayOrder = homeDisplayOrder; }

    public long getBaseAttribute() { return baseAttribute; }
    public void setBaseAttribute(long baseAttribute) { this.baseAttribute = baseAttribute; }

    public long getDevAttribute() { return devAttribute; }
    public void setDevAttribute(long devAttribute) { this.devAttribute = devAttribute; }

    public int getProtocolAttribute() { return protocolAttribute; }
    public void setProtocolAttribute(int protocolAttribute) { this.protocolAttribute = protocolAttribute; }

    public int getWifiEnableState() { return wifiEnableState; }
    public void setWifiEnableState(int wifiEnableState) { this.wifiEnableState = wifiEnableState; }

    public int getZigBeeBleSubEnableStatus() { return zigBeeBleSubEnableStatus; }
    public void setZigBeeBleSubEnableStatus(int zigBeeBleSubEnableStatus) { this.zigBeeBleSubEnableStatus = zigBeeBleSubEnableStatus; }

    public boolean isZigBeeSubDev() { return zigBeeSubDev; }
    public void setZigBeeSubDev(boolean zigBeeSubDev) { this.zigBeeSubDev = zigBeeSubDev; }

    public boolean isBluetooth() { return bluetooth; }
    public void setBluetooth(boolean bluetooth) { this.bluetooth = bluetooth; }

    public boolean isInfraredSubDev() { return infraredSubDev; }
    public void setInfraredSubDev(boolean infraredSubDev) { this.infraredSubDev = infraredSubDev; }

    public boolean isSupportGroup() { return supportGroup; }
    public void setSupportGroup(boolean supportGroup) { this.supportGroup = supportGroup; }

    public boolean isBlueMesh() { return isBlueMesh; }
    public void setBlueMesh(boolean isBlueMesh) { this.isBlueMesh = isBlueMesh; }

    public boolean isBlueMeshWifi() { return isBlueMeshWifi; }
    public void setBlueMeshWifi(boolean isBlueMeshWifi) { this.isBlueMeshWifi = isBlueMeshWifi; }

    public boolean isSigMesh() { return isSigMesh; }
    public void setSigMesh(boolean isSigMesh) { this.isSigMesh = isSigMesh; }

    public boolean isSigMeshWifi() { return isSigMeshWifi; }
    public void setSigMeshWifi(boolean isSigMeshWifi) { this.isSigMeshWifi = isSigMeshWifi; }

    public boolean isSingleBle() { return isSingleBle; }
    public void setSingleBle(boolean isSingleBle) { this.isSingleBle = isSingleBle; }

    public boolean isBeacon() { return isBeacon; }
    public void setBeacon(boolean isBeacon) { this.isBeacon = isBeacon; }

    public Boolean getIsCloudOnline() { return isCloudOnline; }
    public void setIsCloudOnline(Boolean isCloudOnline) { this.isCloudOnline = isCloudOnline; }

    public DeviceBizPropBean getDeviceBizPropBean() { return deviceBizPropBean; }
    public void setDeviceBizPropBean(DeviceBizPropBean deviceBizPropBean) { this.deviceBizPropBean = deviceBizPropBean; }
}
