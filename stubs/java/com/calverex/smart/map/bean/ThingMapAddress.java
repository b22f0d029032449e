// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.map.bean;

public class ThingMapAddress {
    private String simpleAddress;

    public String getSimpleAddress() { return simpleAddress; }
    public void setSimpleAddress(String simpleAddress) { this.simpleAddress = simpleAddress; }
}
