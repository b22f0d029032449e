package com.zenrevo.daas.common.ziputil.zip;

public interface IZipCallback {
    void onStart();

    /**
     * @param progress percent of the files written so far
     */
    void onProgress(int progress);

    void onFinish(boolean success);
}
