/*
 * Shows the home modules that are hidden from the home page, using the same row layout as the
 * selected list. The ivDelete view shows an add icon, and a tap on it is reported as a child
 * click, so the hosting screen can move the item back to the selected list.
 */
package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.newHome.HomeListModele;
import com.zenrevo.daas.guard.newHome.HomeModel;

public class HomeEditNoSelectedAdapter extends SelectedAdapter<HomeListModele> {

    public HomeEditNoSelectedAdapter(){
        super(R.layout.adapter_homeeditselected);
    }
    @Override
    public void onBindVH(BaseRVHolder holder, HomeListModele homeListModele, int position) {
        // Any type other than weather, notice or control is labelled as collection.
        if(homeListModele.mUserType == HomeModel.UserType.weather)
            holder.setText( R.id.tvName,mContext.getResources().getString(R.string.home_weather));
        else if(homeListModele.mUserType == HomeModel.UserType.notice)
            holder.setText( R.id.tvName,mContext.getResources().getString(R.string.home_notice));
        else if(homeListModele.mUserType == HomeModel.UserType.control)
            holder.setText( R.id.tvName,mContext.getResources().getString(R.string.home_access_control));
        else
            holder.setText( R.id.tvName,mContext.getResources().getString(R.string.home_collection));

        holder.setImageResource(R.id.ivDelete,R.drawable.add16);

        holder.addOnClickListener(R.id.ivDelete);
    }
}
