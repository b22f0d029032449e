// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.debug;

import com.calverex.stencil.app.ApiConfig;

/** The debug service: which cloud environment the app uses. */
public abstract class AbstractDebugConfigService {
    public abstract ApiConfig.EnvConfig getEnv();
}
