/*
 * Intent key and scan mode values; the all-mode value 0x0300 equals barcode 0x0100 OR QR 0x0200.
 */
package com.zenrevo.daas.guard.zxing;

public interface Constant {
    /**
     * intent传值key，值为扫码模式(条形码模式，二维码模式，全模式)
     */
    String REQUEST_SCAN_MODE = "ScanMode";
    /**
     * 条形码模式
     */
    int REQUEST_SCAN_MODE_BARCODE_MODE = 0x0100;
    /**
     * 二维码模式
     */
    int REQUEST_SCAN_MODE_QRCODE_MODE = 0x0200;
    /**
     * 两种模式都支持
     */
    int REQUEST_SCAN_MODE_ALL_MODE = 0x0300;
}
