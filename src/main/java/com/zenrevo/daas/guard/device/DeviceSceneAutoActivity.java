/*
 * Shows the tap-to-run scenes and automations that involve one device: tap-to-run scenes go in a
 * two-column grid and automations in a list. On create it reads the device id and the stored home
 * id and sets up both lists. When online it loads scenes from the SDK and caches them; when
 * offline it reads the local cache. Both paths end in showUI, which filters the scenes by device.
 * Tapping a scene opens an execution popup, listens to one device's data points and runs the
 * scene, while bus events refresh the lists and feed the popup. Toggling an automation reloads the
 * scene list to check for expiry before it is enabled or disabled.
 */
package com.zenrevo.daas.guard.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.GridDecoration;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.CreateScenenActivity;
import com.zenrevo.daas.guard.Scene.SceneAdapter;
import com.zenrevo.daas.guard.Scene.SceneAutomationAdapter;
import com.zenrevo.daas.guard.Scene.SceneManagerFragment;
import com.zenrevo.daas.guard.Scene.bean.DeviceMqttBean;
import com.zenrevo.daas.guard.Utils.ABBThingCacheUtils;
import com.zenrevo.daas.guard.databinding.ActivityDeviceSceneAutoBinding;
import com.zenrevo.daas.guard.dialog.ScenarioExecutionPopup;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceSceneAutoActivity extends BaseMvpActivity {

    private ActivityDeviceSceneAutoBinding binding;
    /**
     * Device id from the intent extra "deviceID"; showUI keeps only scenes whose conditions or
     * actions name this id as entity.
     */
    private String deviceId;
    private DeviceBean deviceBean;
    private SceneAdapter sceneAdapter;
    private SceneAutomationAdapter sceneAutomationAdapter;
    private HomeBean homeBean;
    /**
     * Home id read from the "CurrentHomeId" preference, 0 when unset; used for every scene query
     * except the automation toggle, which rereads the preference.
     */
    private long homeId;
    /**
     * Latest execution popup, or null before the first scene is run; bus events and device
     * data-point updates write into it.
     */
    private ScenarioExecutionPopup executionPopup;
    /**
     * Index of the action whose entity registerDevListener follows. It is only ever set to 0 here,
     * so the listener always follows the first action's device.
     */
    private int ActionsPosition;
    /**
     * Device handle that carries the data-point listener; it is released before a new one is made
     * and in onDestroy.
     */
    private IThingDevice sceneDevice;
    private String name;
    /**
     * Bus stream for the SceneManagerFragment key; kept so onDestroy can unregister it.
     */
    private Observable<DeviceMqttBean> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSceneAutoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // getData must run first, because initView reads deviceBean and name, and the loads in
        // intiData filter by deviceId and query with homeId.
        getData();
        initView();
        intiData();
        observable = RxBus.get().register(SceneManagerFragment.class, DeviceMqttBean.class);
        observable.subscribe(new Consumer<DeviceMqttBean>() {
            @Override
            public void accept(DeviceMqttBean deviceMqttBean) throws Exception {
                // Type 2 only reloads the list. Type 1 with a device id first clears that device's
                // entry in the current popup with an empty data-point string, then reloads.
                if (deviceMqttBean.type==2){
                    getSimpleSceneAll();
                }else if (deviceMqttBean.type==1) {
                    if (deviceMqttBean != null && !TextUtils.isEmpty(deviceMqttBean.deviceId)) {
                        if (executionPopup != null)
                            executionPopup.initMap(deviceMqttBean.deviceId, "");
                        getSimpleSceneAll();
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: every call in this activity goes straight to the SDK.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery and releases the device listener so that no callback reaches the
        // finished activity.
        RxBus.get().unregister(SceneManagerFragment.class, observable);
        if (sceneDevice != null) {
            sceneDevice.unRegisterDevListener();
            sceneDevice.onDestroy();
        }
    }

    /**
     * Online, the home detail and the scene list are fetched from the server; offline, the home
     * and the scenes come from local cache.
     */
    private void intiData() {
        if (NetworkUtil.isNetworkConnected(this)) {
            getHomeDetail();
            getSimpleSceneAll();
        } else {
            getLocalCache();
        }

    }

    public void getLocalCache(){
        // The default is 0L, and the cast to long needs the stored value to be a Long.
        long currentHomeId= (long) SharedPreferencesUtils.getParam(this,"CurrentHomeId",0L);
        ThingHomeSdk.newHomeInstance(currentHomeId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                homeBean=bean;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
         // Read under the same home id that the online loads write to, and shown at once, without
         // waiting for the home cache callback above.
         List<NormalScene> simpleSceneAll = ABBThingCacheUtils.getSceneAndAutomationCache(currentHomeId);
        showUI(simpleSceneAll);
    }

    private void getData() {
        deviceId = getIntent().getStringExtra("deviceID");
        // May be null if the SDK has no data for the id; initView then falls back to the "name"
        // extra for the title.
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        name = getIntent().getStringExtra("name");
        homeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
    }

    private void initView() {
        if (deviceBean != null)
            binding.rlTitleTop.textTitle.setText(deviceBean.getName());
        else
            binding.rlTitleTop.textTitle.setText(name);
        binding.rlTitleTop.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneAdapter = new SceneAdapter();
        binding.sceneRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.sceneRecyclerView.setAdapter(sceneAdapter);
        binding.sceneRecyclerView.addItemDecoration(new GridDecoration(20, 20));
        // Expired scenes (outOfWork 1) only show a toast; any other scene is run through
        // getSceneDetail.
        sceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sceneAdapter.getData().get(position).getOutOfWork() == 1) {
                    ToastUtil1.s(getResources().getString(R.string.home_Scene_has_expired));
                    return;
                }
                getSceneDetail(position, sceneAdapter.getData().get(position).getId());
            }
        });
        sceneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivset) {
                    // The settings icon fetches the full scene and opens the editor with SceneType
                    // 0; tapping an automation row opens it with SceneType 1.
                    ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, sceneAdapter.getData().get(position).getId(), new IResultCallback<NormalScene>() {
                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtil1.s(errorMessage);
                        }

                        @Override
                        public void onSuccess(NormalScene normalScene) {
                            startActivity(new Intent(DeviceSceneAutoActivity.this, CreateScenenActivity.class)
                                    .putExtra("homeId", homeId)
                                    .putExtra("SceneType", 0).putExtra("data", normalScene));
                        }
                    });
                }
            }
        });


        sceneAutomationAdapter = new SceneAutomationAdapter();
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.autoRecyclerView.setAdapter(sceneAutomationAdapter);
        sceneAutomationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, sceneAutomationAdapter.getData().get(position).getId(), new IResultCallback<NormalScene>() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil1.s(errorMessage);
                    }

                    @Override
                    public void onSuccess(NormalScene normalScene) {
                        startActivity(new Intent(DeviceSceneAutoActivity.this, CreateScenenActivity.class)
                                .putExtra("homeId", homeId)
                                .putExtra("SceneType", 1).putExtra("data", normalScene));

                    }
                });
            }
        });
        sceneAutomationAdapter.setOnItemChangeListener(new SceneAutomationAdapter.itemChangeListener() {
            @Override
            public void onCheckedChanged(String sceneID, boolean ischecked, int position) {
                long currentHomeId = (long) SharedPreferencesUtils.getParam(DeviceSceneAutoActivity.this, "CurrentHomeId", 0L);
                // The full list is fetched again so that expiry is judged on server state rather
                // than on the row's cached copy.
                ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(currentHomeId, new IResultCallback<List<NormalScene>>() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(DeviceSceneAutoActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(List<NormalScene> normalScenes) {
                        ABBThingCacheUtils.putSceneAndAutomationCache(normalScenes,currentHomeId);
                        if (sceneAutomationAdapter == null) return;
                        for (NormalScene normalScene : normalScenes) {
                            if (sceneID.equals(normalScene.getId())) {
                                for (int i = 0; i < sceneAutomationAdapter.getData().size(); i++) {
                                    // A row is updated only when its outOfWork differs from the
                                    // server's. If the new value is 1, the toggle is dropped with
                                    // a toast and no enable or disable call is made. If the value
                                    // is unchanged, even an expired automation goes on to be
                                    // toggled.
                                    if (sceneID.equals(sceneAutomationAdapter.getData().get(i).getId()) && sceneAutomationAdapter.getData().get(i).getOutOfWork() != normalScene.getOutOfWork()) {
                                        sceneAutomationAdapter.getData().get(i).setOutOfWork(normalScene.getOutOfWork());
                                        sceneAutomationAdapter.notifyItemChanged(i);
                                        if (normalScene.getOutOfWork() == 1) {
                                            ToastUtil1.s(getResources().getString(R.string.home_auto_has_expired));
                                            return;
                                        }
                                    }
                                }
                                if (ischecked) {
                                    enableAutomation(sceneID);
                                } else {
                                    disableAutomation(sceneID);
                                }
                                // Stops after the first scene with a matching id; if none matches,
                                // nothing is toggled.
                                break;
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Offline, the scene stored in the adapter at position is run as it is, with no expiry check.
     * Online, a fresh list is checked for expiry, the full detail is fetched, and that detail is
     * run.
     */
    public void getSceneDetail(int position, String relationId) {
        if (!NetworkUtil.isNetworkConnected(this)) {
            NormalScene scene = sceneAdapter.getData().get(position);
            List<SceneAction> sceneActions = new ArrayList<>();
            // longest delay among the scene's delay actions, in milliseconds
            long maxDelaySceond = 0;
            for (int i = 0; i < scene.getActions().size(); i++) {
                // Delay actions are left out of the popup's action list. Only the longest delay is
                // passed on, as the second argument of showExecutionPopup.
                if (!scene.getActions().get(i).getActionExecutor().equals("delay")) {
                    sceneActions.add(scene.getActions().get(i));
                }
                if (scene.getActions().get(i).getActionExecutor().equals("delay")) {
                    Map<String, Object> executorProperty = scene.getActions().get(i).getExecutorProperty();
                    long seconds = 0;
                    if (executorProperty != null) {
                        if (executorProperty.containsKey("minutes")) {
                            if (executorProperty.get("minutes") instanceof String) {
                                // The local is named seconds but holds milliseconds. For example,
                                // minutes "2" and seconds 30 give 2*60*1000 + 30*1000 = 150000.
                                // Values that are neither String nor Integer add nothing, and a
                                // non-numeric String throws from Integer.valueOf.
                                seconds += Integer.valueOf((String) executorProperty.get("minutes")) * 60 * 1000L;
                            } else if (executorProperty.get("minutes") instanceof Integer) {
                                seconds += ((Integer) executorProperty.get("minutes")) * 60 * 1000L;
                            }
                        }
                        if (executorProperty.containsKey("seconds")) {
                            if (executorProperty.get("seconds") instanceof String) {
                                seconds += Integer.valueOf((String) executorProperty.get("seconds")) * 1000L;
                            } else if (executorProperty.get("seconds") instanceof Integer) {
                                seconds += ((Integer) executorProperty.get("seconds")) * 1000L;
                            }
                        }
                    }
                    if (seconds > maxDelaySceond) {
                        maxDelaySceond = seconds;
                    }

                }
            }
            // The popup is created before the listener and the execution start, so that the first
            // data-point update already finds executionPopup set.
            showExecutionPopup(sceneActions, maxDelaySceond);
            registerDevListener(scene);
            ActionsPosition = 0;
            executeScene(scene);
            return;
        }
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);
            }

            @Override
            public void onSuccess(List<NormalScene> normalScenes) {
                // The cache is refreshed from this fetch so that a later offline load sees the
                // same list.
                ABBThingCacheUtils.putSceneAndAutomationCache(normalScenes,homeId);
                for (NormalScene normalScene : normalScenes) {
                    if (relationId.equals(normalScene.getId())) {
                        // Expiry is read from the simple list, and only a live scene has its
                        // detail fetched.
                        if (normalScene.getOutOfWork() == 1) {
                            ToastUtil1.s(getResources().getString(R.string.home_Scene_has_expired));
                            return;
                        }
                        ThingHomeSdk.getSceneServiceInstance().baseService().getSceneDetail(homeId, relationId, new IResultCallback<NormalScene>() {
                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                ToastUtil1.s(errorMessage);
                            }

                            @Override
                            public void onSuccess(NormalScene normalScene) {
                                List<SceneAction> sceneActions = new ArrayList<>();
                                long maxDelaySceond = 0;
                                // Same split as the offline path: non-delay actions go to the
                                // popup, and only the longest delay, in milliseconds, is passed
                                // on.
                                for (int i = 0; i < normalScene.getActions().size(); i++) {
                                    if (!normalScene.getActions().get(i).getActionExecutor().equals("delay")) {
                                        sceneActions.add(normalScene.getActions().get(i));
                                    }
                                    if (normalScene.getActions().get(i).getActionExecutor().equals("delay")) {
                                        Map<String, Object> executorProperty = normalScene.getActions().get(i).getExecutorProperty();
                                        long seconds = 0;
                                        if (executorProperty != null) {
                                            if (executorProperty.containsKey("minutes")) {
                                                if (executorProperty.get("minutes") instanceof String) {
                                                    seconds += Integer.valueOf((String) executorProperty.get("minutes")) * 60 * 1000L;
                                                } else if (executorProperty.get("minutes") instanceof Integer) {
                                                    seconds += ((Integer) executorProperty.get("minutes")) * 60 * 1000L;
                                                }
                                            }
                                            if (executorProperty.containsKey("seconds")) {
                                                if (executorProperty.get("seconds") instanceof String) {
                                                    seconds += Integer.valueOf((String) executorProperty.get("seconds")) * 1000L;
                                                } else if (executorProperty.get("seconds") instanceof Integer) {
                                                    seconds += ((Integer) executorProperty.get("seconds")) * 1000L;
                                                }
                                            }
                                            if (seconds > maxDelaySceond) {
                                                maxDelaySceond = seconds;
                                            }
                                        }

                                    }
                                }
                                showExecutionPopup(sceneActions, maxDelaySceond);
                                registerDevListener(normalScene);
                                ActionsPosition = 0;
                                executeScene(normalScene);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Errors show a toast; success does nothing here, because progress reaches the popup through
     * the device listener and bus events.
     */
    public void executeScene(NormalScene scene) {
        ThingHomeSdk.getSceneServiceInstance().executeService().executeScene(scene, new com.calverex.smart.sdk.api.IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(DeviceSceneAutoActivity.this, errorMsg, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * At most one popup is on screen. A visible previous one is dismissed and replaced. executionPopup
     * always points at the latest popup, and both the bus events and the device listener update
     * that one.
     */
    public void showExecutionPopup(List<SceneAction> sceneActions, long second) {
        if (executionPopup != null && executionPopup.isShowing()) {
            executionPopup.dismiss();
        }
        executionPopup = new ScenarioExecutionPopup(DeviceSceneAutoActivity.this);
        executionPopup.setData(sceneActions, second);
        executionPopup.showAtLocation(binding.tvScene, Gravity.CENTER, 0, 0);
    }

    /**
     * Needs the scene to have an action at ActionsPosition. Only one device is listened to at a
     * time: the old handle is unregistered and destroyed before the new one is made.
     */
    public void registerDevListener(NormalScene normalScene) {
        if (sceneDevice != null) {
            sceneDevice.unRegisterDevListener();
            sceneDevice.onDestroy();
        }
        sceneDevice = ThingHomeSdk.newDeviceInstance(normalScene.getActions().get(ActionsPosition).getEntityId());
        sceneDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Each data-point update is forwarded, keyed by device id, to whichever popup is
                // current when it arrives.
                if (executionPopup != null) executionPopup.initMap(devId, dpStr);
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }

        });
    }

    /**
     * Fetches, caches, logs the list as JSON and redraws both lists; both bus event types and the
     * online start call this.
     */
    public void getSimpleSceneAll() {
        ThingHomeSdk.getSceneServiceInstance().baseService().getSimpleSceneAll(homeId, new IResultCallback<List<NormalScene>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(DeviceSceneAutoActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(List<NormalScene> normalScenes) {
                ABBThingCacheUtils.putSceneAndAutomationCache(normalScenes,homeId);
                LogUtil.i(JsonUtils.getJsonStr(normalScenes));
                showUI(normalScenes);
            }
        });
    }

    /**
     * Scenes with conditions are put in a map keyed by scene id, so an automation that names the
     * device both in a condition and in an action is listed once. Tap-to-run scenes are added only
     * if one of their actions names the device.
     */
    private void showUI(List<NormalScene> normalScenes) {
        List<NormalScene> normalSceneList = new ArrayList<>();
        List<NormalScene> autoList = new ArrayList<>();
        Map<String, NormalScene> map = new HashMap<>();
        for (NormalScene normalScene : normalScenes) {
            // scenes with conditions are automations, the rest are tap-to-run scenes
            if (normalScene.getConditions() != null && normalScene.getConditions().size() != 0) {
                if (normalScene.getConditions() != null)
                    for (SceneCondition condition : normalScene.getConditions()) {
                        if (deviceId.equals(condition.getEntityId())) {
                            map.put(normalScene.getId(), normalScene);
                            break;
                        }
                    }
                if (normalScene.getActions() != null)
                    for (SceneAction action : normalScene.getActions()) {
                        if (deviceId.equals(action.getEntityId())) {
                            map.put(normalScene.getId(), normalScene);
                            break;
                        }
                    }
            } else {
                if (normalScene.getActions() != null)
                    for (SceneAction action : normalScene.getActions()) {
                        if (deviceId.equals(action.getEntityId())) {
                            normalSceneList.add(normalScene);
                            break;
                        }
                    }
            }
        }
        sceneAdapter.setNewData(normalSceneList);
        if (sceneAdapter.getData().size() > 0) {
            binding.tvScene.setVisibility(View.VISIBLE);
        } else {
            binding.tvScene.setVisibility(View.GONE);
        }
        // Automations are taken from a HashMap, so their order does not follow the server list.
        for (String key : map.keySet()) {
            autoList.add(map.get(key));
        }
        sceneAutomationAdapter.setNewData(autoList);
        if (sceneAutomationAdapter.getData().size() > 0) {
            binding.tvAuto.setVisibility(View.VISIBLE);
        } else {
            binding.tvAuto.setVisibility(View.GONE);
        }
        // The empty-state view shows only when neither list has a row.
        if (sceneAdapter.getData().size() <= 0 && autoList.size() <= 0) {
            binding.llEmptyData.setVisibility(View.VISIBLE);
        } else {
            binding.llEmptyData.setVisibility(View.GONE);
        }
    }


    public void getHomeDetail() {
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // The result is stored in homeBean; errors are ignored.
                homeBean = bean;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Only errors are reported; on failure the row's switch keeps the state the user set.
     */
    public void enableAutomation(String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().enableAutomation(id, new IResultCallback<Boolean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(DeviceSceneAutoActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });
    }

    /**
     * Mirrors enableAutomation: only errors are shown, and success leaves the row as it is.
     */
    public void disableAutomation(String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().disableAutomation(id, new IResultCallback<Boolean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(DeviceSceneAutoActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });
    }
}
