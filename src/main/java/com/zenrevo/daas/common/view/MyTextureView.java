/*
 * Opens the front camera when the TextureView's surface becomes available, after checking the
 * camera permission, and releases it when the surface is destroyed. take and resumePreview act
 * only while a camera is open. A missing permission, a failed open and a failed capture each
 * report through the listener, which is optional. take writes the JPEG bytes to a new cache file,
 * then calls onGetImgFile followed by onTakeFinish.
 */
package com.zenrevo.daas.common.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Front-camera preview for taking a face photo: take() captures a JPEG into the cache directory
 * and hands the file to the listener.
 */
@SuppressWarnings("deprecation")
public class MyTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnGetImgFileListenner {
        void onGetImgFile(File file);

        void onTakeFinish();

        void onExpection(String msg);

        void onPermissionRefused();
    }

    /**
     * Non-null only between a successful open and releaseCamera; take checks it before capturing.
     */
    private Camera camera;
    private OnGetImgFileListenner listener;

    public MyTextureView(Context context) {
        this(context, null);
    }

    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnGetImgFileListenner(OnGetImgFileListenner listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Without the permission no camera is opened, so later take calls report "camera not
        // open".
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onPermissionRefused();
            }
            return;
        }
        try {
            camera = Camera.open(frontCameraId());
            // Rotates the on-screen preview by 90 degrees for portrait; the captured JPEG bytes
            // are written as the camera delivers them.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            // Frees a camera that opened but failed in a later step, so it is not left held.
            releaseCamera();
            if (listener != null) {
                listener.onExpection(String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Returns the id of the first front-facing camera, or id 0 when none faces front.
     */
    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Captures a photo; the preview stays frozen on it until resumePreview.
     */
    public void take() {
        if (camera == null) {
            if (listener != null) {
                listener.onExpection("camera not open");
            }
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // A millisecond timestamp in the name gives each capture its own file.
                    File file = new File(getContext().getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onExpection(String.valueOf(e.getMessage()));
                        }
                        // After a write failure, onTakeFinish is not called.
                        return;
                    }
                    if (listener != null) {
                        listener.onGetImgFile(file);
                        listener.onTakeFinish();
                    }
                }
            });
        } catch (RuntimeException e) {
            // A RuntimeException thrown at once by takePicture is reported the same way as a
            // failed write.
            if (listener != null) {
                listener.onExpection(String.valueOf(e.getMessage()));
            }
        }
    }

    public void resumePreview() {
        if (camera != null) {
            // Needed after take, because the preview stops once a picture is taken.
            camera.startPreview();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true tells the TextureView that the SurfaceTexture can be released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
