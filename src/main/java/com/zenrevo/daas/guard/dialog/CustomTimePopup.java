/*
 * Shows a bottom popup where the user picks a start and an end time of day on wheel pickers, and
 * returns both "HH:MM" strings plus a fixed same-day label. Tapping a row (ll1 or ll2) loads that
 * row's time into picker1 and picker2 and sets type. After that, onValueChange writes each wheel
 * change into the active row's TextView. starthour and startmin hold the labelled wheel values for
 * whichever row is active, not only the start row. Building the popup dims the host activity's
 * window, and the dismiss listener restores it.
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

import com.zenrevo.daas.common.view.CustomNumberPicker;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.edit.PreConditionExpr;

public class CustomTimePopup extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private CustomNumberPicker picker1, picker2, picker3, picker4;
    private View view;
    private Activity mActivty;
    private OnConfirm listener;
    /**
     * Labelled wheel values (number plus unit suffix) for the active row; despite the names they
     * are reused while the end row is active.
     */
    private String starthour = "00";
    private String startmin = "00";
    /**
     * Initial end time shown in tvEndTime.
     */
    private String endhour = "23";
    private String endmin = "59";
    /**
     * Display labels filled by initData, where the index equals the number, so hours[7] is "07"
     * followed by the hour suffix.
     */
    String[] hours;
    String[] mins;
    private TextView tvConfirm;
    /**
     * 0 while the start row is active and 1 while the end row is active; it picks which TextView
     * onValueChange writes.
     */
    int type = 0;
    private PreConditionExpr conditionExpr;

    private TextView tvStartTime, tvEndTime, tvDate, textview1, textview2;

    public CustomTimePopup(Activity activity) {
        super(activity);
        mActivty = activity;
        initViewData();
    }

    public CustomTimePopup(Activity activity, PreConditionExpr conditionExpr) {
        super(activity);
        mActivty = activity;
        this.conditionExpr = conditionExpr;
        initViewData();
    }

    /**
     * Inflates the layout, binds views, fills the wheels and wires listeners; the order matters
     * because the onClick(ll1) call near the end needs hours and mins already built by initData.
     */
    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_customtime, null);
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBelowSkip);
        // Colour 0 gives a fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        picker1 = view.findViewById(R.id.picker1);
        picker2 = view.findViewById(R.id.picker2);
        picker3 = view.findViewById(R.id.picker3);
        picker4 = view.findViewById(R.id.picker4);
        picker1.setNumberPickerDividerColor(picker1);
        picker2.setNumberPickerDividerColor(picker2);
        picker3.setNumberPickerDividerColor(picker3);
        picker4.setNumberPickerDividerColor(picker4);

        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvDate = view.findViewById(R.id.tvDate);
        textview1 = view.findViewById(R.id.textview1);
        textview2 = view.findViewById(R.id.textview2);

        // A touch released outside the ll_pop_main bounds dismisses the popup, for example a
        // release with y below that view's top; returning true consumes every touch on this view.
        this.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int y = (int) event.getY();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // The host window is dimmed to 30% alpha as soon as the popup is built, not when it is
        // shown; onDismiss sets it back to 1.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivty.getWindow().setAttributes(lp);
            }
        });
        // The wheels must be populated before the value listeners are attached and the row texts
        // are loaded into them.
        initData();
        picker1.setOnValueChangedListener(this);
        picker2.setOnValueChangedListener(this);
        picker3.setOnValueChangedListener(this);
        picker4.setOnValueChangedListener(this);
        view.findViewById(R.id.ll1).setOnClickListener(this);
        view.findViewById(R.id.ll2).setOnClickListener(this);
        // Default range is 00:00 to 23:59 unless the expression below overrides it.
        tvStartTime.setText(starthour + ":" + startmin);
        tvEndTime.setText(endhour + ":" + endmin);


        tvConfirm.setOnClickListener(this);
        // The date label is always the same-day string, and that text is what confirm receives as
        // daystr.
        tvDate.setText(mActivty.getResources().getString(R.string.me_same_day));
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        // A start of "0" is shown as the whole day, 00:00 to 23:59. In that case the end also
        // shows 23:59 whatever getEnd holds. An expression with no start yet keeps 00:00 to 23:59.
        if (conditionExpr != null && conditionExpr.getStart() != null) {
            tvStartTime.setText(conditionExpr.getStart().equals("0") ? "00:00" : conditionExpr.getStart());
            tvEndTime.setText(conditionExpr.getStart().equals("0") ? "23:59" : conditionExpr.getEnd());
            // Loads the shown start time into picker1 and picker2 and marks the start row active,
            // the same as a user tap on ll1.
            onClick(view.findViewById(R.id.ll1));
        }
        textview1.setTextColor(mActivty.getResources().getColor(R.color.color_336655));
        tvStartTime.setTextColor(mActivty.getResources().getColor(R.color.color_336655));


    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the listener call, and the listener receives the texts currently
        // shown, e.g. "08:30", "17:00" and the same-day label.
        if (v.getId() == R.id.tvConfirm) {
            dismiss();
            if (listener != null) {
                listener.confirm(tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvDate.getText().toString());
            }
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.ll1) {

            // The row text is parsed back to numbers, so "08:30" sets picker1 to 8 and picker2 to
            // 30. Text without exactly one colon leaves the wheels unchanged, and a non-numeric
            // part throws NumberFormatException.
            String[] split = tvStartTime.getText().toString().split(":");
            if (split != null && split.length == 2) {
                // NumberPicker.setValue called from code does not notify onValueChange, so the
                // labelled fields must be copied by hand right after.
                picker1.setValue(new Integer(split[0]));
                picker2.setValue(new Integer(split[1]));
                // 同步当前选中的时、分，供 onValueChange 拼接
                starthour = hours[picker1.getValue()];
                startmin = mins[picker2.getValue()];
            }

            // The start row becomes active: its label and time turn color_336655, and the end row
            // goes back to text_black.
            type = 0;
            textview1.setTextColor(mActivty.getResources().getColor(R.color.color_336655));
            tvStartTime.setTextColor(mActivty.getResources().getColor(R.color.color_336655));
            textview2.setTextColor(mActivty.getResources().getColor(R.color.text_black));
            tvEndTime.setTextColor(mActivty.getResources().getColor(R.color.text_black));

        } else if (v.getId() == R.id.ll2) {
            // Same parsing for the end row; both rows share picker1, picker2 and the
            // starthour/startmin fields.
            String[] split = tvEndTime.getText().toString().split(":");
            if (split != null && split.length == 2) {
                picker1.setValue(new Integer(split[0]));
                picker2.setValue(new Integer(split[1]));
                // 同步当前选中的时、分，供 onValueChange 拼接
                starthour = hours[picker1.getValue()];
                startmin = mins[picker2.getValue()];
            }
            type = 1;
            textview2.setTextColor(mActivty.getResources().getColor(R.color.color_336655));
            tvEndTime.setTextColor(mActivty.getResources().getColor(R.color.color_336655));
            textview1.setTextColor(mActivty.getResources().getColor(R.color.text_black));
            tvStartTime.setTextColor(mActivty.getResources().getColor(R.color.text_black));
        }

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == picker1) {
            starthour = hours[newVal];
        } else if (picker == picker2) {
            startmin = mins[newVal];
        }

        // Each label is split on its unit suffix, which String.split treats as a regular
        // expression, to keep only the digits. For example, hour index 5 and minute index 7 give
        // "05" and "07", written as "05:07".
        String[] res_hour = starthour.split(mActivty.getResources().getString(R.string.time));
        String[] res_min = startmin.split(mActivty.getResources().getString(R.string.branch));
        if (type == 0) {
            tvStartTime.setText(res_hour[0] + ":" + res_min[0]);
        } else {
            tvEndTime.setText(res_hour[0] + ":" + res_min[0]);
        }

    }


    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }


    public interface OnConfirm {
        void confirm(String startime, String endtime, String daystr);
    }

    public void initData() {

        // Hours 0 to 23 and minutes 0 to 59 are zero-padded to two digits and suffixed with the
        // unit string, so position i always shows number i.
        hours = new String[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {

                hours[i] = "0" + i + mActivty.getResources().getString(R.string.time);
            } else {

                hours[i] = i + mActivty.getResources().getString(R.string.time);
            }
        }

        mins = new String[60];
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mins[i] = "0" + i + mActivty.getResources().getString(R.string.branch);

            } else {
                mins[i] = i + mActivty.getResources().getString(R.string.branch);

            }
        }

        setPicker(picker1, hours);
        setPicker(picker2, mins);
        // picker3 and picker4 start on their last entries, hour 23 and minute 59.
        setPickerAtLast(picker3, hours);
        setPickerAtLast(picker4, mins);
    }

    /**
     * Displayed values are set before the max value so the wheel range matches the array length;
     * index 0 is then selected.
     */
    public void setPicker(CustomNumberPicker picker, String[] datas) {
        picker.setDisplayedValues(datas);
        picker.setMaxValue(datas.length - 1);
        picker.setMinValue(0);
        picker.setValue(0);
    }


    /**
     * Same as setPicker, but it selects the last index, datas.length - 1.
     */
    public void setPickerAtLast(CustomNumberPicker picker, String[] datas) {
        picker.setDisplayedValues(datas);
        picker.setMaxValue(datas.length - 1);
        picker.setMinValue(0);
        picker.setValue(datas.length - 1);
    }
}
