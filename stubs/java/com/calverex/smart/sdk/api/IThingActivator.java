// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.api;

/** One running pairing. */
public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();
}
