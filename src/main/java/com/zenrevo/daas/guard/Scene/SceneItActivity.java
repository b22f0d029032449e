/*
 * Lists the home's scenes that have no conditions in a two-column grid, lets the user select
 * several, and turns the selection into scene actions for CreateScenenActivity. initView reads
 * homeId, sets up the adapter and starts getSimpleSceneAll; the SDK callback filters the result
 * and reveals the execution bar when anything remains. Tapping an item toggles its selection
 * unless the scene is expired. Confirm runs task, which builds one ruleTrigger action per selected
 * position, serialises the list to JSON and starts the creation screen. Cancel closes every
 * activity except MainActivity.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.view.GridDecoration;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneItBinding;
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

public class SceneItActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivitySceneItBinding binding;
    private long homeId;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySceneItBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());
        initView();
    }

    private SceneItAdapter adapter;

    public void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
        // homeId must be read before getSimpleSceneAll, which queries scenes for this home; a
        // missing extra yields 0.
        homeId = getIntent().getLongExtra("homeId", 0);
        adapter = new SceneItAdapter();
        binding.myRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.myRecyclerView.setAdapter(adapter);
        binding.myRecyclerView.addItemDecoration(new GridDecoration(20, 20));
        getSimpleSceneAll();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {

                // Scenes whose outOfWork is 1 cannot be selected; the toast takes the place of the
                // toggle.
                if (SceneItActivity.this.adapter.getData().get(pos).getOutOfWork()==1){

                    ToastUtil1.s(getResources().getString(R.string.home_Scene_has_expired));
                }else {
                    SceneItActivity.this.adapter.setClickSelectState1(pos);
                }
            }
        });
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void getSimpleSceneAll() {
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onSuccess(List<NormalScene> list) {

                List<NormalScene> sceneList = new ArrayList<>();
                for (NormalScene normalScene : list) {
                    // Only scenes with a null or empty condition list are kept. Example: of three
                    // returned scenes where one has a condition, two are shown.
                    if (normalScene.getConditions()==null||normalScene.getConditions().size()==0){
                        sceneList.add(normalScene);
                    }
                }

                adapter.setNewData(sceneList);

                // llexecution is only ever made visible here, so an empty result leaves it as the
                // layout set it.
                if (adapter.getData().size()>0){

                    binding.llexecution.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onError(String errorCode, String error) {
                // The SDK's error text is shown as-is, and the grid keeps its previous data.
                Toast.makeText(SceneItActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.btnConfirm) {
            task();
        }else if (v.getId() == R.id.tvCancel){

            // Cancel unwinds the whole flow back to MainActivity rather than closing only this
            // screen.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    public void task() {
        // An empty selection only shows a prompt and starts nothing.
        if (adapter.getSelectedList().size() == 0) {
            Toast.makeText(SceneItActivity.this, getResources().getString(R.string.scene_select_scene), Toast.LENGTH_LONG).show();
            return;
        }

        Intent in = new Intent(SceneItActivity.this, CreateScenenActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing CreateScenenActivity in the task is reused:
        // the activities above it are finished and it receives the intent instead of a new
        // instance being created.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        List<SceneAction> sceneActions = new ArrayList<>();
        ArrayList<Integer> list = adapter.getSelectedList();
        // The selected positions come in tap order, so the actions follow the order in which
        // scenes were chosen; each position indexes the adapter's current data.
        for (int i = 0; i < list.size(); i++) {
            int pos = list.get(i);
            SceneAction action = new SceneAction();
            action.setEntityId(adapter.getData().get(pos).getId());
            action.setEntityName(adapter.getData().get(pos).getName());
            // Each action targets the chosen scene's id as its entity, with "ruleTrigger" as
            // executor; extraProperty adds a description, the scene name and actionType "4".
            action.setActionExecutor("ruleTrigger");

            Map<String, Object> extraProperty = new HashMap<>();
            extraProperty.put("des", getResources().getString(R.string.scene_implement_scene1));
            extraProperty.put("name", adapter.getData().get(pos).getName());
            extraProperty.put("actionType", "4");
            action.setExtraProperty(extraProperty);

            sceneActions.add(action);
        }

        // The action list travels as a JSON string under "data" rather than as objects.
        in.putExtra("data", JsonUtils.getJsonStr(sceneActions));
        startActivity(in);
    }

}
