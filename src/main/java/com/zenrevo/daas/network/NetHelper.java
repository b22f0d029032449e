package com.zenrevo.daas.network;

import android.os.Handler;
import android.os.Looper;

import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.network.interceptor.MDHTTPInterceptor;
import com.zenrevo.daas.security.utils.SSLUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance is static, so every NetHelper shares one client until clear() drops it.
 */
public class NetHelper {
    private static volatile Retrofit mRetrofit;
    /**
     * The timeout is in seconds and applies separately to connect, write and read, so a slow call
     * can take longer than 15s overall.
     */
    private static final int NET_TIMEOUT = 15;

    /**
     * This builds the client and also stores it in mRetrofit, so it must only be called where the
     * static field is meant to change.
     */
    private static Retrofit initRetrofit() {
        //Log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.i("NetHelper", message);
            }
        });
        // At BODY level, every request and response line, header and body goes to LogUtil.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added. Because the logging interceptor is added
        // after MDHTTPInterceptor, it logs the request as MDHTTPInterceptor left it.
        okHttpClientBuilder.addInterceptor(new MDHTTPInterceptor());
        okHttpClientBuilder.addInterceptor(logInterceptor);
        SSLSocketFactory sslSocketFactory = SSLUtils.initSslSocketFactory();
        // If no factory is returned, OkHttp falls back to the platform default TLS setup.
        if (null != sslSocketFactory) {
            okHttpClientBuilder.sslSocketFactory(SSLUtils.initSslSocketFactory());
        }
        okHttpClientBuilder.connectTimeout(NET_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(NET_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(NET_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient mOkHttpClient = okHttpClientBuilder.build();

        //限制同时访问数目
        mOkHttpClient.dispatcher().setMaxRequests(5);
        // No call adapter is needed for the Call return types. The RxJava adapter is only used if
        // a service method returns an Observable.
        // Replies reach the callbacks on the main thread, where the views they update live.
        // Retrofit does this itself only where it recognises the Android runtime by its VM name,
        // which a host that runs the app on the JVM does not carry.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .callbackExecutor(mainHandler::post)
                .baseUrl(BuildConfig.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return mRetrofit;
    }

    /**
     * Each call creates a new proxy for the given interface, but all proxies share the same
     * client.
     */
    public <T> T getService(Class<T> service) {
        Retrofit retrofit = mRetrofit;
        if (null == retrofit) {
            // The second null check stops two threads that both saw null from each building a
            // client.
            synchronized (Retrofit.class) {
                retrofit = mRetrofit;
                if (null == retrofit) {
                    retrofit = initRetrofit();
                }
            }
        }

        return retrofit.create(service);
    }

    /**
     * The next getService call builds a new OkHttpClient with its own dispatcher and limit of 5
     * requests. Services created earlier keep using the old client.
     */
    public void clear(){
        mRetrofit = null;
    }
}
