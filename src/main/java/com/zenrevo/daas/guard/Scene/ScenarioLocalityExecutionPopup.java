/*
 * Shows a popup listing scene actions while they run, and reports whether all of them finished.
 * The caller fills it with setData, which wraps each action with state -1 (in progress). initMap
 * then sets matching actions to state 1 as execution results arrive, and the timed setData
 * overload marks the rest as failed (0) after a delay. Showing the popup dims the host window to
 * 30% alpha, and dismissing restores it. Pressing the right button dismisses the popup, sets
 * isPass to true only if every item has state 1, then calls the listener's confirm.
 */
package com.zenrevo.daas.guard.Scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.CustomSceneAction;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScenarioLocalityExecutionPopup extends PopupWindow implements View.OnClickListener {
    private RecyclerView myRecy;
    private Activity mActivty;
    private View view;
    public ScenarioLocalityExecutionAdapter adapter;
    private TextView tvRight;
    private OnConfirm listener;
    /**
     * Result of the last right-button press: true only when every listed action reached state 1.
     * Callers read it through isPass after confirm fires.
     */
    private boolean isPass;


    public ScenarioLocalityExecutionPopup(@NonNull Activity context) {
        super(context);
        mActivty = context;
        initViewData();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViewData() {
        view = View.inflate(mActivty, R.layout.popup_locality_scenarioexecution, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        android.graphics.drawable.ColorDrawable dw = new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT);
        setBackgroundDrawable(dw);

        adapter = new ScenarioLocalityExecutionAdapter();
        myRecy = view.findViewById(R.id.myRecy);

        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        myRecy.setAdapter(adapter);



        // The content view spans the full width, so taps beside the ll_pop_main panel still land
        // here. An ACTION_UP outside the panel's bounds dismisses the popup. Returning true
        // consumes every touch on this view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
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

        tvRight = view.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        // Restores full opacity on the host window, undoing the dimming from showAtLocation,
        // whichever way the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = mActivty.getWindow().getAttributes();
                attributes.alpha = 1f;
                mActivty.getWindow().setAttributes(attributes);
            }
        });


    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only when the show actually took effect.
        if (isShowing()) {
            WindowManager.LayoutParams attributes = mActivty.getWindow().getAttributes();
            attributes.alpha = 0.3f;
            mActivty.getWindow().setAttributes(attributes);
        }
    }

    /**
     * stopTime is a delay in milliseconds from this call. With 5000, any action still at -1 or 0
     * after five seconds is set to 0, while actions that initMap already set to 1 keep their tick.
     * The timeout does nothing if the popup is no longer showing. new Handler() binds to the
     * calling thread's looper, so call this from a thread that has one, normally the UI thread.
     */
    public void setData(List<SceneAction> list, long stopTime) {
        setData(list);
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // after the timeout, mark every action that has not completed as failed
                        if (adapter != null && isShowing()) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).state != 1) {
                                    adapter.getData().get(i).state = 0;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                stopTime);
    }

    /**
     * Replaces the list contents. Every action starts at state -1, so its row shows the spinning
     * loading icon.
     */
    public void setData(List<SceneAction> list) {
        List<CustomSceneAction> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomSceneAction sceneAction = new CustomSceneAction();
            sceneAction.mSceneAction = list.get(i);
            sceneAction.state = -1;
            mList.add(sceneAction);
        }
        adapter.setNewData(mList);
    }

    /**
     * Marks actions as executed from one result event. With an empty actionExecutor the only key
     * checked is EntityId itself; otherwise the JSON text is parsed as an object and its keys are
     * checked. An item matches when its entity id equals EntityId and its executor property map
     * contains any of those keys. For example, id "d1" with JSON {"1":true} and executorProperty
     * {"1":true} sets that item to state 1.
     */
    public void initMap(String EntityId, String actionExecutor) {
        Map<String, Object> map = null;
        if (TextUtils.isEmpty(actionExecutor)) {
            map = new HashMap<>();
            map.put(EntityId, false);
        } else {
            map = JSONObject.parseObject(actionExecutor, new TypeReference<Map<String, Object>>() {
            });
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (EntityId.equals(adapter.getData().get(i).mSceneAction.getEntityId())) {
                Set<String> keys = map.keySet();
                Map<String, Object> executorProperty = adapter.getData().get(i).mSceneAction.getExecutorProperty();
                for (String key : keys) {
                    if (executorProperty.containsKey(key)) {
                        map.put(key, true);
                        adapter.getData().get(i).state = 1;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setRightButton(String name) {
        tvRight.setText(name);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // The popup is dismissed before the listener check, so the button always closes it.
            // isPass is only recomputed when a listener is set.
            dismiss();
            if (listener == null) {
                return;
            }
            // Any item not at state 1, whether still loading (-1) or failed (0), makes the result
            // false. An empty list gives true.
            boolean pass = true;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).state != 1) {
                    pass = false;
                }
            }
            isPass = pass;
            listener.confirm();
        }

    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    /**
     * Callback for the right button, called after the popup has been dismissed and isPass updated.
     */
    public interface OnConfirm {
        void confirm();

        void onCancel();
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

}
