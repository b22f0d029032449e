// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.service;

import com.calverex.smart.api.service.ServiceEventListener;

import java.util.HashMap;
import java.util.Map;

/** The service registry: an implementation registered for a service's class name is found by that name. */
public final class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    private final Map<String, Object> services = new HashMap<>();
    ServiceEventListener missingListener;

    private MicroServiceManager() {
    }

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerService(String name, Object service) {
        services.put(name, service);
    }

    public synchronized void setServiceEventListener(ServiceEventListener listener) {
        missingListener = listener;
    }

    /** The service registered under {@code name}; null (and the listener told) when there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findServiceByInterface(String name) {
        Object service = services.get(name);
        if (service == null && missingListener != null) missingListener.onFaild(name);
        return (T) service;
    }
}
