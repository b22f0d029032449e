/*
 * Shows FamilyBean entries in the adapter_homelist layout and reorders them by name with a
 * Chinese-locale collator after every setNewData or addData call. A row without a FamilHomeBean
 * shows the bean's own name and an empty status. A row with one shows that bean's family name and
 * the "family added" status string. The divider view is hidden on the first row only.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.icu.text.Collator;
import android.view.View;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.FamilyBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HomeListAdapter extends SelectedAdapter<FamilyBean> {

    public HomeListAdapter() {
        super(R.layout.adapter_homelist);
    }

    @Override
    public void setNewData(List<FamilyBean> data) {
        // The superclass stores the list first, and the sort then reorders whatever getData
        // returns, so adapter positions follow name order rather than the caller's order.
        super.setNewData(data);
        //排序
        sort(getData());
    }

    @Override
    public void addData(FamilyBean data) {
        super.addData(data);
        //排序
        sort(getData());
    }

    private List<FamilyBean> sort(List<FamilyBean> list) {
        // 排序
        final Collator instance = Collator.getInstance(Locale.CHINA);
        // The collator compares by Chinese-locale rules, not by raw char values.
        Collections.sort(list, (s1, s2) -> instance.compare(s1.getName(), s2.getName()));
        return list;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, FamilyBean item, int position) {
        if (item.getFamilHomeBean() == null) {
            holder.setText(R.id.tvName, item.getName());
            holder.setText(R.id.tvHomeStatus, "");
        } else {
            holder.setText(R.id.tvName, item.getFamilHomeBean().getFamilyName());
            holder.setText(R.id.tvHomeStatus, mContext.getResources().getString(R.string.mine_family_added));
        }
        // Only the first row hides its divider; every other row shows it.
        if (position == 0) {
        holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
        holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }
}
