/*
 * A bottom sheet with two rows of year, month and day wheels that picks a start date and an end
 * date and returns them as yyyy-MM-dd strings. The six int fields are the shared state. Setters
 * fill them before show, initView fills any field still at -1 from today's date, and the wheel
 * listeners keep them in step as the user scrolls. A year or month change rebuilds that side's day
 * wheel so its length fits the month. The sure button reports both dates through BtnSureListener
 * without closing the dialog; only the close icon dismisses it.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zenrevo.daas.common.view.wheelview.adapter.NumericWheelAdapter;
import com.zenrevo.daas.common.view.wheelview.widget.OnWheelChangedListener;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;

import java.util.Calendar;

public class SelectDateDialog extends Dialog implements View.OnClickListener {

    private Calendar calendar = Calendar.getInstance();

    private Context context;

    private ImageView imgClose;//关闭

    private WheelView wStartYear;

    private WheelView wStartMonth;

    private WheelView wStartDay;

    private WheelView wEndYear;

    private WheelView wEndMonth;

    private WheelView wEndDay;

    private Button btnSure;

    //years are kept as the wheel index, i.e. offset from 1900
    private int mStartYear = -1, mStartMonth = -1, mStartDay = -1, mEndYear = -1, mEndMonth = -1, mEndDay = -1;

    /**
     * Stores the new wheel index and rebuilds the start day wheel for that year, which can change
     * February's length. The wheel is placed at the smaller of the kept day and the month's
     * length: a kept 29 in February 2023 lands on 28.
     */
    private OnWheelChangedListener mStartYearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mStartYear = newValue;
            resetDay(wStartDay, mStartYear + 1900, mStartMonth, mStartDay);
        }
    };

    /**
     * Shared by both month listeners. The first month change seen by either listener during
     * initMonth only clears this flag, and initMonth clears it in any case. Every later change
     * rebuilds that side's day wheel.
     */
    private boolean monthFirst = true;

    private OnWheelChangedListener mStartMonthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Wheel index 0 is January, so the stored month is the index plus 1. Unlike a year
            // change, a month change puts the day wheel back on the 1st rather than keeping the
            // day.
            mStartMonth = newValue + 1;
            if (!monthFirst) {
                NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(mStartYear + 1900, mStartMonth), "%02d");
                numericWheelAdapter.setLabel(" 日");
                wStartDay.setViewAdapter(numericWheelAdapter);
                wStartDay.setCurrentItem(0);
            } else {
                monthFirst = false;
            }
        }
    };

    private OnWheelChangedListener mStartDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Wheel index 0 is day 1.
            mStartDay = newValue + 1;
        }
    };

    private OnWheelChangedListener mEndYearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mEndYear = newValue;
            resetDay(wEndDay, mEndYear + 1900, mEndMonth, mEndDay);
        }
    };

    private OnWheelChangedListener mEndMonthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mEndMonth = newValue + 1;
            if (!monthFirst) {
                NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(mEndYear, mEndMonth), "%02d");
                numericWheelAdapter.setLabel(" 日");
                wEndDay.setViewAdapter(numericWheelAdapter);
                wEndDay.setCurrentItem(0);
            } else {
                monthFirst = false;
            }
        }
    };

    private OnWheelChangedListener mEndDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mEndDay = newValue + 1;
        }
    };

    public SelectDateDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        wStartYear = findViewById(R.id.wStartYear);
        wStartMonth = findViewById(R.id.wStartMonth);
        wStartDay = findViewById(R.id.wStartDay);
        wEndYear = findViewById(R.id.wEndYear);
        wEndMonth = findViewById(R.id.wEndMonth);
        wEndDay = findViewById(R.id.wEndDay);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        // Only fields still at -1 take today's date, so values given through the setters are kept.
        // For example, on 5 March 2024 an unset start becomes year index 124, month 3 and day 5,
        // since Calendar.MONTH counts from 0.
        if (mStartYear == -1) {
            mStartYear = calendar.get(Calendar.YEAR) - 1900;
        }
        if (mEndYear == -1) {
            mEndYear = calendar.get(Calendar.YEAR) - 1900;
        }
        if (mStartMonth == -1) {
            mStartMonth = calendar.get(Calendar.MONTH) + 1;
        }
        if (mEndMonth == -1) {
            mEndMonth = calendar.get(Calendar.MONTH) + 1;
        }
        if (mStartDay == -1) {
            mStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        if (mEndDay == -1) {
            mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Order matters: initDay sizes the day wheels from the year and month fields, and
        // initMonth must have cleared monthFirst so that later month scrolls rebuild the day
        // wheels.
        initYear();
        initMonth();
        initDay();
    }

    private void initYear() {
        // One adapter covering 1900 to 5000 is shared by both year wheels, so a wheel index plus
        // 1900 is the year: index 124 shows 2024.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1900, 5000);
        numericWheelAdapter.setLabel(" 年");
        wStartYear.setViewAdapter(numericWheelAdapter);
        wStartYear.setVisibleItems(3);
        wStartYear.addChangingListener(mStartYearListener);
        wStartYear.setCyclic(true);
        wStartYear.setCurrentItem(mStartYear);
        wEndYear.setViewAdapter(numericWheelAdapter);
        wEndYear.setVisibleItems(3);
        wEndYear.addChangingListener(mEndYearListener);
        wEndYear.setCyclic(true);
        wEndYear.setCurrentItem(mEndYear);
    }

    private void initMonth() {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        wStartMonth.setViewAdapter(numericWheelAdapter);
        wStartMonth.setVisibleItems(3);
        wStartMonth.addChangingListener(mStartMonthListener);
        wStartMonth.setCyclic(true);
        // Month fields are 1-based while the wheel items are 0-based, hence the minus 1.
        wStartMonth.setCurrentItem(mStartMonth - 1);
        wEndMonth.setViewAdapter(numericWheelAdapter);
        wEndMonth.setVisibleItems(3);
        wEndMonth.addChangingListener(mEndMonthListener);
        wEndMonth.setCyclic(true);
        wEndMonth.setCurrentItem(mEndMonth - 1);
        monthFirst = false;
    }

    private void initDay() {
        NumericWheelAdapter startNumericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(mStartYear + 1900, mStartMonth), "%02d");
        startNumericWheelAdapter.setLabel(" 日");
        wStartDay.setViewAdapter(startNumericWheelAdapter);
        wStartDay.setVisibleItems(3);
        wStartDay.addChangingListener(mStartDayListener);
        wStartDay.setCyclic(true);
        // Each day wheel is sized from its own year and month. For example, 2024 and 2 give 29
        // items, so a stored day that fits the month lands on its own item.
        wStartDay.setCurrentItem(mStartDay - 1);
        NumericWheelAdapter endNumericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(mEndYear + 1900, mEndMonth), "%02d");
        endNumericWheelAdapter.setLabel(" 日");
        wEndDay.setViewAdapter(endNumericWheelAdapter);
        wEndDay.setVisibleItems(3);
        wEndDay.addChangingListener(mEndDayListener);
        wEndDay.setCyclic(true);
        wEndDay.setCurrentItem(mEndDay - 1);
    }

    /**
     * Shared by both year listeners. It rebuilds the given day wheel to the month's length and
     * moves to the kept day, capped at that length. The year here is the full year, not the
     * offset.
     */
    private void resetDay(WheelView dayWheel, int year, int month, int day) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        dayWheel.setViewAdapter(numericWheelAdapter);
        dayWheel.setCurrentItem(Math.min(day, getDay(year, month)) - 1);
    }

    /**
     * Returns the month's length: 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for any other
     * value except 2. February gets 29 when the year divides by 4 and 28 otherwise, so (2024, 2)
     * gives 29 and (2023, 2) gives 28.
     */
    private int getDay(int year, int month) {
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return flag ? 29 : 28;
            default:
                return 30;
        }
    }

    /**
     * The year getters and setters convert between the full year and the stored offset:
     * setmStartYear(2024) stores 124 and getmStartYear returns 2024. Months and days pass through
     * unchanged and are 1-based.
     */
    public int getmStartYear() {
        return mStartYear + 1900;
    }

    /**
     * Setters only change the fields. The wheels read the fields in initView, so a call made after
     * the dialog is shown changes the reported date but does not move the wheels.
     */
    public void setmStartYear(int mStartYear) {
        this.mStartYear = mStartYear - 1900;
    }

    public int getmStartMonth() {
        return mStartMonth;
    }

    public void setmStartMonth(int mStartMonth) {
        this.mStartMonth = mStartMonth;
    }

    public int getmStartDay() {
        return mStartDay;
    }

    public void setmStartDay(int mStartDay) {
        this.mStartDay = mStartDay;
    }

    public int getmEndYear() {
        return mEndYear + 1900;
    }

    public void setmEndYear(int mEndYear) {
        this.mEndYear = mEndYear - 1900;
    }

    public int getmEndMonth() {
        return mEndMonth;
    }

    public void setmEndMonth(int mEndMonth) {
        this.mEndMonth = mEndMonth;
    }

    public int getmEndDay() {
        return mEndDay;
    }

    public void setmEndDay(int mEndDay) {
        this.mEndDay = mEndDay;
    }

    /**
     * Receives the two dates built by the sure button, start first.
     */
    public interface BtnSureListener {
        void onClick(String startDate, String endDate);
    }

    private BtnSureListener btnSureClickListener;

    public void setBtnSureClickListener(BtnSureListener btnSureClickListener) {
        this.btnSureClickListener = btnSureClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {//关闭
            dismiss();
        } else if (v.getId() == R.id.btnSure) {//确定
            Log.i(SelectDateDialog.class.getSimpleName(), "mStartYear=" + (mStartYear + 1900) + ", mStartMonth=" + mStartMonth + ", mStartDay=" + mStartDay + ", mEndYear=" + (mEndYear + 1900) + ", mEndMonth=" + mEndMonth + ", mEndDay=" + mEndDay);
            if (btnSureClickListener != null) {
                // Months and days under 10 get a leading zero, and the year is the offset plus
                // 1900, so offset 124, month 3 and day 5 become 2024-03-05.
                btnSureClickListener.onClick((mStartYear + 1900) + "-" + (mStartMonth < 10 ? "0" : "") + mStartMonth + "-" + (mStartDay < 10 ? "0" : "") + mStartDay, (mEndYear + 1900) + "-" + (mEndMonth < 10 ? "0" : "") + mEndMonth + "-" + (mEndDay < 10 ? "0" : "") + mEndDay);
            }
        }
    }
}
