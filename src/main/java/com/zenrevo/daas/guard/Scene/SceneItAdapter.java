/*
 * Grid adapter for the scene picker that keeps its own multi-selection as a list of adapter
 * positions. onBindVH draws each scene's name, cover image and checked circle from that list, and
 * greys out scenes flagged outOfWork. setClickSelectState1 toggles a position and rebinds only
 * that cell. getSelectedList exposes the same list that the activity's task reads.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;

public class SceneItAdapter extends SelectedAdapter<NormalScene> {

    /**
     * Holds adapter positions, not scenes, in the order they were selected.
     */
    private ArrayList<Integer> selectList = new ArrayList();

    public SceneItAdapter() {
        super(R.layout.adapter_sceneit);
    }


    @Override
    public void onBindVH(BaseRVHolder helper, NormalScene item, int pos) {
        helper.setText(R.id.tvEntityName, item.getName());
        GlideUtil.getInstance().load((ImageView) helper.getView(R.id.ivArrowIconUrl), item.getCoverIcon());
        // The position is boxed so contains compares it by value against the stored Integers.
        if (selectList.contains(Integer.valueOf(pos))) {
            helper.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_checked_white);
        } else {
            helper.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_unchecked);
        }

        // the divider is hidden only under the last item; recycled holders get it back
        if (getData().size() - 1 == pos) {
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        if (item.getOutOfWork()==1){

            helper.setTextColor(R.id.tvEntityName,mContext.getResources().getColor(R.color.text9F9F9Fr));
            // Both the name and the root view get the grey or dark colour, so expired scenes look
            // disabled.
            helper.setTextColor(R.id.root,mContext.getResources().getColor(R.color.text9F9F9Fr));
        }else {

            helper.setTextColor(R.id.tvEntityName,mContext.getResources().getColor(R.color.text1F1F1F));
            helper.setTextColor(R.id.root,mContext.getResources().getColor(R.color.text1F1F1F));

        }
    }



    protected void setClickSelectState1(int pos) {
        if (selectList.contains(pos)) {
            // remove(Integer.valueOf(pos)) removes by value, whereas remove with a bare int would
            // remove by index. Example: with [5, 2], tapping 2 again leaves [5].
            selectList.remove(Integer.valueOf(pos));
        } else {
            selectList.add(pos);
        }
        notifyItemChanged(pos);
    }

    @Override
    public ArrayList<Integer> getSelectedList() {
        // Returns the live list, so callers see later toggles.
        return selectList;
    }

}
