// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon drawn in a given colour. */
public class TintImageView extends AppCompatImageView {
    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(int resId, int color) {
        setImageResource(resId);
        setColorFilter(color);
    }
}
