// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.builder;

import android.content.Context;

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean;
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/** What a pairing pairs, into which home ({@code relationId}), and who hears of it. */
public class ThingDeviceActiveBuilder {
    private Context context;
    private ThingDeviceActiveModeEnum activeModel;
    private ThingActivatorScanDeviceBean thingActivatorScanDeviceBean;
    private long timeOut;
    private long relationId;
    private String ssid;
    private String password;
    private String gwId;
    private String uuid;
    private String token;
    private BlueMeshBean currentMeshBean;
    private SigMeshBean sigmeshNetwork;
    private List<ThingActivatorScanDeviceBean> meshSearchBeans = new ArrayList<>();
    private List<ThingActivatorScanDeviceBean> subSearchBeans = new ArrayList<>();
    private List<ThingActivatorScanDeviceBean> lightningSearchBeans = new ArrayList<>();
    private IThingMeshDeviceActiveListener listener;

    public Context getContext() { return context; }
    public ThingDeviceActiveBuilder setContext(Context context) { this.context = context; return this; }

    public ThingDeviceActiveModeEnum getActiveModel() { return activeModel; }
    public ThingDeviceActiveBuilder setActiveModel(ThingDeviceActiveModeEnum activeModel) { this.activeModel = activeModel; return this; }

    public ThingActivatorScanDeviceBean getThingActivatorScanDeviceBean() { return thingActivatorScanDeviceBean; }
    public ThingDeviceActiveBuilder setActivatorScanDeviceBean(ThingActivatorScanDeviceBean bean) { this.thingActivatorScanDeviceBean = bean; return this; }

    public long getTimeOut() { return timeOut; }
    public ThingDeviceActiveBuilder setTimeOut(long timeOut) { this.timeOut = timeOut; return this; }

    public long getRelationId() { return relationId; }
    public void setRelationId(long relationId) { this.relationId = relationId; }

    public String getSsid() { return ssid; }
    public ThingDeviceActiveBuilder setSsid(String ssid) { this.ssid = ssid; return this; }

    public String getPassword() { return password; }
    public ThingDeviceActiveBuilder setPassword(String password) { this.password = password; return this; }

    public String getGwId() { return gwId; }
    public ThingDeviceActiveBuilder setGwId(String gwId) { this.gwId = gwId; return this; }

    public String getUuid() { return uuid; }
    public ThingDeviceActiveBuilder setUuid(String uuid) { this.uuid = uuid; return this; }

    /** The pairing token: the device joins the home it was issued for. */
    public String getToken() { return token; }
    public ThingDeviceActiveBuilder setToken(String token) { this.token = token; return this; }

    public BlueMeshBean getCurrentMeshBean() { return currentMeshBean; }
    public ThingDeviceActiveBuilder setCurrentMeshBean(BlueMeshBean bean) { this.currentMeshBean = bean; return this; }

    public SigMeshBean getSigmeshNetwork() { return sigmeshNetwork; }
    public ThingDeviceActiveBuilder setSigmeshNetwork(SigMeshBean bean) { this.sigmeshNetwork = bean; return this; }

    public List<ThingActivatorScanDeviceBean> getMeshSearchBeans() { return meshSearchBeans; }
    public ThingDeviceActiveBuilder setMeshSearchBeans(List<ThingActivatorScanDeviceBean> beans) { this.meshSearchBeans = beans; return this; }

    public List<ThingActivatorScanDeviceBean> getSubSearchBeans() { return subSearchBeans; }
    public ThingDeviceActiveBuilder setSubSearchBeans(List<ThingActivatorScanDeviceBean> beans) { this.subSearchBeans = beans; return this; }

    public List<ThingActivatorScanDeviceBean> getLightningSearchBeans() { return lightningSearchBeans; }
    public ThingDeviceActiveBuilder setLightningSearchBeans(List<ThingActivatorScanDeviceBean> beans) { this.lightningSearchBeans = beans; return this; }

    public IThingMeshDeviceActiveListener getListener() { return listener; }
    public void setListener(IThingMeshDeviceActiveListener listener) { this.listener = listener; }
}
