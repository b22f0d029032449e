/*
 * Two-button permission dialog. Callers set the title, message, an extra view, permission names,
 * button labels and listeners before show(). onCreate inflates the layout, and init copies those
 * values into the views, adding one row for each permission name. Either button dismisses the
 * dialog first and then calls its listener. Unlike the necessary-permission dialog, show() leaves
 * cancelability as the caller set it. It then sets the window width to 80% of the screen width in
 * portrait or of the screen height in landscape.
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
import android.widget.TextView;

import com.zenrevo.daas.common.utils.ScreenUtil;

import java.util.List;

public class RuntimePermissionDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by init with one inflated row and one spacer for each permission name.
     */
    private LinearLayout mLlContainer;
    private String title;
    private String message;
    List<String> permissionNames;
    private String leftName;
    private String rightName;
    private onLeftListener leftListener;
    private onRightListener rightListener;
    private Context context;
    private View view;
    /**
     * Both buttons stay null until onCreate has run, which happens on the first show.
     */
    private Button bt_yes, bt_no;

    public RuntimePermissionDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public RuntimePermissionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setPermission(List<String> permissionNames) {

        this.permissionNames = permissionNames;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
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

    /**
     * Takes effect only once the dialog has been shown, because bt_no is null before init; an
     * earlier call is silently ignored.
     */
    public void setLeftvisibility(int b) {
        if (bt_no != null)
            bt_no.setVisibility(b);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_layout);
        // Looked up before init, because init fills this container.
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);

        init();


    }

    private void init() {
        if (!TextUtils.isEmpty(title)) {
            TextView tv_title = (TextView) findViewById(R.id.title);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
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
        if (view != null) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            ll.setVisibility(View.VISIBLE);
            ll.addView(view);
        }
        bt_yes = (Button) findViewById(R.id.bt_yes);
        bt_no = (Button) findViewById(R.id.bt_no);

        // Both buttons send their clicks to onClick, which tells them apart by view id.
        bt_yes.setOnClickListener(this);
        bt_no.setOnClickListener(this);

        // Each name adds a row and a spacer. Two names therefore give four children (row, spacer,
        // row, spacer), and each label is the name followed by a fixed suffix.
        if (permissionNames != null && permissionNames.size() > 0) {
            mLlContainer.removeAllViews(); // add前清除所有view
            for (int i = 0; i < permissionNames.size(); i++) {
                // Inflated with a null parent, so the root layout params of the item layout are
                // not taken from the container.
                View permissionview = getLayoutInflater().inflate(R.layout.permission_item, null);
                TextView tv_per = (TextView) permissionview.findViewById(R.id.tv_per);
                tv_per.setText(permissionNames.get(i) + "权限");
                mLlContainer.addView(permissionview);
                View permission_empty = getLayoutInflater().inflate(R.layout.permission_empty_view, null);
                mLlContainer.addView(permission_empty);
            }
        }
        // If no name was given, each button keeps its text from the layout.
        if (!TextUtils.isEmpty(rightName)) {
            bt_yes.setText(rightName);
        }
        if (!TextUtils.isEmpty(leftName)) {
            bt_no.setText(leftName);
        }


    }


    @Override
    public void onClick(View v) {

        // The dialog is dismissed before the listener runs, so the listener always acts with this
        // dialog already closed.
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

    public void CancelledOnTouchOutside(boolean b) {
        setCanceledOnTouchOutside(b);
    }

    /**
     * The width is computed with integer division before multiplying: a portrait width of 720 px
     * gives 720/10*8 = 576, and 725 px also gives 576. Failures while showing or sizing are
     * printed and swallowed.
     */
    public void show() {
        try {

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
