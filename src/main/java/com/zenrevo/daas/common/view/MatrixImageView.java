/*
 * Takes over the image matrix on the first touch. From then on every event goes through a
 * ScaleGestureDetector for pinch zoom, and single-finger moves act as pans; both are applied as
 * post-operations on one Matrix. The scale field tracks the total zoom so each pinch step can be
 * clamped.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView for viewing a picture: pinch to zoom (1x to 4x), drag to move it.
 */
public class MatrixImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Product of all zoom factors applied so far; onScale keeps it between MIN_SCALE and
     * MAX_SCALE.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so the product stays in range: at scale 3, a factor of 2
                // becomes min(2, 4/3) ≈ 1.33, bringing the scale to 4.
                float factor = Math.max(MIN_SCALE / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first touch copies the matrix the old scale type produced, so switching to MATRIX
        // does not make the picture jump.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or with two fingers down, so zoom and drag do
                // not fight each other.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // lastX and lastY update even when no pan happened, so the first single-finger
                // move after a pinch does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Always returns true, so the whole gesture stays with this view.
        return true;
    }
}
