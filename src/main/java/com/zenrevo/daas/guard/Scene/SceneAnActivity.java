/*
 * Lets the user pick existing scenes that have conditions and choose, for each one, whether a new
 * scene should enable or disable it. Scenes are loaded for the homeId passed in the intent.
 * Tapping an unselected row opens a two-choice popup that sets the scene's enabled flag and then
 * selects the row; tapping a selected row unselects it. Confirming turns each selected scene into
 * a "ruleEnable" or "ruleDisable" action and passes the list as JSON to CreateScenenActivity. The
 * enabled flag on each loaded scene holds the chosen target, not the scene's live state.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceBoolPopup;
import com.zenrevo.daas.guard.databinding.ActivitySceneAnBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneAnActivity extends BaseMvpActivity implements View.OnClickListener {


    private ActivitySceneAnBinding binding;

    private SceneAnAdapter adapter;
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneAnBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        // Defaults to 0 when the extra is missing.
        homeId = getIntent().getLongExtra("homeId", 0);
        adapter = new SceneAnAdapter();
        binding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecyclerView.setAdapter(adapter);
        getSimpleSceneAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A selected row is unselected by removing its position from the adapter's
                // selection list. Its enabled choice stays on the bean and is asked again the next
                // time the row is selected.
                if (SceneAnActivity.this.adapter.getSelectedList().contains(position)) {
                    for (int i = 0; i < SceneAnActivity.this.adapter.getSelectedList().size(); i++) {
                        if (SceneAnActivity.this.adapter.getSelectedList().get(i) == position) {
                            SceneAnActivity.this.adapter.getSelectedList().remove(i);
                            SceneAnActivity.this.adapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    Switch(position);
                }
            }
        });
       binding. tvCancel.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void getSimpleSceneAll() {
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onSuccess(List<NormalScene> mList) {
                List<NormalScene> list = new ArrayList<>();
                for (NormalScene mBean : mList) {
                    // Only scenes with at least one condition are offered. Each starts with
                    // enabled set to false, so the flag can later carry the user's choice.
                    if (mBean.getConditions() != null && mBean.getConditions().size() > 0) {
                        mBean.setEnabled(false);
                        list.add(mBean);
                    }
                }

                adapter.setNewData(list);
                // When no scene qualifies, the execution section keeps whatever visibility the
                // layout gives it.
                if (adapter.getData().size() > 0) {
                   binding. llexecution.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(SceneAnActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        }else if (id == R.id.btnConfirm) {

            task();
        } else if (v.getId() == R.id.tvCancel) {
            // Closes every activity except MainActivity, leaving the whole scene-creation flow.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void task() {
        // Nothing is sent without at least one selection; a toast asks the user to pick a scene.
        if (adapter.getSelectedList().size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.scene_scene_to_switch), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, CreateScenenActivity.class);
        // With these flags, an existing CreateScenenActivity below this one is brought to the
        // front and receives the intent through onNewIntent, instead of a new instance being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        List<SceneAction> actions = new ArrayList<>();
        ArrayList<Integer> selectedList = adapter.getSelectedList();
        // Selection order, not list order, decides the order of the generated actions.
        for (int i = 0; i < selectedList.size(); i++) {
            int index = selectedList.get(i);
            SceneAction action = new SceneAction();

            action.setEntityId(adapter.getData().get(index).getId());
            action.setEntityName(adapter.getData().get(index).getName());
            // The "name" and "des" entries are read back by the execution list adapter, which
            // shows "des" as an action's state text.
            Map<String, Object> extraProperty = new HashMap<>();
            if (adapter.getData().get(index).isEnabled()) {
                action.setActionExecutor("ruleEnable");
                extraProperty.put("des", getResources().getString(R.string.scene_scene_to_enable));
            } else {
                extraProperty.put("des", getResources().getString(R.string.scene_scene_to_disable));
                action.setActionExecutor("ruleDisable");

            }
            extraProperty.put("name", adapter.getData().get(index).getName());

            extraProperty.put("actionType", "2");
            action.setExtraProperty(extraProperty);
            actions.add(action);
        }
        // The action list travels as a JSON string under the "data" extra.
        intent.putExtra("data", JsonUtils.getJsonStr(actions));

        startActivity(intent);
    }

    // asks whether the scene at the given position should be enabled or disabled, then marks it selected
    public void Switch(final int subscript) {
        // A new popup is created on each tap and shown at the bottom of the window that holds the
        // confirm button.
        DeviceBoolPopup popup = new DeviceBoolPopup(SceneAnActivity.this);

        popup.showAtLocation(binding. btnConfirm, Gravity.BOTTOM, 0, 0);

        popup.setOnConfirm(new DeviceBoolPopup.OnConfirm() {
            @Override
            public void confirm(int which) {
                // Choice 0 means enable and any other value means disable. The row is selected
                // only from this callback.
                if (which==0){
                    adapter.getData().get(subscript).setEnabled(true);
                }else{
                    adapter.getData().get(subscript).setEnabled(false);
                }
                adapter.setClickSelectState1(subscript);
            }
        });

    }

}
