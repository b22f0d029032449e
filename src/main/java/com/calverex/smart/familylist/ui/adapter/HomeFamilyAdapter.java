/*
 * Shows FamilyItem titles as padded TextViews made in code, with the checked home in bold.
 * setItems only replaces the backing list, so the caller has to notify the adapter afterwards. The
 * single listener is attached when a row is created, and each bind stores the item as the view's
 * tag, so the listener reads the tapped home from the view it receives.
 */
package com.calverex.smart.familylist.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.familylist.ui.bean.FamilyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The homes of the family switcher, one text row each; the current home is bold. A row carries
 * its FamilyItem as its tag, and every tap goes to the one click listener.
 */
public class HomeFamilyAdapter extends RecyclerView.Adapter<HomeFamilyAdapter.Holder> {
    private final Activity activity;
    private final View.OnClickListener onClickListener;
    private final List<FamilyItem> items = new ArrayList<>();

    public HomeFamilyAdapter(Activity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    public void setItems(List<FamilyItem> familyItems) {
        items.clear();
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it. No refresh is requested here.
        items.addAll(familyItems);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12dp to pixels, truncated to a whole number.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        // The listener is set once per holder rather than on each bind, because the tag set during
        // the bind already tells which item was tapped.
        row.setOnClickListener(onClickListener);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FamilyItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The typeface is set on every bind, so a reused row loses the bold of a home it showed
        // before.
        holder.title.setTypeface(null, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
        holder.title.setTag(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
