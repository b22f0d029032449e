/*
 * Binds the current home's rooms as rows showing the name, device count and a delete icon, and
 * saves the order after drag reordering. isShow controls the delete icon when each row is bound,
 * so already bound rows change only after they are bound again. onItemMove reorders the backing
 * list, then sends the full id order to the home SDK for the home id stored under "CurrentHomeId".
 * change records that a sort was saved.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.view.View;
import android.widget.Toast;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomAdapter extends SelectedAdapter<RoomBean> implements ItemMoveCallback {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public RoomAdapter() {
        super(R.layout.adapter_room);

    }

    @Override
    public void onBindVH(BaseRVHolder helper, RoomBean item, int position) {
        helper.setText(R.id.tvName, item.getName());
        // The count is joined directly to the label text; for example, 3 devices gives "3"
        // followed by the mine_devices string.
        helper.setText(R.id.tvDevice, item.getDeviceList().size() + mContext.getResources().getString(R.string.mine_devices));
        // Registers ivDelete for the adapter's child-click handling, so deletes are handled by
        // whoever listens for it.
        helper.addOnClickListener(R.id.ivDelete);

        if (isShow) helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        else helper.getView(R.id.ivDelete).setVisibility(View.GONE);
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item one step at a time. For example, moving from 1 to 3 on [A,B,C,D] swaps
        // (1,2) and then (2,3), giving [A,C,D,B], which matches notifyItemMoved(1,3).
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

        //保存排序信息
        List<Long> mSortIds = new ArrayList<>();

        // The whole list order is sent on every move, not just the moved pair.
        for (RoomBean roomBean : getData()) {
            mSortIds.add(roomBean.getRoomId());
        }
        // The home id defaults to 0 when no preference is stored. On error, only a toast appears
        // and the local order is not reverted.
        ThingHomeSdk.newHomeInstance((long) SharedPreferencesUtils.getParam(mContext,"CurrentHomeId",0L)).sortRoom(mSortIds, new IResultCallback() {
            @Override
            public void onSuccess() {
                change = true;
                Constants.getInstance().sendBroadcast(mContext, "com.receive.switchHome");
            }

            @Override
            public void onError(String s, String s1) {
                Toast.makeText(mContext, s1, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
