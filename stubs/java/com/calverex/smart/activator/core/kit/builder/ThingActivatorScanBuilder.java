// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.builder;

import android.content.Context;

import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType;
import com.calverex.smart.android.ble.api.ScanType;

import java.util.ArrayList;
import java.util.List;

/** What a scan looks for and how long. */
public class ThingActivatorScanBuilder {
    private Context context;
    private List<ThingActivatorScanType> scanTypeList = new ArrayList<>();
    private List<ScanType> blueScanDeviceTypeList = new ArrayList<>();
    private long millisTimeOut;
    private String sSid;
    private String pwd;
    private String token;
    private String gwId;

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }

    public List<ThingActivatorScanType> getScanTypeList() { return scanTypeList; }
    public void setScanTypeList(List<ThingActivatorScanType> scanTypeList) { this.scanTypeList = scanTypeList; }

    public List<ScanType> getBlueScanDeviceTypeList() { return blueScanDeviceTypeList; }
    public void setBlueScanDeviceTypeList(List<ScanType> list) { this.blueScanDeviceTypeList = list; }

    public long getMillisTimeOut() { return millisTimeOut; }
    public void setMillisTimeOut(long millisTimeOut) { this.millisTimeOut = millisTimeOut; }

    public String getSSid() { return sSid; }
    public void setSSid(String sSid) { this.sSid = sSid; }

    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }
}
