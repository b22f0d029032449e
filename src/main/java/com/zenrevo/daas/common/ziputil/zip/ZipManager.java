/*
 * Builds the new archive in zipPath + ".tmp". Old entries whose names are not being added are
 * copied first, then every source file is written with a progress report, and only then is the
 * temporary file renamed over zipPath. The callbacks come in order: onStart, any onProgress calls,
 * then onFinish with the outcome.
 */
package com.zenrevo.daas.common.ziputil.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {

    /**
     * Adds the file, or the directory with everything below it, to the zip file at zipPath (the
     * entries already there stay, those of the same name are replaced; a new archive when there is
     * none), on the calling thread. A missing source finishes unsuccessfully.
     */
    public static void zip(String sourcePath, String zipPath, IZipCallback callback) {
        callback.onStart();
        File source = new File(sourcePath);
        if (!source.exists()) {
            callback.onFinish(false);
            return;
        }
        List<File> files = new ArrayList<>();
        collect(source, files);
        // Entry names are relative to base: zipping the directory "docs" gives "a.txt" and
        // "sub/b.txt" without "docs/", and a single file gets just its own name.
        File base = source.isDirectory() ? source : source.getParentFile();
        File zipFile = new File(zipPath);
        File written = new File(zipPath + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(written))) {
            byte[] buffer = new byte[8192];
            List<String> names = new ArrayList<>();
            for (File file : files) {
                names.add(base.toURI().relativize(file.toURI()).getPath());
            }
            if (zipFile.exists()) {
                try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
                    for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                        // Same-named entries are skipped here so that the file written below
                        // replaces them.
                        if (names.contains(entry.getName())) {
                            continue;
                        }
                        // Only the name is carried over; the data is compressed afresh.
                        out.putNextEntry(new ZipEntry(entry.getName()));
                        copy(in, out, buffer);
                        out.closeEntry();
                    }
                }
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                out.putNextEntry(new ZipEntry(base.toURI().relativize(file.toURI()).getPath()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out, buffer);
                }
                out.closeEntry();
                // Progress counts only the new files: three files report 33, 66 and 100; with no
                // files nothing is reported, and the loop never divides by zero.
                callback.onProgress((i + 1) * 100 / files.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the partial temporary file leaves any existing zip untouched.
            written.delete();
            callback.onFinish(false);
            return;
        }
        callback.onFinish(written.renameTo(zipFile));
    }

    private static void copy(InputStream in, ZipOutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Walks depth first; empty directories, and directories whose listFiles returns null, add no
     * entries.
     */
    private static void collect(File file, List<File> files) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, files);
                }
            }
        } else {
            files.add(file);
        }
    }
}
