/*
 * Popup that lists choices built either from a device property's enum range or from key/value
 * rows, and reports the tapped choice through one of two OnConfirm methods. The type field, which
 * starts at 0, picks the method. The PropertyBean form of initData leaves it alone, so only the
 * value is reported. The list form sets it to 1, so key and value are reported, and nothing sets
 * it back. Like the boolean popup, it dims the host window on construction and restores it on
 * dismiss.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.view.CommonDecoration;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;
import com.zenrevo.daas.guard.Scene.bean.WorkProperty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceEnumPopup1 extends PopupWindow implements View.OnClickListener {
    private  Activity mActivty;
    private View view;

    private RecyclerView myRecy;
    private DeviceWorkAdapter adapter;
    private int type;

    public DeviceEnumPopup1(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_deviceenum, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Consumes every touch and dismisses on a release outside the bounds of ll_pop_main.
        view.setOnTouchListener(new View.OnTouchListener() {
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
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);
         myRecy = view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        myRecy.addItemDecoration(new CommonDecoration(mActivty, 1, 1));
        adapter = new DeviceWorkAdapter();
        myRecy.setAdapter(adapter);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The else pairs with the inner type check, so with no listener nothing is
                // reported, but the popup still dismisses below.
                if (listener != null) if (type == 1)
                listener.confirm(((WorkProperty)DeviceEnumPopup1.this.adapter.getData().get(position)).getKey(),((WorkProperty)DeviceEnumPopup1.this.adapter.getData().get(position)).getValue());
                else listener.confirm(((WorkProperty)DeviceEnumPopup1.this.adapter.getData().get(position)).getValue());
                dismiss();
            }
        });
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    private OnConfirm listener;

    /**
     * Only types containing "enum" produce rows; for any other type the adapter keeps its previous
     * data. Example: the range ["low","high"] gives rows with keys "0" and "1" and values "low"
     * and "high". Each range element must be a String, or the cast throws.
     */
    public void initData(PropertyBean mTypeSpec) {
        if (mTypeSpec.getType().contains("enum")) {
            List<WorkProperty> datas = new ArrayList<>();
            for (int i = 0; i < mTypeSpec.getRange().size(); i++) {
                String value = (String) mTypeSpec.getRange().get(i);
                WorkProperty property = new WorkProperty();
                property.setKey(i + "");
                property.setValue(value);
                datas.add(property);
            }
            adapter.setNewData(datas);
        }

    }

    /**
     * Rows with fewer than two elements are skipped. Each kept row must be an ArrayList, or the
     * cast throws. Element 0 becomes the key and element 1 the value through string concatenation,
     * so [3, "Cool"] gives key "3" and value "Cool".
     */
    public void initData(List<List<Object>> listList) {
        type = 1;
        List<WorkProperty> datas = new ArrayList<>();
        for (int i = 0; i < listList.size(); i++) {
            if (listList.get(i).size()>0) {
                  ArrayList<Object> jsonElements = (ArrayList<Object>) listList.get(i);
            if (jsonElements.size()>1){
                WorkProperty property = new WorkProperty();
                property.setKey(jsonElements.get(0)+"");
                property.setValue(jsonElements.get(1)+"");
                datas.add(property);
            }
            }
        }
        adapter.setNewData(datas);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Implementers must provide both methods, because the type field decides at click time which
     * one is called.
     */
    public interface OnConfirm {
        void confirm(String pos);
        void confirm(String sencePos,String pos);
    }
}
