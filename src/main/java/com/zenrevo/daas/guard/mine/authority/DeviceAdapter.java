/*
 * Lists devices with a delete icon and the name of the room each is bound to, and supports drag
 * reordering. onItemMove shifts the item within mData, then sortDevInHome sends the whole new
 * order through the home SDK to the room set by setRoomId.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceAdapter extends SelectedAdapter<DeviceBean> implements ItemMoveCallback {

    private boolean type=false;
    public DeviceAdapter() {
        super(R.layout.adapter_device_room);
    }

    /**
     * This constructor uses the other row layout; with type true the ivUnionmove view is hidden.
     */
    public DeviceAdapter(boolean type ) {
        super(R.layout.adapter_device);
        this.type=type;
    }

    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DeviceBean bean, int position) {
        holder.setText(R.id.tvName, bean.getName());
        holder.addOnClickListener(R.id.ivDelete);
        // In edit mode every row shows the delete icon except the one whose id equals devId;
        // INVISIBLE keeps that row's spacing. Outside edit mode the icon is GONE.
        if(isShow){
            if(bean.getDevId().equals(devId)){
                holder.getView(R.id.ivDelete).setVisibility(View.INVISIBLE);
            }else {
                holder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
            }

        }else {
            holder.getView(R.id.ivDelete).setVisibility(View.GONE);
        }
        if(type){
            holder.setVisible(R.id.ivUnionmove,false);
        }
        // Room names come from the SDK's data lookup; an unbound device or an empty name clears
        // the text and shows a hint instead.
        RoomBean mRoomBean = ThingHomeSdk.getDataInstance().getDeviceRoomBean(bean.devId);
        if(mRoomBean==null||TextUtils.isEmpty(mRoomBean.getName())){
            ((TextView) holder.getView(R.id.tvRoomBean)).setText("");
            ((TextView) holder.getView(R.id.tvRoomBean)).setHint(mContext.getResources().getString(R.string.device_not_bound_room));
        }else{
            ((TextView) holder.getView(R.id.tvRoomBean)).setText(mRoomBean.getName());
        }
    }

    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShow;

    @Override
    public void onItemMove(int fromPosition, int toPosition) {


        // Adjacent swaps shift the item one step at a time. Moving 1 to 4 swaps 1-2, 2-3 and 3-4,
        // so the item lands at 4 and the former items 2 to 4 each move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        sortDevInHome();
    }

    /**
     * Runs after every move, so each drag step sends its own request, and roomId must be set
     * before any move. Errors show a toast; success is ignored.
     */
    public void sortDevInHome(){
        List<DeviceAndGroupInRoomBean> beanList = new ArrayList<>();
        for (DeviceBean deviceBean : getData()) {
            DeviceAndGroupInRoomBean powerBean = new DeviceAndGroupInRoomBean();
            powerBean.setId(deviceBean.getDevId());
            powerBean.setType(6);
            beanList.add(powerBean);
        }
        ThingHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(beanList, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s( errorMessage);

            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
