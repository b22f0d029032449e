// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispec.list.manager;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.sharemanager.ui.adapter.ShareWayDelegate;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each shown as its text; a tap goes to the delegate. */
public class RecyclerViewManager {
    private final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void init(RecyclerView recyclerView, List<ShareWayDelegate> delegates, RecyclerView.LayoutManager layoutManager) {
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object item = items.get(position);
                ((TextView) holder.itemView).setText(String.valueOf(item));
                holder.itemView.setOnClickListener(v -> {
                    for (ShareWayDelegate d : delegates) d.onClick(String.valueOf(item));
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void updateDataNotify(List<?> data) {
        items.clear();
        items.addAll(data);
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
