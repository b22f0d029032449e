// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.mqtt;

public class MqttMessageBean {
    private int protocol;
    private Object data;

    public int getProtocol() { return protocol; }
    public void setProtocol(int protocol) { this.protocol = protocol; }

    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
