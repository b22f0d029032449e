/*
 * Lets the user pick data-point values for one device or one group and turns them into either
 * scene actions or linkage conditions for CreateScenenActivity. On start it reads the intent
 * extras, asks the scene service for the matching data-point list (group actions, device actions
 * or device conditions), turns each point into a DeviceSchemaBean row and fills the adapter.
 * Tapping a row opens a bottom popup chosen by the property type; confirming writes the value into
 * the row's map under its dp id, sets its description and executor, and shows the confirm button.
 * Confirm then builds SceneAction or SceneCondition objects from every row that has a description.
 * The popup callbacks reach their row through the shared data and subscript fields, and the value
 * popup leaves inputType, dp and pr1 set for all later rows.
 */
package com.zenrevo.daas.guard.Scene;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceBoolPopup;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceEnumPopup;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceEnumPopup2;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceStringPopup;
import com.zenrevo.daas.guard.Scene.ScenenDialog.DeviceValuePopup;
import com.zenrevo.daas.guard.Scene.bean.DeviceSchemaBean;
import com.zenrevo.daas.guard.Scene.bean.PropertyBean;
import com.zenrevo.daas.guard.databinding.ActivityDeviceDetailsBinding;
import com.zenrevo.daas.guard.dialog.SceneConfirmPopup;
import com.zenrevo.daas.guard.main.MainActivity;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.ConditionExtraInfo;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.ConditionOuterProperty;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointDetail;
import com.calverex.smart.scene.model.device.ActionDeviceDataPointList;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
设备动作二级界面
 */
public class KgDeviceDetailsActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityDeviceDetailsBinding binding;
    /**
     * Rows shown in the list; its data list is the only source read by task and EquipmentChange,
     * so a row's map, des, symbol, calType and timeWindow must be set on the adapter's own
     * objects.
     */
    private KgDeviceDetailsAdapter adapter;
    /**
     * Set only for a single device; task and initSceneAction treat a null groupBean as the device
     * case, and EquipmentChange always reads this field.
     */
    private DeviceBean deviceBean;
    /**
     * Set only when the "isgroup" extra is true; when non-null, actions get the group id and the
     * fixed group executor.
     */
    private GroupBean groupBean;
    /**
     * bean is the raw JSON of the device or group from the intent; pid, when non-empty, makes
     * getActionDeviceDpAll drop "toggle" range entries; symbol holds the comparison operator
     * worked out by the last value popup.
     */
    private String bean, pid,symbol;
    private boolean isgroup;
    /**
     * Read from the "SceneType" extra with default 0: 2 loads conditions, 3 loads conditions and
     * filters them against an existing one, any other value loads actions; only 0 makes confirm
     * call task.
     */
    private int SceneType;
    /**
     * Position extra echoed back as "pos"; with SceneType 2 and a value other than -1 most popup
     * paths call EquipmentChange right away instead of waiting for the confirm button.
     */
    private int pos;
    /**
     * inputType comes from the value popup's percent argument and dp is that row's id; when
     * inputType is "percent" or "percent1" the pair dp to pr1 is attached to every action or
     * condition built, not only to the row that set it.
     */
    private String inputType = "", dp;
    /**
     * pr1 is the last third value from the value popup and feeds the percent maps; Workposition
     * keeps the last enum or value choice as text.
     */
    String pr1, Workposition;
    /**
     * Existing condition, read only when SceneType is 3; it decides which rows survive in
     * getConditionDeviceDpAll and gives Value its preset comparison label.
     */
    private SceneCondition sceneCondition;
    /**
     * Non-null only while the failure popup is shown; the dismiss listener resets it so a later
     * ValidationFailed can show a new one.
     */
    private SceneConfirmPopup mConfirmPopup;
    /**
     * Checked only inside ValidationFailed's delayed task; false keeps the failure popup hidden.
     */
    private volatile boolean isValidationFailed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which wires listeners and the list on its views.
        binding = ActivityDeviceDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    /*
    初始化
     */
    public void initView() {
        binding.imgBack.setOnClickListener(this);
        // Without this JSON nothing else is loaded: no layout manager, no adapter, no fetch and no
        // item listener.
        bean = getIntent().getStringExtra("bean");
        isgroup = getIntent().getBooleanExtra("isgroup", false);
        adapter = new KgDeviceDetailsAdapter();
        binding.btnConfirm.setOnClickListener(this);
        SceneType = getIntent().getIntExtra("SceneType", 0);
        // Defaults to -1 when the caller passes no position, which keeps popups from jumping
        // straight to EquipmentChange.
        pos = getIntent().getIntExtra("position", -1);
        pid = getIntent().getStringExtra("pid");
        if (!TextUtils.isEmpty(bean)) {
            binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
            binding.myRecy.setAdapter(adapter);
            // A group always loads action data points, whatever SceneType says.
            if (isgroup) {  //如果是群组连接请求
                groupBean = JsonUtils.getObjectFromJson(bean, GroupBean.class);
                // The group id is sent as a string; the rows then come back through
                // getActionGroupDeviceDpAll.
                getActionGroupDeviceDpAll("" + groupBean.getId());
            } else {
                deviceBean = JsonUtils.getObjectFromJson(bean, DeviceBean.class);
                Log.e("getSchemaExt", "" + deviceBean.getSchemaExt());
                if (SceneType == 2) { //联动
                    getConditionDeviceDpAll(deviceBean.getDevId());
                } else if (SceneType == 3) {  //编辑
                    // Read before the fetch because the async onSuccess compares fetched rows with
                    // this condition's expression.
                    sceneCondition = (SceneCondition) getIntent().getSerializableExtra("condition");
                    getConditionDeviceDpAll(deviceBean.getDevId());
                } else {  //智能与编辑
                    // Covers SceneType 0 and any value other than 2 and 3.
                    getActionDeviceDpAll(deviceBean.getDevId());
                }
            }
            // Chooses the popup by the row's property type: enum rows carrying calculation info go
            // to Work1 (only the second loop of getConditionDeviceDpAll makes these), other enums
            // to Work, bool to Switch, value to Value, string to showString; any other type does
            // nothing.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (KgDeviceDetailsActivity.this.adapter.getData().get(position).getProperty().getType().equals("enum")) {
                        if (KgDeviceDetailsActivity.this.adapter.getData().get(position).getCondCalExtraInfo() != null) {
                            Work1(position, KgDeviceDetailsActivity.this.adapter.getData().get(position));
                        } else {
                            Work(position, KgDeviceDetailsActivity.this.adapter.getData().get(position));
                        }
                    } else if (KgDeviceDetailsActivity.this.adapter.getData().get(position).getProperty().getType().equals("bool")) {
                        Switch(position, KgDeviceDetailsActivity.this.adapter.getData().get(position));
                    } else if (KgDeviceDetailsActivity.this.adapter.getData().get(position).getProperty().getType().equals("value")) {
                        Value(position, KgDeviceDetailsActivity.this.adapter.getData().get(position));
                    } else if (KgDeviceDetailsActivity.this.adapter.getData().get(position).getProperty().getType().equals("string")) {
                        showString(position, KgDeviceDetailsActivity.this.adapter.getData().get(position));
                    }
                }


            });
        }
        // Finishes every activity except MainActivity, as onClick shows.
        binding.ivAddDevice.setOnClickListener(this);  //添加设备点击进入主页
    }

    /*
   点击
    */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.btnConfirm) {
            // SceneType 0 sends actions; every other value, including 1 and 3, sends conditions
            // through EquipmentChange.
            if (SceneType == 0) {  //智能与动作
                task();
            } else {  //联动
                EquipmentChange();
            }
        } else if (view.getId() == R.id.iv_add_device) {
            // Leaves only MainActivity in the stack, so this screen closes too.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    /*
    连接到智能状态返回的界面
     */
    public void task() {
        // SINGLE_TOP with CLEAR_TOP reuses a CreateScenenActivity already in the stack and
        // finishes the screens above it, so the result arrives there as a new intent.
        Intent intent = new Intent(KgDeviceDetailsActivity.this, CreateScenenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP); //对界面控制的参数，设置或者参数的含义是：如果栈中存在此实例，就把他上面的所有activity都清除干净
        ArrayList<SceneAction> list = new ArrayList<>();  //动作容器
        // Rows without a description are skipped; des is set only by a popup confirm, so untouched
        // data points never become actions.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapter.getData().get(i).getDes())) {
                SceneAction sceneAction = new SceneAction(); //指令数据的接收着
                // The row's map is keyed by dp id as text, so a switch dp 1 set on gives {"1":
                // true}.
                sceneAction.setExecutorProperty(adapter.getData().get(i).getMap()); //指令单值的传入
                Map<String, Object> map = new HashMap<>();  //传值的容器
                map.put("des", adapter.getData().get(i).getDes());    //描述的传值
                map.put("actionType", "1");   //判断值的传入
                // For a device the executor comes from the row ("dpIssue" or "toggle") and the row
                // itself goes under "data"; for a group the entity is the group id and the
                // executor is always "deviceGroupDpIssue", with no "data" entry.
                if (groupBean == null) {
                    sceneAction.setEntityId(deviceBean.getDevId());
                    sceneAction.setActionExecutor(adapter.getData().get(i).getActionExecutor());
                    sceneAction.setEntityName(deviceBean.getName());
                    map.put("data", adapter.getData().get(i));
                } else {
                    sceneAction.setEntityId(groupBean.getId() + "");
                    sceneAction.setEntityName(groupBean.getName());
                    sceneAction.setActionExecutor("deviceGroupDpIssue");
                }
                // The same dp and pr1 pair is added to each action, so with dp "3" and pr1 "50"
                // every action carries {"3": "50"} under the chosen key.
                if (!TextUtils.isEmpty(inputType)) {
                    if (inputType.equals("percent")) { //对当前状态的渐变进行整体状态的赋值
                        Map<String, String> percent = new HashMap<>();
                        percent.put(dp, pr1);
                        map.put("percent", percent);
                    } else if (inputType.equals("percent1")) {  //对当前灯效值或状态的渐变进行整体状态的赋值
                        Map<String, String> percent = new HashMap<>();
                        percent.put(dp, pr1);
                        map.put("percent1", percent);
                    }
                }
                sceneAction.setExtraProperty(map);   //对集合数据作为传入配置
                list.add(sceneAction);   //容器对象添加
            }
        }
        // The action list is passed as one fastjson string under "data", not as a Serializable
        // extra.
        intent.putExtra("data", JSON.toJSONString(list));  //将集合数据转成json字符串
        Log.e("NetHelper", JsonUtils.getJsonStr(list));
        startActivity(intent);   //容器数据进行传递
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
    连接到联动的界面
     */
    public void EquipmentChange() {
        // Builds one SceneCondition per row that has a description and sends the list to
        // CreateScenenActivity with ExtraType 2 and the original position.
        Intent intent = new Intent();
        intent.setClass(KgDeviceDetailsActivity.this, CreateScenenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP); //对界面控制的参数，设置或者参数的含义是：如果栈中存在此实例，就把他上面的所有activity都清除干净

        ArrayList<SceneCondition> list = new ArrayList<>(); //条件的容器
        for (int i = 0; i < adapter.getData().size(); i++) {
            // list1 becomes the basic expression [dp reference, operator, value]; for dp 2, ">"
            // and 25.0 it is ["$dp2", ">", 25.0].
            ArrayList<Object> list1 = new ArrayList<>();
            if (!TextUtils.isEmpty(adapter.getData().get(i).getDes())) {
                DeviceSchemaBean deviceSchemaBean = adapter.getData().get(i);
                // Bool, enum and string rows never set a symbol, so they compare with "=="; the
                // row keeps this value afterwards.
                if (TextUtils.isEmpty(deviceSchemaBean.getSymbol())) {
                    deviceSchemaBean.setSymbol("==");
                }
                list1.add("$dp" + deviceSchemaBean.getId());
                list1.add(deviceSchemaBean.getSymbol());
                // Reads the value by the same dp-id text key that every popup writes.
                list1.add(deviceSchemaBean.getMap().get(deviceSchemaBean.getId() + ""));
                List<Object> l = new ArrayList<>();
                l.add(list1);

                SceneCondition s = new SceneCondition();

                // For entity type 7 the chosen value is also copied as text into the delay time,
                // but only when it is a String or Integer; a Double, as Value stores, leaves the
                // delay unset.
                if (deviceSchemaBean.getEntityType() == 7) {
                    ConditionExtraInfo extraInfo = new ConditionExtraInfo();
                    if (deviceSchemaBean.getMap().get(deviceSchemaBean.getId() + "") instanceof String) {
                        extraInfo.setDelayTime(deviceSchemaBean.getMap().get(deviceSchemaBean.getId() + "") + "");
                    } else if (deviceSchemaBean.getMap().get(deviceSchemaBean.getId() + "") instanceof Integer) {
                        extraInfo.setDelayTime(deviceSchemaBean.getMap().get(deviceSchemaBean.getId() + "") + "");
                    }
                    s.setExtraInfo(extraInfo);
                }
                // Keeps the extra info made for entity type 7, otherwise starts an empty one so
                // the calculation and percent fields have a home.
                ConditionExtraInfo extra = s.getExtraInfo() != null ? s.getExtraInfo() : new ConditionExtraInfo();
                // Rows with a calculation type (set by Work1) are switched to entity type 13 and
                // get a wrapped expression; the type change is written to the row itself.
                if (!TextUtils.isEmpty(deviceSchemaBean.getCalType())) {
                    deviceSchemaBean.setEntityType(13);
                    extra.setCalType(deviceSchemaBean.getCalType());
                    extra.setTimeWindow(deviceSchemaBean.getTimeWindow());

                    // Here l becomes [["$dpN", "==", v], "condCalculate", "$calObj"] and the final
                    // expression is [[l, "==", true]].
                    l.add("condCalculate");
                    l.add("$calObj");
                    List<Object> list2 = new ArrayList<>();
                    List<Object> objects = new ArrayList<>();
                    list2.add(objects);
                    objects.add(l);
                    objects.add("==");
                    objects.add(true);

                    s.setExpr(list2);
                } else {
                    // Plain rows use [["$dpN", op, v]] as the expression.
                    s.setExpr(l);
                }

                // Turns a null inputType into "" so the equals checks below cannot throw.
                if (TextUtils.isEmpty(inputType)) {
                    inputType = "";
                }
                if (inputType.equals("percent")) {
                    Map<String, String> percent = new HashMap<>();
                    percent.put(dp, pr1);
                    extra.setPercent(percent);
                } else if (inputType.equals("percent1")) {
                    Map<String, String> percent = new HashMap<>();
                    percent.put(dp, pr1);
                    extra.setPercent1(percent);
                }
                s.setExtraInfo(extra);
                // Read after the possible change to 13, so calculated conditions carry that type.
                s.setEntityType(deviceSchemaBean.getEntityType());
                // The sub id is the dp id and the display text is the row's description.
                s.setEntitySubIds("" + deviceSchemaBean.getId());
                s.setExprDisplay(deviceSchemaBean.getDes());

                // Every condition uses the device's id and name; the group case is not handled on
                // this path.
                s.setEntityId(deviceBean.getDevId());
                s.setEntityName(deviceBean.getName());

                list.add(s);
            }
        }
        // The conditions go as a Serializable ArrayList, unlike task, which sends JSON text.
        intent.putExtra("SceneTemperature", list);
        intent.putExtra("ExtraType", 2);
        intent.putExtra("pos", pos);  //当前点击位置id赋值
        startActivity(intent);
    }

    /**
     * Builds a single action for one row the same way task does and returns null when the row has
     * no description, so a caller can skip it.
     */
    public SceneAction initSceneAction(DeviceSchemaBean schemaBean) {

        if (!TextUtils.isEmpty(schemaBean.getDes())) {
            SceneAction sceneAction = new SceneAction(); //指令数据的接收着
            sceneAction.setExecutorProperty(schemaBean.getMap());
            Map<String, Object> map = new HashMap<>(); //对接收者添加实体对象
            map.put("des", schemaBean.getDes());
            map.put("actionType", "1");
            if (groupBean == null) {
                sceneAction.setEntityId(deviceBean.getDevId());
                sceneAction.setActionExecutor(schemaBean.getActionExecutor());
                sceneAction.setEntityName(deviceBean.getName());
                // Only device actions carry the row itself under "data".
                map.put("data", schemaBean);
            } else {
                sceneAction.setEntityId(groupBean.getId() + "");
                sceneAction.setEntityName(groupBean.getName());
                sceneAction.setActionExecutor("deviceGroupDpIssue");
            }
            // Shares the activity-wide inputType, dp and pr1 with task, so the last value popup
            // decides the percent entry here too.
            if (!TextUtils.isEmpty(inputType)) {
                if (inputType.equals("percent")) {  //对当前状态的渐变进行整体状态的赋值
                    Map<String, String> percent = new HashMap<>();
                    percent.put(dp, pr1);
                    map.put("percent", percent);
                } else if (inputType.equals("percent1")) {  //对当前灯效值或状态的渐变进行整体状态的赋值
                    Map<String, String> percent = new HashMap<>();
                    percent.put(dp, pr1);
                    map.put("percent1", percent);
                }
            }
            sceneAction.setExtraProperty(map);//对传输文件map文件的加入
            return sceneAction;
        } else {
            return null;
        }
    }

    /**
     * position, subscript and data are set by a popup opener before the popup shows and read by
     * its confirm callback; opening another popup overwrites them, so a callback always acts on
     * the most recently opened row.
     */
    private volatile int position;
    private volatile int subscript;
    private volatile DeviceSchemaBean data;


    /*
    布尔状态
     */
    public void Switch(int subscri, DeviceSchemaBean data) {
        // Two paths: rows with an action range list get a popup built from its entries, other rows
        // get a plain on/off popup.
        this.data = data;
        this.subscript = subscri;
        if (this.data.getActionvalueRangeJson() != null) {
            DeviceBoolPopup1 popup = new DeviceBoolPopup1(this);
            popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
            popup.initData(this.data.getActionvalueRangeJson());
            popup.setOnConfirm(new DeviceBoolPopup1.OnConfirm() {
                @Override
                public void confirm(int index) {
                    position = index;
                    List<Object> objectList = KgDeviceDetailsActivity.this.data.getActionvalueRangeJson().get(position);
                    // Only entries with at least a value and a label are applied; ["toggle",
                    // label] stores "toggle" under the dp key and sets des to name + "-" + label.
                    if (objectList.size() > 1) {
                        KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", objectList.get(0));
                        KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setDes(KgDeviceDetailsActivity.this.data.getName() + "-" + objectList.get(1));
                    }
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    // A "toggle" value needs the "toggle" executor; every other value uses
                    // "dpIssue".
                    if (objectList.get(0).equals("toggle")) {
                        KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setActionExecutor("toggle");
                    } else {
                        KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setActionExecutor("dpIssue");
                    }
                    binding.btnConfirm.setVisibility(View.VISIBLE);  //等于是点击按钮呈现在底部的效果
                }
            });
            // This check runs as soon as the popup opens, not inside the confirm callback.
            if (SceneType == 2 && pos != -1) {
                EquipmentChange();
            }
        } else {
            DeviceBoolPopup popup = new DeviceBoolPopup(this);
            popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
            popup.initData(this.data.getActionvalueRangeJson());
            popup.setOnConfirm(new DeviceBoolPopup.OnConfirm() {
                @Override
                public void confirm(int index) {
                    position = index;
                    // Index 0 means on and any other index means off; for dp 1 and index 1 the map
                    // gets {"1": false} and des gets the name plus the close label.
                    if (position == 0) {
                        KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", true);
                        KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setDes(KgDeviceDetailsActivity.this.data.getName() + "-" + getResources().getString(R.string.open));
                    } else {
                        KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", false);
                        KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setDes(KgDeviceDetailsActivity.this.data.getName() + "-" + getResources().getString(R.string.close));
                    }
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setActionExecutor("dpIssue");
                    binding.btnConfirm.setVisibility(View.VISIBLE);  //等于是点击按钮呈现在底部的效果

                    // In this path the jump to EquipmentChange checks the selected index instead
                    // of pos.
                    if (SceneType == 2 && index != -1) {
                        EquipmentChange();
                    }
                }
            });
        }
    }

    /**
     * 枚举状态
     */
    public void Work(int subscript, DeviceSchemaBean data) {
        // Stores the row in the shared fields before the popup shows, since the callbacks below
        // read them and not the parameters.
        this.subscript = subscript;
        this.data = data;
        // A non-empty action range list uses DeviceEnumPopup1; otherwise DeviceEnumPopup is filled
        // from the condition range list, or from the property when that list is null.
        if (this.data.getActionvalueRangeJson() != null && this.data.getActionvalueRangeJson().size() > 0) {  //集合有数据
            DeviceEnumPopup1 popup = new DeviceEnumPopup1(this);
            popup.initData(this.data.getActionvalueRangeJson());
            popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
            popup.setOnConfirm(new DeviceEnumPopup1.OnConfirm() {
                @Override
                public void confirm(String l) {
                    // The one-argument confirm stores the value and also shows it; with name
                    // "Speed", value "2" and no unit, des becomes "Speed:2".
                    Workposition = l;
                    KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", l);  //对当前的操作进行保存
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + l + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    if (SceneType == 2 && pos != -1) {
                        EquipmentChange();
                    }
                }

                @Override
                public void confirm(String l, String name) {
                    // The two-argument confirm stores the value but shows the separate display
                    // name in the description.
                    KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", l);
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + name + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    if (SceneType == 2 && pos != -1) {
                        EquipmentChange();
                    }
                }
            });
        } else {
            DeviceEnumPopup popup = new DeviceEnumPopup(this);
            popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
            // Action rows never get a condition range list, so they are filled from the property's
            // own data.
            if (this.data.getValueRangeJson() == null) {
                popup.initData(this.data.getProperty());
            } else {
                popup.initData(this.data.getValueRangeJson());
            }
            popup.setOnConfirm(new DeviceEnumPopup.OnConfirm() {
                @Override
                public void confirm(String l) {
                    KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", l);
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + l + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    if (SceneType == 2 && pos != -1) {
                        EquipmentChange();
                    }
                }

                @Override
                public void confirm(String l, String name) {
                    KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", l);
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + name + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    if (SceneType == 2 && pos != -1) {
                        EquipmentChange();
                    }
                }
            });
        }

    }

    /**
     * 带计算条件的枚举状态
     */
    public void Work1(int subscript, DeviceSchemaBean data) {
        // Uses its parameters rather than the shared fields, so the callback stays bound to the
        // row that was tapped.
        DeviceEnumPopup2 popup = new DeviceEnumPopup2(this);
        popup.initData(data);
        popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
        popup.setOnConfirm(new DeviceEnumPopup2.OnConfirm() {
            @Override
            public void confirm(long l, String s1, String name) {
                // The row's map value was preset from its range entry when the list was built;
                // this confirm only adds calType and timeWindow, which EquipmentChange turns into
                // a calculated condition of entity type 13.
                KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setCalType(s1);
                KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setTimeWindow(l);
                KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setActionExecutor("dpIssue");
                KgDeviceDetailsActivity.this.adapter.getData().get(subscript).setDes(((data.getName()) + ":" + name));
                KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                binding.btnConfirm.setVisibility(View.VISIBLE);

                if (SceneType == 2 && pos != -1) {
                    EquipmentChange();
                }
            }
        });
    }

    public void Value(int subscript, DeviceSchemaBean data) {
        this.data = data;
        this.subscript = subscript;

        // pr is the preset comparison label taken from an existing condition: its first expression
        // must be a list of at least three items whose second item is "==", "<" or ">"; anything
        // else, or no condition, gives "".
        String pr;
        if (sceneCondition != null) {
            List<Object> expr = sceneCondition.getExpr();
            if (expr != null && expr.size() > 0) {
                // Assumes the first expression item is itself a list; a calculated condition nests
                // one level deeper, so its second item is not one of the three operators and pr
                // stays "".
                List list = (List) expr.get(0);
                if (list != null && list.size() > 2) {
                    if (list.get(1).equals("==")) {
                        pr = getResources().getString(R.string.equal);
                    } else if (list.get(1).equals("<")) {
                        pr = getResources().getString(R.string.less);
                    } else if (list.get(1).equals(">")) {
                        pr = getResources().getString(R.string.greater);
                    } else {
                        pr = "";
                    }
                } else {
                    pr = "";
                }
            } else {
                pr = "";
            }
        } else {
            pr = "";
        }
        // The popup gets the scene type and the preset label so it can show the comparison choices
        // for conditions.
        DeviceValuePopup popup = new DeviceValuePopup(this, SceneType, pr);
        popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
        popup.setDeviceBean(deviceBean, this.data.getId());
        // A time window restored from an edited condition becomes the popup's current value; 0 or
        // less leaves the popup's default.
        if (this.data.getTimeWindow() > 0) {
            popup.setCurrent(this.data.getTimeWindow() + "");
        }
        popup.initData(this.data.getProperty());
        popup.setOnConfirm(new DeviceValuePopup.OnConfirm() {
            @Override
            public void confirm(String p1, String p2, String p3, String percent) {
                // Maps the shown label back to an operator; an unknown label leaves symbol "",
                // which EquipmentChange later turns into "==".
                Workposition = p1;
                symbol="";
                if(p2.equals(getResources().getString(R.string.equal))){
                    symbol="==";
                }else if(p2.equals(getResources().getString(R.string.less))){
                    symbol="<";
                }else if(p2.equals(getResources().getString(R.string.greater))){
                    symbol=">";
                }
                if (KgDeviceDetailsActivity.this.data == null) {
                    return;
                }
                // An empty value changes nothing on the row, though Workposition and symbol are
                // already updated.
                if (TextUtils.isEmpty(p1)) {
                    return;
                }
                // If p1 is not a number the parse throws, the catch swallows it and no later step
                // runs, so the row keeps its old value and description.
                try {
                    // The value is always stored as a Double, so "25" becomes 25.0 in the map.
                    KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", Double.parseDouble(p1));
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setSymbol(symbol);  //动作比较的符号
                    // The label and p3 are joined with no separator before the unit.
                    KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + p2 + p3 + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                    // These three fields are activity-wide and are applied to all rows when the
                    // result is built.
                    inputType = percent;
                    pr1 = p3;
                    dp = KgDeviceDetailsActivity.this.data.getId() + "";
                    KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();
                    if (SceneType == 2 && pos != -1) {
                        EquipmentChange();
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 输入框的接口
     */
    public void showString(int subscript, DeviceSchemaBean data) {
        // Stores the row in the shared fields; the popup returns an int, which is saved as an
        // Integer under the dp id.
        this.data = data;
        this.subscript = subscript;
        DeviceStringPopup popup = new DeviceStringPopup(this);
        popup.showAtLocation(binding.ivAddDevice, Gravity.BOTTOM, 0, 0);
        popup.initData(this.data.getProperty());
        popup.setOnConfirm(new DeviceStringPopup.OnConfirm() {
            @Override
            public void confirm(int p1) {
                position = p1;
                KgDeviceDetailsActivity.this.data.getMap().put(KgDeviceDetailsActivity.this.data.getId() + "", position);
                KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setActionExecutor("dpIssue");
                KgDeviceDetailsActivity.this.adapter.getData().get(KgDeviceDetailsActivity.this.subscript).setDes(((KgDeviceDetailsActivity.this.data.getName()) + ":" + position + (TextUtils.isEmpty(KgDeviceDetailsActivity.this.data.getProperty().getUnit()) ? "" : KgDeviceDetailsActivity.this.data.getProperty().getUnit())));
                binding.btnConfirm.setVisibility(View.VISIBLE);
                KgDeviceDetailsActivity.this.adapter.notifyDataSetChanged();

                // The jump to EquipmentChange here checks the returned value instead of pos.
                if (SceneType == 2 && p1 != -1) {
                    EquipmentChange();
                }
            }
        });
    }


    /**
     * 动作
     */
    public void getActionDeviceDpAll(String devId) {
        // Flattens the data points of every returned group into one row list for a single device.
        ThingHomeSdk.getSceneServiceInstance().deviceService().getActionDeviceDpAll(devId, new IResultCallback<List<ActionDeviceDataPointList>>() {
            @Override
            public void onSuccess(List<ActionDeviceDataPointList> list) {
                List<DeviceSchemaBean> addlist = new ArrayList<>();
                Log.e("Business", JsonUtils.getJsonStr(list));
                for (ActionDeviceDataPointList listBean : list) {
                    List<ActionDeviceDataPointDetail> mlist = listBean.getDataPoints();
                    for (ActionDeviceDataPointDetail detail : mlist) {
                        DeviceSchemaBean deviceSchemaBean = new DeviceSchemaBean();
                        deviceSchemaBean.setName(detail.getDpName());
                        deviceSchemaBean.setId(detail.getDpId());
                        deviceSchemaBean.setDpCode(detail.getDpCode());
                        // The dp property arrives as JSON text and is parsed into PropertyBean for
                        // type and unit.
                        deviceSchemaBean.setProperty(JsonUtils.getObjectFromJson(detail.getDpProperty(), PropertyBean.class));
                        if (!TextUtils.isEmpty(detail.getValueRangeJson())) {
                            // The range JSON is read as a list of entries, each a list whose first
                            // item is the value and second the label.
                            List<List<Object>> objectList1 = JsonUtils.getListFromJson2(detail.getValueRangeJson(), new TypeToken<List<List<Object>>>() {
                            }.getType());
                            // With a pid, entries whose first item is the string "toggle" are
                            // removed; after each removal the size is refreshed and the index is
                            // reset.
                            if (!TextUtils.isEmpty(pid)) {
                                int size = objectList1.size();
                                for (int i = 0; i < size; i++) {
                                    List<Object> list2 = objectList1.get(i);
                                    if (list2.size() > 1) {  //如果集合的数据不为空---继续删除
                                        if (list2.get(0) instanceof String) {  //集合索引为0的值为String
                                            if (list2.get(0).equals("toggle")) {
                                                objectList1.remove(list2);
                                                size = objectList1.size();
                                                i = 0;
                                            }
                                        }
                                    }
                                }
                            }
                            // Stored as the action range list, which steers Switch and Work to
                            // their list-based popups.
                            deviceSchemaBean.setActionvalueRangeJson(objectList1);
                        }
                        // Both branches add the row, so every data point is listed whatever pid
                        // holds.
                        if (!TextUtils.isEmpty(pid)) {
                            addlist.add(deviceSchemaBean);
                        } else {
                            addlist.add(deviceSchemaBean);
                        }
                    }
                }
                // Replaces all rows; the list container is shown only when at least one row came
                // back.
                adapter.setNewData(addlist);
                if (adapter.getData().size() > 0) {
                    binding.llroot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure only a toast appears and the list stays as it was.
                ToastUtil1.s(errorMessage);
            }
        });
    }

    /**
     * 条件
     */
    public void getConditionDeviceDpAll(String devId) {
        // Builds condition rows in two passes, then in edit mode keeps only the rows that match
        // the existing condition.
        ThingHomeSdk.getSceneServiceInstance().deviceService().getConditionDeviceDpAll(devId, new IResultCallback<List<ConditionItemDetail>>() {
            @Override
            public void onSuccess(List<ConditionItemDetail> list) {
                List<DeviceSchemaBean> addlist = new ArrayList<>();
                Log.e("Business", JsonUtils.getJsonStr(list));
                //正常的条件信息----开关、值、枚举、字符串
                for (ConditionItemDetail conditionItemDetail : list) {
                    ConditionOuterProperty conditionOuterProperty = conditionItemDetail.getProperty();
                    DeviceSchemaBean deviceSchemaBean = new DeviceSchemaBean();
                    deviceSchemaBean.setName(conditionOuterProperty.getName());
                    // The property id is parsed as an integer; a non-numeric id throws here.
                    deviceSchemaBean.setId(Integer.valueOf(conditionOuterProperty.getId()));
                    deviceSchemaBean.setProperty(JsonUtils.getObjectFromJson(JsonUtils.getJsonStr(conditionOuterProperty.getProperty()), PropertyBean.class));
                    // Only the condition range list is set, so Switch and Work use their plain
                    // popups for these rows and their maps start empty.
                    deviceSchemaBean.setValueRangeJson(conditionItemDetail.getValueRangeJson());

                    deviceSchemaBean.setEntityType(conditionItemDetail.getEntityType());
                    addlist.add(deviceSchemaBean);
                }
                //对默认条件信息的添加
                for (ConditionItemDetail conditionItemDetail : list) {
                    if (conditionItemDetail.getCondCalExtraInfo() == null) {  //内容为空
                    } else {  //当-----循环存在数据时
                        if (conditionItemDetail.getValueRangeJson() != null) {
                            for (int i = 0; i < conditionItemDetail.getValueRangeJson().size(); i++) {
                                // Each range entry is cast to ArrayList, so any other list type
                                // would throw here.
                                ArrayList<Object> mlist = (ArrayList<Object>) conditionItemDetail.getValueRangeJson().get(i);
                                if (mlist.size() > 1) {  //内容大于一时
                                    ConditionOuterProperty conditionOuterProperty = conditionItemDetail.getProperty();
                                    DeviceSchemaBean deviceSchemaBean = new DeviceSchemaBean();
                                    // The name is the entry label plus a fixed suffix string; the
                                    // type is forced to "enum" so a tap opens Work1; the map is
                                    // preset with the entry value, so entry [2, label] gives
                                    // {"<id>": 2}.
                                    deviceSchemaBean.setName(mlist.get(1) + getResources().getString(R.string.mine_tip26));
                                    deviceSchemaBean.setId(Integer.valueOf(conditionOuterProperty.getId()));
                                    PropertyBean propertyBean = JsonUtils.getObjectFromJson(JsonUtils.getJsonStr(conditionOuterProperty.getProperty()), PropertyBean.class);
                                    propertyBean.setType("enum");
                                    deviceSchemaBean.setProperty(propertyBean);
                                    deviceSchemaBean.setValueRangeJson(conditionItemDetail.getValueRangeJson());
                                    deviceSchemaBean.setCondCalExtraInfo(conditionItemDetail.getCondCalExtraInfo());
                                    deviceSchemaBean.getMap().put(deviceSchemaBean.getId() + "", mlist.get(0));  //map参数的获取
                                    deviceSchemaBean.setEntityType(conditionItemDetail.getEntityType());
                                    addlist.add(deviceSchemaBean);  //内容集合的添加
                                }
                            }
                        }
                    }
                }
                //显示已经编辑的内容
                if (SceneType == 3) {
                    List<DeviceSchemaBean> list1 = new ArrayList<>();
                    if (sceneCondition != null) {
                        List<Object> expr = sceneCondition.getExpr();
                        // A condition with a calculation type is matched only against rows with a
                        // preset map, the ones from the second pass.
                        if (sceneCondition.getExtraInfo() != null && !TextUtils.isEmpty(sceneCondition.getExtraInfo().getCalType())) {  //含有类型的时候
                            boolean isHave = false;
                            for (DeviceSchemaBean bean : addlist) {
                                if (isHave) {
                                    break;
                                }
                                if (bean.getMap() != null && bean.getMap().keySet().size() > 0) {  //如果不为空
                                    if (expr != null && expr.size() > 0) {
                                        List<Object> list2 = (List<Object>) expr.get(0);
                                        if (list2 != null && list2.size() > 0) {
                                            // Reads the inner [dp, op, value] list from the
                                            // calculated shape [[[dp, op, value], ...], ...] built
                                            // by EquipmentChange.
                                            List<Object> list3 = (List<Object>) list2.get(0);
                                            if (list3 != null && list3.size() > 2) {
                                                for (String key : bean.getMap().keySet()) {
                                                    if (isHave) {
                                                        break;
                                                    }
                                                    // A row matches when the dp reference equals "$dp" +
                                                    // key and the stored value equals the condition
                                                    // value as an Integer or as a String.
                                                    if (list3.get(0).equals("$dp" + key)) {
                                                        if (bean.getMap().get(key) instanceof Integer) {
                                                            if (list3.get(2) instanceof Integer) {
                                                                if (((Integer) (bean.getMap().get(key))).intValue() == ((Integer) list3.get(2)).intValue()) {
                                                                    // Only the text after the first colon is kept;
                                                                    // "Door:open 5min" gives the row name plus "open
                                                                    // 5min".
                                                                    String[] ss = sceneCondition.getExprDisplay().split(":");
                                                                    if (ss != null && ss.length > 1) {
                                                                        bean.setDes(bean.getName() + ss[1]);
                                                                    }
                                                                    if (sceneCondition.getExtraInfo() != null) {
                                                                        bean.setTimeWindow(sceneCondition.getExtraInfo().getTimeWindow());
                                                                    }
                                                                    list1.add(bean);
                                                                }
                                                            }
                                                        } else if (bean.getMap().get(key) instanceof String) {  //当集合集合类型为string时
                                                            if (list3.get(2) instanceof String) {
                                                                if (((String) bean.getMap().get(key)).equals(list3.get(2))) {
                                                                    String[] ss = sceneCondition.getExprDisplay().split(":");
                                                                    if (ss != null && ss.length > 1) {
                                                                        bean.setDes(bean.getName() + ss[1]);
                                                                    }
                                                                    if (sceneCondition.getExtraInfo() != null) {
                                                                        bean.setTimeWindow(sceneCondition.getExtraInfo().getTimeWindow());
                                                                    }
                                                                    list1.add(bean);
                                                                }
                                                            }
                                                        } else {  //空的状态
                                                            // When the stored value is neither Integer nor
                                                            // String, the first such row is taken whenever extra
                                                            // info exists and the whole search stops; only a
                                                            // "duration" type also restores des and time window.
                                                            if (sceneCondition.getExtraInfo() != null) {
                                                                if (sceneCondition.getExtraInfo().getCalType().equals("duration")) {
                                                                    String[] ss = sceneCondition.getExprDisplay().split(":");
                                                                    if (ss != null && ss.length > 1) {
                                                                        bean.setDes(bean.getName() + ss[1]);
                                                                    }
                                                                    bean.setTimeWindow(sceneCondition.getExtraInfo().getTimeWindow());
                                                                }
                                                                list1.add(bean);
                                                                isHave = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A plain condition is matched only when its entity type is 1 or 7 and
                            // its first expression item starts with a dp reference string.
                            for (DeviceSchemaBean bean : addlist) {
                                if (expr != null && expr.size() > 0) {
                                    List<Object> list2 = (List<Object>) expr.get(0);
                                    if (sceneCondition.getEntityType() == 1 | sceneCondition.getEntityType() == 7) {  //当前选择的条件是正常的时候
                                        if(list2!=null & list2.size()>2){
                                            if(list2.get(0) instanceof String) {  //判断进行内容转换
                                                String s = (String) list2.get(0);
                                                // Rows with a preset map are skipped, so only
                                                // first-pass rows can match here.
                                                if (bean.getMap() != null && bean.getMap().keySet().size() > 0) {
                                                } else {  //结构是正常的话
                                                    if (s.equals("$dp" + bean.getId())) {
                                                        // An Integer value is taken as a delay: it goes into
                                                        // the time window and the full display text becomes
                                                        // the description.
                                                        if (list2.get(2) instanceof Integer) {
                                                            bean.setTimeWindow(((Integer) list2.get(2)).intValue());  //加入延迟时间
                                                            bean.setDes(sceneCondition.getExprDisplay());
                                                            list1.add(bean);
                                                        } else {  //延迟结构
                                                            //对结构的内容进行过滤
                                                            if (sceneCondition.getEntityType() == bean.getEntityType()) {
                                                                String[] ss = sceneCondition.getExprDisplay().split(":");
                                                                if (ss != null && ss.length > 1) {
                                                                    bean.setDes(bean.getName() + ss[1]);
                                                                }
                                                                list1.add(bean);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // If nothing matched, the list ends up empty.
                        addlist.clear();
                        addlist.addAll(list1);
                    }
                }
                adapter.setNewData(addlist);
                if (adapter.getData().size() > 0) {
                    binding.llroot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 群组
     */
    public void getActionGroupDeviceDpAll(String groupId) {
        // Same conversion as for a single device, but without the dp code and without dropping
        // "toggle" entries.
        ThingHomeSdk.getSceneServiceInstance().deviceService().getActionGroupDeviceDpAll(groupId, new IResultCallback<List<ActionDeviceDataPointList>>() {
            @Override
            public void onSuccess(List<ActionDeviceDataPointList> list) {
                Log.e("Business", JsonUtils.getJsonStr(list));
                List<DeviceSchemaBean> addlist = new ArrayList<>();
                for (ActionDeviceDataPointList listBean : list) {
                    List<ActionDeviceDataPointDetail> mlist = listBean.getDataPoints();
                    for (ActionDeviceDataPointDetail detail : mlist) {
                        DeviceSchemaBean deviceSchemaBean = new DeviceSchemaBean();
                        deviceSchemaBean.setName(detail.getDpName());
                        deviceSchemaBean.setId(detail.getDpId());
                        deviceSchemaBean.setProperty(JsonUtils.getObjectFromJson(detail.getDpProperty(), PropertyBean.class));
                        if (!TextUtils.isEmpty(detail.getValueRangeJson())) {
                            List<List<Object>> objectList1 = JsonUtils.getListFromJson2(detail.getValueRangeJson(), new TypeToken<List<List<Object>>>() {
                            }.getType());
                            deviceSchemaBean.setActionvalueRangeJson(objectList1);
                        }
                        addlist.add(deviceSchemaBean);
                    }
                }
                adapter.setNewData(addlist);
                if (adapter.getData().size() > 0) {
                    binding.llroot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil1.s(errorMessage);

            }
        });
    }

    /**
     * 通过设备下发 dp 点
     */
    public void publishDps(String devId, String dps) {
        // Sends a dp JSON string straight to one device; success and failure are only logged.
        ThingHomeSdk.newDeviceInstance(devId).publishDps(dps, new com.calverex.smart.sdk.api.IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.i("通过device 发送 onError code:" + code + "---error: " + error);

            }

            @Override
            public void onSuccess() {
                LogUtil.i("通过device 发送 onSuccess");
            }
        });
    }

    public void ValidationFailed() {
        // Runs after 10 seconds on the looper of the thread that calls this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading indicator is closed in every case; the failure popup shows only when
                // the flag is set and no popup is already open.
                dismissLoading();
                if (isValidationFailed) {
                    if (mConfirmPopup == null) {
                        mConfirmPopup = new SceneConfirmPopup(KgDeviceDetailsActivity.this);
                        mConfirmPopup.setContent(getResources().getString(R.string.ty_biometric_login_open_failure));
                        mConfirmPopup.showAtLocation(KgDeviceDetailsActivity.this.binding.btnConfirm, Gravity.CENTER, 0, 0);
                        mConfirmPopup.setOnConfirm(new SceneConfirmPopup.OnConfirm() {
                            @Override
                            public void confirm() {
                                mConfirmPopup.dismiss();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                        mConfirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Puts the window alpha back to fully opaque and clears the field
                                // so the next failure can show a new popup.
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                                mConfirmPopup = null;
                            }
                        });
                    }
                }
            }
        }, 10000);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here; everything is called straight from the activity.
        return null;
    }
}
