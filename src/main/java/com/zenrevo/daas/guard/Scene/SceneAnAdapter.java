/*
 * Draws each scene row with a checked or unchecked circle, appends the chosen open or close text
 * to the names of selected scenes, and hides the divider on the last row. Selection is a list of
 * positions kept here in place of the base adapter's. It is exposed through getSelectedList so the
 * activity can add and remove entries directly.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;

public class SceneAnAdapter extends SelectedAdapter<NormalScene> {
    private ArrayList<Integer> selectList = new ArrayList<>();
    public SceneAnAdapter() {
        super(R.layout.adapter_scenean);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, NormalScene mBean, int position) {
        // Positions, not ids, are stored, so the selection refers to rows of the currently loaded
        // list.
        if (selectList.contains(position)) {
            holder.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_checked_white);
            if (mBean.isEnabled()) {
                holder.setText(R.id.tvName, mBean.getName() + ": " + mContext.getResources().getString(R.string.open));
            } else {
                holder.setText(R.id.tvName, mBean.getName() + ": " + mContext.getResources().getString(R.string.close));

            }
        } else {
            holder.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_unchecked);
            holder.setText(R.id.tvName, mBean.getName());
        }


        //底部分隔线
        if (getData().size() - 1 == position) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }


    protected void setClickSelectState1(int position) {
        // A position that is already present is not added again, so re-confirming a row only
        // refreshes its text.
        if (!selectList.contains(position)) {
            selectList.add(position);
        }

        notifyItemChanged(position);
    }

    @Override
    public ArrayList<Integer> getSelectedList() {
        return selectList;
    }

}
