// Stand-in for the com.daas.log module (not served): file logging into the given directory, through java.util.logging
// in place of logback.
package com.daas.log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LogbackConfigure {
    private static FileHandler handler;

    /** Log records go to logDir/filePrefix.N.log, rotated over 5 files of 1 MB. */
    public static synchronized void configureLogbackDirectlyIndex(String logDir, String filePrefix) {
        File dir = new File(logDir);
        dir.mkdirs();
        Logger root = Logger.getLogger("");
        if (handler != null) {
            root.removeHandler(handler);
            handler.close();
        }
        try {
            handler = new FileHandler(new File(dir, filePrefix + ".%g.log").getPath(), 1024 * 1024, 5, true);
            handler.setFormatter(new SimpleFormatter());
            root.addHandler(handler);
        } catch (IOException e) {
            handler = null;
        }
    }
}
