// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The retained MQTT channel; the stand-in's cloud sends nothing on it. */
public final class ThingMqttChannel implements IThingMqttChannel {
    public static final ThingMqttChannel INSTANCE = new ThingMqttChannel();

    private final List<IThingMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();

    private ThingMqttChannel() {
    }

    @Override
    public void registerMqttRetainChannelListener(IThingMqttRetainChannelListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unRegisterMqttRetainChannelListener(IThingMqttRetainChannelListener listener) {
        listeners.remove(listener);
    }
}
