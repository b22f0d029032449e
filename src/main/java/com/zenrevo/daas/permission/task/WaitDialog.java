/*
 * A spinner-style progress dialog that a touch outside its window does not close; all other
 * behaviour is ProgressDialog's own.
 */
package com.zenrevo.daas.permission.task;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a TaskExecutor runs.
 */
@SuppressWarnings("deprecation")
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCanceledOnTouchOutside(false);
    }
}
