/*
 * Lists the devices of a multi-control group. Each row shows the device name, the room name looked
 * up in the home SDK's cached data, the dp name and the device icon. Each row's delete button
 * reports its position to the listener set through setDeleteListener, and with no listener set,
 * taps do nothing.
 */
package com.zenrevo.daas.guard.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;

public class MultiControlAdapter extends SelectedAdapter<MultiControlLinkBean.MultiGroupBean.GroupDetailBean> {
    public MultiControlAdapter() {
        super(R.layout.adapter_multi_control);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, MultiControlLinkBean.MultiGroupBean.GroupDetailBean deviceBean, final int position) {
        baseRVHolder.setText(R.id.tvDeviceName, deviceBean.getDevName());
        // The room is looked up by device id, and a missing room or an empty room name leaves the
        // location blank.
        RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(deviceBean.getDevId());
        if (roomBean != null && !TextUtils.isEmpty(roomBean.getName())) {
            baseRVHolder.setText(R.id.tvLocation, roomBean.getName());
        } else {
            baseRVHolder.setText(R.id.tvLocation, "");
        }
        baseRVHolder.setText(R.id.tvDpName, deviceBean.getDpName());
        DeviceBean deviceBean1 = ThingHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDevId());
        // Appending an empty string turns a null iconUrl into the text "null" instead of passing
        // null to the loader.
        GlideUtil.getInstance().loadUrl(mContext, deviceBean1.iconUrl + "", (ImageView) baseRVHolder.getView(R.id.image));
        Button button = (Button) baseRVHolder.getView(R.id.btn_delete);
        // The click listener is replaced on every bind, so a recycled button reports the position
        // of the row it now shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) {
                    mDeleteListener.deleteControl(position);
                }
            }
        });
    }
    private DeleteListener mDeleteListener;
    public void setDeleteListener(DeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }
    public interface DeleteListener {
        public void deleteControl(int position);
    }
}
