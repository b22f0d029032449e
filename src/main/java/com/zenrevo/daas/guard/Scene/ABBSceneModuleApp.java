/*
 * Routes module actions to the scene editor. For the createRNSceneTask action, route turns the
 * string extras of a Bundle into one SceneAction and rewrites the infrared payload under
 * executor-property key 201 so that its key1 field is nested as a JSON string. It then starts
 * CreateScenenActivity with the action list as JSON. The position held in CreateScenenActivity's
 * static irIssueViiPosition is forwarded with the intent and then reset to -1, so callers must set
 * it before routing. Any other action does nothing.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.Scene.bean.irIssueViiDataBean;
import com.zenrevo.daas.guard.Scene.bean.irIssueViiDataBean1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.scene.model.action.SceneAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ABBSceneModuleApp extends ModuleApp {
    @Override
    public void route(Context context, String action, Bundle param, int requestCode) {

        switch (action) {
            // rnRouter only logs, so the steps below do all the work for this action.
            case "createRNSceneTask":
                rnRouter(context, param);
                String devId = param.getString("devId");
                int taskPosition = param.getInt("taskPosition");
                String actionExecutor = param.getString("actionExcutor");
                String executorProperty = param.getString("executorProperty");
                String extraProperty = param.getString("extraProperty");
                String actionDisplay = param.getString("actionDisplay");
                String actionDisplayNew = param.getString("actionDisplayNew");
                SceneAction action1 = new SceneAction();
                action1.setEntityId(devId);
                action1.setActionExecutor(actionExecutor);

                Map<String, Object> executorPropertyMap = JsonUtils.getMapFromJson(executorProperty, new TypeToken<Map<String, Object>>() {
                }.getType());


                // Only an infrared payload under key 201 is rewritten; its value must be a JSON
                // string, since it is cast to String before parsing.
                if (executorPropertyMap!=null&&executorPropertyMap.containsKey("201")){
                    String str201 = (String) executorPropertyMap.get("201");
                    irIssueViiDataBean irData = new Gson().fromJson(str201, irIssueViiDataBean.class);
                    // Rewriting happens only when key1 parses and carries non-empty data;
                    // otherwise the 201 string stays as received.
                    if (irData!=null&&irData.getKey1()!=null&&!TextUtils.isEmpty(irData.getKey1().getData())){
                        irIssueViiDataBean1 object = new irIssueViiDataBean1();
                        object.setControl(irData.getControl());
                        object.setDelay(irData.getDelay());
                        object.setDevid(irData.getDevid());
                        object.setHead(irData.getHead());
                        String key1V = new Gson().toJson(irData.getKey1());
                        object.setKey1(key1V);
                        object.setKeyNum(irData.getKeyNum());
                        object.setVer(irData.getVer());
                        object.setvDevid(irData.getvDevid());
                        try {
                            // The original 201 string is reparsed so every other field stays as
                            // sent, and key1 is replaced by its Gson text; if key1 holds only
                            // data, {"key1":{"data":"x"}} becomes {"key1":"{\"data\":\"x\"}"}.
                            JSONObject jsonObject = new JSONObject(str201);
                            String key1Value = new Gson().toJson(irData.getKey1());
                            jsonObject.put("key1", key1Value);
                            String s = JsonUtils.getJsonStr(object);
                            executorPropertyMap.put("201", jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                action1.setExecutorProperty(executorPropertyMap);
                action1.setExtraProperty(JsonUtils.getMapFromJson(extraProperty, new TypeToken<Map<String, Object>>() {
                }.getType()));
                action1.setActionDisplay(JsonUtils.getMapFromJson(actionDisplay, new TypeToken<Map<String, Object>>() {
                }.getType()));
                action1.setActionDisplayNew(JsonUtils.getMapFromJson(actionDisplayNew, new TypeToken<Map<String, List<String>>>() {
                }.getType()));
                Intent intent = new Intent(context, CreateScenenActivity.class);
                // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP with SINGLE_TOP
                // reuses an existing CreateScenenActivity in the task, which then receives the
                // intent through onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                List<SceneAction> actionList = new ArrayList<>();
                actionList.add(action1);
                intent.putExtra("data", JsonUtils.getJsonStr(actionList));
                intent.putExtra("irIssueViiPosition", CreateScenenActivity.irIssueViiPosition);
                Log.e("NetHelper",JsonUtils.getJsonStr(actionList));
                // Reset after use so a later route call does not carry a stale position.
                CreateScenenActivity.irIssueViiPosition = -1;
                context.startActivity(intent);
                return;
        }

    }

    private void rnRouter(Context context, Bundle param) {
        Log.e("TAG", "rnRouter");

    }
}
