/*
 * Writes a string to a named file in a fixed folder on external storage, replacing any earlier
 * content; exceptions are printed and otherwise ignored.
 */
package com.zenrevo.daas.guard.login;

import android.os.Environment;

import java.io.FileWriter;

public class SdCardUtil {
    private static final String DIRPATH = Environment.getExternalStorageDirectory().getPath() + "/lzmh/";


    /**
     * 存储字符串
     */
    public static void saveString(String fileName, String value) {
        try {
            try (FileWriter fw = new FileWriter(DIRPATH + fileName)) {
                fw.flush();
                fw.write(value);
                fw.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
