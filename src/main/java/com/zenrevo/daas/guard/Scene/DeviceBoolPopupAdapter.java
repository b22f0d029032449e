/*
 * Binds one popup row from a List<Object>. The divider view is hidden on the first row and shown
 * on the others, and element 1 becomes the tvClose label only when it exists and is a String.
 */
package com.zenrevo.daas.guard.Scene;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

import java.util.List;

public class DeviceBoolPopupAdapter extends SelectedAdapter<List<Object>> {

    public DeviceBoolPopupAdapter() {
        super(R.layout.adapter_deviceboolpopup);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, List<Object> item, int position) {
        if (position == 0){
            holder.setVisible(R.id.view,false);
        }else{
            holder.setVisible(R.id.view,true);
        }
        if (item.size()>1) {
            if (item.get(1) instanceof String){
                holder.setText(R.id.tvClose,(String) item.get(1));
            }
        }
    }
}
