/*
 * Turns a picked URI into a readable file path. A file: URI passes through as it is. For any other
 * URI it asks the provider for a display name to use as the file name, then streams the content
 * into the cache directory.
 */
package com.zenrevo.daas.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * A file path for a picked picture: the path of a file: URI, else a copy of the content in
     * the app's cache directory. Null when the content cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Fallback name from the current time in milliseconds, used when the query below yields no
        // usable display name.
        String name = "picked_" + System.currentTimeMillis();
        // Any failure of the name lookup is swallowed, so the copy still goes ahead under the
        // fallback name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName strips directory parts, so a display name such as "a/b.jpg" becomes
                // "b.jpg" and the copy lands directly in the cache directory.
                String display = new File(cursor.getString(0)).getName();
                // Empty, "." and ".." would name the cache directory itself or its parent, so they
                // keep the fallback name.
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (Exception ignored) {
        }
        // A cached file with the same name is overwritten when the output stream opens.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream can return null for a provider with no data; the target file has
            // already been opened by this point.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
