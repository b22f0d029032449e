/*
 * Turns an index into minValue + index and shows it as text, so a wheel lists every integer of the
 * inclusive range in order.
 */
package com.zenrevo.daas.common.view.wheelview.adapter;

import android.content.Context;

/**
 * The whole numbers from min to max, each formatted and followed by the label (e.g. " 年").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 1 to 12 gives 12 items; with maxValue below minValue the
        // count is zero or less, and getText returns null for every index.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // With format "%02d", minValue 0 and index 5, the text is "05" plus the label.
        return (format == null ? Integer.toString(value) : String.format(format, value)) + label;
    }
}
