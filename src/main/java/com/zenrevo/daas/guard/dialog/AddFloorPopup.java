/*
 * Full-width popup that offers a fixed list of floor names and hands the user's answer to the host
 * through OnConfirm. Tapping an item dismisses and passes that floor name. The right button
 * dismisses and passes an empty string, and the left one dismisses and calls Cancel. Showing
 * through either overridden show method dims the activity window to 0.3 alpha, and the dismiss
 * listener restores full opacity. A touch released outside the main panel also dismisses.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.authority.AddFloorAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddFloorPopup extends PopupWindow implements View.OnClickListener{
    private View view;
    private Activity mActivty;
    private EditText etNickname;
    private RecyclerView myRecy;
    private AddFloorAdapter adapter;
    private List<String> data;
    /**
     * Receives the chosen floor or the cancel, and each callback path checks it for null first.
     */
    private OnConfirm listener;
    public AddFloorPopup(Activity activity) {
        super(activity);
        mActivty=activity;
        initViewData();

    }

    private void initViewData() {
        view= View.inflate(mActivty, R.layout.popup_addfloor,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        etNickname=view.findViewById(R.id.etNickname);
        adapter=new AddFloorAdapter();
        myRecy=view.findViewById(R.id.myRecy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivty);
        myRecy.setLayoutManager(layoutManager);
        myRecy.setAdapter(adapter);
        data=new ArrayList<>();
        // initData has already filled the list and handed it to the adapter; this call repeats
        // that with the same list.
        initData();
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String s=(String)adapter.getData().get(i);
                // With no listener the tap is ignored and the popup stays open.
                if (listener==null){
                    return;
                }
                // Dismissing first restores the window's opacity before the host reacts to the
                // choice.
                dismiss();
                listener.confirm(s);

            }
        });

        view.findViewById(R.id.tv_right).setOnClickListener(this);
        // dismiss when a touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_pop_main).getTop();
                int y=0;
                y=view.findViewById(R.id.ll_pop_main).getBottom();
                int x=0;
                x=view.findViewById(R.id.ll_pop_main).getLeft();
                int x1=0;
                x1=view.findViewById(R.id.ll_pop_main).getRight();
                int sx = (int) event.getX();
                int sy = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (sy < height || sy > y ||sx < x || sx > x1) {
                        dismiss();
                    }
                }
                // Consuming the down event is what lets the later ACTION_UP reach this listener.
                return true;
            }
        });
        //popupWindow隐藏时恢复屏幕正常透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Writes the attributes back with alpha 1, undoing dimBackground.
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = (float) 1;
                mActivty.getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBackground();
    }

    private void dimBackground() {
        //设置背景色
        // Dims the activity window to 0.3 alpha each time the popup is shown.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = (float) 0.3;
        mActivty.getWindow().setAttributes(params);
    }

    public void initData() {
        // Clearing first means a repeat call does not duplicate entries. The order added is the
        // on-screen order: five floors, then two underground ones.
        data.clear();
        data.add(mActivty.getResources().getString(R.string.floor_1));
        data.add(mActivty.getResources().getString(R.string.floor_2));
        data.add(mActivty.getResources().getString(R.string.floor_3));
        data.add(mActivty.getResources().getString(R.string.floor_4));
        data.add(mActivty.getResources().getString(R.string.floor_5));
        data.add(mActivty.getResources().getString(R.string.underground_floor));
        data.add(mActivty.getResources().getString(R.string.underground_floor2));
        adapter.setNewData(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_left){
            dismiss();
            if (listener==null){
                return;
            }
            listener.Cancel();
        }else  if (v.getId()==R.id.tv_right){
            dismiss();
            if (listener==null){
                return;
            }
            // The right button confirms with an empty string, so the host has to tell "" apart
            // from a real floor name.
            listener.confirm("");
        }
    }

    public void setOnConfirm(OnConfirm confirmnt){
        listener=confirmnt;
    }
    public interface OnConfirm{
        public void confirm(String name);
        public void Cancel();
    }
}
