/*
 * Scanner screen built on the library's DefaultQRScanActivity; an album pick is sent back under
 * the "result" key with the album's own result code, and both the decode and album paths finish
 * the screen.
 */
package com.zenrevo.daas.guard.zxing;

import android.content.Intent;
import android.os.Bundle;

import com.example.qrlibrary.qrcode.activity.DefaultQRScanActivity;

public class CommonScanActivity extends DefaultQRScanActivity {

    @Override
    protected void initCustomViewAndEvents() {

    }

    @Override
    protected void handleDecodeResult(String result, Bundle bundle) {

        bundle.putString("result",result);
        finish();

    }

    @Override
    protected void onAlbumResult(int requestCode, int resultCode, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("result",path);
        setResult(resultCode, new Intent().putExtras(bundle));
        finish();
    }

}
