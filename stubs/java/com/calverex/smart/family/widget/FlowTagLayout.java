// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of tags, one text view each, that can be chosen (one at a time when single-select). */
public class FlowTagLayout extends LinearLayout {
    private final List<Object> data = new ArrayList<>();
    private final List<Object> selected = new ArrayList<>();
    private boolean singleSelect;
    private BindProperty bindProperty;
    private OnTagItemChecked onItemChecked;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setTags(List<?> tags, BindProperty property) {
        setTags(tags, new ArrayList<>(), property);
    }

    public void setTags(List<?> tags, List<?> chosen, BindProperty property) {
        bindProperty = property;
        data.clear();
        data.addAll(tags);
        selected.clear();
        selected.addAll(chosen);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView view = new TextView(getContext());
            Object item = data.get(i);
            int position = i;
            property.onCreateBindProperty(view, item);
            property.onUpdateBindProperty(view, item, selected.contains(item));
            view.setOnClickListener(v -> toggle(view, position, item));
            addView(view);
        }
    }

    public void setOnItemChecked(OnTagItemChecked listener) {
        onItemChecked = listener;
    }

    /** The tags chosen, in the order they were chosen. */
    public List<Object> getSelectedData() {
        return new ArrayList<>(selected);
    }

    private void toggle(TextView view, int position, Object item) {
        boolean choose = !selected.contains(item);
        if (choose && singleSelect) {
            selected.clear();
            for (int i = 0; i < getChildCount(); i++) {
                bindProperty.onUpdateBindProperty((TextView) getChildAt(i), data.get(i), false);
            }
        }
        if (choose) selected.add(item);
        else selected.remove(item);
        if (onItemChecked != null) onItemChecked.onItemClick(view, position, item, choose);
    }
}
