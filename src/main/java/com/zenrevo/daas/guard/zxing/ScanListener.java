/*
 * Reports a scan outcome: a ZXing Result with its extras, or the exception.
 */
package com.zenrevo.daas.guard.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * 扫码接口
 */
public interface ScanListener {

    void scanResult(Result result, Bundle bundle);

    void scanError(Exception e);

}
