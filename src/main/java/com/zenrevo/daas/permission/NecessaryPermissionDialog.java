/*
 * Builds a modal dialog with one confirm button, an optional title, message and extra view, and
 * two fixed permission rows that are shown or hidden by name. Callers set the fields through the
 * setters before show(). The first show runs onCreate, and init then copies those fields into the
 * inflated views, so setters called after that do not change what is on screen. A click dismisses
 * the dialog before calling the matching listener. show() also forces the dialog to be
 * non-cancelable and sets the window width to 80% of the screen height in landscape or of the
 * screen width in portrait.
 */
package com.zenrevo.daas.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.utils.ScreenUtil;

import java.util.List;

public class NecessaryPermissionDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String message;
    /**
     * Holds display names, which are compared against localized string resources, not raw
     * permission strings.
     */
    List<String> permissionNames;
    private String leftName;
    private String rightName;
    private onLeftListener leftListener;
    private onRightListener rightListener;
    private Context context;
    private View view;
    private Button bt_yes;

    public NecessaryPermissionDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public NecessaryPermissionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPermission(List<String> permissionNames) {
        this.permissionNames = permissionNames;
    }

    public void addView(View view) {
        this.view = view;

    }


    public void setLeftListener(String name, onLeftListener listener) {
        this.leftName = name;
        this.leftListener = listener;
    }

    public void setRightListener(String name, onRightListener listener) {
        this.rightName = name;
        this.rightListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.necessary_permission_layout);

        init();


    }

    /**
     * Each block runs only when its field is set; TextUtils.isEmpty treats a null and an empty
     * title or message alike, so both are skipped.
     */
    private void init() {
        if (!TextUtils.isEmpty(title)) {
            TextView tv_title = (TextView) findViewById(R.id.title);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            // A title also gives the ll container a white background.
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (!TextUtils.isEmpty(message)) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            ll.setVisibility(View.VISIBLE);
            TextView tv_message = (TextView) findViewById(R.id.message);
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);

        }
        // An extra view is added to the same ll container that holds the message, and that
        // container is made visible.
        if (view != null) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            ll.setVisibility(View.VISIBLE);
            ll.addView(view);
        }

        // Only two rows exist, storage and microphone, and each is visible only when the list
        // holds its localized name. For example, a list holding just the storage name shows
        // rl_write and hides rl_voice. A null or empty list leaves both rows as the layout defines
        // them.
        if (permissionNames != null && permissionNames.size() > 0) {
            RelativeLayout rl_write = (RelativeLayout) findViewById(R.id.rl_write);
            RelativeLayout rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);

            if (permissionNames.contains(context.getString(R.string.permission_name_storage))) {
                rl_write.setVisibility(View.VISIBLE);
            } else {
                rl_write.setVisibility(View.GONE);
            }

            if (permissionNames.contains(context.getString(R.string.permission_name_microphone))) {
                rl_voice.setVisibility(View.VISIBLE);
            } else {
                rl_voice.setVisibility(View.GONE);
            }
        }
        bt_yes = (Button) findViewById(R.id.bt_yes);


        bt_yes.setOnClickListener(this);
        // If no right name was given, the button keeps its text from the layout.
        if (!TextUtils.isEmpty(rightName)) {
            bt_yes.setText(rightName);
        }


    }


    @Override
    public void onClick(View v) {

        // The dialog is dismissed before the listener runs, so any dialog the listener opens, or
        // any reference it clears, happens after this one is closed.
        if (v.getId() == R.id.bt_yes) {
            dismiss();
            if (rightListener != null) {
                rightListener.click(this);
            }

        } else if (v.getId() == R.id.bt_no) {
            dismiss();
            if (leftListener != null) {
                leftListener.click(this);
            }
        }

    }

    public interface onLeftListener {
        void click(Dialog dialog);
    }

    public interface onRightListener {
        void click(Dialog dialog);
    }

    /**
     * show() sets outside-touch cancelling back to false, so a true value survives only if it is
     * set after show.
     */
    public void CancelledOnTouchOutside(boolean b) {
        setCanceledOnTouchOutside(b);
    }

    /**
     * Sets the dialog non-cancelable, calls super.show(), then resizes the window. The width is
     * computed with integer division before multiplying: a portrait width of 1080 px gives
     * 1080/10*8 = 864, and 1085 px also gives 864 because the remainder is dropped first.
     */
    public void show() {
        try {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            super.show();
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (context.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                lp.width = ScreenUtil.getScreenHeight(context) / 10 * 8;
            } else {
                lp.width = ScreenUtil.getScreenWidth(context) / 10 * 8;
            }
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
