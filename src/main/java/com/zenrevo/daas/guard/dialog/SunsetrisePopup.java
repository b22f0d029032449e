/*
 * Shows a bottom popup with a single picker of 33 time offsets around sunrise or sunset, from 5
 * hours before to 5 hours after, and reports the chosen offset in minutes with its label. The
 * constructor inflates the view, wires the buttons and dims the host activity. initData then fills
 * the parallel strings and ints arrays and selects the entry matching a given offset; it must run
 * before the right button is tapped. onValueChange keeps pick1num on the picker's current index,
 * and the right button dismisses and passes ints[pick1num] and strings[pick1num] to the OnConfirm
 * listener. Dismissal by any route restores the activity's full opacity.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.view.CustomNumberPicker;
import com.zenrevo.daas.guard.R;

import java.util.List;

public class SunsetrisePopup extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private View view;
    private Activity mActivty;
    private RecyclerView myRecy;
    private List<Integer> data;
    private List<String> stringsData;
    private OnConfirm listener;
    int pick1num;
    private CustomNumberPicker picker1;
    /**
     * Index of the preselected entry. 16 is the zero-offset entry at the event itself, and the
     * value stays as it is when initData finds no matching offset.
     */
    int pos = 16;
    String s;
    String[] strings;
    Integer[] ints;

    public SunsetrisePopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_sunsetrise, null);
        setContentView(view);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        view.findViewById(R.id.tv_left).setOnClickListener(this);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        // Consumes every touch on the root view and dismisses on a finger lift whose point lies
        // outside the bounds ll_pop_main reports, so taps on the transparent margin close the
        // popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int buttom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > buttom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Dimming is applied here at construction, not at show, so it is in effect from the moment
        // the popup object exists until the dismiss listener below resets alpha to 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty
                        .getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });
        picker1 = view.findViewById(R.id.picker);
        // The popup itself receives value changes, so pick1num tracks the user's scrolling.
        picker1.setOnValueChangedListener(this);
    }

    /*
     * sign  = 1 代表 sunrise  ，否则就是sunset
     * */
    public void initData(int sign, int position, String timeZone) {
        // Builds two parallel 33-entry arrays: strings[i] is the label and ints[i] its offset in
        // minutes, negative before the event and positive after. sign picks the sunrise or sunset
        // resources (1 means sunrise), and entries 4 and 28 use the singular hour resources.
        strings = new String[33];
        ints = new Integer[33];
        strings[0] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_hours : R.string.before_sunset_hours), 5);
        strings[1] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_hours : R.string.before_sunset_hours), 4);
        strings[2] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_hours : R.string.before_sunset_hours), 3);
        strings[3] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_hours : R.string.before_sunset_hours), 2);
        strings[4] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_hour : R.string.before_sunset_hour), 1);
        strings[5] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 55);
        strings[6] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 50);
        strings[7] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 45);
        strings[8] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 40);
        strings[9] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 35);
        strings[10] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 30);
        strings[11] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 25);
        strings[12] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 20);
        strings[13] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 15);
        strings[14] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 10);
        strings[15] = String.format(mActivty.getString(sign == 1 ? R.string.before_sunrise_minutes : R.string.before_sunset_minutes), 5);

        // Index 16 is the event itself, with no number to format, and pairs with ints[16] = 0.
        strings[16] = mActivty.getString(sign == 1 ? R.string.scene_sunrise1 : R.string.scene_sunset1);

        strings[17] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 5);
        strings[18] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 10);
        strings[19] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 15);
        strings[20] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 20);
        strings[21] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 25);
        strings[22] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 30);
        strings[23] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 35);
        strings[24] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 40);
        strings[25] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 45);
        strings[26] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 50);
        strings[27] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_minutes : R.string.after_sunset_minutes), 55);
        strings[28] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_hour : R.string.after_sunset_hour), 1);
        strings[29] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_hours : R.string.after_sunset_hours), 2);
        strings[30] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_hours : R.string.after_sunset_hours), 3);
        strings[31] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_hours : R.string.after_sunset_hours), 4);
        strings[32] = String.format(mActivty.getString(sign == 1 ? R.string.after_sunrise_hours : R.string.after_sunset_hours), 5);


        // Hours are stored as minutes: ints[0] is 5 * -60 = -300, so picking the first entry
        // reports 300 minutes before the event. Steps are 60 minutes at the ends and 5 minutes
        // within the hour on each side.
        ints[0] = 5 * -60;
        ints[1] = 4 * -60;
        ints[2] = 3 * -60;
        ints[3] = 2 * -60;
        ints[4] = 1 * -60;
        ints[5] = 55 * -1;
        ints[6] = 50 * -1;
        ints[7] = 45 * -1;
        ints[8] = 40 * -1;
        ints[9] = 35 * -1;
        ints[10] = 30 * -1;
        ints[11] = 25 * -1;
        ints[12] = 20 * -1;
        ints[13] = 15 * -1;
        ints[14] = 10 * -1;
        ints[15] = 5 * -1;
        ints[16] = 0;
        ints[17] = 5;
        ints[18] = 10;
        ints[19] = 15;
        ints[20] = 20;
        ints[21] = 25;
        ints[22] = 30;
        ints[23] = 35;
        ints[24] = 40;
        ints[25] = 45;
        ints[26] = 50;
        ints[27] = 55;
        ints[28] = 1 * 60;
        ints[29] = 2 * 60;
        ints[30] = 3 * 60;
        ints[31] = 4 * 60;
        ints[32] = 5 * 60;
        pick1num = 16;
        // timeZone must be non-null or equals throws. For either "sunrise" or "sunset", the loop
        // looks for position as an exact minute offset; for example, position -45 matches ints[7]
        // and selects index 7. A value not in the table, such as -7, or any other timeZone string
        // leaves pos unchanged.
        if (timeZone.equals("sunrise")) {//日出
            for (int i = 0; i < ints.length; i++) {
                if (position == ints[i]) {
                    pos = i;
                }
            }
        } else if (timeZone.equals("sunset")) {//日落
            for (int i = 0; i < ints.length; i++) {
                if (position == ints[i]) {
                    pos = i;
                }
            }
        }
        // NumberPicker.setValue does not call the value-change listener, so pick1num is synced
        // here to the preselected entry. Otherwise, confirming without scrolling would report
        // index 16 rather than the preselected one.
        pick1num = pos;
        setPicker(picker1, strings);

    }

    public void setPicker(CustomNumberPicker picker, String[] strings) {
        // Displayed values are set before the range so that the picker's 0 to 32 range is backed
        // by 33 labels; the picker then shows strings[pos].
        picker.setDisplayedValues(strings);
        picker.setMaxValue(strings.length - 1);
        picker.setMinValue(0);
        picker.setValue(pos);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            // Dismissing first restores the activity's opacity before the listener runs; without a
            // listener, the tap only closes the popup.
            dismiss();
            if (listener == null) {
                return;
            }

            // Example: after the user scrolls to index 22, the listener receives 30 and the
            // after-30-minutes label.
            listener.confirm(ints[pick1num], strings[pick1num]);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == picker1) {
            pick1num = newVal;
        }
    }

    public interface OnConfirm {
        /**
         * Receives the offset in minutes (negative before the event) as position and the displayed
         * label as min.
         */
        void confirm(int position, String min);
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

}
