// Stand-in for the com.king.zxing.sun.scan scanner views (in no served zxing-lite): which codes to look for.
package com.king.zxing.sun.scan.core;

public enum BarcodeType {
    ALL, CUSTOM
}
