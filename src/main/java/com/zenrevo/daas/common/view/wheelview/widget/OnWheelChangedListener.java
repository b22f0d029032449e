package com.zenrevo.daas.common.view.wheelview.widget;

public interface OnWheelChangedListener {
    /**
     * The wheel's current item changed from oldValue to newValue (item indexes).
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
