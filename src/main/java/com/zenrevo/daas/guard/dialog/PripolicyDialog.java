/*
 * A two-button agree/disagree dialog that closes on either tap and then reports the choice through
 * its own OnClickListener. The short constructor keeps the texts from the layout. The
 * five-argument constructor stores a title, body and both button labels, which initView applies in
 * onCreate. The listener is read only when a button is tapped, so it can be set at any time before
 * then.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

public class PripolicyDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private Button btnAgree;

    private Button btnUnAgree;

    private OnClickListener onClickListener;

    private String title, content, unAgree, agree;

    public PripolicyDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * The same dialog with its own title, text and button labels (the installer's confirmation).
     */
    public PripolicyDialog(Context context, String title, String content, String unAgree, String agree) {
        this(context);
        this.title = title;
        this.content = content;
        this.unAgree = unAgree;
        this.agree = agree;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pripolicy);
        initView();
    }

    private void initView() {
        btnAgree = findViewById(R.id.btnAgree);
        btnAgree.setOnClickListener(this);
        btnUnAgree = findViewById(R.id.btnUnAgree);
        btnUnAgree.setOnClickListener(this);
        // The title stands for all four texts. A non-null title means the five-argument
        // constructor was used, so each of its values is written; otherwise the layout's own texts
        // stay.
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
            ((TextView) findViewById(R.id.tv_content1)).setText(content);
            btnUnAgree.setText(unAgree);
            btnAgree.setText(agree);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAgree) {
            // Each button closes the dialog first and then calls the listener. With no listener
            // set, a tap only closes the dialog.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onAgreeClick();
            }
        } else if (v.getId() == R.id.btnUnAgree) {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onUnAgreeClick();
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for the two buttons; each method runs after the dialog has been dismissed.
     */
    public interface OnClickListener {

        void onAgreeClick();

        void onUnAgreeClick();
    }
}
