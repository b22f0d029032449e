package com.zenrevo.daas.common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    /**
     * Fixed under external storage when the class loads, as SdCardUtil does.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/abb_daas_app/log/";

    /**
     * Appends one time-stamped line to the day's log file. Failures are printed and swallowed.
     */
    public static synchronized void writeLog(String msg) {
        Date now = new Date();
        File dir = new File(LOG_DIR);
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        try (FileWriter fw = new FileWriter(file, true)) {
            fw.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + msg + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
