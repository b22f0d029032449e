/*
 * Shows a full-width list popup over an Activity for choosing one option and returns it as strings
 * through OnConfirm. initData(PropertyBean) builds options from an "enum" property's range, using
 * index keys. initData(List) builds key/value options from rows with at least two entries and
 * switches the popup into key/value mode. The type field set by that second loader decides which
 * confirm overload a row tap calls. Building the popup dims the host window to 30% alpha, and
 * dismissing it restores full opacity.
 */
package com.zenrevo.daas.guard.Scene.ScenenDialog;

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
import com.zenrevo.daas.guard.Scene.DeviceWorkAdapter;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;
import com.zenrevo.daas.guard.Scene.bean.WorkProperty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceEnumPopup extends PopupWindow  implements View.OnClickListener{
    private RecyclerView myRecy;
    private DeviceWorkAdapter adapter;
    private OnConfirm listener;
    private View view;

    private Activity mActivty;
    /**
     * Stays 0 until initData(List) sets it to 1; nothing resets it, so after that every row tap
     * calls the two-argument confirm.
     */
    private int type;

    public DeviceEnumPopup(Activity activity){
        super(activity);
        mActivty=activity;
        initViewData();
    }

    private void initViewData(){
        view = View.inflate(mActivty, R.layout.popup_deviceenum, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Consumes every touch; lifting outside ll_pop_main dismisses.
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

        // Dims the host window at construction time; the dismiss listener below restores alpha 1.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);


        myRecy = (RecyclerView) view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        myRecy.addItemDecoration(new CommonDecoration(mActivty, LinearLayoutManager.VERTICAL, 1));
        adapter = new DeviceWorkAdapter();
        myRecy.setAdapter(adapter);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivty.getWindow().setAttributes(lp);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // With type 1 the tapped WorkProperty's key and value are both sent; with any
                // other type only the value is sent, e.g. "high" from the enum loader.
                if (listener != null) {
                    if(type == 1){
                        listener.confirm(((WorkProperty) DeviceEnumPopup.this.adapter.getData().get(position)).getKey(), ((WorkProperty) DeviceEnumPopup.this.adapter.getData().get(position)).getValue());
                    }else{
                        listener.confirm(((WorkProperty) DeviceEnumPopup.this.adapter.getData().get(position)).getValue());
                    }

                }
                // Dismisses after the callback, whether or not a listener is set.
                dismiss();
            }
        });

    }


    public void setOnConfirm(OnConfirm listener){
        this.listener=listener;
    }

    /**
     * Only properties whose type string contains "enum" are loaded; for any other type the adapter
     * keeps its earlier data and type is left unchanged. A range of ["low","high"] becomes key "0"
     * with value "low" and key "1" with value "high".
     */
    public void initData(PropertyBean property) {

        if (property.getType().contains("enum")) {

            List<WorkProperty> lists = new ArrayList<>();
            for (int i = 0; i < property.getRange().size(); i++) {
                String key = property.getRange().get(i);
                WorkProperty property1 = new WorkProperty();
                property1.setKey(i + "");
                property1.setValue(key);
                lists.add(property1);
            }

            adapter.setNewData(lists);

        }

    }

    /**
     * Each row must be an ArrayList, because the cast below is unchecked. Rows with fewer than two
     * entries are skipped, and entries past the second are ignored. The row [3, "Auto"] becomes
     * key "3" and value "Auto" through string concatenation, so a null entry becomes the text
     * "null".
     */
    public void initData(List<List<Object>> temps) {
        type=1;

        List<WorkProperty> lists = new ArrayList<>();
        for (int i = 0; i < temps.size(); i++) {
            if(temps.get(i).size()<=0){
                continue;
            }
            ArrayList<Object> objects=(ArrayList)temps.get(i);
            if(objects.size()<=1){
                continue;
            }

            WorkProperty property1 = new WorkProperty();
            property1.setKey(objects.get(0)+"");
            property1.setValue(objects.get(1)+"");
            lists.add(property1);
        }

        adapter.setNewData(lists);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The one-argument form serves data from the enum loader and the two-argument form serves data
     * from the list loader, so an implementer has to handle both.
     */
    public interface OnConfirm{
        public void confirm(String key,String value);
        public void confirm(String value);
    }

}
