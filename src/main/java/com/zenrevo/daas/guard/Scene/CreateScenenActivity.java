/*
 * Creates or edits a scene. An existing NormalScene is loaded from the "data" extra, or the screen
 * starts empty. Its actions and conditions are shown in two adapters, and each row is edited
 * through popups or child activities whose results come back through onNewIntent and
 * onActivityResult. On confirm, saveScene or modifyScene builds the NormalScene from the adapters.
 * Without a pid it goes straight to the cloud scene service; with a pid the actions are first sent
 * through executeDeviceDp, shown in an execution popup, and gateway ids are added or cleared
 * before the MQTT listener registered in onCreate saves, modifies or deletes the scene. sceneData
 * being null is what marks create mode, and sceneData, pid and the gid/sid/gwId fields are state
 * shared by all these paths.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceBoolPopup;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceStringPopup;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceValuePopup;
import com.zenrevo.daas.guard.Scene.bean.DeviceSchemaBean;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;
import com.zenrevo.daas.guard.Utils.Constants;
import com.zenrevo.daas.guard.Utils.FastClickUtil;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.Utils.XPopupUtils;
import com.zenrevo.daas.guard.apiTest.QueryCollectBean;
import com.zenrevo.daas.guard.databinding.ActivityCreateScenenBinding;
import com.zenrevo.daas.guard.device.SceneDelayActivity;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.zenrevo.daas.guard.dialog.SceneConfirmPopup;
import com.zenrevo.daas.guard.home.HomeBusiness;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.response.IconBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTaskGroupDevice;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.panelcaller.api.OnPanelOpenListener;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.api.service.IExtService;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.ConditionItemList;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointDetail;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList;
import com.calverex.smart.scene.model.device.StandardSceneInfo;
import com.calverex.smart.scene.model.edit.PreCondition;
import com.calverex.smart.scene.model.edit.PreConditionExpr;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.UiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every click on this screen goes through onClick, and the listeners pair up with lifecycle hooks.
 * onCreate registers the gateway MQTT listener and onDestroy removes it when pid is set, while
 * device listeners added in addregisterDeviceListener are removed in onStop.
 */
public class CreateScenenActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityCreateScenenBinding binding;
    private CreateScenenAdapter adapter;
    private ScenenConditionAdapter conditionAdapter;

    /**
     * A non-empty pid switches the screen to the gateway path. It gates the MQTT listener in
     * onCreate, the getStandardInfo call in saveScene, the gid/sid/gwId stamping in modifyScene
     * and the toggle filtering of value ranges. It comes from the "pid" extra or, when the first
     * action carries a gid, from that device's mesh id.
     */
    private String pid;

    /**
     * sid, gid and gwId come from the first stored action's extraProperty in initView, or from the
     * first StandardSceneInfo in addregisterDeviceListener. They are copied into every
     * StandardSceneInfo sent by addGidSid or clearGidSid.
     */
    private String sid;
    private String gid;

    private String gwId;

    private String devId;
    /**
     * Set by onNewIntent from the "ExtraType" extra to choose which kind of returned item is
     * merged: 0 actions, 1 or 2 conditions, 3 a time precondition.
     */
    private int ExtraType;
    /**
     * 1 selects the layout with conditions and the match-type label, and it adds the rule that at
     * least one condition is required; any other value hides the condition section.
     */
    private int SceneType;
    /**
     * Null means create mode, so onClick calls saveScene, which builds a new NormalScene here.
     * Failed create attempts reset it to null so the next confirm creates again instead of
     * modifying.
     */
    private NormalScene sceneData;
    /**
     * Latest time precondition returned through onNewIntent; when it is non-null, saveScene and
     * modifyScene attach preConditionslist to the scene.
     */
    private PreCondition conditionExpr;
    /**
     * 1 matches any condition and 2 matches all, following the two labels offered in the
     * tvCondition popup; the default is 1.
     */
    private int matchType = 1;
    /**
     * Home from the "homeId" extra; 0 means absent, and several calls then fall back to the
     * CurrentHomeId preference.
     */
    private long homeId;

    volatile ConfirmPopup mConfirmPopup;
    private String CoverIcon;
    IconBean iconBean;

    /**
     * Holds at most the one PreCondition from the last ExtraType 3 result, because onNewIntent
     * clears it before adding.
     */
    private List<PreCondition> preConditionslist;
    /**
     * Favourite record from queryCollect; null when the server list was empty, in which case a
     * click on the favourite icon attempts a save.
     */
    QueryCollectBean queryCollectBean;

    /**
     * Read by the delayed runnable in ValidationFailed; volatile, so a write from another thread
     * is seen when the runnable runs.
     */
    private volatile boolean isValidationFailed;

    SceneConfirmPopup sceneConfirmPopup;
    private boolean fromTuYaPage;

    ProductPanelInfoBean oldProductPanelInfoBean;
    IThingDevicePlugin iTuyaDevicePlugin;
    AbsPanelCallerService absPanelCallerService;
    ProductPanelInfoBean sceneProductPanelInfoBean;

    /**
     * Row index of the irIssueVii action whose panel was opened last, or -1 when there is none. It
     * is static, so it outlives this instance and is shared by every instance of the screen.
     */
    public static int irIssueViiPosition = -1;
    volatile IExtService service;
    volatile int pos;

    /**
     * Actions the scene had when it was loaded, held in a separate list so later row removals do
     * not change it. Confirming an existing scene uses it to find the node ids whose gid/sid are
     * cleared.
     */
    private List<SceneAction> clearGidSidSceneActions = new ArrayList<>();

    /**
     * Node ids gathered for gateway calls. Row deletion adds to it, and confirm in
     * showExecutionPopupPop clears and refills it before addGidSid or clearGidSid.
     */
    private LinkedHashSet<String> dHashSet = new LinkedHashSet<>();
    /**
     * Node ids that the MQTT listener passes to addGidSid for an existing scene; as a
     * LinkedHashSet it keeps each node once, in first-seen order.
     */
    private LinkedHashSet<String> addHashSet = new LinkedHashSet<>();

    /**
     * Entity ids that currently have a device listener registered. The set drops duplicates, so a
     * device with several actions is registered once, and onStop unregisters all of them.
     */
    private LinkedHashSet<String> devids = new LinkedHashSet<>();

    /**
     * Popup showing local execution results; it is set to null after confirm or cancel, which
     * stops device callbacks from forwarding results to it.
     */
    ScenarioLocalityExecutionPopup executionPopup;

    /**
     * No presenter is created; this screen calls the scene SDK services directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the pid test below, because it fills pid from the intent or
        // from the first action's device.
        super.onCreate(savedInstanceState);
        binding = ActivityCreateScenenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        if (!TextUtils.isEmpty(pid)) {
            // Registered only for the gateway path, and onDestroy removes it under the same test.
            // It receives an action type and a list of result codes, and from them decides whether
            // to finish the cloud save, the modify, the delete or the addGidSid step.
            ThingHomeSdk.getSceneServiceInstance().extService().registerGwMqttListener((actionType, s, strings, codes) -> {
                String error = "";
                // Result codes 1 to 6 each map to an error string. The loop overwrites error, so
                // the message of the last recognised code is kept, and other codes leave error
                // unchanged. A null or empty code list skips everything below.
                if (codes != null && codes.size() > 0) {
                    for (int i = 0; i < codes.size(); i++) {
                        int code = codes.get(i);
                        switch (code) {
                            case 1:
                                error = getResources().getString(R.string.errer_message1);
                                break;
                            case 2:
                                error = getResources().getString(R.string.errer_message2);
                                break;
                            case 3:
                                error = getResources().getString(R.string.errer_message3);
                                break;
                            case 4:
                                error = getResources().getString(R.string.errer_message4);
                                break;
                            case 5:
                                error = getResources().getString(R.string.errer_message5);
                                break;
                            case 6:
                                error = getResources().getString(R.string.errer_message6);
                                break;
                        }
                    }
                    // An empty error means the gateway step reported no recognised failure; the
                    // action type then picks the follow-up.
                    if (TextUtils.isEmpty(error)) {
                        if (actionType == 0) {
                            // Type 0 with no scene id finishes a create: the scene is saved in the
                            // cloud, and if it has conditions it is also enabled before the screen
                            // closes.
                            if (sceneData != null && TextUtils.isEmpty(sceneData.getId())) {
                                ThingHomeSdk.getSceneServiceInstance().baseService().saveScene(homeId, sceneData, new IResultCallback<NormalScene>() {
                                    @Override
                                    public void onSuccess(NormalScene scene) {
                                        if (scene.getConditions().size() > 0) {
                                            enableAutomation(scene.getId());
                                        } else {
                                            dismissLoading();
                                            ActivityManager.getInstance().finish(CreateScenenTypeActivity.class);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                                        // Resetting sceneData keeps the next confirm on the create
                                        // path.
                                        sceneData = null;
                                        dismissLoading();
                                    }
                                });
                            } else if (sceneData != null && !TextUtils.isEmpty(sceneData.getId())) {
                                ThingHomeSdk.getSceneServiceInstance().baseService().modifyScene(false, sceneData.getId(), sceneData, new IResultCallback<NormalScene>() {
                                    @Override
                                    public void onSuccess(NormalScene scene) {
                                        dismissLoading();
                                        ActivityManager.getInstance().finish(CreateScenenTypeActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        dismissLoading();
                                        ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                                    }
                                });
                            }
                        } else if (actionType == 1) {
                            // isDelete is reset before the call, so a later type 1 reply does not
                            // start a second delete. After deletion the collection broadcast lets
                            // other screens reload.
                            if (isDelete) {
                                isDelete = false;
                                ThingHomeSdk.getSceneServiceInstance().baseService().deleteSceneWithHomeId(homeId, sceneData.getId(), new IResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                                        Constants.getInstance().sendBroadcast(CreateScenenActivity.this, "com.receive.ReGetHomeCollection");
                                        finish();
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                                    }
                                });
                            } else if (sceneData != null && !TextUtils.isEmpty(sceneData.getId())) {
                                // Type 1 for an existing scene rebuilds addHashSet from the
                                // current rows' node ids and sends them to addGidSid with the
                                // stored gid, sid and gwId. Rows whose device is no longer known
                                // are skipped.
                                addHashSet.clear();
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(adapter.getData().get(i).getEntityId());
                                    if (deviceBean != null) {
                                        addHashSet.add(deviceBean.getNodeId());
                                    }
                                }
                                List<String> nodeIds = new ArrayList<>();
                                addHashSet.forEach(nodeId -> {
                                    nodeIds.add(nodeId);
                                });
                                StandardSceneInfo standardSceneInfo = new StandardSceneInfo();
                                standardSceneInfo.setGid(gid);
                                standardSceneInfo.setSid(sid);
                                standardSceneInfo.setGwId(gwId);
                                ThingHomeSdk.getSceneServiceInstance().extService().addGidSid(nodeIds, standardSceneInfo);
                            }
                        }
                    } else {
                        // Any recognised error code stops the flow and shows the action type with
                        // the last matched message.
                        ToastUtil1.s("actionType+" + actionType + "      rets=" + error);
                        dismissLoading();
                    }
                }
                // The listener is a Kotlin function type returning Unit; null is returned here.
                return null;
            });
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    public void initView() {
        // Reads the launch extras; missing values default to 0, false or null.
        homeId = getIntent().getLongExtra("homeId", 0);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        devId = getIntent().getStringExtra("devId");
        fromTuYaPage = getIntent().getBooleanExtra("fromTuYaPage", false);
        pid = getIntent().getStringExtra("pid");
        // Without a "data" extra, sceneData is null and the first getActions call throws. The
        // empty catch turns that into create mode with sceneData null, skipping the gid parsing
        // and CoverIcon below.
        try {
            sceneData = (NormalScene) getIntent().getSerializableExtra("data");
            clearGidSidSceneActions.addAll(sceneData.getActions());
            if (sceneData.getActions() != null && sceneData.getActions().size() > 0) {
                // Only the first action's extraProperty is inspected; gid, sid and gwId found
                // there restore the gateway identity of a scene saved through the pid path.
                SceneAction sceneAction = sceneData.getActions().get(0);
                Map<String, Object> extraProperty = sceneAction.getExtraProperty();
                if (extraProperty.containsKey("gid")) {
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneAction.getEntityId());
                    if (deviceBean != null) {
                        // When the action carries a gid, pid becomes the mesh id of that action's
                        // device, so an edited gateway scene takes the pid path even without a
                        // "pid" extra. If the device is unknown, pid keeps its extra value.
                        pid = deviceBean.getMeshId();
                    }
                    gid = (String) extraProperty.get("gid");
                }
                if (extraProperty.containsKey("sid"))
                    sid = (String) extraProperty.get("sid");
                if (extraProperty.containsKey("gwId"))
                    gwId = (String) extraProperty.get("gwId");
            }
            Log.e("Business", JsonUtils.getJsonStr(sceneData));
            CoverIcon = sceneData.getCoverIcon();
        } catch (Exception e) {

        }


        // For SceneType 1, an existing scene shows its trimmed name and its match-type label.
        // Match types other than 1 and 2 leave the label text unchanged but are still copied into
        // matchType.
        if (SceneType == 1) {
            if (sceneData != null) {
                binding.tvName.setText(sceneData.getName().trim());
                if (sceneData.getMatchType() == 1) {
                    binding.tvCondition.setText(getResources().getString(R.string.scene_when_any_condition));
                } else if (sceneData.getMatchType() == 2) {
                    binding.tvCondition.setText(getResources().getString(R.string.scene_vWhen_all_conditions));
                }
                matchType = sceneData.getMatchType();
            } else {
                binding.tvName.setHint(getResources().getString(R.string.scene_automation_name));
            }
        } else {
            // Any other SceneType hides the condition, time and match-type views and shows the
            // add-action button instead.
            binding.addImplement.setVisibility(View.VISIBLE);
            binding.llAmIf.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.tvConditionImplement.setVisibility(View.GONE);
            binding.tvterm.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            if (sceneData != null) {
                binding.tvName.setText(sceneData.getName());
            } else {
                binding.tvName.setHint(getResources().getString(R.string.scene_name1));
            }
        }
        binding.addImplement.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvAmIf.setOnClickListener(this);
        binding.tvterm.setOnClickListener(this);
        binding.tvCondition.setOnClickListener(this);
        binding.ivCollection.setOnClickListener(this);
        binding.tvConditionImplement.setOnClickListener(this);

        // The action list; each row is a SceneAction.
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreateScenenAdapter();
        binding.myRecy.setAdapter(adapter);

        // Attaches TestItemTouchHelperCallback to the action list to handle touch gestures on its
        // rows.
        ItemTouchHelper.Callback callback = new TestItemTouchHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.myRecy);

        adapter.setNewData(new ArrayList<>());
        // Row children of the action list: ll_content opens the editor for the row, and btn_delete
        // removes the row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_content) {
                    // Rows whose device was removed cannot be edited; a message is shown instead.
                    if (CreateScenenActivity.this.adapter.getData().get(position).isDevDelMark()) {
                        ToastUtil1.s(getResources().getString(R.string.device_has_unbinded));
                        return;
                    }
                    // irIssueVii actions are edited in the device's own panel. The home id falls
                    // back to the CurrentHomeId preference when the extra was 0, and the task
                    // device list supplies the panel uiid.
                    if (CreateScenenActivity.this.adapter.getData().get(position).getActionExecutor().equals("irIssueVii")) {
                        long currentHomeId = (long) SharedPreferencesUtils.getParam(CreateScenenActivity.this, "CurrentHomeId", 0L);
                        long home = homeId != 0 ? homeId : currentHomeId;
                        ThingHomeSdk.getSceneManagerInstance().getTaskDevAndGoupList(home, new IThingResultCallback<SceneTaskGroupDevice>() {
                            @Override
                            public void onSuccess(SceneTaskGroupDevice sceneTaskGroupDevice) {
                                // The static position is written before the panel opens; when
                                // onNewIntent receives the extra of the same name, it replaces the
                                // row at that index.
                                irIssueViiPosition = position;
                                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(CreateScenenActivity.this.adapter.getData().get(position).getEntityId());
                                // exts is keyed by device id, and its entry must hold a "uiid"
                                // value; a missing device or entry raises an exception inside this
                                // callback.
                                Map ui = (Map) sceneTaskGroupDevice.getExts().get(deviceBean.devId);
                                String uiid = ui.get("uiid").toString();
                                goplane(deviceBean, uiid);
                            }

                            @Override
                            public void onError(String s, String s1) {

                            }
                        });
                    } else {
                        // Any other action goes through the action editor dispatch, which picks a
                        // popup or activity from the action's type.
                        getConditionDeviceAll(position, CreateScenenActivity.this.adapter.getData().get(position));
                    }
                } else if (view.getId() == R.id.btn_delete) {
                    // The removed device's node id is recorded in dHashSet before the row is
                    // removed; rows without a known device or node id are removed without
                    // recording anything.
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(CreateScenenActivity.this.adapter.getData().get(position).getEntityId());
                    if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getNodeId())) {
                        dHashSet.add(deviceBean.getNodeId());
                    }
                    CreateScenenActivity.this.adapter.getData().remove(position);
                    CreateScenenActivity.this.adapter.notifyDataSetChanged();
                    // For SceneType 1, when both lists become empty the screen returns to the
                    // empty-state background and separators.
                    if (SceneType == 1) {
                        if (conditionAdapter.getData().size() == 0 && CreateScenenActivity.this.adapter.getData().size() == 0) {
                            binding.view2.setVisibility(View.VISIBLE);
                            binding.llroot.setBackgroundResource(R.drawable.bg_layout);
                            binding.llAmIf.setBackground(null);
                            binding.view.setVisibility(View.GONE);
                            binding.llConditionImplement.setBackground(null);
                        }
                    }
                    // iv3 and iv1 show the add icon while either list has rows, and the arrow icon
                    // when both are empty. The bitwise | evaluates both sizes and gives the same
                    // result as || here.
                    if (CreateScenenActivity.this.adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                        binding.iv3.setImageResource(R.drawable.ic_svg_add2);
                    } else {
                        binding.iv3.setImageResource(R.drawable.ic_right1);
                    }
                    if (CreateScenenActivity.this.adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                        binding.iv1.setImageResource(R.drawable.ic_svg_add2);
                    } else {
                        binding.iv1.setImageResource(R.drawable.ic_right1);
                    }
                }
            }
        });


        conditionAdapter = new ScenenConditionAdapter();
        binding.myConditionRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myConditionRecy.setAdapter(conditionAdapter);
        conditionAdapter.setNewData(new ArrayList<>());
        preConditionslist = new ArrayList<>();
        // Row children of the condition list: btn_delete removes the condition and updates the
        // empty state the same way as the action list, and ll_content opens its editor.
        conditionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    conditionAdapter.getData().remove(position);
                    conditionAdapter.notifyDataSetChanged();
                    if (SceneType == 1) {
                        if (conditionAdapter.getData().size() == 0 && CreateScenenActivity.this.adapter.getData().size() == 0) {
                            binding.view2.setVisibility(View.VISIBLE);
                            binding.llroot.setBackgroundResource(R.drawable.bg_layout);
                            binding.llAmIf.setBackground(null);
                            binding.view.setVisibility(View.GONE);
                            binding.llConditionImplement.setBackground(null);
                        }
                    }
                    if (CreateScenenActivity.this.adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                        binding.iv1.setImageResource(R.drawable.ic_svg_add2);
                    } else {
                        binding.iv1.setImageResource(R.drawable.ic_right1);
                    }
                    if (CreateScenenActivity.this.adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                        binding.iv3.setImageResource(R.drawable.ic_svg_add2);
                    } else {
                        binding.iv3.setImageResource(R.drawable.ic_right1);
                    }
                } else if (view.getId() == R.id.ll_content) {
                    // Conditions whose device was removed show a message instead of opening an
                    // editor.
                    if (conditionAdapter.getData().get(position).isDevDelMark()) {
                        ToastUtil1.s(getResources().getString(R.string.scene_device_removed));
                        return;
                    } else {
                        getConditionDeviceAll(conditionAdapter.getData().get(position), position, conditionAdapter.getData().get(position).getEntityId());
                    }
                }
            }
        });

        // Edit mode fills both lists from the loaded scene and turns the confirm button into a
        // save button. It also hides the cancel button and fetches the favourite status.
        if (sceneData != null) {
            adapter.setNewData(sceneData.getActions());
            conditionAdapter.setNewData(sceneData.getConditions());
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnConfirm.setText(getResources().getString(R.string.preservation));
            queryCollect();
            binding.tvCancel.setVisibility(View.GONE);
            // The favourite icon is shown only when SceneType is not 1; the ivCollect icon, which
            // leads to the delete confirmation, is shown for both.
            if (SceneType == 1) {
                binding.ivCollection.setVisibility(View.GONE);
            } else {
                binding.ivCollection.setVisibility(View.VISIBLE);
            }
            binding.ivCollect.setVisibility(View.VISIBLE);
            binding.ivCollect.setOnClickListener(this);
            if (SceneType == 1) {
                binding.view2.setVisibility(View.GONE);
                binding.llroot.setBackground(null);
                binding.llAmIf.setBackgroundResource(R.drawable.bg_layout);
                binding.view.setVisibility(View.VISIBLE);
                binding.llConditionImplement.setBackgroundResource(R.drawable.bg_layout);
                // Automation scenes show their stored time precondition text. The match-type label
                // appears only when there is more than one condition, since with a single
                // condition "any" and "all" match alike.
                initPreCondition();

                if (conditionAdapter.getData().size() > 1) {
                    binding.tvCondition.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCondition.setVisibility(View.GONE);
                }
            }

            if (adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                binding.iv1.setImageResource(R.drawable.ic_svg_add2);
            } else {
                binding.iv1.setImageResource(R.drawable.ic_right1);
            }

            if (adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
                binding.iv3.setImageResource(R.drawable.ic_svg_add2);
            } else {
                binding.iv3.setImageResource(R.drawable.ic_right1);
            }
        }

    }

    /**
     * Builds the tvExplain text from the first stored precondition: a day part from the
     * seven-character loops string and a time part from timeInterval. It returns early when the
     * scene has no precondition or its expr is null.
     */
    public void initPreCondition() {
        if (sceneData.getPreConditions() != null && sceneData.getPreConditions().size() > 0) {
            PreCondition preCondition = sceneData.getPreConditions().get(0);
            PreConditionExpr expr = preCondition.getExpr();
            if (expr == null) {
                return;
            }
            String str = "";
            // Four fixed loops patterns get a single label: every day, weekend, Monday to Friday,
            // or only once. The start time appended here is replaced by the final setText at the
            // end of this method.
            if (expr.getLoops().equals("1111111")) {
                str += getResources().getString(R.string.scene_every_day);
                binding.tvExplain.setText(str + expr.getStart());
            } else if (expr.getLoops().equals("1000001")) {
                str += getResources().getString(R.string.scene_weekend);
                binding.tvExplain.setText(str + expr.getStart());
            } else if (expr.getLoops().equals("0111110")) {
                str += getResources().getString(R.string.scene_from_monday_to_friday);
                binding.tvExplain.setText(str + expr.getStart());
            } else if (expr.getLoops().equals("0000000")) {
                str += getResources().getString(R.string.scene_only_once);
                binding.tvExplain.setText(str + expr.getStart());
            } else {
                // Other patterns list the days whose character is 1, where index 0 is Sunday and
                // index 6 is Saturday. For example "0101010" gives the Monday, Wednesday and
                // Friday labels joined by commas. Sunday needs no comma because it is always
                // first.
                for (int i = 0; i < expr.getLoops().length(); i++) {
                    String isOk = "" + expr.getLoops().charAt(i);
                    if (isOk.equals("1")) {
                        switch (i) {
                            case 0:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_sunday);
                                else
                                    str += getResources().getString(R.string.scene_sunday);
                                break;
                            case 1:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_monday);
                                else
                                    str += "," + getResources().getString(R.string.scene_monday);
                                break;
                            case 2:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_tuesday);
                                else
                                    str += "," + getResources().getString(R.string.scene_tuesday);
                                break;
                            case 3:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_wednesday);
                                else
                                    str += "," + getResources().getString(R.string.scene_wednesday);
                                break;
                            case 4:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_thursday);
                                else
                                    str += "," + getResources().getString(R.string.scene_thursday);
                                break;
                            case 5:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_friday);
                                else
                                    str += "," + getResources().getString(R.string.scene_friday);
                                break;
                            case 6:
                                if (TextUtils.isEmpty(str)) str += getResources().getString(R.string.scene_saturday);
                                else
                                    str += "," + getResources().getString(R.string.scene_saturday);
                                break;
                        }
                    }
                }
            }
            // allDay, night and daytime each add their label on a new line; both branches of each
            // inner if append the same text.
            if (expr.getTimeInterval().equals("allDay")) {
                if (TextUtils.isEmpty(str)) str += "\n" + getResources().getString(R.string.scene_all_day);
                else
                    str += "\n" + getResources().getString(R.string.scene_all_day);
            } else if (expr.getTimeInterval().equals("night")) {
                if (TextUtils.isEmpty(str)) str += "\n" + getResources().getString(R.string.scene_at_night);
                else
                    str += "\n" + getResources().getString(R.string.scene_at_night);
            }
            if (expr.getTimeInterval().equals("daytime")) {
                if (TextUtils.isEmpty(str)) str += "\n" + getResources().getString(R.string.scene_day);
                else
                    str += "\n" + getResources().getString(R.string.scene_day);
            }
            // Only custom shows times, as start-end on a new line. For example, loops "0111110"
            // with start 08:00 and end 18:00 shows the Monday-to-Friday label, then 08:00-18:00 on
            // the next line.
            if (expr.getTimeInterval().equals("custom")) {
                binding.tvExplain.setText(str + "\n" + expr.getStart() + "-" + expr.getEnd());
            } else {
                binding.tvExplain.setText(str);
            }
        }
    }

    /**
     * 条件回调
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Merges results sent back to this screen as new intents. ExtraType picks the kind of
        // result, and the layout and icons are refreshed at the end for every type.
        super.onNewIntent(intent);
        ExtraType = intent.getIntExtra("ExtraType", 0);
        // Type 0 brings actions as a JSON array in "data"; a null parse becomes an empty list.
        if (ExtraType == 0) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                List<SceneAction> sceneActions = JSON.parseArray(data, SceneAction.class);
                if (sceneActions == null) {
                    sceneActions = new ArrayList<>();
                }
                // A position other than -1 marks an edited irIssueVii row. The old row is removed
                // and the returned actions are inserted at the same index; otherwise they are
                // appended.
                int irIssueViiPosition = intent.getIntExtra("irIssueViiPosition", -1);
                if (irIssueViiPosition != -1) {
                    adapter.remove(irIssueViiPosition);
                    adapter.addData(irIssueViiPosition, sceneActions);
                } else {
                    adapter.addData(sceneActions);
                }
                // For an existing scene, node ids of the newly returned actions are added to
                // addHashSet while the current rows are scanned. Once a row with the same node id
                // is met, isAdd turns false and no further adds happen for that action. Actions
                // with no known device are skipped.
                if (sceneData != null) {
                    for (int i = 0; i < sceneActions.size(); i++) {
                        DeviceBean selectDeviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneActions.get(i).getEntityId());
                        boolean isAdd = true;
                        if (selectDeviceBean != null) {
                            for (int i1 = 0; i1 < adapter.getData().size(); i1++) {
                                DeviceBean selectDeviceBean1 = ThingHomeSdk.getDataInstance().getDeviceBean(adapter.getData().get(i1).getEntityId());
                                if (selectDeviceBean1 != null) {
                                    String devNodeid = selectDeviceBean1.getNodeId();
                                    String nodeId = selectDeviceBean.getNodeId();
                                    if (!TextUtils.isEmpty(devNodeid) && !TextUtils.isEmpty(nodeId)) {
                                        if (devNodeid.equals(nodeId)) {
                                            isAdd = false;
                                        }
                                    }
                                }
                                if (isAdd) {
                                    addHashSet.add(selectDeviceBean.getNodeId());
                                }
                            }
                        }
                    }
                }
            }
            // Having any action shows the confirm button.
            if (adapter.getData().size() > 0) {
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            }
        } else if (ExtraType == 1) {
            // Type 1 appends one condition taken from "SceneTemperature".
            SceneCondition sceneCondition = (SceneCondition) intent.getSerializableExtra("SceneTemperature");
            conditionAdapter.addData(sceneCondition);
            if (conditionAdapter.getData().size() > 1) {
                binding.tvCondition.setVisibility(View.VISIBLE);
            } else {
                binding.tvCondition.setVisibility(View.GONE);
            }
        } else if (ExtraType == 2) {
            // Type 2 brings a list of conditions. pos -1 appends them all; otherwise only the
            // first replaces the row at pos. A null or empty list changes nothing.
            List<SceneCondition> sceneCondition = (List<SceneCondition>) intent.getSerializableExtra("SceneTemperature");
            int pos = intent.getIntExtra("pos", -1);
            if (sceneCondition != null && sceneCondition.size() > 0) {
                if (pos == -1) {
                    conditionAdapter.addData(sceneCondition);
                } else {
                    List<SceneCondition> sceneConditions = new ArrayList<>();
                    for (int i = 0; i < conditionAdapter.getData().size(); i++) {
                        // For example, with three rows and pos 1 the result is row 0, the returned
                        // condition, then row 2.
                        if (pos == i) {
                            sceneConditions.add(sceneCondition.get(0));
                        } else {
                            sceneConditions.add(conditionAdapter.getData().get(i));
                        }
                    }
                    conditionAdapter.setNewData(sceneConditions);
                }
                if (conditionAdapter.getData().size() > 1) {
                    binding.tvCondition.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCondition.setVisibility(View.GONE);
                }
            }
        } else if (ExtraType == 3) {
            // The time precondition replaces any earlier pick, so the list holds only the latest one.
            conditionExpr = (PreCondition) intent.getSerializableExtra("Time");
            String explain = intent.getStringExtra("explain");
            preConditionslist.clear();
            preConditionslist.add(conditionExpr);
            binding.tvExplain.setText(explain);
            if (sceneData != null) {
                sceneData.setPreConditions(preConditionslist);
                initPreCondition();
            }
        }
        // After any returned result, an automation screen switches to the filled layout.
        if (SceneType == 1) {
            binding.view2.setVisibility(View.GONE);
            binding.llroot.setBackground(null);
            binding.llAmIf.setBackgroundResource(R.drawable.bg_layout);
            binding.view.setVisibility(View.VISIBLE);
            binding.llConditionImplement.setBackgroundResource(R.drawable.bg_layout);
        }

        if (adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
            binding.iv1.setImageResource(R.drawable.ic_svg_add2);
        } else {
            binding.iv1.setImageResource(R.drawable.ic_right1);
        }

        if (adapter.getData().size() > 0 | conditionAdapter.getData().size() > 0) {
            binding.iv3.setImageResource(R.drawable.ic_svg_add2);
        } else {
            binding.iv3.setImageResource(R.drawable.ic_right1);
        }
    }

    /**
     * Checked by the MQTT listener to decide whether a type 1 reply deletes the scene; every click
     * resets it to false.
     */
    boolean isDelete = false;

    @Override
    public void onClick(View view) {
        isDelete = false;

        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (R.id.addImplement == view.getId() | view.getId() == R.id.tvConditionImplement) {
            // Opens ImplementActivity to pick actions, passing pid and fromTuYaPage through.
            startActivity(new Intent(this, ImplementActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType).putExtra("fromTuYaPage", fromTuYaPage).putExtra("pid", pid));
        } else if (R.id.tvName == view.getId()) {
            // Opens the details screen with request 101; its result sets the name and the chosen
            // icon in onActivityResult. A new scene sends an empty id.
            startActivityForResult(new Intent(this, SceneDetailsActivity.class).putExtra("name", binding.tvName.getText().toString()).putExtra("CoverIcon", CoverIcon).putExtra("SceneType", SceneType).putExtra("SceneID", sceneData != null ? sceneData.getId() : "").putExtra("homeId", homeId), 101);
        } else if (view.getId() == R.id.btnConfirm) {
            // A click that FastClickUtil reports as fast is ignored.
            if (FastClickUtil.isFastClick()) return;
            long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            long homeId1 = homeId != 0 ? homeId : currentHomeId;
            HomeBean currentHome1 = ThingHomeSdk.getDataInstance().getHomeBean(homeId1);
            // A home whose role is 0 cannot save scenes. The home id falls back to the
            // CurrentHomeId preference when the extra was 0, and an unknown home passes the check.
            if (currentHome1 != null && currentHome1.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            // A null sceneData picks create; otherwise the loaded scene is modified.
            if (sceneData == null) {
                saveScene();
            } else {
                modifyScene();
            }
        } else if (view.getId() == R.id.tvCancel) {
            // Cancel closes every activity except MainActivity.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        } else if (view.getId() == R.id.tvAmIf) {
            // Opens ImplementActivity with ExtraType 1 to add a condition.
            startActivity(new Intent(this, ImplementActivity.class).putExtra("homeId", homeId).putExtra("ExtraType", 1));
        } else if (view.getId() == R.id.tvterm) {
            // The time precondition screen receives the current preconditions as JSON. They come
            // from the loaded scene, else from a precondition picked earlier for this new scene;
            // otherwise nothing is passed.
            if (sceneData != null) {
                startActivity(new Intent(this, ScenenTimeIntervalActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType).putExtra("data", JsonUtils.getJsonStr(sceneData.getPreConditions())));
            } else if (conditionExpr != null) {
                List<PreCondition> preConditionslist = new ArrayList<>();
                preConditionslist.add(conditionExpr);
                startActivity(new Intent(this, ScenenTimeIntervalActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType).putExtra("data", JsonUtils.getJsonStr(preConditionslist)));
            } else {
                startActivity(new Intent(this, ScenenTimeIntervalActivity.class).putExtra("homeId", homeId).putExtra("SceneType", SceneType));
            }
        } else if (view.getId() == R.id.ivCollect) {
            // The delete icon applies the same role check, then asks for confirmation; it does
            // nothing for a new scene.
            long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
            long homeId1 = homeId != 0 ? homeId : currentHomeId;
            HomeBean currentHome1 = ThingHomeSdk.getDataInstance().getHomeBean(homeId1);
            if (currentHome1 != null && currentHome1.getRole() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
                return;
            }
            if (sceneData != null) {
                showPop();
            }
        } else if (R.id.tvCondition == view.getId()) {
            // The first option sets matchType to 1 and any other option sets it to 2; the chosen
            // text becomes the label.
            XPopupUtils.getInstance().showAttachPopupView(this, view, new String[]{getResources().getString(R.string.scene_when_any_condition), getResources().getString(R.string.scene_vWhen_all_conditions)}, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    if (position == 0) {
                        matchType = 1;
                    } else {
                        matchType = 2;
                    }
                    binding.tvCondition.setText(text);
                }
            });
        } else if (R.id.ivCollection == view.getId()) {
            // Favourite toggle for a loaded scene: a known status is flipped. Without a status, a
            // scene with outOfWork 1 is refused and any other scene is saved as a favourite.
            if (sceneData != null) {
                if (queryCollectBean != null) {
                    if (queryCollectBean.getCollect()) {
                        saveCanceCollect();
                    } else {
                        saveCollect();
                    }
                } else {
                    if (sceneData.getOutOfWork() == 1) {
                        ToastUtil1.s(getResources().getString(R.string.scene_cannot_be_collected));
                        return;
                    }
                    saveCollect();
                }
            }

        }
    }

    ReNamePop reNamePop;

    /**
     * Asks for a name when confirm is pressed with an empty one. The entered name is only written
     * into tvName, so the user must confirm again to save.
     */
    public void showReNamePop() {
        reNamePop = new ReNamePop(CreateScenenActivity.this, "");
        if (SceneType == 1) {
            reNamePop.setContent(getResources().getString(R.string.scene_automation_name));
        } else {
            reNamePop.setContent(getResources().getString(R.string.scene_name1));
        }
        reNamePop.showAtLocation(binding.tvName, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String name) {
                binding.tvName.setText(name);
            }
        });
    }

    /**
     * Actions handed to the execution popup in addregisterDeviceListener; saveScene or modifyScene
     * fills it just before.
     */
    private List<SceneAction> mpopSceneActions = new ArrayList<>();

    /**
     * 保存场景
     */
    public void saveScene() {
        // An empty name opens the rename popup and aborts the save.
        if (TextUtils.isEmpty(binding.tvName.getText().toString())) {
            showReNamePop();
            return;
        }
        List<SceneAction> sceneActions = new ArrayList<>();
        // A single delay action is rejected, and so is a list ending in a delay. For example,
        // [delay] shows scene_cannot_add_only, [switch, delay] shows scene_delay_cannot, and
        // [delay, switch] passes.
        if (adapter.getData().size() > 0) {
            if (adapter.getData().get(0).getActionExecutor().equals("delay") && adapter.getData().size() == 1) {
                ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_cannot_add_only), Toast.LENGTH_SHORT);
                return;
            }

            if (adapter.getData().get(adapter.getData().size() - 1).getActionExecutor().equals("delay")) {
                ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_delay_cannot), Toast.LENGTH_SHORT);
                return;
            }

        }
        // sceneActions holds the adapter's own action objects, so the changes below also change
        // the rows on screen.
        sceneActions.addAll(adapter.getData());
        sceneData = new NormalScene();
        sceneData.setName(binding.tvName.getText().toString());
        sceneData.setMatchType(matchType);
        mpopSceneActions.clear();
        // For device actions other than irIssueVii, a copy keeping the full extraProperty map goes
        // to mpopSceneActions for the popup, while the saved action's map is cut down to its
        // percent and percent1 entries. For example, {des, percent, actionType} leaves {percent}
        // on the saved action and all three keys on the copy.
        for (int i = 0; i < sceneActions.size(); i++) {
            if (!TextUtils.isEmpty(sceneActions.get(i).getEntityId()) && !sceneActions.get(i).getActionExecutor().equals("irIssueVii")) {
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneActions.get(i).getEntityId());
                if (deviceBean != null) {
                    Map<String, Object> extraProperty = sceneActions.get(i).getExtraProperty();
                    SceneAction sceneAction = new SceneAction();
                    sceneAction.setExtraProperty(extraProperty);
                    sceneAction.setActionExecutor(sceneActions.get(i).getActionExecutor());
                    sceneAction.setActionDisplayNew(sceneActions.get(i).getActionDisplayNew());
                    sceneAction.setExecutorProperty(sceneActions.get(i).getExecutorProperty());
                    sceneAction.setEntityId(sceneActions.get(i).getEntityId());
                    sceneAction.setEntityName(sceneActions.get(i).getEntityName());
                    mpopSceneActions.add(sceneAction);
                    Set<String> set = extraProperty.keySet();
                    Map<String, Object> map = new HashMap<>();
                    for (String s : set) {
                        if (s.equals("percent")) {
                            map.put(s, extraProperty.get(s));
                        } else if (s.equals("percent1")) {
                            map.put(s, extraProperty.get(s));
                        }
                    }
                    sceneActions.get(i).setExtraProperty(map);
                }
            }
        }
        sceneData.setActions(sceneActions);

        // Preconditions are attached only when one was picked on this screen.
        if (conditionExpr != null) {
            sceneData.setPreConditions(preConditionslist);
        }

        sceneData.setConditions(conditionAdapter.getData());

        // A chosen icon url wins; otherwise a fixed default icon address is used.
        if (iconBean != null) {
            sceneData.setCoverIcon(iconBean.getUrl());
        } else {
            sceneData.setCoverIcon("https://static.example/sceneIcon/场景模式.png");
        }
        // Automation scenes need a condition and every scene needs an action; either failure
        // resets sceneData so the next confirm creates again.
        if (SceneType == 1) {
            if (sceneData.getConditions().size() == 0) {
                ToastUtil1.s(getResources().getString(R.string.scene_at_least_one));
                sceneData = null;
                return;
            }
        }
        if (sceneData.getActions().size() == 0) {
            ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_please_adddelay_cannot), Toast.LENGTH_SHORT);
            sceneData = null;
            return;
        }
        // With a pid the scene is not saved yet. The gateway standard info for pid is fetched and
        // the actions are sent to the devices first; the cloud save happens later in the MQTT
        // listener.
        if (!TextUtils.isEmpty(pid)) {
            List<String> groupIds = new ArrayList<>();
            List<String> devicesEnumsList = new ArrayList<>();
            for (int i = 0; i < sceneData.getActions().size(); i++) {
                if (!TextUtils.isEmpty(sceneData.getActions().get(i).getEntityId())) {
                    DeviceBean selectDeviceBean1 = ThingHomeSdk.getDataInstance().getDeviceBean(sceneData.getActions().get(i).getEntityId());
                    if (selectDeviceBean1 != null) {
                        devicesEnumsList.add(selectDeviceBean1.getNodeId());
                    }
                }
            }
            groupIds.add(pid);
            ThingHomeSdk.getSceneServiceInstance().deviceService().getStandardInfo(groupIds, new IResultCallback<List<StandardSceneInfo>>() {
                @Override
                public void onSuccess(List<StandardSceneInfo> result) {
                    // The adapter data passed here holds the same objects as sceneData's actions.
                    addregisterDeviceListener(adapter.getData(), result);
                }

                @Override
                public void onError(String code, String error) {
                    ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                    sceneData = null;
                }
            });
        } else {
            // Without a pid the scene is saved directly. A result with conditions is also enabled,
            // and either success closes this screen and CreateScenenTypeActivity.
            showLoading();
            ThingHomeSdk.getSceneServiceInstance().baseService().saveScene(homeId, sceneData, new IResultCallback<NormalScene>() {
                @Override
                public void onSuccess(NormalScene scene) {
                    if (scene.getConditions().size() > 0) {
                        enableAutomation(scene.getId());
                    } else {
                        ActivityManager.getInstance().finish(CreateScenenTypeActivity.class);
                        dismissLoading();
                        finish();
                    }
                }

                @Override
                public void onError(String code, String error) {
                    ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                    sceneData = null;
                    dismissLoading();
                }
            });
        }
    }

    /**
     * Enables the saved scene. Success closes this screen and CreateScenenTypeActivity; an error
     * leaves the screen open with a long toast.
     */
    public void enableAutomation(String id) {
        ThingHomeSdk.getSceneServiceInstance().baseService().enableAutomation(id, new IResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                ActivityManager.getInstance().finish(CreateScenenTypeActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(CreateScenenActivity.this, error, Toast.LENGTH_LONG).show();
                dismissLoading();
            }
        });
    }

    /**
     * 保存场景
     */
    public void modifyScene() {
        // Role check against the current home, as in onClick; a role of 0 stops the edit.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        long homeId1 = homeId != 0 ? homeId : currentHomeId;
        HomeBean currentHome1 = ThingHomeSdk.getDataInstance().getHomeBean(homeId1);
        if (currentHome1 != null && currentHome1.getRole() == 0) {
            ToastUtil1.s(getResources().getString(R.string.scan_qrcode_Tips));
            return;
        }
        if (TextUtils.isEmpty(binding.tvName.getText().toString())) {
            showReNamePop();
            return;
        }
        List<SceneAction> sceneActions = new ArrayList<>();
        // The same delay rules as in saveScene apply, with scene_add_only_one shown for a single
        // delay; an empty action list skips to the final else.
        if (adapter.getData().size() > 0) {
            if (adapter.getData().get(0).getActionExecutor().equals("delay") && adapter.getData().size() == 1) {
                ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_add_only_one), Toast.LENGTH_SHORT);
                return;
            }
            if (adapter.getData().get(adapter.getData().size() - 1).getActionExecutor().equals("delay")) {
                ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_delay_cannot), Toast.LENGTH_SHORT);
                return;
            }
            sceneActions.addAll(adapter.getData());
            mpopSceneActions.clear();
            // Unlike saveScene, mpopSceneActions here holds the same objects as the rows, so the
            // popup sees the trimmed extraProperty maps.
            mpopSceneActions.addAll(sceneActions);
            for (int i = 0; i < sceneActions.size(); i++) {
                if (!TextUtils.isEmpty(sceneActions.get(i).getEntityId())) {
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneActions.get(i).getEntityId());
                    if (deviceBean != null) {
                        // For the two product ids behind isColorLamp and isWhiteLamp,
                        // extraProperty is emptied first, so nothing of it survives the trim
                        // below.
                        boolean isColorLamp = deviceBean.getProductRefBean().getProductId().equals("amz9szjd");
                        boolean isWhiteLamp = deviceBean.getProductRefBean().getProductId().equals("e4giajxr");
                        if (isColorLamp | isWhiteLamp) {
                            Map map = new HashMap();
                            sceneActions.get(i).setExtraProperty(map);
                        }
                    }
                }
            }

            sceneData.setName(binding.tvName.getText().toString());
            sceneData.setMatchType(matchType);
            // Trims each device action other than irIssueVii to its percent and percent1 entries,
            // as saveScene does; actions whose device is unknown keep their map.
            for (int i = 0; i < sceneActions.size(); i++) {
                if (!TextUtils.isEmpty(sceneActions.get(i).getEntityId())) {
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneActions.get(i).getEntityId());
                    if (deviceBean != null) {
                        String actionExecutor = sceneActions.get(i).getActionExecutor();
                        if (!actionExecutor.equals("irIssueVii")) {
                            Map<String, Object> extraProperty = sceneActions.get(i).getExtraProperty();
                            Set<String> set = extraProperty.keySet();
                            Map<String, Object> map = new HashMap<>();
                            for (String s : set) {
                                if (s.equals("percent")) {
                                    map.put(s, extraProperty.get(s));
                                } else if (s.equals("percent1")) {
                                    map.put(s, extraProperty.get(s));
                                }
                            }
                            sceneActions.get(i).setExtraProperty(map);
                        }
                    }
                }
            }
            sceneData.setActions(sceneActions);

            // Preconditions are replaced only when a new one was picked; otherwise the loaded ones
            // stay.
            if (conditionExpr != null) {
                sceneData.setPreConditions(preConditionslist);
            }
            sceneData.setConditions(conditionAdapter.getData());

            // The cover icon is kept unless a new one was picked.
            if (iconBean != null) {
                sceneData.setCoverIcon(iconBean.getUrl());
            }
            // A missing condition returns without clearing sceneData, so the loaded scene's name,
            // actions and conditions remain changed in memory.
            if (SceneType == 1) {
                if (sceneData.getConditions().size() == 0) {
                    ToastUtil1.s(getResources().getString(R.string.scene_at_least_one));
                    return;
                }
            }
            // For the gateway path, sid, gid and gwId are written into every action's map. The
            // actions are then sent with no new standard info, so the stored identity is kept, and
            // the cloud modify happens later in the MQTT listener.
            if (!TextUtils.isEmpty(pid)) {
                for (int i = 0; i < sceneData.getActions().size(); i++) {
                    Map<String, Object> extraProperty = sceneData.getActions().get(i).getExtraProperty();
                    extraProperty.put("sid", sid);
                    extraProperty.put("gid", gid);
                    extraProperty.put("gwId", gwId);
                    sceneData.getActions().get(i).setExtraProperty(extraProperty);
                }
                addregisterDeviceListener(adapter.getData(), null);
            } else {
                // Without a pid the scene is modified directly, and success closes this screen and
                // CreateScenenTypeActivity.
                showLoading();
                ThingHomeSdk.getSceneServiceInstance().baseService().modifyScene(false, sceneData.getId(), sceneData, new IResultCallback<NormalScene>() {
                    @Override
                    public void onSuccess(NormalScene scene) {
                        dismissLoading();
                        ActivityManager.getInstance().finish(CreateScenenTypeActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String code, String error) {
                        dismissLoading();
                        ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            // An edit without any action is rejected.
            ToastUtil.show(CreateScenenActivity.this, getResources().getString(R.string.scene_please_adddelay_cannot), Toast.LENGTH_SHORT);
            return;
        }

    }

    /**
     * Replaces any visible confirm popup with a new one whose text depends on SceneType;
     * confirming deletes the scene.
     */
    private void showPop() {
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }
        mConfirmPopup = new ConfirmPopup(this);
        if (SceneType == 1) {
            mConfirmPopup.setContent(getResources().getString(R.string.scene_delete_automation));
        } else {
            mConfirmPopup.setContent(getResources().getString(R.string.scene_delete));
        }
        mConfirmPopup.showAtLocation(binding.tvName, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                deleteSceneWithHomeId();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Deletes the loaded scene from the home. Success shows a message, broadcasts the collection
     * reload and closes the screen; sceneData must be non-null here.
     */
    public void deleteSceneWithHomeId() {
        ThingHomeSdk.getSceneServiceInstance().baseService().deleteSceneWithHomeId(homeId, sceneData.getId(), new IResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtil1.s(getResources().getString(R.string.delete_succeeded));
                Constants.getInstance().sendBroadcast(CreateScenenActivity.this, "com.receive.ReGetHomeCollection");
                finish();
            }

            @Override
            public void onError(String code, String error) {
                ToastUtil.show(CreateScenenActivity.this, error, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 from the details screen returns the new name and an optional icon; the icon
        // is used on the next save.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                String name = data.getStringExtra("name");
                binding.tvName.setText(name);
                iconBean = (IconBean) data.getSerializableExtra("iconBean");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            if (data != null) {
                // Request 102 returns an edited delay action: the first parsed action replaces the
                // row at pos, and the list is rebuilt in order.
                int pos = data.getIntExtra("pos", -1);
                if (pos != -1) {
                    String data2 = data.getStringExtra("data");
                    List<SceneAction> sceneActions = JSON.parseArray(data2, SceneAction.class);
                    List<SceneAction> sceneActionList = new ArrayList<>();
                    if (sceneActions.size() > 0) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (pos == i) {
                                sceneActionList.add(sceneActions.get(0));
                            } else {
                                sceneActionList.add(adapter.getData().get(i));
                            }
                        }
                    }

                    adapter.setNewData(sceneActionList);
                }

            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            // Request 103 returns an edited condition that replaces the row at pos; pos -1 changes
            // nothing.
            int pos = data.getIntExtra("pos", -1);
            if (pos != -1) {
                SceneCondition rs = (SceneCondition) data.getSerializableExtra("SceneTemperature");
                List<SceneCondition> sceneConditions = new ArrayList<>();
                for (int i = 0; i < conditionAdapter.getData().size(); i++) {
                    if (pos == i) {
                        sceneConditions.add(rs);
                    } else {
                        sceneConditions.add(conditionAdapter.getData().get(i));
                    }
                }
                conditionAdapter.setNewData(sceneConditions);
            }
        }
    }

    /**
     * Opens the editor for a tapped condition according to its entityType. Every editor uses
     * request 103, so its result replaces the row at position; types not handled here do nothing.
     */
    public void getConditionDeviceAll(SceneCondition sceneCondition, int position, String deviceId) {
        if (sceneCondition.getEntityType() == 6) {
            startActivityForResult(new Intent(this, SceneTimingActivity.class).putExtra("homeId", homeId).putExtra("position", position).putExtra("condition", sceneCondition), 103);
            return;
        }
        // Types 1, 13 and 7 open the device detail screen with the device as JSON and SceneType 3.
        if (sceneCondition.getEntityType() == 1 | sceneCondition.getEntityType() == 13 | sceneCondition.getEntityType() == 7) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneCondition.getEntityId());
            startActivityForResult(new Intent(this, KgDeviceDetailsActivity.class).putExtra("bean", JsonUtils.getJsonStr(deviceBean)).putExtra("position", position).putExtra("SceneType", 3).putExtra("condition", sceneCondition), 103);
        } else if (sceneCondition.getEntityType() == 3) {
            // Type 3 first fetches all condition items for the home, then opens the editor for the
            // env condition whose entitySubId matches this one; a fetch error is ignored.
            ThingHomeSdk.getSceneServiceInstance().conditionService().getConditionAll(homeId, false, "m/s", new IResultCallback<ConditionItemList>() {
                @Override
                public void onSuccess(ConditionItemList conditionItemList) {
                    // temp, sunsetrise and windSpeed stop at the first match; humidity, condition,
                    // pm25 and aqi keep scanning and start the editor once per match. sunsetrise
                    // is matched with contains on this condition but with equals on the list item.
                    if (sceneCondition.getEntitySubIds().equals("temp")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("temp")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneTemperatureActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                                return;
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().equals("humidity")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("humidity")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneConditionActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().equals("condition")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("condition")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneConditionActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().equals("pm25")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("pm25")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneConditionActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().equals("aqi")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("aqi")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneConditionActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().contains("sunsetrise")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("sunsetrise")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneSunsetriseActivityActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                                return;
                            }
                        }
                    } else if (sceneCondition.getEntitySubIds().equals("windSpeed")) {
                        for (int i = 0; i < conditionItemList.getEnvConds().size(); i++) {
                            if (conditionItemList.getEnvConds().get(i).getEntitySubId().equals("windSpeed")) {
                                startActivityForResult(new Intent(CreateScenenActivity.this, SceneTemperatureActivity.class).putExtra("data", JsonUtils.getJsonStr(conditionItemList.getEnvConds().get(i))).putExtra("condition", sceneCondition).putExtra("position", position), 103);
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onError(String code, String error) {

                }
            });
        }
    }

    /**
     * Edits a bool data point of a row through a popup filled with the value range pairs.
     */
    public void Switch(int position, DeviceSchemaBean data) {
        DeviceBoolPopup1 boolPopup = new DeviceBoolPopup1(CreateScenenActivity.this);
        boolPopup.showAtLocation(binding.tvName, Gravity.BOTTOM, 0, 0);
        if (data.getActionvalueRangeJson() != null)
            boolPopup.initData(data.getActionvalueRangeJson());
        boolPopup.setOnConfirm(new DeviceBoolPopup1.OnConfirm() {
            @Override
            public void confirm(int con) {
                // con is the picked index into the value range, where each entry is [value,
                // label]. The value is stored under the dp id and the label goes into des as
                // name-label; entries with fewer than two elements only set the executor.
                List list = (List) data.getActionvalueRangeJson().get(con);
                if (list.size() > 1) {
                    adapter.getData().get(position).getExecutorProperty().put("" + data.getId(), list.get(0));
                    adapter.getData().get(position).getExtraProperty().put("des", data.getName() + "-" + list.get(1));
                }
                // Group actions keep deviceGroupDpIssue. Other rows become toggle when the picked
                // value is the string toggle, and dpIssue otherwise. The braceless if governs the
                // whole if-else below.
                if (!"deviceGroupDpIssue".equals(adapter.getData().get(position).getActionExecutor()))
                    if (list.get(0).equals("toggle")) {
                        adapter.getData().get(position).setActionExecutor("toggle");
                    } else {
                        adapter.getData().get(position).setActionExecutor("dpIssue");
                    }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Edits an enum data point: the picked value is stored under the dp id, and des shows
     * name:value plus the unit if there is one.
     */
    public void Work(int position, DeviceSchemaBean data) {
        DeviceEnumPopup1 popup = new DeviceEnumPopup1(this);
        popup.showAtLocation(binding.tvName, Gravity.BOTTOM, 0, 0);
        popup.initData(data.getActionvalueRangeJson());
        popup.setOnConfirm(new DeviceEnumPopup1.OnConfirm() {
            @Override
            public void confirm(String s) {
                adapter.getData().get(position).getExecutorProperty().put("" + data.getId(), s);
                adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + s + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void confirm(String entryKey, String entryVal) {
                if (!TextUtils.isEmpty(pid)) {

                }

                // The two-argument form stores the entry key but shows the entry value in des.
                adapter.getData().get(position).getExecutorProperty().put("" + data.getId(), entryKey);
                adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + entryVal + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Edits a numeric data point: the popup is preset from the row's integer executor values and
     * writes the chosen value back.
     */
    public void Value(int position, DeviceSchemaBean data, SceneAction sceneAction) {
        DeviceValuePopup popup = new DeviceValuePopup(CreateScenenActivity.this);

        // A PopupWindow anchored to a view without a window token cannot be shown, so the method
        // returns before showing when tvName is detached.
        if (binding.tvName == null) {
            return;
        }
        if (binding.tvName.getWindowToken() == null) {
            return;
        }
        popup.showAtLocation(binding.tvName, Gravity.BOTTOM, 0, 0);
        DeviceBean selectDeviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneAction.getEntityId());

        // Each Integer value presets the popup; with several, the last one in key iteration order
        // wins, and Double values do not preset it.
        if (sceneAction.getExecutorProperty() != null) {
            Map<String, Object> executorProperty = sceneAction.getExecutorProperty();
            Set<String> set = executorProperty.keySet();
            for (String s : set) {
                Object obj = executorProperty.get(s);
                if (obj instanceof Integer) {
                    int val = (int) obj;
                    popup.setCurrent("" + val);
                }
            }
        }

        popup.setDeviceBean(selectDeviceBean, data.getId());

        popup.initData(data.getProperty());
        popup.setOnConfirm(new DeviceValuePopup.OnConfirm() {
            @Override
            public void confirm(String current, String range, String val, String suffix) {
                // When the row's extraProperty has a percent or percent1 key, that key replaces
                // the suffix from the popup.
                Map<String, Object> extraProperty = adapter.getData().get(position).getExtraProperty();
                if (extraProperty != null) {
                    Set<String> set = extraProperty.keySet();
                    for (String s : set) {
                        if (s.equals("percent") || s.equals("percent1")) {
                            suffix = s;
                        }
                    }
                }

                // current must parse as a number and is stored as a Double under the dp id; for
                // example "40" becomes 40.0.
                adapter.getData().get(position).getExecutorProperty().put("" + data.getId(), Double.valueOf(current));
                if (!TextUtils.isEmpty(suffix)) {
                    if (extraProperty.containsKey(suffix)) {//有percent和percent1这个key
                        adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + val + (TextUtils.isEmpty(data.getProperty().getUnit()) ? "" : data.getProperty().getUnit()));
                        // The nested map under the percent key receives the displayed value under
                        // the dp id; for example, dp 3 with val 40 puts "3" -> 40 into that map.
                        // des is then set again below with the same text.
                        Map<String, Object> val_map = (Map) extraProperty.get(suffix);
                        val_map.put("" + data.getId(), val);
                        extraProperty.put(suffix, val_map);
                        adapter.getData().get(position).setExtraProperty(extraProperty);
                        adapter.getData().get(position).getExtraProperty().put(suffix, extraProperty.get(suffix));
                    }

                    adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + val + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                } else {
                    adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + val + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Edits a string-type data point with an integer result, forces the dpIssue executor and shows
     * the confirm button.
     */
    public void showString(int position, DeviceSchemaBean data) {
        DeviceStringPopup popup = new DeviceStringPopup(this);
        popup.showAtLocation(binding.tvName, Gravity.BOTTOM, 0, 0);
        popup.initData(data.getProperty());
        popup.setOnConfirm(new DeviceStringPopup.OnConfirm() {
            @Override
            public void confirm(int current) {
                adapter.getData().get(position).getExecutorProperty().put("" + data.getId(), current);
                adapter.getData().get(position).setActionExecutor("dpIssue");
                adapter.getData().get(position).getExtraProperty().put("des", data.getName() + ":" + current + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                binding.btnConfirm.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Edits a rule action: choice 0 sets ruleEnable with the open label, and any other choice sets
     * ruleDisable with the close label.
     */
    public void Switch(int position) {
        DeviceBoolPopup popup = new DeviceBoolPopup(this);
        popup.showAtLocation(binding.btnConfirm, Gravity.BOTTOM, 0, 0);
        popup.setOnConfirm(new DeviceBoolPopup.OnConfirm() {
            @Override
            public void confirm(int con) {
                if (con == 0) {
                    adapter.getData().get(position).setActionExecutor("ruleEnable");
                    adapter.getData().get(position).getExtraProperty().put("des", getResources().getString(R.string.device_automation) + "：" + getResources().getString(R.string.open));
                } else {
                    adapter.getData().get(position).setActionExecutor("ruleDisable");
                    adapter.getData().get(position).getExtraProperty().put("des", getResources().getString(R.string.device_automation) + "：" + getResources().getString(R.string.close));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the editor that matches the type of the tapped action.
     *
     * @param sceneAction
     */
    public void getConditionDeviceAll(int position, SceneAction sceneAction) {
        // Works out an action type for the row: "1" opens data point popups, "2" the
        // enable/disable popup and "3" the delay screen; other values do nothing.
        String ActionType = "";
        Map<String, Object> extraProperty = sceneAction.getExtraProperty();
        if (extraProperty == null) {
            return;
        }
        // Rows with no actionType key, or with the toggle executor, count as type 1 when their
        // device is known; rows with no entity id or an unknown device are ignored. Otherwise
        // actionType must be a String.
        if (!extraProperty.containsKey("actionType") | sceneAction.getActionExecutor().equals("toggle")) {
            if (TextUtils.isEmpty(sceneAction.getEntityId())) {
                return;
            }

            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(sceneAction.getEntityId());
            if (deviceBean != null) {
                ActionType = "1";
            } else {
                return;
            }
        } else {
            ActionType = (String) extraProperty.get("actionType");
        }
        if (ActionType.equals("1")) {
            // Group actions fetch the group's data points and other actions fetch the device's.
            // Both then build a DeviceSchemaBean for every data point id present in
            // executorProperty and open the matching popup.
            if (sceneAction.getActionExecutor().equals("deviceGroupDpIssue")) {
                ThingHomeSdk.getSceneServiceInstance().deviceService().getActionGroupDeviceDpAll(sceneAction.getEntityId(), new IResultCallback<List<ActionDeviceDataPointList>>() {
                    @Override
                    public void onSuccess(List<ActionDeviceDataPointList> list) {
                        List<DeviceSchemaBean> sceneConditions = new ArrayList<>();

                        // A null executor map becomes an empty one, so no popup opens.
                        Map executorProperty = sceneAction.getExecutorProperty();
                        if (executorProperty == null) {
                            executorProperty = new HashMap();
                        }
                        Set<String> key = executorProperty.keySet();
                        // Keys of executorProperty are dp ids as strings and are compared with
                        // each data point's id converted to a string. Each match opens its own
                        // popup, so a row holding two dp ids opens two.
                        for (String id : key) {
                            for (ActionDeviceDataPointList actionDeviceDataPointList : list) {
                                List<ActionDeviceDataPointDetail> dataPoints = actionDeviceDataPointList.getDataPoints();
                                for (ActionDeviceDataPointDetail deviceDataPointDetail : dataPoints) {
                                    String dpName = deviceDataPointDetail.getDpName();
                                    String deId = deviceDataPointDetail.getDpId() + "";
                                    if (deId.equals(id)) {
                                        DeviceSchemaBean schemaBean = new DeviceSchemaBean();
                                        schemaBean.setName(dpName);
                                        schemaBean.setId(deviceDataPointDetail.getDpId());
                                        PropertyBean propertyBean = (PropertyBean) JsonUtils.getObjectFromJson(deviceDataPointDetail.getDpProperty(), PropertyBean.class);
                                        schemaBean.setProperty(propertyBean);
                                        if (!TextUtils.isEmpty(deviceDataPointDetail.getValueRangeJson())) {
                                            List<List<Object>> list1 = JsonUtils.getListFromJson2(deviceDataPointDetail.getValueRangeJson(), new TypeToken<List<List<Object>>>() {
                                            }.getType());
                                            schemaBean.setActionvalueRangeJson(list1);
                                        }
                                        sceneConditions.add(schemaBean);
                                        // The popup is chosen by property type: enum, bool, value
                                        // or string; any other type opens nothing.
                                        if (schemaBean.getProperty().getType().equals("enum")) {
                                            Work(position, schemaBean);
                                        } else if (schemaBean.getProperty().getType().equals("bool")) {
                                            Switch(position, schemaBean);
                                        } else if (schemaBean.getProperty().getType().equals("value")) {
                                            Value(position, schemaBean, sceneAction);
                                        } else if (schemaBean.getProperty().getType().equals("string")) {
                                            showString(position, schemaBean);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil1.s(error);
                    }
                });
            } else {
                ThingHomeSdk.getSceneServiceInstance().deviceService().getActionDeviceDpAll(sceneAction.getEntityId(), new IResultCallback<List<ActionDeviceDataPointList>>() {
                    @Override
                    public void onSuccess(List<ActionDeviceDataPointList> list) {
                        List<DeviceSchemaBean> sceneConditions = new ArrayList<>();
                        // A row without executor properties opens nothing.
                        if (sceneAction.getExecutorProperty() == null) {
                            return;
                        }
                        Set<String> key = sceneAction.getExecutorProperty().keySet();
                        for (String id : key) {
                            for (ActionDeviceDataPointList actionDeviceDataPointList : list) {
                                List<ActionDeviceDataPointDetail> dataPoints = actionDeviceDataPointList.getDataPoints();
                                for (ActionDeviceDataPointDetail deviceDataPointDetail : dataPoints) {
                                    String dpName = deviceDataPointDetail.getDpName();
                                    String deId = deviceDataPointDetail.getDpId() + "";
                                    if (deId.equals(id)) {
                                        DeviceSchemaBean schemaBean = new DeviceSchemaBean();
                                        schemaBean.setName(dpName);
                                        schemaBean.setId(deviceDataPointDetail.getDpId());
                                        PropertyBean propertyBean = (PropertyBean) JsonUtils.getObjectFromJson(deviceDataPointDetail.getDpProperty(), PropertyBean.class);
                                        schemaBean.setProperty(propertyBean);
                                        if (!TextUtils.isEmpty(deviceDataPointDetail.getValueRangeJson())) {
                                            List<List<Object>> list1 = JsonUtils.getListFromJson2(deviceDataPointDetail.getValueRangeJson(), new TypeToken<List<List<Object>>>() {
                                            }.getType());
                                            // Local scenes drop the "toggle" option
                                            if (!TextUtils.isEmpty(pid)) {
                                                // Entries whose first element is the string toggle
                                                // are taken out of the value range list; after a
                                                // removal the size is re-read and the index reset
                                                // before the loop continues.
                                                int size = list1.size();
                                                for (int i = 0; i < size; i++) {
                                                    List obj1 = list1.get(i);
                                                    if (obj1.size() > 1) {
                                                        if (obj1.get(0) instanceof String) {
                                                            if (obj1.get(0).equals("toggle")) {
                                                                list1.remove(obj1);
                                                                size = list1.size();
                                                                i = 0;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            schemaBean.setActionvalueRangeJson(list1);
                                        }
                                        sceneConditions.add(schemaBean);
                                        if (schemaBean.getProperty().getType().equals("enum")) {
                                            Work(position, schemaBean);
                                        } else if (schemaBean.getProperty().getType().equals("bool")) {
                                            Switch(position, schemaBean);
                                        } else if (schemaBean.getProperty().getType().equals("value")) {
                                            Value(position, schemaBean, sceneAction);
                                        } else if (schemaBean.getProperty().getType().equals("string")) {
                                            showString(position, schemaBean);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil1.s(error);
                    }
                });
            }
        } else if (ActionType.equals("2")) {
            Switch(position);//toggle 开关
        } else if (ActionType.equals("3")) {
            // Type 3 reads seconds and minutes as strings and opens the delay editor with request
            // 102; both must be numeric strings, or Integer.valueOf throws.
            Map<String, Object> map = sceneAction.getExtraProperty();
            String seconds = (String) map.get("seconds");
            String minutes = (String) map.get("minutes");
            startActivityForResult(new Intent(this, SceneDelayActivity.class).putExtra("homeId", homeId).putExtra("position", position).putExtra("seconds", Integer.valueOf(seconds)).putExtra("minutes", Integer.valueOf(minutes)), 102);
        }
    }

    /**
     * Marks the scene as a favourite for the current home, passing the constant 2. A true result
     * broadcasts the collection reload and queries the status again, and that query dismisses the
     * loading view.
     */
    private void saveCollect() {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        long homeId1 = homeId != 0 ? homeId : currentHomeId;
        showLoading();
        HomeBusiness homeBusiness = new HomeBusiness();
        homeBusiness.saveCollect(homeId1, sceneData.getId(), 2, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                ToastUtil1.s(apiName);
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                if (bizResult) {
                    Constants.getInstance().sendBroadcast(CreateScenenActivity.this, "com.receive.ReGetHomeCollection");
                    queryCollect();
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Removes the favourite mark the same way; a failure only dismisses the loading view.
     */
    private void saveCanceCollect() {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        long homeId1 = homeId != 0 ? homeId : currentHomeId;
        showLoading();
        HomeBusiness homeBusiness = new HomeBusiness();
        homeBusiness.saveCanceCollect(homeId1, sceneData.getId(), 2, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                if (bizResult) {
                    Constants.getInstance().sendBroadcast(CreateScenenActivity.this, "com.receive.ReGetHomeCollection");
                    queryCollect();
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Fetches favourite records for the scene and sets the ivCollection icon; both callbacks
     * dismiss any loading view left by saveCollect or saveCanceCollect.
     */
    private void queryCollect() {
        long currentHomeId = (long) SharedPreferencesUtils.getParam(this, "CurrentHomeId", 0L);
        long homeId1 = homeId != 0 ? homeId : currentHomeId;
        HomeBusiness homeBusiness = new HomeBusiness();
        homeBusiness.queryCollect(homeId1, sceneData.getId(), 2, new Business.ResultListener<List>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, List bizResult, String apiName) {
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                dismissLoading();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, List bizResult, String apiName) {
                dismissLoading();
                LogUtil.i(JsonUtils.getJsonStr(bizResult));
                // The raw result list is turned into QueryCollectBean objects by a JSON round
                // trip.
                List<QueryCollectBean> list = JSON.parseArray(JSON.toJSONString(bizResult), QueryCollectBean.class);
                if (list.size() == 0) {
                    queryCollectBean = null;
                    binding.ivCollection.setImageResource(R.drawable.collection);
                }
                // queryCollectBean ends as the last record in the list, while the icon follows the
                // record whose resId equals the scene id; when no record matches, the icon is left
                // unchanged.
                for (int i = 0; i < list.size(); i++) {
                    queryCollectBean = list.get(i);
                    if (sceneData.getId().equals(queryCollectBean.getResId())) {
                        if (queryCollectBean.getCollect()) {
                            binding.ivCollection.setImageResource(R.drawable.selectedcollection);
                        } else {
                            binding.ivCollection.setImageResource(R.drawable.collection);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only value-type items open an editor; the other types do nothing.
     */
    public void onItemClick(DeviceSchemaBean item, int position) {
        if (item.getProperty().getType().equals("enum")) {

        } else if (item.getProperty().getType().equals("bool")) {

        } else if (item.getProperty().getType().equals("value")) {
            Value1(position, item);
        } else if (item.getProperty().getType().equals("string")) {

        }
    }

    /**
     * Edits a value condition at position: the popup result becomes a one-clause expression and a
     * display string.
     */
    public void Value1(int position, DeviceSchemaBean data) {
        DeviceValuePopup popup = new DeviceValuePopup(this, 2);
        popup.showAtLocation(binding.myRecy, Gravity.BOTTOM, 0, 0);
        popup.initData(data.getProperty());
        popup.setOnConfirm(new DeviceValuePopup.OnConfirm() {
            @Override
            public void confirm(String current, String range, String val, String id) {
                String st = "";
                // The range label maps to ==, < or >; any other label gives an empty operator.
                if (range.equals(getResources().getString(R.string.equal))) {
                    st = "==";
                } else if (range.equals(getResources().getString(R.string.less))) {
                    st = "<";
                } else if (range.equals(getResources().getString(R.string.greater))) {
                    st = ">";
                }
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(current)) {
                    return;
                }

                // Builds [["$dp<id>", op, number]]; for dp 5, greater and "30" the expr is
                // [["$dp5", ">", 30.0]]. A non-numeric current throws inside the try and leaves
                // the row unchanged.
                try {
                    List<Object> list = new ArrayList<>();
                    list.add("$dp" + data.getId());
                    list.add(st);
                    list.add(Double.valueOf(current));
                    List<Object> list1 = new ArrayList<>();
                    list1.add(list);
                    conditionAdapter.getData().get(position).setExpr(list1);
                    conditionAdapter.getData().get(position).setExprDisplay(data.getName() + ":" + range + val + (!TextUtils.isEmpty(data.getProperty().getUnit()) ? data.getProperty().getUnit() : ""));
                    conditionAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Opens the device panel using the scene uiid, and an empty uiid does nothing. The product's
     * panel info comes from the plugin cache or is fetched first; a fetch error opens nothing.
     */
    private void goplane(DeviceBean dev, String currentUiid) {
        if (!TextUtils.isEmpty(currentUiid)) {
            iTuyaDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
            oldProductPanelInfoBean = iTuyaDevicePlugin.getThingSmartDeviceInstance().getDeviceProductPanelInfoBean(dev.productId);
            absPanelCallerService = (AbsPanelCallerService) MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService.class.getName());
            if (oldProductPanelInfoBean == null) {
                iTuyaDevicePlugin.getThingSmartDeviceInstance().getProductPanelInfoBean(dev.productId, new IThingDataCallback<ProductPanelInfoBean>() {
                    @Override
                    public void onSuccess(ProductPanelInfoBean productPanelInfoBean) {
                        oldProductPanelInfoBean = productPanelInfoBean;
                        gotoScenePanel(currentUiid, dev);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }
                });
            } else {
                gotoScenePanel(currentUiid, dev);
            }
        }
    }

    /**
     * Builds a copy of the product panel info whose ui is "<id>_<android_online>" from the uiid
     * JSON, installs it for the product and opens the panel. The original is restored when this
     * device's panel opens.
     */
    private void gotoScenePanel(String str, DeviceBean dev) {
        String id = "";
        String androidOnline = "";
        try {
            // A parse failure is caught and printed, and sceneProductPanelInfoBean then keeps its
            // previous value.
            JSONObject jsonObj = JSONObject.parseObject(str);
            Map map = jsonObj;
            id = (String) map.get("id");
            androidOnline = (String) map.get("android_online");
            UiInfo uiInfo = new UiInfo();
            if (oldProductPanelInfoBean != null) {
                if (oldProductPanelInfoBean.getUiInfo() != null) {
                    // The other UiInfo fields are copied from the original, so only the ui string
                    // differs.
                    uiInfo.setUi(id + "_" + androidOnline);
                    uiInfo.setAppRnVersion(oldProductPanelInfoBean.getUiInfo().getAppRnVersion());
                    uiInfo.setName(oldProductPanelInfoBean.getUiInfo().getName());
                    uiInfo.setPhase(oldProductPanelInfoBean.getUiInfo().getPhase());
                    uiInfo.setRnFind(oldProductPanelInfoBean.getUiInfo().getRnFind());
                    uiInfo.setType(oldProductPanelInfoBean.getUiInfo().getType());
                    uiInfo.setUiConfig(oldProductPanelInfoBean.getUiInfo().getUiConfig());
                }
                sceneProductPanelInfoBean = new ProductPanelInfoBean();
                sceneProductPanelInfoBean.setId(oldProductPanelInfoBean.getId());
                sceneProductPanelInfoBean.setPanelConfig(oldProductPanelInfoBean.getPanelConfig());
                sceneProductPanelInfoBean.setI18nTime(oldProductPanelInfoBean.getI18nTime());
                sceneProductPanelInfoBean.setUiInfo(uiInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The substitute panel info must be in place before goPanel so that the panel opens with
        // the scene ui.
        iTuyaDevicePlugin.getThingSmartDeviceInstance().putDeviceProductPanelInfoBean(dev.productId, sceneProductPanelInfoBean);
        if (absPanelCallerService != null) {
            absPanelCallerService.registerPanelOpenListener(new OnPanelOpenListener() {
                @Override
                public void onOpenPanel(String s, long l) {
                    // Restore the original panel info once the scene panel has opened
                    if (TextUtils.equals(s, dev.devId)) {
                        iTuyaDevicePlugin.getThingSmartDeviceInstance().putDeviceProductPanelInfoBean(dev.productId, oldProductPanelInfoBean);
                        absPanelCallerService.unregisterPanelOpenListener(this);
                    }
                }
            });
            // goPanel runs only when the caller service was found.
            absPanelCallerService.goPanel(CreateScenenActivity.this, dev);
        }
    }

    /**
     * After 10 seconds, dismisses the loading view. If isValidationFailed is set and no popup is
     * showing, it shows one failure popup, and dismissing that popup restores the window alpha and
     * allows a new one.
     */
    public void ValidationFailed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (isValidationFailed) {
                    if (sceneConfirmPopup == null) {
                        sceneConfirmPopup = new SceneConfirmPopup(CreateScenenActivity.this);
                        sceneConfirmPopup.setContent(getResources().getString(R.string.ty_biometric_login_open_failure));
                        sceneConfirmPopup.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
                        sceneConfirmPopup.setOnConfirm(new SceneConfirmPopup.OnConfirm() {
                            @Override
                            public void confirm() {
                                sceneConfirmPopup.dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                        sceneConfirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                                sceneConfirmPopup = null;
                            }
                        });
                    }
                }
            }
        }, 10000L);

    }

    @Override
    protected void onDestroy() {
        // Removes the gateway listener and ends the ext service only under the same pid test used
        // for registration.
        super.onDestroy();
        if (!TextUtils.isEmpty(pid)) {
            ThingHomeSdk.getSceneServiceInstance().extService().unRegisterGwMqttListener();
            ThingHomeSdk.getSceneServiceInstance().extService().onDestroy();
        }
    }

    /**
     * Sends the actions to the devices for the gateway path. It shows the execution popup for
     * mpopSceneActions, registers a result listener per device, stamps the gateway identity when
     * standard info is given, then sends each action. An empty list does nothing.
     */
    public void addregisterDeviceListener(List<SceneAction> data, List<StandardSceneInfo> result) {
        if (data.size() > 0) {
            showExecutionPopupPop(mpopSceneActions, 10000);
            devids.clear();
            // devids is rebuilt from the rows' entity ids, and the set keeps one entry per id.
            for (int i = 0; i < data.size(); i++) {
                devids.add(data.get(i).getEntityId());
            }
            LogUtil.d(CreateScenenActivity.class.getName(), "===========devids.size()==============" + devids.size());
            // Each device result is forwarded to the popup while executionPopup is non-null.
            devids.forEach(devId -> ThingHomeSdk.getSceneServiceInstance().extService().registerDeviceListener(devId, new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(String s, String s2) {
                    LogUtil.d(CreateScenenActivity.class.getName(), "====s===" + s + "====s2=============" + s2);
                    if (executionPopup != null) {
                        executionPopup.initMap(s, s2);
                    }
                    return null;
                }
            }));
            // With standard info, every action's extraProperty is replaced by a map of the first
            // entry's sid, gid and gwId, which also become the fields used by addGidSid and
            // clearGidSid. result must hold at least one entry.
            if (result != null) {
                for (int i = 0; i < data.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("sid", result.get(0).getSid());
                    map.put("gid", result.get(0).getGid());
                    map.put("gwId", result.get(0).getGwId());
                    data.get(i).setExtraProperty(map);
                    sid = result.get(0).getSid();
                    gid = result.get(0).getGid();
                    gwId = result.get(0).getGwId();
                }
            }
            // Every action is sent, including several for the same device.
            for (int i = 0; i < data.size(); i++) {
                ThingHomeSdk.getSceneServiceInstance().extService().executeDeviceDp(data.get(i));
            }

        }
    }

    @Override
    protected void onStop() {
        // Stops listening for device results when the screen stops. devids itself is not cleared;
        // addregisterDeviceListener clears and refills it on its next call.
        super.onStop();
        if (devids != null && devids.size() > 0) {
            devids.forEach(devId -> {
                if (devId != null) {
                    ThingHomeSdk.getSceneServiceInstance().extService().unRegisterDevListener(devId);
                }
            });
        }
    }

    /**
     * Shows a fresh execution popup for the given actions, dismissing any visible one first.
     */
    public void showExecutionPopupPop(List<SceneAction> data, long duration) {
        if (executionPopup != null && executionPopup.isShowing()) {
            executionPopup.dismiss();
        }
        executionPopup = new ScenarioLocalityExecutionPopup(this);
        executionPopup.setData(data, duration);
        executionPopup.showAtLocation(binding.myRecy, Gravity.CENTER, 0, 0);
        executionPopup.setOnConfirm(new ScenarioLocalityExecutionPopup.OnConfirm() {
            @Override
            public void confirm() {
                // A passing check adds gateway ids for a new scene or clears them for an existing
                // one; otherwise a failure message is shown.
                if (executionPopup.isPass()) {
                    showLoading();
                    dHashSet.clear();
                    List<String> nodeIds = new ArrayList<>();
                    StandardSceneInfo standardSceneInfo = new StandardSceneInfo();
                    standardSceneInfo.setGid(gid);
                    standardSceneInfo.setSid(sid);
                    standardSceneInfo.setGwId(gwId);
                    // A new scene has no id, so node ids come from the current rows and go to
                    // addGidSid. An existing scene takes node ids from the actions it had when
                    // loaded and sends them to clearGidSid. dHashSet removes duplicates when
                    // several actions share a node.
                    if (TextUtils.isEmpty(sceneData.getId())) {//新增
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(adapter.getData().get(i).getEntityId());
                            if (deviceBean != null) {
                                dHashSet.add(deviceBean.getNodeId());
                            }
                        }
                        dHashSet.forEach(s -> {
                            nodeIds.add(s);
                        });
                        ThingHomeSdk.getSceneServiceInstance().extService().addGidSid(nodeIds, standardSceneInfo);
                    } else {
                        for (int i = 0; i < clearGidSidSceneActions.size(); i++) {
                            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(clearGidSidSceneActions.get(i).getEntityId());
                            if (deviceBean != null) {
                                dHashSet.add(deviceBean.getNodeId());
                            }
                        }
                        dHashSet.forEach(s -> {
                            nodeIds.add(s);
                        });
                        ThingHomeSdk.getSceneServiceInstance().extService().clearGidSid(nodeIds, standardSceneInfo);
                    }
                } else {
                    ToastUtil1.s(getString(R.string.verification_scenen_fail));
                }
                // Clearing the field after either button stops device results from reaching the
                // closed popup.
                executionPopup = null;
            }

            @Override
            public void onCancel() {
                executionPopup = null;
            }

        });
    }
}
