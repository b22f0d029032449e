/*
 * Binds each room row to a name label and a checkbox that writes its state straight back into the
 * RoomData; createHome later reads that state through getData.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class CreateHomeApapter extends SelectedAdapter<RoomData> {
    public CreateHomeApapter() {
        super(R.layout.apapter_createhome);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RoomData roomData, int position) {
        holder.setText(R.id.tvName, roomData.getName());
        CheckBox cbSelect= (CheckBox) holder.getView(R.id.cbSelect);
        // Detaching the listener first stops setChecked from firing the previous item's listener
        // on a recycled row.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(roomData.isSelect());
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                roomData.setSelect(isChecked);
            }
        });
    }
}
