// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes a URL: through the registered interceptors in order, then to the module app registered for
 * its target; with none, the route-event listener hears of it.
 */
public final class UrlRouter {
    public static final int ERROR_NO_MODULE = 1;

    private static final Map<String, ModuleApp> modules = new HashMap<>();
    private static RouteEventListener routeEventListener;

    private UrlRouter() {
    }

    public static synchronized void registerModule(String target, ModuleApp module) {
        modules.put(target, module);
    }

    public static synchronized void setRouteEventListener(RouteEventListener listener) {
        routeEventListener = listener;
    }

    public static UrlBuilder makeBuilder(Context context, String url) {
        return new UrlBuilder(context, url);
    }

    public static UrlBuilder makeBuilder(Context context, String url, Bundle extras, int requestCode) {
        UrlBuilder builder = new UrlBuilder(context, url).putExtras(extras);
        builder.requestCode = requestCode;
        return builder;
    }

    public static void execute(Context context, String url) {
        execute(makeBuilder(context, url));
    }

    public static void execute(UrlBuilder builder) {
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        next(redirect == null ? null : redirect.getInterceptors(), 0, builder);
    }

    private static void next(List<RedirectService.UrlInterceptor> interceptors, int index, UrlBuilder builder) {
        if (interceptors == null || index >= interceptors.size()) {
            dispatch(builder);
            return;
        }
        interceptors.get(index).forUrlBuilder(builder, new RedirectService.InterceptorCallback() {
            @Override
            public void interceptor(String message) {
            }

            @Override
            public void onContinue(UrlBuilder urlBuilder) {
                next(interceptors, index + 1, urlBuilder);
            }
        });
    }

    private static void dispatch(UrlBuilder builder) {
        ModuleApp module;
        RouteEventListener listener;
        synchronized (UrlRouter.class) {
            module = modules.get(builder.target);
            listener = routeEventListener;
        }
        if (module != null) {
            module.route(builder.context, builder.target, builder.params, builder.requestCode);
        } else if (listener != null) {
            listener.onFaild(ERROR_NO_MODULE, builder);
        }
    }
}
