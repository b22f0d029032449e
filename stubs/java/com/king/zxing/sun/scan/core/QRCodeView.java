// Stand-in for the com.king.zxing.sun.scan scanner views (in no served zxing-lite). The camera is a device not to be had here: the view opens the first
// camera the system reports and tells its Delegate when there is none; no frames arrive, so no code is ever read.
package com.king.zxing.sun.scan.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    protected BarcodeType mBarcodeType = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> mHintMap;
    private Camera camera;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        mBarcodeType = type;
        mHintMap = hints;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            if (Camera.getNumberOfCameras() > 0) camera = Camera.open(0);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null && mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Starts reading frames: none arrive from the stand-in camera, so nothing is read. */
    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
        torch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        torch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void torch(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
