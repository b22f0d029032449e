/*
 * Renders one row per Family group, each with a letter heading and a nested RecyclerView that
 * lists the group's FamilyBean entries through HomeListActivity.LetterAdapter. The activity is
 * held only through a WeakReference and is handed to each nested adapter, so a nested adapter
 * receives null once the activity has been collected.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.Family;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeListFamilyAdapter  extends MyBaseQuickAdapter<Family> {
    private Context mContext;
    private WeakReference<Activity> mWeakReference;

    public HomeListFamilyAdapter(Context context, Activity mActivity, List<Family> data, RecyclerView recyclerView) {
        super(context, R.layout.item_select_city, data,recyclerView);
        mContext = context;
        mWeakReference = new WeakReference<Activity>(mActivity);
    }

    @Override
    protected void convert(BaseViewHolder holder, Family item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and nested adapter are created on every bind, so a recycled row is
        // rebuilt from the current item's list rather than reusing the previous group's adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HomeListActivity.LetterAdapter adapter = new HomeListActivity.LetterAdapter(mContext,mWeakReference.get(),item.getFamilyBeanlist(),recyclerView);
        recyclerView.setAdapter(adapter);
        holder.setText(R.id.textLetter,item.getLetter());
    }
}
