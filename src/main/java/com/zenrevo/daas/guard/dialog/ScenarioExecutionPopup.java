/*
 * Shows a full-width popup listing scene actions through ScenarioExecutionAdapter and tracks, per
 * action, which keys of its executor property map have been marked true. setData seeds rule
 * actions by mapping their entity id to false; initMap marks keys true from an entity's reported
 * state, and the two-argument setData marks every key true after a timer. All three work on the
 * adapter's data list, so setData must run before initMap has anything to match. The right button
 * dismisses the popup and then calls confirm on the listener.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.ScenarioExecutionAdapter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScenarioExecutionPopup extends PopupWindow implements View.OnClickListener{
    private Activity mActivty;
    private View view;
    private RecyclerView myRecy;
    private OnConfirm listener;
    private ScenarioExecutionAdapter adapter;
    private TextView tvRight;

    public ScenarioExecutionPopup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_scenarioexecution, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // Octal zero, a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(00000000));
        adapter = new ScenarioExecutionAdapter();
        myRecy = view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        myRecy.setAdapter(adapter);

        // Every touch is consumed, and a release outside ll_pop_main's bounds dismisses the popup.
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
        // The host window is dimmed at construction; the dismiss listener below restores full
        // opacity.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);

        tvRight = view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });




    }


    /**
     * Loads the list now, then after delayTime plus 5000 ms (e.g. 2000 becomes 7000) marks every
     * key of each action's map true, but only if the popup is still showing. The Handler binds to
     * the calling thread's looper, so call this from a thread that has one, such as the main
     * thread.
     */
    public void setData(List<SceneAction> data,long delayTime){
        this.setData(data);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (adapter!=null&&isShowing()){
                    for (int i=0;i<adapter.getData().size();i++){
                        Map<String, Object> executorProperty = adapter.getData().get(i).getExecutorProperty();
                        // A fresh map holding true for each existing key replaces the action's
                        // map, e.g. {id1=false} becomes {id1=true}.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        Set<String> strings = executorProperty.keySet();
                        for (String s:strings){
                            hashMap.put(s,true);
                            adapter.getData().get(i).setExecutorProperty(hashMap);
                            adapter.notifyDataSetChanged();
                        }

                    }


                }


            }
        }, delayTime+5*1000);




    }

    /**
     * Only actions whose executor is ruleTrigger, ruleEnable or ruleDisable get an entry: a
     * missing map is created first, then the entity id is put as false. Other actions pass through
     * untouched. The SceneAction objects in the caller's list are changed in place before the list
     * goes to the adapter.
     */
    public void setData(List<SceneAction> data){

        for (int i=0;i<data.size();i++){
            if (data.get(i).getActionExecutor().equals("ruleTrigger")|data.get(i).getActionExecutor().equals("ruleEnable")|data.get(i).getActionExecutor().equals("ruleDisable")){
                HashMap<String, Object> hashMap ;
                if (data.get(i).getExecutorProperty()==null){
                    hashMap = new HashMap<>();
                    data.get(i).setExecutorProperty(hashMap);

                }
                data.get(i).getExecutorProperty().put(data.get(i).getEntityId(),false);

            }

        }


        adapter.setNewData(data);
    }

    /**
     * Builds a state map, either parsed from execute as a JSON object or {entityId=false} when
     * execute is empty. For each adapter item with that entity id, it sets true every key that the
     * item's current map already has and installs the built map as the item's property. Example:
     * execute {"a":false,"b":false} against an item map holding only a gives {a=true, b=false}; if
     * no key matches, the item keeps its old map.
     */
    public void initMap(String entityId,String execute){
        Map<String,Object> stringMap  = new HashMap<>();
        if (TextUtils.isEmpty(execute)){
            stringMap.put(entityId,false);

        }else {
            stringMap = JSONObject.parseObject(execute, new TypeReference<Map<String,Object>>() {});

        }

        for (int i=0;i<adapter.getData().size();i++){

            if (entityId.equals(adapter.getData().get(i).getEntityId())){
                Set<String> strings = stringMap.keySet();
                Map<String, Object> executorProperty = adapter.getData().get(i).getExecutorProperty();
                for (String s:strings){
                    if (executorProperty.containsKey(s)){
                        stringMap.put(s,true);
                        adapter.getData().get(i).setExecutorProperty(stringMap);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

        }

    }

    /**
     * Changes only the label; a click still dismisses and calls confirm.
     */
    public void setRightButton(String right){
        tvRight.setText(right);
    }


    @Override
    public void onClick(View v) {
        // dismiss runs first, so the host window's opacity is restored even when no listener is
        // set.
        if (v.getId() == R.id.tv_right) {
            dismiss();
            if (listener == null) {
                return;
            }
            listener.confirm();
        }

    }

    public interface OnConfirm {
        void confirm();
        void onCancel();
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }


}
