/*
 * RecyclerView adapter that lists device-type groups, one row per DeviceTypeBean, each showing its
 * first-level category name. A row whose bean is checked gets a white background and the others
 * get none. Tapping a row hands its bean and position to the registered click listener. The
 * adapter keeps its own copy of the list, so changes to the caller's list appear only after
 * another setData call.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceTypeGroupAdapter extends RecyclerView.Adapter<DeviceTypeGroupAdapter.MyHolder> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<DeviceTypeBean> mDataList = new ArrayList<>();
    private Context mContext;
    public boolean isFromTuYaPage;

    public DeviceTypeGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setData(List<DeviceTypeBean> dataList) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 设备虚拟ID
     */
    public String devId;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_type_device, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final DeviceTypeBean mDeviceTypeBean = mDataList.get(position);
        holder.tvDeviceType.setText(mDeviceTypeBean.getLevel1Bean().getName());
        // A new four-column grid manager is set on every bind, replacing the one from any earlier
        // bind of this recycled holder.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Both branches set the background so that a recycled view does not keep the previous
        // row's highlight.
        if (mDeviceTypeBean.isCheck()) {
            //选中背景白色
            holder.llroot.setBackgroundColor(mContext.getResources().getColor(R.color.bg_white));
        } else {
            //非选中背景透明
            holder.llroot.setBackground(null);
        }

        // The listener captures the bean and position from this bind. The highlight changes only
        // after the caller flips isCheck and the row is bound again.
        holder.llroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDeviceTypeBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivExpandSwitch;
        private TextView tvDeviceType;
        private RecyclerView recyclerView;
        private LinearLayout llroot;


        public MyHolder(View itemView) {
            super(itemView);
            tvDeviceType = (TextView) itemView.findViewById(R.id.tv_device_type);
            ivExpandSwitch = (ImageView) itemView.findViewById(R.id.iv_expand_switch);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            llroot = (LinearLayout) itemView.findViewById(R.id.llroot);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceTypeBean deviceTypeBean, int position);
    }
}
