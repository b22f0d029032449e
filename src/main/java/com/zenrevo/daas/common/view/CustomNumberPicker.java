/*
 * A NumberPicker whose built-in text field is restyled as soon as it is added as a child. That
 * field is also disabled, so values change only by scrolling or flinging. All three addView
 * overloads funnel into the three-argument one, which adds the child and then hands it to
 * setNumberPicker. A separate helper swaps the selection divider drawable of any picker through
 * reflection.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.zenrevo.daas.common.R;

import java.lang.reflect.Field;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context) {
        super(context);
    }

    /**
     * Routing the shorter overloads through the full one means children added through any of them,
     * including during inflation, get the same styling.
     */
    @Override
    public void addView(View child) {
        addView(child, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // An index of -1 appends the child at the end, as ViewGroup does for these overloads.
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setNumberPicker(child);
    }

    /**
     * Only EditText children are changed. The size of 18 is in sp, and disabling the field stops
     * keyboard input.
     */
    public void setNumberPicker(View child) {
        if (child instanceof EditText) {
            EditText mNumberInputView = (EditText) child;
            mNumberInputView.setTextColor(getResources().getColor(R.color.split_3232));
            mNumberInputView.setTextSize(18);
            mNumberInputView.setEnabled(false);
        }
    }

    /**
     * Looks up a private field of NumberPicker by its name. If the platform class has no field of
     * that name, nothing happens. Access errors are printed and otherwise ignored, and the loop
     * stops after the first match.
     */
    public void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(Color.alpha(256)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
