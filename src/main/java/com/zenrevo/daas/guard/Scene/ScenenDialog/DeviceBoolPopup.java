/*
 * Shows a full-width popup over an Activity where the user picks one of two fixed buttons or a row
 * from a list, and reports the choice as an integer through OnConfirm. Building the view in the
 * constructor dims the host window to 30% alpha straight away, before the popup is shown. The
 * dismiss listener restores full opacity, so the window stays dimmed from construction until the
 * popup closes. initData fills the list; with no listener set, every choice only closes the popup.
 */
package com.zenrevo.daas.guard.Scene.ScenenDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.DeviceBoolPopupAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DeviceBoolPopup extends PopupWindow implements View.OnClickListener {
    private TextView tvClose,tvOpen;
    private OnConfirm listener;
    private RecyclerView myRecy;
    private DeviceBoolPopupAdapter adapter;
    private View view;

    /**
     * Host activity whose window alpha is lowered when the popup is built and raised again when it
     * is dismissed.
     */
    private Activity mActivty;

    public DeviceBoolPopup(Activity activity){
        super(activity);
        mActivty=activity;
        initViewData();
    }

    private void initViewData(){
        view = View.inflate(mActivty, R.layout.popup_deviceswitch, null);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Consumes every touch on the root. Lifting a finger outside ll_pop_main closes the popup.
        // The bounds are relative to ll_pop_main's parent, so they match the touch only while
        // ll_pop_main sits directly in this root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Dims the host window as soon as the popup is constructed, not when it is shown;
        // onDismiss below undoes this.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);

        // tvOpen reports 0 and tvClose reports 1 in onClick.
        view.findViewById(R.id.tvOpen).setOnClickListener(this);
        view.findViewById(R.id.tvClose).setOnClickListener(this);

        tvClose=view.findViewById(R.id.tvClose);
        tvOpen=view.findViewById(R.id.tvOpen);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivty.getWindow().setAttributes(lp);
            }
        });


        myRecy = (RecyclerView) view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        adapter = new DeviceBoolPopupAdapter();
        myRecy.setAdapter(adapter);

        // A row tap reports its adapter position and then closes the popup; a null listener only
        // closes it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.confirm(position);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the adapter data; each inner list is one row, and DeviceBoolPopupAdapter decides
     * how a row is drawn.
     */
    public void initData(List<List<Object>> lis){

        adapter.setNewData(lis);

    }


    @Override
    public void onClick(View view) {

        // dismiss runs before the callback, so the window alpha is already back to 1 when confirm
        // runs; the row path calls back first and dismisses after.
        if(view.getId()==R.id.tvOpen){
            dismiss();
            if(listener == null){
                return;
            }
            listener.confirm(0);
        }else if(view.getId()==R.id.tvClose){
            dismiss();
            if(listener == null){
                return;
            }
            listener.confirm(1);
        }

    }

    public void setOnConfirm(OnConfirm listener){
        this.listener=listener;
    }

    public interface OnConfirm{
        /**
         * Receives 0 for tvOpen, 1 for tvClose, or the tapped row index, so 0 and 1 can come from
         * either a button or one of the first two rows.
         */
        public void confirm(int positon);
    }

}
