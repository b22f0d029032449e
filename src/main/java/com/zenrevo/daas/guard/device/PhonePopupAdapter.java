/*
 * List adapter over Integer items in which every row shows the same phone string given at
 * construction; the item and position are not used when binding.
 */
package com.zenrevo.daas.guard.device;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;

public class PhonePopupAdapter extends SelectedAdapter<Integer> {
    private String phone;
    public PhonePopupAdapter(String phone) {
        super(R.layout.adapter_phonepopup);
        this.phone = phone;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, Integer item, int pos) {
        holder.setText(R.id.phone, phone);
    }
}
