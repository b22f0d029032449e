/*
 * A confirm dialog with a title, an optional cancel button and one action button. Each setter
 * either updates the live view, once initView has run in onCreate, or stores the value in a field
 * that initView applies, so callers can configure the dialog before or after show. The cancel
 * button always dismisses the dialog before its listener runs. The action button's listener is
 * attached as given and must dismiss the dialog itself if the dialog should close. setOneBtn hides
 * the cancel button and its divider line for a single-action prompt.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.guard.R;

public class PromptDialog extends Dialog {

    private TextView textTitle;

    private TextView textCancel;

    private TextView textClick;

    private View vLine;

    private String mTitle = "";

    private String mCancel = "";

    private String clickText = "";

    private View.OnClickListener clickListener;

    private View.OnClickListener cancelListener;

    private boolean oneBtn;

    /**
     * Boxed so that null can mean no colour was requested, in which case the layout's colour
     * stays.
     */
    private Integer cancelColor;

    public PromptDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mTitle);
        textCancel = findViewById(R.id.textCancel);
        textCancel.setText(mCancel);
        if (cancelColor != null) {
            textCancel.setTextColor(cancelColor);
        }
        // Cancel always closes the dialog, then tells the cancel listener if one is set.
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        textClick = findViewById(R.id.textClick);
        textClick.setText(clickText);
        // Nothing here dismisses the dialog on this tap; the caller's listener decides. With no
        // listener set, the button does nothing.
        textClick.setOnClickListener(clickListener);
        vLine = findViewById(R.id.vLine);
        if (oneBtn) {
            vLine.setVisibility(View.GONE);
            textCancel.setVisibility(View.GONE);
        }
    }

    /**
     * An overload of Dialog.setTitle: a String argument selects this method, which writes to the
     * layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        if (textTitle != null) {
            textTitle.setText(title);
        } else {
            mTitle = title;
        }
    }

    public void setCancelText(String cancel) {
        if (textCancel != null) {
            textCancel.setText(cancel);
        } else {
            mCancel = cancel;
        }
    }

    public void setClickText(String goText) {
        if (textClick != null) {
            textClick.setText(goText);
        } else {
            clickText = goText;
        }
    }

    /**
     * Before creation only a flag is kept, and initView hides both views when it reads the flag.
     */
    public void setOneBtn() {
        if (textCancel != null && vLine != null) {
            textCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            oneBtn = true;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        if (textClick != null) {
            textClick.setOnClickListener(clickListener);
        } else {
            this.clickListener = clickListener;
        }
    }

    /**
     * Unlike the other setters, this one only stores the value. That is enough because the cancel
     * click handler reads the field at tap time.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The colour of the cancel button's text.
     */
    public void setCancelTextStyle(int color) {
        if (textCancel != null) {
            textCancel.setTextColor(color);
        } else {
            cancelColor = color;
        }
    }
}
