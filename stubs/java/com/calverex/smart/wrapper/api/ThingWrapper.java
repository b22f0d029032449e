// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.wrapper.api;

import android.app.Application;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.home.sdk.SdkStore;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;

/** Sets up the router and the services the SDK itself provides; the app adds its own with registerService. */
public final class ThingWrapper {
    private ThingWrapper() {
    }

    public static void init(Application application, RouteEventListener routeListener, ServiceEventListener serviceListener) {
        if (SdkStore.get().app == null) SdkStore.get().app = application;
        MicroServiceManager services = MicroServiceManager.getInstance();
        services.setServiceEventListener(serviceListener);
        UrlRouter.setRouteEventListener(routeListener);
        services.registerService(RedirectService.class.getName(), new RedirectService());
        services.registerService(AbsPanelCallerService.class.getName(), new AbsPanelCallerService() {
        });
        services.registerService(AbsFamilyService.class.getName(), new AbsFamilyService() {
        });
    }

    public static <T> void registerService(Class<T> service, T implementation) {
        MicroServiceManager.getInstance().registerService(service.getName(), implementation);
    }
}
