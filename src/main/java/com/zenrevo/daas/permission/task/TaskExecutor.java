/*
 * Runs background work as an AsyncTask while a non-cancelable wait dialog is shown. Calls made
 * through execute() share one single-thread executor, so those tasks run one after another.
 * Subclasses supply doInBackground and onFinish; onFinish runs on the main thread after the dialog
 * closes.
 */
package com.zenrevo.daas.permission.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class TaskExecutor<T> extends AsyncTask<Void, Void, T> {
    /**
     * Static, so every subclass instance queues on this one thread.
     */
    private static Executor sExecutor = Executors.newSingleThreadExecutor();
    private Dialog mDialog;
    private Context context;

    public TaskExecutor(Context context) {
        mDialog = new WaitDialog(context);
        mDialog.setCancelable(false);//强制等待
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
        if(context instanceof Activity && ((Activity)context).isFinishing()) return;

        if (!mDialog.isShowing())
            mDialog.show();
    }

    @Override
    protected final void onPostExecute(T res) {
        // When the context is a finishing activity, the dialog is left alone and onFinish is
        // skipped, so the result is dropped.
        if(context instanceof Activity && ((Activity)context).isFinishing()) return;

        if (mDialog.isShowing())
            mDialog.dismiss();
        onFinish(res);
    }

    public final void execute() {
        executeOnExecutor(sExecutor);
    }

    protected abstract void onFinish(T result);
}
