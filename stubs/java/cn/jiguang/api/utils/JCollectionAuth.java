// Stand-in for the JPush Android client (cn.jiguang, not served): whether the app lets the push client collect data,
// kept in the stand-in's preferences beside its registration.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE)
                .edit().putBoolean("collection_auth", auth).apply();
    }
}
