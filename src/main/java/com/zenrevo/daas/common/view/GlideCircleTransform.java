/*
 * Glide transformation that hands the work to TransformationUtils.circleCrop. Equality, hashCode
 * and the disk cache key depend only on the class, so Glide treats every instance as the same
 * transformation when it caches.
 */
package com.zenrevo.daas.common.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Fixed bytes fed to the disk cache key. Changing them means circles cached earlier are no
     * longer found under the new key.
     */
    private static final byte[] ID = "com.zenrevo.daas.common.view.GlideCircleTransform".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Any two instances are equal, which matches hashCode and the cache key; none of them carries
     * per-instance state.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
