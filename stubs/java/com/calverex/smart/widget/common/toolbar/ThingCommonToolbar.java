// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.widget.common.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean;

/** The toolbar of the vendor pages: actions are icons that run their action when tapped. */
public class ThingCommonToolbar extends Toolbar {
    public ThingCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingCommonToolbar addLeftAction(ToolbarBean bean) {
        addView(button(bean), 0);
        return this;
    }

    public ThingCommonToolbar addRightAction(ToolbarBean bean) {
        addView(button(bean));
        return this;
    }

    public ThingCommonToolbar addRightAction(ToolbarBean bean, int index) {
        return addRightAction(bean);
    }

    private ImageButton button(ToolbarBean bean) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(bean.getResValue());
        button.setOnClickListener(v -> bean.getOnClick().invoke());
        return button;
    }

    public ThingCommonToolbar hideTitleBarLine() {
        return this;
    }

    public void setToolbarBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
