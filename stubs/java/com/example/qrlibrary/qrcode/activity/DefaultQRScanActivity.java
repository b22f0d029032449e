// Stand-in for the com.example.qrlibrary scan module (not served): a scan screen whose camera (a device not to be had)
// delivers no frames, so a subclass gets a result only through handleDecodeResult/onAlbumResult calls of its own.
package com.example.qrlibrary.qrcode.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DefaultQRScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
        initCustomViewAndEvents();
    }

    protected abstract void initCustomViewAndEvents();

    protected abstract void handleDecodeResult(String result, Bundle bundle);

    protected void onAlbumResult(int requestCode, int resultCode, String path) {
    }
}
