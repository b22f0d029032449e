package com.zenrevo.daas.common.utils;

import java.io.File;

public class ImageCompressUtils {

    /**
     * Compresses the picture into "compress_" + its name beside it and returns the new path (the
     * old one when it cannot be compressed).
     */
    public static String compressBmpFromBmp(String filePath) {
        File source = new File(filePath);
        return BitmapUtils.compress(source, source.getParent(), "compress_" + source.getName()).getAbsolutePath();
    }
}
