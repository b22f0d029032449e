/*
 * Row holder type that SelectedAdapter binds its rows into; it adds nothing to the library holder.
 */
package com.zenrevo.daas.common.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row holder of SelectedAdapter.
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }
}
