/*
 * Holds a list of devices for a RecyclerView and inflates a choose-device row for each. Row views
 * are looked up once per holder. The item count follows the internal list, which setData replaces.
 */
package com.zenrevo.daas.guard.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceBindingAdapter extends RecyclerView.Adapter<ChooseDeviceBindingAdapter.MyHolder> {

    private Context mContext;
    /**
     * Owned by the adapter. setData copies the caller's items into it, so later changes to the
     * caller's list do not affect the rows.
     */
    private List<DeviceBean> devicelist = new ArrayList<>();

    public ChooseDeviceBindingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored and the current rows remain. Otherwise the contents are replaced
     * and the whole list is redrawn.
     */
    public void setData(List<DeviceBean> deviceBeanList) {
        if (deviceBeanList != null) {
            devicelist.clear();
            devicelist.addAll(deviceBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ChooseDeviceBindingAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, as RecyclerView
        // requires.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_add_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseDeviceBindingAdapter.MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return devicelist != null ? devicelist.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName, tvBindingDevice;
        private ImageView ivDeviceIcon;

        /**
         * Finds the icon, name and binding-status views once, so rebinding does not search the
         * view tree again.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ivDeviceIcon = itemView.findViewById(R.id.iv_device_icon);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvBindingDevice = itemView.findViewById(R.id.tv_binding_device);
        }
    }
}
