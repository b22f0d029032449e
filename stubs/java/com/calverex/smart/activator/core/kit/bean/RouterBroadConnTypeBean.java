// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

import java.util.ArrayList;
import java.util.List;

/** How a router being paired can reach the internet ("DHCP", "PPPOE", "STATIC_IP"), its preferred way first. */
public class RouterBroadConnTypeBean {
    private List<String> broadConnType = new ArrayList<>();

    public List<String> getBroadConnType() { return broadConnType; }
    public void setBroadConnType(List<String> broadConnType) { this.broadConnType = broadConnType; }
}
