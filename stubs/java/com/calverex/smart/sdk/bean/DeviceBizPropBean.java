// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class DeviceBizPropBean implements java.io.Serializable {
    private String bluetoothCapability;
    private boolean isZigbeeInstallCode;

    public String getBluetoothCapability() { return bluetoothCapability; }
    public void setBluetoothCapability(String bluetoothCapability) { this.bluetoothCapability = bluetoothCapability; }

    public boolean isZigbeeInstallCode() { return isZigbeeInstallCode; }
    public void setZigbeeInstallCode(boolean isZigbeeInstallCode) { this.isZigbeeInstallCode = isZigbeeInstallCode; }
}
