/*
 * Binds access-card entries to rows that show the card's name and term. The open-door view is
 * registered as a child click so the hosting screen can react to it.
 */
package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.guard.R;

public class HomeQuartersAdapter extends SelectedAdapter<MyAccessCardResponse> {

    public HomeQuartersAdapter(){
        super(R.layout.adapter_homequarters);
    }
    @Override
    public void onBindVH(BaseRVHolder holder, MyAccessCardResponse myAccessCardResponse, int position) {
        holder.setText(R.id.tvName,myAccessCardResponse.getName());
        holder.setText(R.id.tvTerm,myAccessCardResponse.getTerm());
        holder.addOnClickListener(R.id.tvOpenDoor);
    }
}
