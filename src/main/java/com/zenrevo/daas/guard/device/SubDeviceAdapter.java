/*
 * Shows a list of DeviceBean entries in a RecyclerView, one item_gateway_sub_device row per
 * device, with its name, an icon loaded from its URL, an offline label and a divider line. Callers
 * fill the adapter's own list through setData, which replaces it, or addData, which appends to it;
 * each call refreshes the whole list, and onBindViewHolder reads that list by position. One
 * ItemClickListener, which can be set at any time, receives the bound DeviceBean when a row is
 * tapped; while none is set, taps do nothing.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceAdapter extends RecyclerView.Adapter<SubDeviceAdapter.MyHolder> {
    /**
     * The adapter keeps its own list: setData and addData copy the passed elements in, so later
     * changes to the caller's list do not reach the rows until one of them is called again.
     */
    private List<DeviceBean> devicelist = new ArrayList<>();
    private Context mContext;

    public SubDeviceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and leaves the current rows in place, while an empty list clears
     * them.
     */
    public void setData(List<DeviceBean> list) {
        if (list != null) {
            devicelist.clear();
            devicelist.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Rows are appended after the existing ones, and null is ignored; the full refresh also
     * rebinds the old last row so its divider becomes visible again.
     */
    public void addData(List<DeviceBean> list) {
        if (list != null) {
            devicelist.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one device and skips null.
     */
    public void addData(DeviceBean devBean) {
        if (devBean != null) {
            devicelist.add(devBean);
            notifyDataSetChanged();
        }
    }


    @Override
    public SubDeviceAdapter.MyHolder onCreateViewHolder(ViewGroup
                                                                parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        return new SubDeviceAdapter.
                MyHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_gateway_sub_device, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(SubDeviceAdapter.MyHolder holder, int position) {
        DeviceBean mDeviceBean = devicelist.get(position);

        holder.tvDeviceName.setText(mDeviceBean.name);
        // A new listener is set on every bind, so a recycled row reports the device it shows now;
        // mItemClickListener is read at tap time, so a listener set after binding still works.
        holder.llSubItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mDeviceBean);
                }
            }
        });

        GlideUtil.getInstance().loadUrl(mContext, mDeviceBean.iconUrl, holder.ivDeviceIcon);
        // Both branches set visibility because a recycled row keeps the state from its previous
        // device.
        if (mDeviceBean.getIsOnline()){
            holder.tvDeviceOffline.setVisibility(View.GONE);
        }else {
            holder.tvDeviceOffline.setVisibility(View.VISIBLE);
        }

        // Only the last row hides its divider: with 3 devices, positions 0 and 1 show it and
        // position 2 hides it.
        if (position == devicelist.size()-1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return devicelist != null ? devicelist.size() : 0;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;
        private LinearLayout llSubItem;
        private ImageView ivDeviceIcon;
        private TextView  tvDeviceOffline;
        private View line;

        public MyHolder(View itemView) {
            super(itemView);
            tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            llSubItem = (LinearLayout) itemView.findViewById(R.id.ll_sub_item);
            ivDeviceIcon = (ImageView) itemView.findViewById(R.id.ivDeviceIcon);
            tvDeviceOffline = (TextView) itemView.findViewById(R.id.tv_device_offline);
            line = itemView.findViewById(R.id.line);
        }
    }

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Receives the tapped row's DeviceBean rather than its position.
     */
    public interface ItemClickListener {
        void onItemClick(DeviceBean deviceBean);
    }
}
