// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.bean;

public class ThingActivatorScanKey {
    private long id;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
}
