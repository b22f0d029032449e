/*
 * Lets the user choose an integer from 0 up to a property's maxlen on a seek bar and returns it
 * through OnConfirm when btnConfirm is tapped. initData sets the bar's range and labels and
 * installs the change listener, which keeps pr and the progress label in step. onClick then sends
 * pr. The host window is dimmed to 30% alpha when the popup is built and restored when it is
 * dismissed.
 */
package com.zenrevo.daas.guard.Scene.ScenenDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;

public class DeviceStringPopup extends PopupWindow implements View.OnClickListener {
    private SeekBar seekBar;
    private TextView tvMin,tvMax,tvProgress;
    private OnConfirm listener;
    private View view;

    /**
     * Last progress reported by the seek bar listener; it starts at 0 and is the value confirm
     * sends.
     */
    private int pr;

    private Activity mActivty;

    public DeviceStringPopup(Activity activity){
        super(activity);
        mActivty=activity;
        initViewData();
    }

    private void initViewData(){
        view = View.inflate(mActivty, R.layout.popup_devicevalue, null);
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

        // Dims the host window at construction time; the dismiss listener below puts alpha back to
        // 1.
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


        seekBar=(SeekBar) view.findViewById(R.id.seekBar);
        tvMin=view.findViewById(R.id.tvMin);
        tvMax=view.findViewById(R.id.tvMax);
        tvProgress=view.findViewById(R.id.tvProgress);

        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(R.id.btnCancel == v.getId()){
            dismiss();
        }else if(R.id.btnConfirm == v.getId()){
            if(listener != null){
                // Sends the value the listener last stored, which is 0 if the bar was never moved.
                listener.confirm(pr);
            }

            dismiss();
        }
    }

    public void setOnConfirm(OnConfirm listener){
        this.listener=listener;
    }

    /**
     * maxlen is read as a string: it is shown in tvMax as it is and parsed with Integer.valueOf
     * for the bar maximum. "20" gives a range of 0 to 20, while a non-numeric value throws
     * NumberFormatException before any label is set.
     */
    public void initData(PropertyBean bean){

        seekBar.setMin(0);
        seekBar.setMax(Integer.valueOf(bean.getMaxlen()));

        seekBar.setProgress(0);
        tvMin.setText("0");
        tvMax.setText(bean.getMaxlen());
        tvProgress.setText("0");

        // On the first call the listener is attached after setProgress(0), so that reset does not
        // pass through it; pr already starts at 0.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes as well as drags, so the label and pr always show
                // the same number.
                tvProgress.setText(progress+"");
                pr=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    public interface OnConfirm{
        public void confirm(int value);
    }
}
