/*
 * Binds a list of devices and groups with a checkbox on each row, and keeps a running count of
 * ticked rows that it reports to a SelectCountListener. Each CustomDeviceBean row is drawn from
 * its deviceBean if set, otherwise from its groupBean. The checkbox shows the item's isSelected,
 * and a fresh listener writes changes back to the item and adjusts selectCount. publishDps stands
 * apart: it sends a dp JSON string to one device and only logs the outcome.
 */
package com.zenrevo.daas.guard.device;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public class ManageDeviceAdapter extends SelectedAdapter<CustomDeviceBean> {
    /**
     * Changed only in the two checkbox listeners below and never taken below 0.
     */
    private int selectCount = 0;

    public ManageDeviceAdapter() {
        super(R.layout.item_device_manage);
    }

    /**
     * Returns the superclass list unchanged.
     */
    @Override
    public List<CustomDeviceBean> getData() {
        return super.getData();
    }


    @Override
    public void onBindVH(final BaseRVHolder holder, CustomDeviceBean item, int pos) {
        final CustomDeviceBean data = item;
        // deviceBean wins when both beans are set on a row.
        if (data.deviceBean != null) {
            final DeviceBean item1 = data.deviceBean;
            holder.setText(R.id.tv_device_name, item1.name);
            GlideUtil.getInstance().loadUrl(mContext, item1.iconUrl, ((ImageView) holder.getView(R.id.iv_device_icon)));
            //房间名称
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(item1.devId);
            // A room with an empty name counts as no room: the text is cleared and the not-bound
            // hint shows instead.
            if (roomBean!=null&& !TextUtils.isEmpty(roomBean.getName())){
                ((TextView) holder.getView(R.id.tv_device_location)).setText(roomBean.getName());
            }else {
                ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
            }

            // detach the recycled item's listener so restoring the state does not alter it
            ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
            //读取状态
            if(data.isSelected) {
                ((CheckBox) holder.getView(R.id.checkbox)).setChecked(data.isSelected);
            } else {
                ((CheckBox) holder.getView(R.id.checkbox)).setChecked(data.isSelected);
            }
            //切换状态
            ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is updated first, so the state is restored correctly when the row
                    // is rebound.
                    data.isSelected = isChecked;
                    if(isChecked) {
                        selectCount++;
                    } else {
                        // The floor at 0 matters because rows already selected when bound were
                        // never counted, e.g. unticking one while the count is 0 leaves it at 0.
                        if(selectCount > 0) {
                            selectCount--;
                        }
                    }
                    // The listener is optional; when set it gets the new total after every toggle.
                    if(selectCountListener != null) {
                        selectCountListener.selectCountChange(selectCount);
                    }
                }
            });

        } else if (data.groupBean != null) {
            // Group rows follow the same steps, with the room looked up by group id.
            final GroupBean item1 = data.groupBean;
            holder.setText(R.id.tv_device_name, item1.getName());
            GlideUtil.getInstance().loadUrl(mContext, item1.getIconUrl(), ((ImageView) holder.getView(R.id.iv_device_icon)));
            // detach the recycled item's listener so restoring the state does not alter it
            ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(data.isSelected);
            // Unlike the device branch, the checkbox state is restored before the room lookup; the
            // listener is still attached only afterwards.
            RoomBean roomBean = ThingHomeSdk.getDataInstance().getGroupRoomBean(item1.getId());
            if (roomBean!=null&& !TextUtils.isEmpty(roomBean.getName())){
                ((TextView) holder.getView(R.id.tv_device_location)).setText(roomBean.getName());
            }else {
                ((TextView) holder.getView(R.id.tv_device_location)).setText("");
                ((TextView) holder.getView(R.id.tv_device_location)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
            }
            ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.isSelected = isChecked;
                    if(isChecked) {
                        selectCount++;
                    } else {
                        if(selectCount > 0) {
                            selectCount--;
                        }
                    }
                    if(selectCountListener != null) {
                        selectCountListener.selectCountChange(selectCount);
                    }
                }
            });
        }

    }

    /**
     * Errors and success are only logged; callers get no result back.
     */
    public void publishDps(String devID, String JSONString) {
        ThingHomeSdk.newDeviceInstance(devID)
                .publishDps(JSONString, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        LogUtil.i( "通过device 发送 onError code:" + code +  "---error: " + error);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.i("通过device 发送 onSuccess");
                    }
                });
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface SelectCountListener {
        void selectCountChange(int count);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports, since both toggles check for
     * null.
     */
    public void setSelectCountLiListener(SelectCountListener selectCountLi) {
        selectCountListener = selectCountLi;
    }

    private SelectCountListener selectCountListener;
}
