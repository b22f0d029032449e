// Stand-in for the JPush client's data-collection switch (cn.jiguang, not served): the app's privacy consent is kept
// beside the stand-in's other push settings in the app's preferences.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("collection_auth", auth).apply();
    }
}
