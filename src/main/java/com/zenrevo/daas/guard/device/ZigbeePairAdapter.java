/*
 * Binds each ZigbeeBean row: its name, checkbox state, the room name looked up from the SDK by
 * device ID, and a divider that is hidden on the last row. Checkbox taps are registered as child
 * clicks so the activity's listener can enforce single selection.
 */
package com.zenrevo.daas.guard.device;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;

public class ZigbeePairAdapter extends SelectedAdapter<ZigbeeBean> {

    public ZigbeePairAdapter() {
        super(R.layout.adapter_zigbeepair);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ZigbeeBean item, int position) {
        if (position == getData().size() - 1) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
        CheckBox iv = holder.getView(R.id.checkbox);
        holder.setText(R.id.tvName, item.getDevName());
        iv.setChecked(item.getChecked());
        RoomBean roombean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(item.getDevId());
        // Rows without a room or a room name get empty text and a not-bound hint instead.
        if (roombean != null && !TextUtils.isEmpty(roombean.getName())) {
            holder.<TextView>getView(R.id.tvRoomName).setText(roombean.getName());
        } else {
            holder.<TextView>getView(R.id.tvRoomName).setText("");
            holder.<TextView>getView(R.id.tvRoomName).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
        }
        // Reports checkbox taps to the OnItemChildClickListener, which updates the checked flags
        // and rebinds, so setChecked above reflects the model.
        holder.addOnClickListener(R.id.checkbox);
    }
}
