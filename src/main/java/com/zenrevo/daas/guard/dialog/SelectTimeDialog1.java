/*
 * Shows a bottom-anchored dialog with two cyclic wheels, one for hour (0–23) and one for minute
 * (0–59), and passes the chosen time to a listener as an "HH:mm" string. The wheels are built in
 * onCreate. They start at mHour and mMinute if the caller set those before the first show, and
 * otherwise at the time read when the dialog object was constructed. Wheel listeners keep the two
 * fields in step with the wheels, and the sure button formats those fields. The close icon
 * dismisses the dialog without calling the listener.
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
 * 选择时间的Dialog
 */
public class SelectTimeDialog1 extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView imgClose;
    private WheelView wHour, wMinute;
    private Button btnSure;

    /**
     * Read once when the object is constructed, so the default time is the moment the dialog was
     * created, not the moment it is shown.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * -1 means "not set". initView then fills in the current hour or minute, so a value given
     * through setmHour or setmMinute before the first show is kept.
     */
    private int mHour = -1;
    private int mMinute = -1;
    private BtnSureListener btnSureClickListener;


    public SelectTimeDialog1(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time1);
        // Stretches the dialog across the screen width, sizes it to its content and pins it to the
        // bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        wHour = findViewById(R.id.wHour);

        wMinute = findViewById(R.id.wMinute);

        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        // Only unset fields take the calendar's value, which lets a preset hour or minute survive
        // this step.
        if (mHour == -1)
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (mMinute == -1)
            mMinute = calendar.get(Calendar.MINUTE);
        initHour();
        initMins();
    }


    private void initHour() {
        // The range starts at 0, so a wheel index equals the hour it shows: index 7 is "07 时".
        // Cyclic mode lets the wheel wrap from 23 back to 0.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        numericWheelAdapter.setLabel(" 时");
        wHour.setViewAdapter(numericWheelAdapter);
        wHour.setVisibleItems(3);
        wHour.addChangingListener(mHourListener);
        wHour.setCyclic(true);
        // mHour is used directly as the item index, which works because the adapter starts at 0.
        wHour.setCurrentItem(mHour);
    }

    private void initMins() {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
        numericWheelAdapter.setLabel(" 分");
        wMinute.setViewAdapter(numericWheelAdapter);
        wMinute.setVisibleItems(3);
        wMinute.addChangingListener(mMinuteListener);
        wMinute.setCyclic(true);
        wMinute.setCurrentItem(mMinute);
    }

    // Wheel listener
    private OnWheelChangedListener mHourListener = new OnWheelChangedListener() {
        // newValue is the wheel's item index, and it equals the hour because the adapter starts at
        // 0. The minute wheel follows the same rule over 0–59.
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mHour = newValue;
        }
    };
    // Wheel listener
    private OnWheelChangedListener mMinuteListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mMinute = newValue;
        }
    };

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgClose) {
            dismiss();
        } else if (resId == R.id.btnSure) {
            // The dialog is dismissed before the listener runs. Single digits get a leading zero:
            // hour 9 and minute 5 give "09:05", and hour 14 and minute 30 give "14:30".
            Log.i(SelectTimeDialog1.class.getSimpleName(), "mHour=" + mHour + ", mMinute=" + mMinute);
            dismiss();
            if (null != btnSureClickListener) {
                btnSureClickListener.onClick((mHour < 10 ? "0" : "") + mHour + ":" + (mMinute < 10 ? "0" : "") + mMinute);
            }
        }
    }

    public void setBtnSureClickListener(BtnSureListener btnSureClickListener) {
        this.btnSureClickListener = btnSureClickListener;
    }

    public interface BtnSureListener {
        void onClick(String time);
    }

    public int getmHour() {
        return mHour;
    }

    /**
     * This only sets the field. The wheels read it once in onCreate, so a call after the first
     * show does not move them, but onClick reports the new value until a wheel is turned.
     */
    public void setmHour(int mHour) {
        this.mHour = mHour;
    }

    public int getmMinute() {
        return mMinute;
    }

    public void setmMinute(int mMinute) {
        this.mMinute = mMinute;
    }
}
