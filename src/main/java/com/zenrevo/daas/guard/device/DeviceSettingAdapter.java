/*
 * Binds one settings row: the name, a divider that is hidden on the last row, an open/close status
 * that shows only for control rows, and, for offline-reminder rows, an on/off image that takes the
 * place of the tv_turn view.
 */
package com.zenrevo.daas.guard.device;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public  class DeviceSettingAdapter extends SelectedAdapter<DeviceSettingBean> {

    public DeviceSettingAdapter() {
        super(R.layout.adapter_devicesetting);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DeviceSettingBean bean,int position) {
        holder.setText(R.id.tvName,bean.getName());
        View viewById = holder.getView(R.id.view);
        // The divider is hidden only when position is the last index of the adapter's data.
        if (getData().size()-1==position)viewById.setVisibility(View.GONE);
        else viewById.setVisibility(View.VISIBLE);


        if (bean.getAnEnum().equals(SettingEnum.control)){
            holder.getView(R.id.tvStatus).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvStatus,bean.isIsopen()?mContext.getResources().getString(R.string.open):mContext.getResources().getString(R.string.close));
        }else {
            holder.getView(R.id.tvStatus).setVisibility(View.GONE);
        }

        // Both views have their visibility set in each branch, so a recycled holder never keeps
        // the previous row's state.
        if (bean.getAnEnum().equals(SettingEnum.offline_reminder)){
            holder.getView(R.id.tv_turn).setVisibility(View.GONE);
            holder.getView(R.id.offlineRemindre).setVisibility(View.VISIBLE);
            if (bean.isOfflineReminderStatus()){
                holder.setImageResource(R.id.offlineRemindre,R.drawable.ic_btn_open);
            }else {
                holder.setImageResource(R.id.offlineRemindre,R.drawable.ic_btn_close);
            }
        }else {
            holder.getView(R.id.tv_turn).setVisibility(View.VISIBLE);
            holder.getView(R.id.offlineRemindre).setVisibility(View.GONE);
        }

    }
}
