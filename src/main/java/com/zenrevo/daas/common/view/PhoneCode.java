/*
 * Builds a row of LENGTH bordered boxes and lays a transparent number EditText over them in the
 * same FrameLayout. Taps therefore focus the hidden field, while the boxes show its text. After
 * every edit a TextWatcher copies each character into its box, and it calls the listener when the
 * length reaches LENGTH.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for a six-digit verification code: one box per digit over a hidden input; when the last
 * digit is typed the whole code goes to the OnInputFinishListener.
 */
public class PhoneCode extends FrameLayout {

    /**
     * One value sets the number of boxes, the input length limit and the length checked for
     * finishing.
     */
    private static final int LENGTH = 6;

    public interface OnInputFinishListener {
        void onFinish(String code);
    }

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnInputFinishListener mInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            // The one-dp border is the density truncated to an int, so a density of 2.75 gives
            // 2px.
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            // Zero width with weight 1 splits the row width equally among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the text at six characters, so digits typed past the last box are
        // dropped.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // Transparent text with no cursor and no background hides the EditText. It is added after
        // the row, so it lies on top and takes the touches.
        input.setTextColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Boxes past the current length are cleared, so deleting a digit empties its
                    // box.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the text reaches six characters, for example again after the
                // last digit is deleted and retyped.
                if (s.length() == LENGTH && mInputListener != null) {
                    mInputListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setmInputListener(OnInputFinishListener listener) {
        this.mInputListener = listener;
    }
}
