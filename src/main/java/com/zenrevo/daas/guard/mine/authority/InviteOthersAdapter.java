/*
 * Lists candidate families. Each row shows the family name plus a suffix string and holds a nested
 * InviteOthersPhoneAdapter for that family's members. A tap on a member in any nested list clears
 * the checked flag of every member in every family, checks the tapped one, rebinds all rows and
 * reports the member and the outer family position to the listener. Selection is therefore single
 * across the whole list.
 */
package com.zenrevo.daas.guard.mine.authority;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.CandidatePhoneResponse;
import com.zenrevo.daas.common.entity.CandidateResponse;
import com.zenrevo.daas.guard.R;

public class InviteOthersAdapter extends SelectedAdapter<CandidateResponse> {

    private OnItemClickListener mOnItemClickListener;

    public InviteOthersAdapter() {
        super(R.layout.adapter_inviteothers);
    }


    @Override
    public void onBindVH(BaseRVHolder holder, CandidateResponse item, int position) {
        holder.setText(R.id.tvFamilyName, item.getFamilyName() + mContext.getResources().getString(R.string.my_user_list_for));
        // A new nested adapter is created on each bind, so notifyDataSetChanged rebuilds every
        // nested list from the updated checked flags.
        InviteOthersPhoneAdapter adapter = new InviteOthersPhoneAdapter();
        RecyclerView myRecy = holder.getView(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mContext));
        myRecy.setAdapter(adapter);
        adapter.setNewData(item.getMembers());
        adapter.setOnItemClickListener(new InviteOthersPhoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CandidatePhoneResponse bean, int subposition) {
                // Without a listener a tap changes nothing, not even the checked state.
                if (mOnItemClickListener != null) {
                    for (int i = 0; i < getData().size(); i++) {
                        for (int j = 0; j < getData().get(i).getMembers().size(); j++) {
                            getData().get(i).getMembers().get(j).setChecked(false);
                        }
                    }
                    // Example: a tap on family 2, member 1 leaves only
                    // getData().get(2).getMembers().get(1) checked.
                    getData().get(position).getMembers().get(subposition).setChecked(true);
                    notifyDataSetChanged();
                    // The outer family position is reported, not the member's subposition.
                    mOnItemClickListener.onItemClick(bean, position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(CandidatePhoneResponse bean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
