/*
 * A tab item built from an inflated layout that holds a label and a divider, with three ways to
 * show its selected and unselected states. The constructors pick a starting look from BgType, and
 * callers then use the setter that matches that look. setTabSelecteState shows or hides the
 * divider and swaps the label color. The circle and black variants remove the divider entirely and
 * drive a selector background through the label's selected flag.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.R;

public class CustomTabView extends LinearLayout {

    private TextView tabName;

    private View tabDivider;

    public CustomTabView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout to this view and returns this, so
        // findViewById searches the new children.
        View rootView = inflate(getContext(), R.layout.tab_custom_layout, this);
        tabName = rootView.findViewById(R.id.tv_tab_name);
        tabDivider = rootView.findViewById(R.id.tab_divider);
        // The divider starts hidden but keeps its space, so showing it later does not shift the
        // label.
        tabDivider.setVisibility(View.INVISIBLE);
    }

    public CustomTabView(Context context, BgType bgType) {
        super(context);
        View rootView = inflate(getContext(), R.layout.tab_custom_layout, this);
        tabName = rootView.findViewById(R.id.tv_tab_name);
        tabDivider = rootView.findViewById(R.id.tab_divider);
        // A null bgType matches neither branch and leaves the divider as the layout defines it.
        if (bgType == BgType.TextCircleBg) {
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_selector));
            // Applies the unselected circle style right away, which also sets the divider to GONE.
            setTabSelecteStateWithCircleBg(false);
        } else if (bgType == BgType.BottomDivider) {
            tabDivider.setVisibility(View.INVISIBLE);
        }
    }

    public CustomTabView(Context context, BgType bgType, int size) {
        super(context);
        View rootView = inflate(getContext(), R.layout.tab_custom_layout, this);
        tabName = rootView.findViewById(R.id.tv_tab_name);
        tabDivider = rootView.findViewById(R.id.tab_divider);
        if (bgType == BgType.TextCircleBg) {
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_selector));
            setTabSelecteStateWithCircleBg(false);
        } else if (bgType == BgType.BottomDivider) {
            tabDivider.setVisibility(View.INVISIBLE);
        }
        // The size argument is taken as sp.
        tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public TextView getTabTextView() {
        return tabName;
    }

    /**
     * When open is true the divider shows and the label takes the selected color; when false the
     * divider hides but still keeps its space.
     */
    public void setTabSelecteState(boolean open) {
        tabDivider.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        if (open) {
            tabName.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tabName.setTextColor(getResources().getColor(R.color.color_696969));
        }
    }

    public void setTabSelecteStateWithCircleBg(boolean open) {
        // GONE rather than INVISIBLE, so the divider takes no room under the label with its
        // background.
        tabDivider.setVisibility(GONE);
        if (open) {
            tabName.setTextColor(getResources().getColor(R.color.color_000000));
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_selector));
            // The selector drawable picks its look from this selected flag, so the same drawable
            // serves both branches and only the text color differs.
            tabName.setSelected(true);
        } else {
            tabName.setTextColor(getResources().getColor(R.color.color_9f9f9f));
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_selector));
            tabName.setSelected(false);
        }
    }

    public void setTabSelecteStateWithBlackBg(boolean open) {
        tabDivider.setVisibility(GONE);
        if (open) {
            tabName.setTextColor(getResources().getColor(R.color.color_ffffff));
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_black_color_selector));
            tabName.setSelected(true);
        } else {
            tabName.setTextColor(getResources().getColor(R.color.color_1f1f1f));
            tabName.setBackground(getResources().getDrawable(R.drawable.bg_black_color_selector));
            tabName.setSelected(false);
        }
    }

    /**
     * Chooses the starting style in the two- and three-argument constructors.
     */
    public enum BgType {
        BottomDivider, TextCircleBg
    }
}
