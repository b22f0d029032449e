/*
 * Shows a full-width popup listing household members, lets the user mark at most one of them, and
 * hands the marked member to an OnConfirm callback. Construction inflates the layout, wires the
 * two buttons and the list, and dims the host activity window. Dismissal restores full opacity.
 * setData fills the list. Selection state lives on the MemberBean objects themselves, so the
 * item-tap handler and the confirm button read and write the same flags through adapter.getData().
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.guard.mine.authority.TransferFeadOfHouseholdAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 描述：移交给共同住户成员窗
 */
public class TransferFeadOfHouseholdPopup extends PopupWindow implements View.OnClickListener {
    private Activity mActivty;
    private TransferFeadOfHouseholdAdapter adapter;
    private View view;
    private RecyclerView myRecy;
    private List<MemberBean> list;
    private OnConfirm listener;
    /**
     * -1 means no member has been found selected yet. onClick resets it on each confirm and sets it
     * when it finds a selected item.
     */
    private int position = -1;

    /**
     * Builds every view at once, so the popup can be shown right after construction; the activity
     * window is also dimmed here, not when the popup is shown.
     */
    public TransferFeadOfHouseholdPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_transferfeadofhousehold, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // 设置透明背景色
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);

        myRecy = view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        adapter = new TransferFeadOfHouseholdAdapter();
        myRecy.setAdapter(adapter);


        // 操作蒙版区域出现popupwindow消失
        view.setOnTouchListener(new View.OnTouchListener() {
            // Only ACTION_UP outside the ll_pop_main rectangle closes the popup: with top 200 and
            // bottom 800, a release at y 100 dismisses and one at y 500 does not. Returning true
            // consumes every touch on the content view.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are the bounds of ll_pop_main in content-view coordinates.
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 判断是否点击了popupWindow处即可
                    if ((y < top || y > bottom || x < left || x > right)) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        WindowManager.LayoutParams wl = mActivty.getWindow().getAttributes();
        wl.alpha = 0.3f;   //0.0-1.0
        mActivty.getWindow().setAttributes(wl);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = mActivty.getWindow().getAttributes();
                wl.alpha = 1f;
                mActivty.getWindow().setAttributes(wl);
            }
        });

        //适配器内单个item事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < TransferFeadOfHouseholdPopup.this.adapter.getData().size(); i++) {
                    if (position != i)
                        TransferFeadOfHouseholdPopup.this.adapter.getData().get(i).setSelected(false);
                }
                if (TransferFeadOfHouseholdPopup.this.adapter.getData().get(position).isSelected()) {
                    TransferFeadOfHouseholdPopup.this.adapter.getData().get(position).setSelected(false);
                } else {
                    TransferFeadOfHouseholdPopup.this.adapter.getData().get(position).setSelected(true);
                }
                TransferFeadOfHouseholdPopup.this.adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The same list object goes to the adapter, so any selected flags already set on these beans
     * are kept and are seen by confirm.
     */
    public void setData(List<MemberBean> list) {
        this.list = list;
        adapter.setNewData(list);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            // Dismissing first restores the window alpha before the listener runs; with no
            // listener or an empty list nothing else happens.
            dismiss();
            if (listener == null | (adapter.getData().size() == 0)) {
                return;
            }
            position = -1;
            // Scans every item and keeps the last selected index. The item handler allows at most
            // one, so this is that item, or -1, which shows a toast instead of calling back.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelected()) {
                    position = i;
                }
            }
            if (position==-1){
                ToastUtil1.s(mActivty.getResources().getString(R.string.please_select_one_member));
            }else {
                listener.confirm(adapter.getData().get(position));
            }
        }
    }


    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    public interface OnConfirm {
        void confirm(MemberBean bean);
    }
}
