/*
 * Lets the user choose which weekdays a scene repeats on and hands the choice back as JSON.
 * Construction builds seven ValueRangeBean items, Sunday first through Saturday, then pre-selects
 * them from the loops string of an optional PreConditionExpr. A horizontal RecyclerView shows the
 * items through SceneConditionAdapter. Item taps toggle selection, but once any day is selected at
 * least one must stay selected. Confirm serializes the adapter's current list and passes it to
 * OnConfirm. Confirm, cancel and outside taps all dismiss the popup, which restores the dimmed
 * activity window.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.SceneConditionAdapter;
import com.zenrevo.daas.guard.Scene.ValueRangeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.scene.model.edit.PreConditionExpr;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义场景日期弹窗
 */
public class CustomScenenTimePopup extends PopupWindow implements View.OnClickListener {

    private Activity mActivty;
    private View view;
    private OnConfirm listener;
    private TextView tvConfirm;
    private RecyclerView myRecy;
    private SceneConditionAdapter adapter;
    /**
     * Backing list for the adapter; index 0 is Sunday and index 6 is Saturday, matching the
     * character order of the loops string.
     */
    private List<ValueRangeBean> valueRangeJson;
    /**
     * Null when the one-argument constructor is used, in which case no day starts selected.
     */
    private PreConditionExpr conditionExpr;

    public CustomScenenTimePopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    /**
     * Passing an existing condition pre-selects its days. conditionExpr is assigned before
     * initViewData runs because that method is where the selection is read.
     */
    public CustomScenenTimePopup(Activity mActivty,
                                 PreConditionExpr conditionExpr) {
        super(mActivty);
        this.mActivty = mActivty;
        this.conditionExpr = conditionExpr;
        initViewData();
    }


    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_customscenentime, null);
        setContentView(view);
        // 设置宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置 是否获得焦点
        setFocusable(true);
        // 设置 触摸外部后 关闭弹窗
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Views are looked up before the listeners are attached; tvConfirm and tvCancel both route
        // to onClick.
        tvConfirm = view.findViewById(R.id.tvConfirm);
        myRecy = view.findViewById(R.id.myRecy);


        // Consumes all touches on the root view; releasing a finger outside ll_pop_main's bounds
        // dismisses the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y_top = view.findViewById(R.id.ll_pop_main).getTop();
                int y_botom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < y_top || y > y_botom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // The activity is dimmed to 30% here at construction; the dismiss listener resets it to
        // 1.0.
        WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivty.getWindow().setAttributes(lp);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivty.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivty.getWindow().setAttributes(lp);
            }
        });

        tvConfirm.setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);

        valueRangeJson = new ArrayList<>();
        adapter = new SceneConditionAdapter();

        // Horizontal orientation lays the seven days out in a single scrollable row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivty);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        myRecy.setLayoutManager(linearLayoutManager);
        myRecy.setAdapter(adapter);

        // Builds one bean per day, Sunday through Saturday, and each bean's list holds the
        // localized day name twice.
        for (int i = 0; i < 7; i++) {
            ValueRangeBean valueRangeBean = new ValueRangeBean();
            List<Object> list = new ArrayList<>();
            switch (i) {
                case 0:
                    list.add(mActivty.getString(R.string.scene_sunday));
                    list.add(mActivty.getString(R.string.scene_sunday));
                    break;
                case 1:
                    list.add(mActivty.getString(R.string.scene_monday));
                    list.add(mActivty.getString(R.string.scene_monday));
                    break;
                case 2:
                    list.add(mActivty.getString(R.string.scene_tuesday));
                    list.add(mActivty.getString(R.string.scene_tuesday));
                    break;
                case 3:
                    list.add(mActivty.getString(R.string.scene_wednesday));
                    list.add(mActivty.getString(R.string.scene_wednesday));
                    break;
                case 4:
                    list.add(mActivty.getString(R.string.scene_thursday));
                    list.add(mActivty.getString(R.string.scene_thursday));
                    break;
                case 5:
                    list.add(mActivty.getString(R.string.scene_friday));
                    list.add(mActivty.getString(R.string.scene_friday));
                    break;
                case 6:
                    list.add(mActivty.getString(R.string.scene_saturday));
                    list.add(mActivty.getString(R.string.scene_saturday));
                    break;
            }
            valueRangeBean.setList(list);
            valueRangeJson.add(valueRangeBean);
        }

        // An empty or missing loops string leaves all seven days unselected.
        if (this.conditionExpr != null) {
            if (!TextUtils.isEmpty(this.conditionExpr.getLoops())) {
                // The three named patterns select the same days the general per-character loop
                // below would. For example, "1000001" selects Sunday (index 0) and Saturday (index
                // 6).
                if (this.conditionExpr.getLoops().equals("1111111")) {
                    //表示全选
                    valueRangeJson.get(0).setSelect(true);
                    valueRangeJson.get(1).setSelect(true);
                    valueRangeJson.get(2).setSelect(true);
                    valueRangeJson.get(3).setSelect(true);
                    valueRangeJson.get(4).setSelect(true);
                    valueRangeJson.get(5).setSelect(true);
                    valueRangeJson.get(6).setSelect(true);
                } else if (this.conditionExpr.getLoops().equals("1000001")) {
                    //表示周末
                    valueRangeJson.get(0).setSelect(true);
                    valueRangeJson.get(6).setSelect(true);
                } else if (this.conditionExpr.getLoops().equals("0111110")) {
                    //表示周中
                    valueRangeJson.get(1).setSelect(true);
                    valueRangeJson.get(2).setSelect(true);
                    valueRangeJson.get(3).setSelect(true);
                    valueRangeJson.get(4).setSelect(true);
                    valueRangeJson.get(5).setSelect(true);
                } else {
                    // Each '1' at positions 0 to 6 selects that day, so "0010100" selects Tuesday
                    // and Thursday. Characters past index 6 match no case and are ignored. A
                    // shorter string leaves the later days unselected.
                    for (int i = 0; i < this.conditionExpr.getLoops().length(); i++) {
                        String value = this.conditionExpr.getLoops().charAt(i) + "";
                        if (value.equals("1")) {
                            switch (i) {
                                //7个字符分别表示周日~周6  所以其实这里i=0代表啊周日
                                case 0:
                                    valueRangeJson.get(0).setSelect(true);
                                    break;
                                case 1:
                                    valueRangeJson.get(1).setSelect(true);
                                    break;
                                case 2:
                                    valueRangeJson.get(2).setSelect(true);
                                    break;
                                case 3:
                                    valueRangeJson.get(3).setSelect(true);
                                    break;
                                case 4:
                                    valueRangeJson.get(4).setSelect(true);
                                    break;
                                case 5:
                                    valueRangeJson.get(5).setSelect(true);
                                    break;
                                case 6:
                                    valueRangeJson.get(6).setSelect(true);
                                    break;
                            }
                        }
                    }

                }
            }
        }
        // The selection set above appears once this list is given to the adapter; later taps read
        // and change it through adapter.getData().
        adapter.setNewData(valueRangeJson);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counts the currently selected days before deciding whether the tap may toggle.
                int selectCount = 0;
                for (int i = 0; i < CustomScenenTimePopup.this.adapter.getData().size(); i++) {
                    if (CustomScenenTimePopup.this.adapter.getData().get(i).isSelect()) {
                        selectCount++;
                    }
                }

                // With two or more days selected, any tap toggles freely. For example, with Monday
                // and Friday selected, tapping Friday leaves only Monday.
                if (selectCount > 1){
                    // A full refresh redraws every day item so the new selected state shows.
                    CustomScenenTimePopup.this.adapter.getData().get(position).setSelect(!CustomScenenTimePopup.this.adapter.getData().get(position).isSelect());
                    CustomScenenTimePopup.this.adapter.notifyDataSetChanged();
                }else{
                    // With one or zero days selected, an unselected day can be added. Tapping the
                    // only selected day is refused with a toast, so the last day cannot be
                    // cleared.
                    if (!CustomScenenTimePopup.this.adapter.getData().get(position).isSelect()){
                        CustomScenenTimePopup.this.adapter.getData().get(position).setSelect(!CustomScenenTimePopup.this.adapter.getData().get(position).isSelect());
                        CustomScenenTimePopup.this.adapter.notifyDataSetChanged();
                    }else {
                        ToastUtil1.s(CustomScenenTimePopup.this.mActivty.getResources().getString(R.string.please_select_one_day));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the alpha is restored even with no listener. The JSON is then built
        // from the adapter's current items through JsonUtils.getJsonStr.
        if (v.getId() == R.id.tvConfirm) {
            dismiss();
            if (listener == null) {
                return;
            }
            listener.confirm(JsonUtils.getJsonStr(adapter.getData()));
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    /**
     * json is the serialized list of day items as they stand when confirm is tapped.
     */
    public interface OnConfirm {
        void confirm(String json);
    }
}
