/*
 * Binds family members as rows with a name, an optional phone and a checkbox that mirrors each
 * bean's selected flag. Checkbox taps are registered as child clicks rather than toggled here, so
 * the selection state comes only from the data. A divider separates every row except the last.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.MemberBean;

public class TransferFeadOfHouseholdAdapter extends SelectedAdapter<MemberBean> {

    public TransferFeadOfHouseholdAdapter() {
        super(R.layout.adapter_transferfeadofhousehold);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, MemberBean item, int position) {
        helper.setText(R.id.tvName,item.getName());

        // The phone is shown as "countryCode-phone" only when userDetail and its phone are
        // present. Otherwise it is set to empty, so a reused row does not keep a previous member's
        // number.
        if (item.getUserDetail()!=null){
            if (!TextUtils.isEmpty(item.getUserDetail().getPhone())){
                helper.setText(R.id.tvPhone,item.getCountryCode()+"-"+item.getUserDetail().getPhone());
            }else helper.setText(R.id.tvPhone,"");
        }else helper.setText(R.id.tvPhone,"");

        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb);
        // The checkbox is set from the bean on every bind, so reused rows show the right state.
        checkBox.setChecked(item.isSelected());



        // Hides the divider on the last row only.
        if (position == getData().size()-1) helper.setVisible(R.id.view, false);
        else helper.setVisible(R.id.view,true);

        helper.addOnClickListener(R.id.cb);
    }
}
