package com.zenrevo.daas.guard.Utils;

import android.content.ContentResolver;
import android.content.Context;

public class DrawableUtils {

    /**
     * The id of the app resource with this name and type, 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * An android.resource: URI of the resource, which image loaders accept like a URL.
     */
    public static String getDrawablePath(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
