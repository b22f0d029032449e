package com.zenrevo.daas.common.ziputil.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipManager {

    /**
     * Writes the file, or the directory with everything below it, into a zip file at zipPath,
     * on the calling thread. A missing source finishes unsuccessfully.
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
        File base = source.isDirectory() ? source : source.getParentFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                out.putNextEntry(new ZipEntry(base.toURI().relativize(file.toURI()).getPath()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
                callback.onProgress((i + 1) * 100 / files.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFinish(false);
            return;
        }
        callback.onFinish(true);
    }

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
