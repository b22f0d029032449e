// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.service;

/** Told when a service has no implementation. */
public interface ServiceEventListener {
    void onFaild(String serviceName);
}
