// Stand-in for the old WebRTC video engine (org.webrtc.videoengine, not served): the native engine draws the remote
// video into the surface this hands out.
package org.webrtc.videoengine;

import android.content.Context;
import android.view.SurfaceView;

public class ViERenderer {
    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
