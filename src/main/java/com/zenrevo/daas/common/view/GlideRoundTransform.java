/*
 * Glide transformation that rounds corners with TransformationUtils.roundedCorners. The
 * constructor converts the radius from dp to pixels once, and that pixel radius is part of equals,
 * hashCode and the disk cache key, so each radius is cached separately.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners, by 4dp unless a radius is given.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final byte[] ID = "com.zenrevo.daas.common.view.GlideRoundTransform".getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Stored in pixels, not dp: 4dp on a density 2.75 screen is Math.round(11.0) = 11.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; only the corner radius changes the bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is appended as four big-endian bytes after the class bytes, so the keys for
        // radius 8 and radius 12 differ.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
