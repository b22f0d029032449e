// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
 * its target; a web link without one opens in the browser; else the route-event listener hears of it.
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
        String scheme = builder.originUrl == null ? null : Uri.parse(builder.originUrl).getScheme();
        if (module != null) {
            module.route(builder.context, builder.target, builder.params, builder.requestCode);
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.originUrl));
            if (!(builder.context instanceof Activity)) view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.context.startActivity(view);
        } else if (listener != null) {
            listener.onFaild(ERROR_NO_MODULE, builder);
        }
    }
}
