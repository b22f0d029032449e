// Stand-in for the com.example.qrlibrary scan module (not served): a scan screen with an empty preview. The camera is a
// device not to be had, so no frame is decoded and handleDecodeResult() is never reached from it.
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
