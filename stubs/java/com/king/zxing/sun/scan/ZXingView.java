// Stand-in for the com.king.zxing.sun.scan scanner views (in no served zxing-lite): the ZXing-decoding scanner view.
package com.king.zxing.sun.scan;

import android.content.Context;
import android.util.AttributeSet;

import com.king.zxing.sun.scan.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
