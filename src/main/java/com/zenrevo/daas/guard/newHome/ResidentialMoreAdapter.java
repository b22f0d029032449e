/*
 * Binds residential access cards into list rows that show the name and validity term, and lets a
 * drag helper reorder the backing list. onBindVH fills each row. onItemMove shifts mData, notifies
 * the list and sets a flag. The caller can read that flag through isMoved and clear it through
 * setMoved once it has handled the new order.
 */
package com.zenrevo.daas.guard.newHome;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;

import java.util.Collections;

public class ResidentialMoreAdapter extends SelectedAdapter<MyAccessCardResponse> implements ItemMoveCallback {

    /**
     * Set to true by any onItemMove call and stays true until setMoved(false) is called.
     */
    private boolean moved;

    public ResidentialMoreAdapter() {
        super(R.layout.adapter_residentialmore);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MyAccessCardResponse data, int position) {
        holder.setText(R.id.tvName, data.getName());

        // Only a term of six or more "-"-separated parts can get the permanent label; any other term
        // is shown as is. Integer.valueOf throws if
        // the fourth part is not a number. For "2020-01-01-2099-12-31", term[3] is 2099, so the
        // text is the start date followed by the permanent label.
        String[] term = data.getTerm().split("-");
        if (term != null && term.length > 5) {
            if (Integer.valueOf(term[3]) >= 2050) {
                holder.setText(R.id.tvTerm, mContext.getResources().getString(R.string.scene_validity1) + " " + term[0] + "-" + term[1] + "-" + term[2] + "-" + mContext.getResources().getString(R.string.mine_permanent));
            } else {
                // Here the fourth part is below 2050, so the whole term follows the validity
                // label. For example, "2020-01-01-2030-12-31" gives 2030, so the full string is
                // shown.
                holder.setText(R.id.tvTerm, mContext.getResources().getString(R.string.scene_validity1) + " " + data.getTerm());
            }
        } else {
            holder.setText(R.id.tvTerm, mContext.getResources().getString(R.string.scene_validity1) + " " + data.getTerm());
        }

        // Only the first three positions show tv1 and tv2. The else branch hides them again
        // because a recycled holder can keep the visible state from an earlier position.
        if (position<3) {
            holder.setVisible(R.id.tv2, true);
            holder.setVisible(R.id.tv1, true);
        }else {
            holder.setVisible(R.id.tv2, false);
            holder.setVisible(R.id.tv1, false);
        }

        holder.addOnClickListener(R.id.tvOpenDoor);
        holder.addOnClickListener(R.id.tvChange);

    }

    /**
     * 当Item被移动时调用
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moving one step at a time carries the item to toPosition while each item in between
        // shifts by one. For example, moving from 1 to 3 on [A,B,C,D] swaps 1/2 and then 2/3,
        // giving [A,C,D,B].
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
        moved = true;
    }

    public boolean isMoved() {
        return moved;
    }

    public void setMoved(boolean moved) {
        this.moved = moved;
    }

}
