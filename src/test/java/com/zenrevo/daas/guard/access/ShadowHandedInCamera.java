package com.zenrevo.daas.guard.access;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the phone's camera (a device): a picture taken is the JPEG file the run hands in
 * through the system property camera.image.
 */
@Implements(Camera.class)
public class ShadowHandedInCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (jpeg != null) {
            try {
                jpeg.onPictureTaken(Files.readAllBytes(Paths.get(System.getProperty("camera.image"))), camera);
            } catch (IOException e) {
                throw new RuntimeException("no picture handed in", e);
            }
        }
    }
}
