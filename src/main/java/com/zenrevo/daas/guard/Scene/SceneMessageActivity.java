/*
 * Offers to add a linkage from the message center. The back button closes the screen. The
 * condition button opens CreateScenenActivity with one prebuilt app-push SceneAction, serialized
 * as JSON under the "data" extra.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneMessageBinding;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心添加联动
 */
public class SceneMessageActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySceneMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneMessageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.tvConditionImplement.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tvConditionImplement) {
            Intent intent = new Intent(this, CreateScenenActivity.class);
            // If CreateScenenActivity is already in the task, activities above it are cleared, and
            // the existing instance receives this intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            List<SceneAction> data = new ArrayList<>();
            SceneAction sceneAction = new SceneAction();
            // Entity id and executor are both "appPushTrigger". The display name comes from the
            // message center string resource.
            sceneAction.setEntityId("appPushTrigger");
            sceneAction.setActionExecutor("appPushTrigger");
            sceneAction.setEntityName(this.getResources().getString(R.string.scene_message_center));
            data.add(sceneAction);
            intent.putExtra("data", JsonUtils.getJsonStr(data));
            startActivity(intent);
        }
    }
}
