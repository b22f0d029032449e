// Stand-in for XPopup (com.lxj.xpopup, not served): the rows of a list popup; a tap closes the popup and reports the row.
package com.lxj.xpopup.impl;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListItems {
    private ListItems() {
    }

    static void fill(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                     OnSelectListener listener) {
        int pad = (int) (12 * popup.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(popup.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(popup.getContext());
            titleView.setId(android.R.id.title);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(popup.getContext());
            item.setText(data[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(2 * pad, pad, 2 * pad, pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad);
            }
            if (i == checkedPosition) {
                item.setSelected(true);
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The popup always closes here, before the listener runs; XPopup reports the row first
            // and closes only while its autoDismiss setting is on.
            item.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(popup.getContext());
        scroll.addView(list);
        popup.addView(scroll);
    }
}
