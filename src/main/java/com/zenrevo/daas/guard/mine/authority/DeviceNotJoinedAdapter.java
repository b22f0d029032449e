/*
 * Binds each DeviceBean row to a recycler list: the device name, a delete icon whose visibility
 * follows the flag set through setShow, and the name of the room that the SDK's cached data places
 * the device in. When there is no room name, the row shows an empty room text with a
 * not-bound-room hint. Callers must call notifyDataSetChanged after setShow so that rows already
 * on screen change.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceNotJoinedAdapter extends SelectedAdapter<DeviceBean> {

    /**
     * Starts false, so delete icons stay hidden until setShow(true) is called.
     */
    private boolean isShow;

    public DeviceNotJoinedAdapter() {
        super(R.layout.adapter_devicenotjoined);

    }

    public DeviceNotJoinedAdapter(boolean bool) {
        super(R.layout.adapter_devicenotjoined_room);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, DeviceBean bean, int pos) {
        holder.setText(R.id.tvName, bean.getName());
        // Taps on ivDelete reach the adapter's item-child click listener. Visibility is set on
        // every bind because recycled rows keep the last state.
        holder.addOnClickListener(R.id.ivDelete);

        if (isShow) {
            holder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivDelete).setVisibility(View.GONE);
        }

        RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(bean.devId);

        // Both branches write the text, so a recycled row never shows the previous device's room
        // name.
        if (roomBean != null && !TextUtils.isEmpty(roomBean.getName())) {
            ((TextView) holder.getView(R.id.tvRoomBean)).setText(roomBean.getName());
        } else {
            ((TextView) holder.getView(R.id.tvRoomBean)).setText("");
            ((TextView) holder.getView(R.id.tvRoomBean)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


}
