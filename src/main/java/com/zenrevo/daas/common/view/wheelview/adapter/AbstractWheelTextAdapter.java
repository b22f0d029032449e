package com.zenrevo.daas.common.view.wheelview.adapter;

import android.content.Context;

/**
 * The items of a WheelView, given as text.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The text the wheel shows for the item; null outside the items.
     */
    public CharSequence getText(int index) {
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }
}
