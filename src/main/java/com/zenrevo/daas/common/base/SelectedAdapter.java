package com.zenrevo.daas.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Base of the app's single-layout list adapters: rows are bound through onBindVH with their
 * position in the data, and an adapter that lets rows be selected reports them in
 * getSelectedList.
 */
public abstract class SelectedAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    private final ArrayList<Integer> selectedList = new ArrayList<>();

    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void onBindVH(BaseRVHolder holder, T item, int position);

    /**
     * Positions of the selected rows.
     */
    public ArrayList<Integer> getSelectedList() {
        return selectedList;
    }
}
