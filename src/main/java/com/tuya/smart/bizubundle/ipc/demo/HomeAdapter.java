/*
 * Binds a list of ItemBean entries into RecyclerView rows that show an icon loaded from a URL and
 * a title, and reports taps to an optional listener. setData replaces the list and refreshes every
 * row. A null list counts as zero items. Each bind installs a fresh click listener that passes the
 * bean and the row's current adapter position.
 */
package com.tuya.smart.bizubundle.ipc.demo;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<ItemBean> mData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // A null entry returns early, so the recycled holder keeps whatever icon, title and click
        // listener it last had.
        final ItemBean itemBean = mData.get(i);
        if (itemBean == null) {
            return;
        }
        // A null or empty URL clears the icon view.
        if (!TextUtils.isEmpty(itemBean.getIconUrl())) {
            Uri uri = Uri.parse(itemBean.getIconUrl());
            viewHolder.icon.setImageURI(uri);
        } else {
            viewHolder.icon.setImageURI((Uri) null);
        }
        viewHolder.title.setText(itemBean.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than using the bound index i, so
                    // it reflects moves since binding. It can be RecyclerView.NO_POSITION while
                    // the item is being removed.
                    mOnItemClickListener.onItemClick(itemBean, viewHolder.getAdapterPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null || mData.isEmpty() ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<ItemBean> data) {
        // The list is held by reference, so changes made to it afterwards need another notify call
        // to show.
        this.mData = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView icon;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.home_item_icon);
            this.title = itemView.findViewById(R.id.home_item_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemBean itemBean, int adapterPosition);
    }
}
