/*
 * Shows a bottom-anchored, non-cyclic wheel list of items with a title, and reports the selected
 * index, not the item. The caller sets the title, list and starting position before the dialog is
 * first shown; onCreate reads them once to build the views. The wheel listener keeps curPosition
 * up to date. The sure button and the textHome view both dismiss the dialog and pass that index to
 * their own listener.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.view.wheelview.widget.OnWheelChangedListener;
import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表
 * 通用弹出框
 */

public class SelectListDialog<T> extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private TextView textTitle;
    private WheelView wheelView;
    private Button btnSure;

    private BtnSureListener btnSureClickListener;//确定按钮点击
    private TextHomeListener textHomeListener;//家庭管理点击

    /**
     * The dialog owns this list; setList replaces its contents instead of keeping the caller's
     * list.
     */
    private List<T> list = new ArrayList<>();
    private String title = "";
    /**
     * Index reported to both listeners; it stays 0 unless setCurPosition is called or the wheel
     * moves.
     */
    private int curPosition = 0;//滚轮选中的位置默认都是第一条
    private StringWheelAdapter stringWheelAdapter;

    private Context context;

    public SelectListDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        // The title is read only here, so setTitle after creation does not update the view.
        textTitle.setText(title);

        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        findViewById(R.id.textHome).setOnClickListener(this);

        wheelView = findViewById(R.id.wheelView);
        initData();
    }

    private void initData() {
        // The adapter is built over the internal list at creation time, so setList should run
        // before the first show().
        stringWheelAdapter = new StringWheelAdapter<>(context, list);
        wheelView.setViewAdapter(stringWheelAdapter);
        wheelView.setVisibleItems(5);
        wheelView.addChangingListener(mWheelviewListener);
        wheelView.setCyclic(false);//是否可循环滑动
        wheelView.setDrawShadows(false);//是否显示上下阴影
        // Places the wheel on the preset index before the user scrolls.
        wheelView.setCurrentItem(curPosition);
    }

    private OnWheelChangedListener mWheelviewListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            curPosition = newValue;
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<T> list) {
        // Clears and refills the same list object that the adapter was given, rather than swapping
        // in a new reference.
        this.list.clear();
        this.list.addAll(list);
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setOnBtnSureListener(BtnSureListener btnSureClickListener) {
        this.btnSureClickListener = btnSureClickListener;
    }

    public void setOnTextHomeListener(TextHomeListener textHomeListener) {
        this.textHomeListener = textHomeListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.btnSure) {
            // The dialog closes first, then the listener receives the index, so the listener can
            // open another dialog.
            dismiss();
            if (null != btnSureClickListener) {
                btnSureClickListener.onClick(curPosition);
            }
        } else if (id == R.id.textHome) {
            // Reports the same current index as the sure button, but through the separate textHome
            // listener.
            dismiss();
            if (null != textHomeListener) {
                textHomeListener.onClick(curPosition);
            }
        }
    }

    public interface BtnSureListener {
        void onClick(int curPosition);//返回当前列表选中的item的下标
    }

    public interface TextHomeListener {
        void onClick(int curPosition);
    }
}
