// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThingActivatorScanDeviceBean implements Serializable {
    private String uniqueId;
    private String name;
    private String productId;
    private List<ThingDeviceActiveModeEnum> supprotActivatorTypeList = new ArrayList<>();
    private boolean isSupport5G;
    /** The device joined the cloud by itself before anyone added it. */
    private boolean isActiveSuccess;

    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    public List<ThingDeviceActiveModeEnum> getSupprotActivatorTypeList() { return supprotActivatorTypeList; }
    public void setSupprotActivatorTypeList(List<ThingDeviceActiveModeEnum> supprotActivatorTypeList) { this.supprotActivatorTypeList = supprotActivatorTypeList; }

    public boolean isSupport5G() { return isSupport5G; }
    public void setSupport5G(boolean support5G) { this.isSupport5G = support5G; }

    public boolean isActiveSuccess() { return isActiveSuccess; }
    public void setActiveSuccess(boolean activeSuccess) { this.isActiveSuccess = activeSuccess; }
}
