/*
 * Holds the home cards the user has picked, labels each row by its card type, and supports drag
 * reordering. Each move updates the backing list, saves the whole list through SPUtil under a key
 * tied to the current user, and posts a refresh event on the RxBus.
 */
package com.zenrevo.daas.guard.newHome;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.util.Collections;

public class HomeEditSelectedAdapter extends SelectedAdapter<HomeListModele> implements ItemMoveCallback{
    public HomeEditSelectedAdapter() {
        super(R.layout.adapter_homeeditselected);
    }
    @Override
    public void onBindVH(BaseRVHolder holder, HomeListModele item, int position) {
        // Any type other than weather, notice or control, including a null mUserType, falls
        // through to the collection label.
        if (item.mUserType== HomeModel.UserType.weather){
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.home_weather));
        }else if (item.mUserType== HomeModel.UserType.notice){
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.home_notice));
        }else if (item.mUserType== HomeModel.UserType.control){
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.home_access_control));
        }else {
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.home_collection));
        }
        // Registers the ivDelete view for click handling, so a delete tap is reported separately
        // from a tap on the row.
        holder.addOnClickListener(R.id.ivDelete);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the rows in between by one place. For example, moving from 1 to 3
        // swaps (1,2) then (2,3), so the item lands at 3 and the old items at 2 and 3 move up to 1
        // and 2.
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
        // The key is this path text with the current user's uid appended, so each account keeps
        // its own order. The full list is written again after every single step of a drag.
        SPUtil.putSerializableObject(mContext, "/api-app-portal/v1/user/sync-info-configure"+ ThingHomeSdk.getUserInstance().getUser().getUid(),mData);
        // Notifies listeners subscribed under the "MainActivity" tag that the card order has
        // changed.
        RxBus.get().post("MainActivity", "refreshAllHomeSORT ");
    }
}
