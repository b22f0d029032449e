package com.zenrevo.daas.guard.Scene;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of the numbers 0 to totalNum - 1 (60 unless set: minutes or seconds). Every selection,
 * by the user or by select(), is reported to the listener.
 */
public class NumPickView extends NumberPicker {

    private OnSelectNumListener listener;

    public NumPickView(Context context) {
        this(context, null);
    }

    public NumPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setTotalNum(60);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onSelected(newVal);
                }
            }
        });
    }

    public void setTotalNum(int totalNum) {
        setMaxValue(Math.max(0, totalNum - 1));
    }

    /**
     * Selects num (kept within the wheel) and reports it.
     */
    public void select(int num) {
        setValue(num);
        if (listener != null) {
            listener.onSelected(getValue());
        }
    }

    public void setOnSelectNumListener(OnSelectNumListener listener) {
        this.listener = listener;
    }

    public interface OnSelectNumListener {
        void onSelected(int num);
    }
}
