package com.zenrevo.daas.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Result of the last isNetworkConnected check.
     */
    public static boolean isNetConnectedAvailable = true;

    /**
     * True when the active network is connected and usable.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        isNetConnectedAvailable = info != null && info.isConnected() && info.isAvailable();
        return isNetConnectedAvailable;
    }

    /**
     * True when the active network is connected, whether or not it reports itself available.
     */
    public static boolean isConnectedIgnoreAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
