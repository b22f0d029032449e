/*
 * Binds each relation-device row: the device icon is loaded by URL, the name is set, and the row
 * is styled by whether the device is already in the group. The fragment that owns the adapter
 * supplies data through setNewData and reads rows back through getData for click handling.
 */
package com.zenrevo.daas.guard.device;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.device.bean.ChooseRelationDeviceBean;

import java.util.List;

public class ChooseRelationDeviceAdapter extends SelectedAdapter<ChooseRelationDeviceBean> {

    private long roomId;
    private Activity activity;

    public ChooseRelationDeviceAdapter() {
        super(R.layout.item_choose_relation_device);
    }

    @Override
    public List<ChooseRelationDeviceBean> getData() {
        return super.getData();
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ChooseRelationDeviceBean data, int position) {
        // Rows are recycled, so the icon and name are set on every bind rather than only when a
        // holder is first created.
        GlideUtil.getInstance().loadUrl(mContext,data.multiControlDevInfoBean.getIconUrl(),((ImageView)holder.getView(R.id.imgDevice)));
        holder.setText(R.id.tvName,data.multiControlDevInfoBean.getName());

        // Both branches set the name colour, status visibility and arrow icon, so a recycled
        // holder never keeps the styling of its previous row.
        if (data.inGroup) {
            ((TextView) holder.getView(R.id.tvName)).setTextColor(mContext.getColor(R.color.color_9f9f9f));
            ((TextView) holder.getView(R.id.tvStatus)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.ivRight)).setImageResource(R.drawable.icon_right_gray);
        } else {
            ((TextView) holder.getView(R.id.tvName)).setTextColor(mContext.getColor(R.color.color_1f1f1f));
            ((TextView) holder.getView(R.id.tvStatus)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.ivRight)).setImageResource(R.drawable.ic_right1);
        }

        // Only the final row hides the divider. For example, with 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        if(getData().size()-1 == position){
            holder.getView(R.id.view).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
