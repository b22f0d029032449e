/*
 * Shows a dialog whose agree button stays disabled through a countdown, while cancel simply closes
 * it. onCreate resets the shared count to 5, and initView starts a Handler that ticks once a
 * second. Each tick lowers count and relabels the button until count reaches zero, when the button
 * is enabled and its text darkened. The agree listener may be set before or after the view exists;
 * before, it is held and attached in initView. Dismissing removes pending ticks so the countdown
 * stops.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

import java.lang.ref.WeakReference;

public class CancelDialog extends Dialog implements View.OnClickListener{
    private TextView textCancel, textAgree;
    /**
     * Static, so every instance shares it; onCreate sets it back to 5 before each countdown.
     */
    private static int count = 5;
    private MyHandler myHandler;
    private View.OnClickListener onAgreeListener;

    public CancelDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel);

        // Must be reset before initView, because the first tick is scheduled there.
        count = 5;
        initView();
    }

    private void initView(){
        textAgree = (TextView) findViewById(R.id.textAgree);
        if(onAgreeListener != null){
            textAgree.setOnClickListener(onAgreeListener);
        }
        textCancel = (TextView) findViewById(R.id.textCancel);
        textCancel.setOnClickListener(this);

        // The first tick comes 1000 ms later; each tick that leaves count above zero schedules the
        // next one.
        myHandler = new MyHandler(this);
        myHandler.sendEmptyMessageDelayed(0,1000);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removing every pending message stops the countdown so no tick reaches a
                // dismissed dialog.
                myHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.textCancel) {
            dismiss();
        }
    }

    /**
     * Before onCreate textAgree is null, so the listener is kept for initView; afterwards it is
     * attached directly and the stored field is left unchanged.
     */
    public void setOnAgreeListener(View.OnClickListener onAgreeListener) {
        if(textAgree != null){
            textAgree.setOnClickListener(onAgreeListener);
        }else{
            this.onAgreeListener = onAgreeListener;
        }
    }

    /**
     * Holds the dialog only weakly, so a queued tick does not keep a closed dialog reachable.
     */
    static class MyHandler extends Handler{
        private WeakReference<CancelDialog> weakReference;

        public MyHandler(CancelDialog activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CancelDialog activity = weakReference.get();
            // Example: starting at 5, ticks show 4, 3, 2, 1 in the label, and the fifth tick
            // reaches 0 and enables the button, about five seconds after onCreate. count still
            // drops when the dialog is gone, but no further tick is sent then.
            count--;
            if(activity != null){
                if(count <= 0){
                    activity.textAgree.setText("同意");
                    activity.textAgree.setEnabled(true);
                    activity.textAgree.setTextColor(Color.parseColor("#0F0F0F"));
                }else{
                    activity.textAgree.setText("同意 ("+count+"s)");
                    activity.textAgree.setEnabled(false);
                    sendEmptyMessageDelayed(0,1000);
                }
            }
        }
    }
}
