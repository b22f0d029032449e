// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list row: title, subtitle and an arrow. */
public class AdaptiveItemView extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final TextView arrow;

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        subtitle = new TextView(context);
        arrow = new TextView(context);
        arrow.setText(">");
        addView(title);
        addView(subtitle);
        addView(arrow);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }

    public void showArrow() {
        arrow.setVisibility(VISIBLE);
    }

    public void hideArrow() {
        arrow.setVisibility(GONE);
    }
}
