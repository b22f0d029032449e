// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The router's interceptors: each sees a route in turn and either takes it or lets it continue. */
public class RedirectService {
    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        /** The interceptor took the route; it goes no further. */
        void interceptor(String message);

        /** The route goes on, as given, to the next interceptor or its module. */
        void onContinue(UrlBuilder urlBuilder);
    }

    private final List<UrlInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<UrlInterceptor> getInterceptors() {
        return interceptors;
    }
}
