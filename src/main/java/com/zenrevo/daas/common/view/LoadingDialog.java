/*
 * A ProgressDialog that shows its own inflated layout, with a text line for the loading message,
 * in place of the default content. The view is built in the constructor and set as the content on
 * every call to show. The dialog can be cancelled with back but not by touching outside it.
 */
package com.zenrevo.daas.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrevo.daas.common.R;

public class LoadingDialog extends ProgressDialog {
    View mView;
    TextView mLoadingTextView;

    public LoadingDialog(Context context) {
        // With an empty message, the text line keeps whatever visibility the layout gives it.
        this(context, "");
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.LoadingDialogStyle);
        mView = View.inflate(context, R.layout.dialog_loading_layout, null);
        mLoadingTextView = mView.findViewById(R.id.mLoadingTextView);
        // Calls this class's String overload, which skips both null and empty messages.
        setMessage(message == null ? null : message.toString());
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void show() {
        // A BadTokenException, thrown when the host window is no longer valid, is swallowed, so
        // show then does nothing.
        try {
            if (!isShowing()) {
                super.show();
            }
            // Runs even when the dialog is already showing, setting the same view again.
            setContentView(mView);
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (mLoadingTextView.getVisibility() != View.VISIBLE) {
                mLoadingTextView.setVisibility(View.VISIBLE);
            }

            mLoadingTextView.setText(msg);
        }
    }

    /**
     * The resource-id version always makes the text line visible, unlike the String version.
     */
    public void setMessage(int msg) {
        if (mLoadingTextView.getVisibility() != View.VISIBLE) {
            mLoadingTextView.setVisibility(View.VISIBLE);
        }
        mLoadingTextView.setText(msg);
    }
}
