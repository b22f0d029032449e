// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupBean implements Serializable {
    private long id;
    private long homeId;
    private String name;
    private String iconUrl;
    private String productId;
    private String localId;
    private String meshId;
    private String devId;
    private int groupType;
    private int displayOrder;
    private int homeDisplayOrder;
    private Map<String, Object> dps = new LinkedHashMap<>();
    private List<String> devIds = new ArrayList<>();

    /** The devices of the group, as the store holds them. */
    public List<DeviceBean> getDeviceBeans() {
        List<DeviceBean> list = new ArrayList<>();
        for (String id : devIds) {
            DeviceBean bean = com.calverex.smart.home.sdk.SdkStore.get().device(id);
            if (bean != null) list.add(bean);
        }
        return list;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }

    public int getGroupType() { return groupType; }
    public void setGroupType(int groupType) { this.groupType = groupType; }

    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int displayOrder) { this.displayOrder = displayOrder; }

    public int getHomeDisplayOrder() { return homeDisplayOrder; }
    public void setHomeDisplayOrder(int homeDisplayOrder) { this.homeDisplayOrder = homeDisplayOrder; }

    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }

    public List<String> getDevIds() { return devIds; }
    public void setDevIds(List<String> devIds) { this.devIds = devIds; }
}
