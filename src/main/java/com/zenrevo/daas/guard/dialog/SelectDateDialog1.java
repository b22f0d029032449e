/*
 * Shows a bottom-anchored dialog with three cyclic wheels for year, month and day, and reports the
 * chosen date as a yyyy-MM-dd string. When the dialog is created, initView fills in any unset
 * fields from the current date and then builds the year, month and day wheels in that order. Wheel
 * listeners write the chosen values back into the shared mYear, mMonth and mDay fields. The month
 * listener, and the year listener while February is selected, rebuild the day wheel so it matches
 * the month length. Preset values only take effect if the setters run before the dialog is first
 * shown.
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

/**
 * 选择日期
 * 精确到天
 * 当前日期默认选择
 */

public class SelectDateDialog1 extends Dialog implements View.OnClickListener {
    private ImageView imgClose;
    private WheelView wYear, wMonth, wDay;
    private Button btnSure;

    private BtnSureListener btnSureClickListener;//确定按钮点击
    private Context context;
    /**
     * Captured when the dialog is constructed, so the default selection is the date at
     * construction rather than the date at display.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * mYear is held as an offset from 1900, which equals its year-wheel index; mMonth runs 1–12;
     * mDay is 1-based. A value of -1 means the field was never set.
     */
    private int mYear = -1, mMonth = -1, mDay = -1;//当前选中的 年、月、日
    /**
     * A month change reported while initMonth positions the wheel only clears this flag, and
     * initMonth then clears it in any case. initDay is called after initMonth and
     * builds the day wheel itself.
     */
    private boolean monthFirst = true;//标志，初始化时不重复获取天

    public SelectDateDialog1(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date1);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        wYear = findViewById(R.id.wYear);
        wMonth = findViewById(R.id.wMonth);
        wDay = findViewById(R.id.wDay);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        // Only unset fields take the current date, so values passed through the setters before
        // show() are kept.
        if (mYear == -1) mYear = calendar.get(Calendar.YEAR) - 1900;
        if (mMonth == -1) mMonth = calendar.get(Calendar.MONTH) + 1;
        if (mDay == -1) mDay = calendar.get(Calendar.DAY_OF_MONTH);

        initYear();
        initMonth();
        initDay();
    }

    /**
     * 年
     */
    private void initYear() {
        // The adapter starts at 1900, so index i shows year 1900 + i. This is why mYear is stored
        // as an offset: setCurrentItem(mYear) selects the right row directly.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, 1900, 5000);
        yearAdapter.setLabel(" 年");
        wYear.setViewAdapter(yearAdapter);
        wYear.setVisibleItems(3);
        wYear.addChangingListener(mYearListener);
        wYear.setCyclic(true);//是否可循环滑动
        wYear.setCurrentItem(mYear);
    }

    private OnWheelChangedListener mYearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mYear = (newValue);
            // getDay depends on the year only for February, so other months need no rebuild here.
            if (mMonth == 2) {
                int days = getDay(mYear + 1900, mMonth);
                NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, days, "%02d");
                adapter.setLabel(" 日");
                wDay.setViewAdapter(adapter);
                // Example: with 2024-02-29 selected, moving to 2023 gives days = 28; since 29 >
                // 28, index 27 (day 28) is selected. This branch does not assign mDay itself.
                if (mDay > days) wDay.setCurrentItem(days - 1);
            }
        }
    };

    /**
     * 月
     */
    private void initMonth() {
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        monthAdapter.setLabel(" 月");
        wMonth.setViewAdapter(monthAdapter);
        wMonth.setVisibleItems(3);
        wMonth.addChangingListener(mMonthListener);
        wMonth.setCyclic(true);//是否可循环滑动
        // The wheel index is zero-based, so month 3 sits at index 2.
        wMonth.setCurrentItem(mMonth - 1);
        monthFirst = false;
    }

    private OnWheelChangedListener mMonthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Converts the zero-based index back to a 1-based month.
            mMonth = newValue + 1;
            if (!monthFirst) {
                // Example: switching to April gives 30 entries. The day wheel then goes back to
                // index 0, which is day 1.
                NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, getDay(mYear + 1900, mMonth), "%02d");
                adapter.setLabel(" 日");
                wDay.setViewAdapter(adapter);
                wDay.setCurrentItem(0);
            } else {
                monthFirst = false;
            }
        }
    };

    /**
     * 天
     */
    private void initDay() {
        // Runs after initMonth, so mMonth already holds the final month and the day count matches
        // it.
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, getDay(mYear + 1900, mMonth), "%02d");
        dayAdapter.setLabel(" 日");
        wDay.setViewAdapter(dayAdapter);
        wDay.setVisibleItems(3);
        wDay.addChangingListener(mDayListener);
        wDay.setCyclic(true);//是否可循环滑动
        // Day d is at index d - 1, for example day 15 at index 14.
        wDay.setCurrentItem(mDay - 1);
    }

    private OnWheelChangedListener mDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mDay = (newValue + 1);
        }
    };

    /**
     * 根据年月返回当月天数
     */
    private int getDay(int year, int month) {
        // Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 29 or 28 for month 2. Every other
        // value, including ones outside 1–12, gets the default of 30.
        int day = 30;
        boolean flag = false;
        // Any year divisible by 4 counts as leap here: 2024 % 4 == 0 gives 29 February days, and
        // 2023 gives 28.
        switch (year % 4) {//闰年2，28天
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
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    public int getmYear() {
        // Converts the stored offset back to a calendar year, for example 124 → 2024.
        return mYear + 1900;
    }

    public void setmYear(int mYear) {
        // Takes a full year and stores the offset, for example 2024 → 124, which is the matching
        // wheel index.
        this.mYear = mYear - 1900;
    }

    public int getmMonth() {
        return mMonth;
    }

    public void setmMonth(int month) {
        this.mMonth = month;
    }

    public int getmDay() {
        return mDay;
    }

    public void setmDay(int mDay) {
        this.mDay = mDay;
    }

    public void setBtnSureClickListener(BtnSureListener btnSureClickListener) {
        this.btnSureClickListener = btnSureClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.btnSure) {
            Log.i(SelectDateDialog1.class.getSimpleName(), "mYear=" + (mYear + 1900) + ", mMonth=" + mMonth + ", mDay=" + mDay);
            dismiss();
            if (btnSureClickListener != null) {
                // Zero-pads the month and day. Example: offset 124, month 3 and day 7 give
                // "2024-03-07". The dialog is dismissed before the listener runs.
                btnSureClickListener.onClick((mYear + 1900) + "-" + (mMonth < 10 ? "0" : "") + mMonth + "-" + ((mDay < 10) ? "0" : "") + mDay);
            }
        }
    }

    @Override
    public String toString() {
        return "SelectDateDialog1{" +
                "mYear=" + mYear +
                ", mMonth=" + mMonth +
                ", mDay=" + mDay +
                '}';
    }

    public interface BtnSureListener {
        void onClick(String date);//返回当前选中的yyyy-MM-dd格式日期
    }
}
