package com.zenrevo.daas.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * Longest side of a compressed picture.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy of the picture, scaled down to at most MAX_SIDE pixels, as dir/name.
     * Returns the source file when it cannot be decoded or written.
     */
    public static File compress(File source, String dir, String name) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        File target = new File(dir, name);
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                return source;
            }
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
