// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served). There is no map to draw here: the view is a plain field with a cross at its centre and
// a dot where the device is; dragging it pans the map (the centre moves as on a Web-Mercator map of that zoom).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, as does onPause; the SDK's MapView resumes and pauses its map rendering
     * through these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnMapStatusChangeListener(null);
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, map.getStatus().zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                map.dragStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                LatLng t = map.getStatus().target;
                double d = degreesPerPixel();
                double lat = Math.max(-85, Math.min(85, t.latitude + (ev.getY() - lastY) * d));
                map.drag(new LatLng(lat, t.longitude - (ev.getX() - lastX) * d));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.dragEnd();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Draws only a centre cross and the shown location's dot on the plain background, where the
     * SDK's MapView draws the map itself.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float s = 12 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(s / 6);
        canvas.drawLine(cx - s, cy, cx + s, cy, paint);
        canvas.drawLine(cx, cy - s, cx, cy + s, paint);
        MyLocationData me = map.shownLocation();
        if (me != null) {
            LatLng t = map.getStatus().target;
            double d = degreesPerPixel();
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle((float) (cx + (me.longitude - t.longitude) / d),
                    (float) (cy - (me.latitude - t.latitude) / d), s / 2, paint);
        }
    }
}
