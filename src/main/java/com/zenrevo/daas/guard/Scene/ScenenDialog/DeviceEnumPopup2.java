/*
 * Lets the user pick a duration on three number pickers for hours, minutes and seconds, then
 * returns it as total seconds, readable text and a calculation type. initData sizes the hour
 * picker from the bean's maximum seconds, stores the calculation type and preselects all three
 * pickers when the time window is non-zero. Each picker's listener writes its own field, and
 * btnConfirm reads those fields, so the result follows the last selections the pickers reported.
 * The host window is dimmed to 30% alpha at construction and restored on dismiss.
 */
package com.zenrevo.daas.guard.Scene.ScenenDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.NumPickView;
import com.zenrevo.daas.guard.Scene.bean.DeviceSchemaBean;

public class DeviceEnumPopup2 extends PopupWindow implements View.OnClickListener {

    private OnConfirm listener;
    private View view;
    private NumPickView pick1,pick2,pick3;

    private Activity mActivty;

    /**
     * Each starts at 0 and changes only when its picker reports a selection; onClick uses them as
     * they stand.
     */
    private int hour,minute,second;
    /**
     * Copied from the bean in initData and passed unchanged to confirm; it stays null if initData
     * was never called.
     */
    private String calType;
    /**
     * Set from the constructor or the setter and returned by getSceneType; nothing else in this
     * class reads it.
     */
    private int SceneType;

    public DeviceEnumPopup2(Activity activity){
        super(activity);
        mActivty=activity;
        initViewData();
    }

    public DeviceEnumPopup2(Activity activity,int sceneType){
        super(activity);
        mActivty=activity;
        SceneType=sceneType;
        initViewData();
    }

    private void initViewData(){
        view = View.inflate(mActivty, R.layout.pop_device_enum_two, null);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Consumes every touch; lifting outside ll_pop_main dismisses.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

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



        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);

        pick1=view.findViewById(R.id.pick1);
        pick2=view.findViewById(R.id.pick2);
        pick3=view.findViewById(R.id.pick3);

        pick1.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int selected) {
                hour=selected;
            }
        });
        pick2.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int selected) {
                minute=selected;
            }
        });
        pick3.setOnSelectNumListener(new NumPickView.OnSelectNumListener() {
            @Override
            public void onSelected(int selected) {
                second=selected;
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(R.id.btnCancel == v.getId()){
            dismiss();
        }else if(R.id.btnConfirm == v.getId()){

            if(listener != null){
                // Computed in int arithmetic and then widened to long, e.g. 1 h, 2 min and 5 s
                // give 3600 + 120 + 5 = 3725.
                long times=hour*60*60+minute*60+second;
                // Only non-zero parts are appended, each followed by its unit string. 0 h, 2 min
                // and 5 s give "2" plus the minute text, then "5" plus the second text; all zeros
                // give an empty string.
                StringBuilder builder=new StringBuilder();
                if(hour != 0){
                    builder.append(hour).append(mActivty.getResources().getString(R.string.time));
                }

                if(minute != 0){
                    builder.append(minute).append(mActivty.getResources().getString(R.string.branch));
                }

                if(second != 0){
                    builder.append(second).append(mActivty.getResources().getString(R.string.second));
                }
                listener.confirm(times,calType,builder.toString());
            }
            dismiss();
        }
    }

    public void setOnConfirm(OnConfirm listener){
        this.listener=listener;
    }

    /**
     * 条件界面，初始化
     */
    public void initData(DeviceSchemaBean bean){
        calType=bean.getCondCalExtraInfo().getCalType();
        // The cast applies before the division. A maximum of 7200 s gives 7200/3600 + 1 = 3 for
        // setTotalNum, and 5400 s also gives 2 rather than 1.
        int num=(int)bean.getCondCalExtraInfo().getMaxSeconds()/3600+1;
        pick1.setTotalNum(num);

        /**
         * 在时间窗有数据的情况下，
         */
        if(bean.getTimeWindow() == 0){
            // A zero time window skips preselection and leaves the pickers as they are.
            return;
        }

        /**
         * 当时间窗秒数小于60秒。
         */
        if(bean.getTimeWindow()<60){
            pick1.select(0);
            pick2.select(0);
            // Any window below 60 goes entirely to the seconds picker; the string round trip turns
            // the window value into an int.
            pick3.select(Integer.valueOf(bean.getTimeWindow()+""));
        }else if(bean.getTimeWindow()>59 && bean.getTimeWindow()<3600){//当时间窗秒数不小于60秒 小于 3600
            pick1.select(0);
            int total=Integer.valueOf(bean.getTimeWindow()+"");
            // e.g. 125 s selects 0 hours, 125/60 = 2 minutes and 125 % 60 = 5 seconds.
            pick2.select(total/60);
            pick3.select(total%60);
        }else if(bean.getTimeWindow()>3599){//当时间窗秒数不小于3600
            int total=Integer.valueOf(bean.getTimeWindow()+"");
            // e.g. 3725 s gives 3725/3600 = 1 hour and a remainder of 125, which splits into
            // 125/60 = 2 minutes and 125 % 60 = 5 seconds.
            int hours=total/3600;//得出小时
            int hour_seconds=total%3600;//跟小时取模的数量
            int minutes=hour_seconds/60;//得出多少个分钟
            pick1.select(hours);
            pick2.select(minutes);
            pick3.select(hour_seconds%60);
        }




    }

    public interface OnConfirm{
        public void confirm(long time,String calType,String showText);
    }

    public int getSceneType() {
        return SceneType;
    }

    public void setSceneType(int sceneType) {
        SceneType = sceneType;
    }
}
