// Stand-in for the old WebRTC video engine (org.webrtc.videoengine, not served): the camera capture keeps the surface
// the local preview is to be shown on.
package org.webrtc.videoengine;

import android.view.SurfaceHolder;

public class VideoCaptureAndroid {
    private static SurfaceHolder localPreview;

    public static void setLocalPreview(SurfaceHolder holder) {
        localPreview = holder;
    }
}
