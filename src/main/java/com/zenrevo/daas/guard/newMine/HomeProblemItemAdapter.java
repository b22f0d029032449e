/*
 * Binds each QuestionListDTO's name into a row and hides the view1 divider on the last row only.
 */
package com.zenrevo.daas.guard.newMine;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.QuestionListDTO;
import com.zenrevo.daas.guard.R;

public class HomeProblemItemAdapter extends SelectedAdapter<QuestionListDTO> {
    public HomeProblemItemAdapter() {
        super(R.layout.adapter_homeproblemitem);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, QuestionListDTO homeDevicesBean, int position) {
        holder.setText(R.id.tvName, homeDevicesBean.getName());
        if(position == mData.size()-1){
            holder.setVisible(R.id.view1,false);
        }else{
            // Holders are recycled, so one that last showed the final row has a hidden divider;
            // every other position shows it again here.
            holder.setVisible(R.id.view1,true);
        }
    }
}
