// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;

/** A list row: the title on the left, the subtitle (tv_short_subtitle) and an arrow on the right. */
public class AdaptiveItemView extends RelativeLayout {
    private final TextView title;
    private final TextView subtitle;
    private final TextView arrow;

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        subtitle = new TextView(context);
        subtitle.setId(R.id.tv_short_subtitle);
        arrow = new TextView(context);
        arrow.setId(View.generateViewId());
        arrow.setText(">");
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(ALIGN_PARENT_END);
        LayoutParams subtitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.addRule(ALIGN_PARENT_END);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(subtitle, subtitleParams);
        addView(arrow, arrowParams);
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
