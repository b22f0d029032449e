/*
 * Declares the image-loading operations that GlideUtil implements, so callers can hold this
 * interface instead of the concrete class. These cover url loads with placeholder and crop choices
 * for several host types, circular loads, and clearing the memory cache.
 */
package com.zenrevo.daas.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IGlide {

    /**
     * In GlideUtil this clears only Glide's memory cache, which must happen on the main thread.
     */
    void shutdown(Context context);

    void loadUrl(Context context, String uri, int placeHolder, ImageView loaderTo);

    void loadUrlFitCenter(Context context, String url, int placeHolder, ImageView loaderTo);

    void loadUrl(Activity activity, String uri, int placeHolder, ImageView loaderTo);

    void loadUrl(Fragment fragment, String uri, int placeHolder, ImageView loaderTo);

    /**
     * GlideUtil gives this the same fit-centre options as the FragmentActivity loadUrl overload.
     */
    void loadUrl1(FragmentActivity activity, String uri, int placeHolder, ImageView loaderTo);

    void loadUrl(FragmentActivity activity, String uri, int placeHolder, ImageView loaderTo);

    void loadUrl(Context context, String uri, ImageView to);

    <T extends ImageView> void loadImageView(Context context, String uri, T to);

    void loadUrlDefaultPlaceHolder(Context context, String uri, int id, ImageView imageView);

    <T extends ImageView> void loadUrlDefaultPlaceHolder(Context context, String uri, int corner, int radius, int id, T imageView);

    void loadUrlCircle(Context context, String uri, int placeHolder, View target);

    <T extends ImageView> void loadUrlByImgLib(Context context, String uri, int id, T to);

    void loadUrlDefaultPlaceHolder(Context context, Object model, int placeholder, int error, View imageView);

}
