/*
 * Shows a bottom-anchored dialog with four cyclic wheels for the start and end hour and minute,
 * and reports both times as HH:mm strings. initView fills any field still at -1 with the current
 * time and then builds the hour wheels followed by the minute wheels. Each wheel's listener stores
 * its index as the selected value in its own field. The sure button formats the four fields and
 * passes them to BtnSureListener. Setters must run before the first show() to change the initial
 * selection.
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
 * 选择时间
 * 精确到分钟
 * 当前时间默认选中
 */

public class SelectTimeDialog extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private WheelView wStartHour, wStartMinute, wEndHour, wEndMinute;
    private Button btnSure;

    private BtnSureListener btnSureClickListener;//确定按钮点击
    private Context context;
    /**
     * Captured at construction, so the default start and end times are the time the dialog was
     * created.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * -1 means unset; set values are plain clock numbers, hours 0–23 and minutes 0–59.
     */
    private int mStartHour = -1, mStartMinute = -1, mEndHour = -1, mEndMinute = -1;//当前选中的 开始时、分，结束时、分

    public SelectTimeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        wStartHour = findViewById(R.id.wStartHour);
        wStartMinute = findViewById(R.id.wStartMinute);
        wEndHour = findViewById(R.id.wEndHour);
        wEndMinute = findViewById(R.id.wEndMinute);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        // Start and end both default to the same current time. Only fields left at -1 are
        // replaced.
        if (mStartHour == -1) mStartHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (mStartMinute == -1) mStartMinute = calendar.get(Calendar.MINUTE);
        if (mEndHour == -1) mEndHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (mEndMinute == -1) mEndMinute = calendar.get(Calendar.MINUTE);

        initHour();
        initMins();
    }

    /**
     * 时
     */
    private void initHour() {
        // The range starts at 0, so the wheel index equals the hour itself and
        // setCurrentItem(mStartHour) needs no offset.
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        hourAdapter.setLabel(" 时");
        wStartHour.setViewAdapter(hourAdapter);
        wStartHour.setVisibleItems(3);
        wStartHour.addChangingListener(mStartHourListener);
        wStartHour.setCyclic(true);
        wStartHour.setCurrentItem(mStartHour);

        // The start and end hour wheels share one adapter instance; each keeps its own listener
        // and position.
        wEndHour.setViewAdapter(hourAdapter);
        wEndHour.setVisibleItems(3);
        wEndHour.addChangingListener(mEndHourListener);
        wEndHour.setCyclic(true);
        wEndHour.setCurrentItem(mEndHour);
    }

    /**
     * 分
     */
    private void initMins() {
        // Same layout as the hours: index equals minute, and both minute wheels share this
        // adapter.
        NumericWheelAdapter mininuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
        mininuteAdapter.setLabel(" 分");
        wStartMinute.setViewAdapter(mininuteAdapter);
        wStartMinute.setVisibleItems(3);
        wStartMinute.addChangingListener(mStartMinuteListener);
        wStartMinute.setCyclic(true);
        wStartMinute.setCurrentItem(mStartMinute);

        wEndMinute.setViewAdapter(mininuteAdapter);
        wEndMinute.setVisibleItems(3);
        wEndMinute.addChangingListener(mEndMinuteListener);
        wEndMinute.setCyclic(true);
        wEndMinute.setCurrentItem(mEndMinute);
    }

    private OnWheelChangedListener mStartHourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The index is stored directly because index and value are the same in a 0-based
            // range.
            mStartHour = (newValue);
        }
    };

    private OnWheelChangedListener mStartMinuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mStartMinute = (newValue);
        }
    };

    private OnWheelChangedListener mEndHourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mEndHour = (newValue);
        }
    };

    private OnWheelChangedListener mEndMinuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mEndMinute = (newValue);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.btnSure) {
            Log.i(SelectTimeDialog.class.getSimpleName(), "mStartHour=" + mStartHour + ", mStartMinute=" + mStartMinute + ", mEndHour=" + mEndHour + ", mEndMinute=" + mEndMinute);
            if (btnSureClickListener != null) {
                // Each part is zero-padded to two digits. Example: start 9:05 and end 18:30 give
                // "09:05" and "18:30". Start and end are kept separately; nothing here compares
                // them. This branch does not dismiss the dialog.
                btnSureClickListener.onClick((mStartHour < 10 ? "0" : "") + mStartHour + ":" + (mStartMinute < 10 ? "0" : "") + mStartMinute, (mEndHour < 10 ? "0" : "") + mEndHour + ":" + (mEndMinute < 10 ? "0" : "") + mEndMinute);
            }
        }
    }

    public void setBtnSureClickListener(BtnSureListener btnSureClickListener) {
        this.btnSureClickListener = btnSureClickListener;
    }

    public int getmStartHour() {
        return mStartHour;
    }

    public void setmStartHour(int mStartHour) {
        // Initial-selection setters; they affect the wheels only if called before onCreate, and
        // they take raw hour and minute values.
        this.mStartHour = mStartHour;
    }

    public int getmStartMinute() {
        return mStartMinute;
    }

    public void setmStartMinute(int mStartMinute) {
        this.mStartMinute = mStartMinute;
    }

    public int getmEndHour() {
        return mEndHour;
    }

    public void setmEndHour(int mEndHour) {
        this.mEndHour = mEndHour;
    }

    public int getmEndMinute() {
        return mEndMinute;
    }

    public void setmEndMinute(int mEndMinute) {
        this.mEndMinute = mEndMinute;
    }

    public interface BtnSureListener {
        void onClick(String startTime, String endTime);//返回HH:mm格式的开始时间、结束时间
    }
}
