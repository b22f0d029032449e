package com.zenrevo.daas.network.interceptor;

import android.text.TextUtils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.security.utils.StorageUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the app's requests in: the stored access token ("<type> <token>") goes into the
 * Authorization header of every request that does not set one itself.
 */
public class MDHTTPInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            String token = StorageUtil.decode(BaseApplication.getContext(), UserDb.getUserToken(BaseApplication.getContext()));
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", token).build();
            }
        }
        return chain.proceed(request);
    }
}
