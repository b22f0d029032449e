/*
 * Edits one sunrise/sunset scene condition, either a new one or an existing one at a list
 * position. initView reads the condition template from the "data" JSON, builds one row per
 * template value list, and restores the chosen type, offset and city from a passed-in
 * SceneCondition; without one it starts the location lookup in loadData, which ends in locSuccess
 * filling the city. Tapping a row opens SunsetrisePopup, whose confirm sets the offset, label and
 * type fields that onClick later reads. Confirm turns those fields into the condition's expression
 * and either hands it to CreateScenenActivity or returns it to the caller with its position.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.location.LocationCallBack1;
import com.zenrevo.daas.common.location.LocationUtils;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.permission.PermissionInterceptor;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneSunsetriseActivityBinding;
import com.zenrevo.daas.guard.dialog.SunsetrisePopup;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.permission.RuntimePermissionDialog;
import com.zenrevo.daas.permission.runtime.Permission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionExtraInfo;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.LocationCity;
import com.calverex.smart.scene.model.condition.SceneCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneSunsetriseActivityActivity extends BaseMvpActivity implements View.OnClickListener, LocationCallBack1 {
    private ActivitySceneSunsetriseActivityBinding binding;

    /**
     * Chosen event, empty until a row is restored or confirmed in the popup; confirm stops with a
     * toast while it is empty, so a new condition needs at least one popup confirm.
     */
    private String sunsetriseType = "";

    private SceneConditionAdapter1 adapter;

    private List<ValueRangeBean> valueRangeJson;

    /**
     * Condition template parsed from the "data" extra; it stays null when that extra is missing,
     * and then confirm does nothing.
     */
    private ConditionItemDetail detail;
    /**
     * Target city id; filled from the stored timer map, the stored entity id, the city picker
     * result or the location match, and required before confirm saves.
     */
    private String cityId = "";
    /**
     * List position of the condition being edited, or -1 for a new condition; it decides where
     * confirm sends the result.
     */
    private int pos;
    /**
     * Existing condition from the "condition" extra; confirm creates one when it is null and
     * overwrites its expression, entity fields and extra info.
     */
    private SceneCondition sceneCondition;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivitySceneSunsetriseActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        exprlist = new ArrayList<>();

        valueRangeJson = new ArrayList<>();


        binding.llCity.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        String data = getIntent().getStringExtra("data");
        pos = getIntent().getIntExtra("position", -1);
        // Without template data the method returns before the adapter is created, so the list
        // stays empty and no location lookup starts.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        sceneCondition = (SceneCondition) getIntent().getSerializableExtra("condition");
        detail = (ConditionItemDetail) JsonUtils.getObjectFromJson(data, ConditionItemDetail.class);
        binding.tvTitle.setText(detail.getEntityName());

        // Row lists are read by index: index 1 is the initial label, and index 0 becomes
        // sunsetriseType on popup confirm. Row 0 is treated as sunrise and row 1 as sunset below.
        for (int i = 0; i < detail.getValueRangeJson().size(); i++) {
            ValueRangeBean valueRangeBean = new ValueRangeBean();
            valueRangeBean.setNamel((String) detail.getValueRangeJson().get(i).get(1));
            valueRangeBean.setList(detail.getValueRangeJson().get(i));
            valueRangeJson.add(valueRangeBean);
        }

        if (sceneCondition != null) {
            if (!TextUtils.isEmpty(sceneCondition.getExtraInfo().getCityName())) {
                binding.tvCity.setText(sceneCondition.getExtraInfo().getCityName());
            }

            List<Object> exprList = sceneCondition.getExpr();
            if (exprList.size() > 0) {

                // Timer form: a map holding type, an offset under the key named by the type, and
                // cityId. Example: type sunset with sunset 30 selects row 1 and sets the offset to
                // 30. The offset value must be an Integer for the cast to succeed.
                if (exprList.get(0) instanceof Map) {
                    Map map = (Map) exprList.get(0);
                    if (map.containsKey("type")) {
                        String type = (String) map.get("type");
                        if (type.equals("sunrise")) {
                            valueRangeJson.get(0).setSelect(true);
                            sunsetriseType = "sunrise";
                        } else if (type.equals("sunset")) {
                            valueRangeJson.get(1).setSelect(true);
                            sunsetriseType = "sunset";
                        }
                    }
                    if (map.containsKey("sunrise")) {
                        sunsetrise = (int) map.get("sunrise");
                    } else if (map.containsKey("sunset")) {
                        sunsetrise = (int) map.get("sunset");
                    }
                    if (map.get("cityId") != null) {
                        cityId = String.valueOf(map.get("cityId"));
                    }
                } else if (exprList.get(0) instanceof List) {
                    List list = (List) exprList.get(0);
                    if (list.size() > 2) {
                        String type = (String) list.get(2);
                        if (type.equals("sunrise")) {
                            valueRangeJson.get(0).setSelect(true);
                            sunsetriseType = "sunrise";
                        } else if (type.equals("sunset")) {
                            valueRangeJson.get(1).setSelect(true);
                            sunsetriseType = "sunset";
                        }
                    }
                    sunsetrise = 0;
                }
            }
            // The timer form keeps the city id in its map. Otherwise the stored entity id is
            // reused as the city id so that confirm is not blocked.
            if (TextUtils.isEmpty(cityId)) {
                cityId = sceneCondition.getEntityId();
            }
        } else {
            // Only a new condition looks up the current location to pre-fill the city.
            loadData();
        }
        adapter = new SceneConditionAdapter1();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        adapter.setNewData(valueRangeJson);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the row and its child views open the popup with a type one above the row
                // index, so row 0 passes 1 and row 1 passes 2; the index itself is kept so the
                // confirm callback updates that row.
                showXPopup(position + 1, position);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showXPopup(position + 1, position);
            }
        });


    }

    private List<Object> exprlist;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {


            finish();
        } else if (view.getId() == R.id.btnConfirm) {
            // Checks run in this order: template present, city chosen, then event chosen; each
            // failure returns with nothing saved.
            if (detail == null) {
                return;
            }
            if (TextUtils.isEmpty(cityId)) {
                ToastUtil.show(this, getResources().getString(R.string.please_city), Toast.LENGTH_LONG);
                return;
            }
            if (sceneCondition == null) {
                sceneCondition = new SceneCondition();
            }
            if (TextUtils.isEmpty(sunsetriseType)) {
                ToastUtil.show(this, getResources().getString(R.string.scene_select_sunrise), Toast.LENGTH_SHORT);
                return;
            }

            List<Object> exprlist = new ArrayList<>();
            // Offset 0 builds the plain form with the city as entity id, for example
            // ["$sunsetrise", "==", "sunrise"]. Any other offset, negative ones included, builds
            // the timer map, for example type sunset, the city id and sunset 30, under the fixed
            // entity id sunsetriseTimer with entity type 16.
            if (sunsetrise == 0) {
                List list1 = new ArrayList<>();
                list1.add("$sunsetrise");
                list1.add("==");
                list1.add(sunsetriseType);
                exprlist.add(list1);
                sceneCondition.setEntitySubIds("sunsetrise");
                sceneCondition.setEntityId(cityId);
                sceneCondition.setEntityType(detail.getEntityType());
            } else {
                Map map = new HashMap<>();
                map.put("type", sunsetriseType);
                map.put("cityId", cityId);
                if (sunsetriseType.equals("sunrise")) {
                    map.put("sunrise", sunsetrise);
                } else if (sunsetriseType.equals("sunset")) {
                    map.put("sunset", sunsetrise);
                }
                exprlist.add(map);
                sceneCondition.setEntitySubIds("sunsetriseTimer");
                sceneCondition.setEntityId("sunsetriseTimer");
                sceneCondition.setEntityType(16);
            }

            sceneCondition.setExpr(exprlist);
            // name comes only from a popup confirm. When an existing condition is saved without
            // using the popup, its stored display text is kept.
            if (!TextUtils.isEmpty(name) || TextUtils.isEmpty(sceneCondition.getExprDisplay())) {
                // The display text is the template name, a spaced colon and the popup name.
                sceneCondition.setExprDisplay(detail.getEntityName() + " : " + name);
            }
            // Extra info is rebuilt on every save; scale and both temperature units come from the
            // template property, and the city name is copied from the text shown on screen.
            ConditionExtraInfo conditionExtraInfo = new ConditionExtraInfo();
            conditionExtraInfo.setDpScale(detail.getProperty().getProperty().getScale());
            conditionExtraInfo.setCityName(binding.tvCity.getText().toString());
            conditionExtraInfo.setOriginTempUnit(detail.getProperty().getProperty().getUnit());
            conditionExtraInfo.setTempUnit(detail.getProperty().getProperty().getUnit());
            sceneCondition.setExtraInfo(conditionExtraInfo);
            // A new condition is delivered by starting CreateScenenActivity with CLEAR_TOP and
            // SINGLE_TOP, so an instance already in the task is brought back with the activities
            // above it cleared instead of a new one being stacked; ExtraType 1 goes with it.
            if (pos == -1) {

                Intent intent = new Intent(this, CreateScenenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("ExtraType", 1);
                startActivity(intent);
            } else {
                // An edited condition goes back through the result with its position, so the
                // caller can replace that entry.
                Intent intent = new Intent();
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("pos", pos);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.llCity) {
            // Request code 101 is matched in onActivityResult to take the chosen city name and id.
            startActivityForResult(new Intent(this, CityAChoicectivity.class), 101);
        } else if (view.getId() == R.id.tvCancel) {

            // Saves nothing; closing is handed to ActivityManager with MainActivity excluded.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    /**
     * Last popup shown; each row tap replaces it with a new one.
     */
    SunsetrisePopup popupView;

    /**
     * The popup is given the current offset and event type so it can open on the previous choice;
     * type comes from the row position as set in initView.
     */
    public void showXPopup(int type, int position) {
        popupView = new SunsetrisePopup(this);
        popupView.initData(type, sunsetrise, sunsetriseType);
        popupView.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
        popupView.setOnConfirm(new SunsetrisePopup.OnConfirm() {
            @Override
            public void confirm(int value, String name) {
                sunsetrise = value;
                // The confirmed row's label becomes its list index 1 text, a colon and the popup
                // name, for example Sunrise with name N giving Sunrise:N; every other row is
                // cleared and gets back its plain index 1 label, so exactly one row ends selected.
                adapter.getData().get(position).setNamel(adapter.getData().get(position).getList().get(1) + ":" + name);
                SceneSunsetriseActivityActivity.this.name = name;

                for (ValueRangeBean valueRangeBean : adapter.getData()) {
                    valueRangeBean.setSelect(false);
                    if (valueRangeBean != adapter.getData().get(position)) {
                        valueRangeBean.setNamel((String) valueRangeBean.getList().get(1));
                    }
                }
                adapter.getData().get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // The event type is read from list index 0 of the confirmed row, and confirm
                // writes it into the expression.
                sunsetriseType = (String) adapter.getData().get(position).getList().get(0);


            }
        });
    }

    /**
     * Popup label for the chosen offset; it stays empty until a popup confirm, which the
     * display-text check in confirm relies on.
     */
    private String name = "";
    /**
     * Offset from the event as set by the popup or the restored map; 0 selects the plain
     * expression form, and -500 is the starting value before either sets it.
     */
    private int sunsetrise = -500;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picker result; without data the previous city is kept.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                binding.tvCity.setText(data.getStringExtra("city"));
                cityId = data.getStringExtra("cityId");
            }

        } else if (requestCode == 6) {
            if (getLocationStatus()) {
                XXPermissions.with(this)
                        .permission(Permission.Group.LOCATION)
                        . interceptor(new PermissionInterceptor(getString(R.string.select_city_permission)))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // A partial grant counts as failure: the city shows the
                                // lookup-failed text and no location request starts.
                                if (!allGranted) {
                                    ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                    return;
                                }

                                // A full grant starts a location request with this activity as
                                // callback, which leads to locSuccess or locFail.
                                LocationUtils locationUtils = new LocationUtils();
                                locationUtils.initLocationOption(SceneSunsetriseActivityActivity.this, SceneSunsetriseActivityActivity.this);
                                locationUtils.startLocationOption();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    // When the system will no longer ask, the whole location group
                                    // is added to the denied names so the dialog lists them all.
                                    for (String PERMISSION : Permission.Group.LOCATION) {
                                        permissions.add(PERMISSION);
                                    }
                                    List<String> listPer = Permission.transformText(SceneSunsetriseActivityActivity.this, permissions);
                                    RuntimePermissionDialog perDialog = new RuntimePermissionDialog(SceneSunsetriseActivityActivity.this);
                                    perDialog.setPermission(listPer);
                                    perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
                                    perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
                                    perDialog.setLeftListener("拒绝", new RuntimePermissionDialog.onLeftListener() {
                                        @Override
                                        public void click(Dialog dialog) {
                                            binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                            perDialog.dismiss();
                                        }
                                    });
                                    perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                                        @Override
                                        public void click(Dialog dialog) {
                                            // Opening settings with code 6 sends the return
                                            // through the requestCode 6 branch above, so the user
                                            // can retry after changing the permission.
                                            XXPermissions.startPermissionActivity(SceneSunsetriseActivityActivity.this, permissions, 6);

                                        }
                                    });
                                    perDialog.setCanceledOnTouchOutside(false);
                                    try {
                                        perDialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return;
                                } else {

                                    // A plain denial only marks the city lookup as failed.
                                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                }

                            }
                        });
            }

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 检查定位并获取当前城市
     */

    protected void loadData() {

        // With getLocationStatus() false, a dialog is shown first; its right button calls
        // goToOpenLocation and its left button marks the lookup as failed.
        if (!getLocationStatus()) {
            List<String> list = new ArrayList<>();
            for (String PERMISSION : Permission.Group.LOCATION) {
                list.add(PERMISSION);
            }
            List<String> listPer = Permission.transformText(this, list);
            RuntimePermissionDialog perDialog = new RuntimePermissionDialog(this);
            perDialog.setPermission(listPer);
            perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
            perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
            perDialog.setLeftListener("拒绝", new RuntimePermissionDialog.onLeftListener() {
                @Override
                public void click(Dialog dialog) {
                    perDialog.dismiss();
                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                }
            });
            perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                @Override
                public void click(Dialog dialog) {
                    goToOpenLocation();
                }
            });
            perDialog.setCanceledOnTouchOutside(false);
            // A failure to show the dialog is only logged, leaving the city text unchanged.
            try {
                perDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // With getLocationStatus() true, the location permission group is requested through
            // XXPermissions, with PermissionInterceptor given the select_city_permission text.
            XXPermissions.with(this)
                    .permission(Permission.Group.LOCATION)
                    . interceptor(new PermissionInterceptor(getString(R.string.select_city_permission)))
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            if (!allGranted) {
                                binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                                return;
                            }

                            LocationUtils locationUtils = new LocationUtils();
                            locationUtils.initLocationOption(SceneSunsetriseActivityActivity.this, SceneSunsetriseActivityActivity.this);
                            locationUtils.startLocationOption();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                        }
                    });
        }

    }

    /**
     * Stores the raw city and coordinates in BaseApplication, then loads the city list for "cn"
     * and runs it through DataEngine.loadIndexModelData before matching.
     */
    public void locSuccess(String city, double latitude, double longitude) {
        BaseApplication.getInstance().city = city;
        BaseApplication.getInstance().latitude = latitude;
        BaseApplication.getInstance().longitude = longitude;
        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
            @Override
            public void onSuccess(List<LocationCity> list) {
                BaseApplication.getInstance().cityList = DataEngine.loadIndexModelData(list);
                for (LocationCity cityBean : BaseApplication.getInstance().cityList) {
                    // Entries with an empty name are skipped, and all of them are skipped when the
                    // located name is empty.
                    if (TextUtils.isEmpty(city) | TextUtils.isEmpty(cityBean.getCity())) {
                        continue;
                    }
                    // Match by substring: a located name that contains a list entry's name is a
                    // hit. Each hit overwrites the previous one, so the last matching entry in
                    // list order sets the shown city and cityId.
                    if (city.contains(cityBean.getCity())) {
                        BaseApplication.getInstance().cityId = cityBean.getCityId();
                        BaseApplication.getInstance().city = cityBean.getCity();

                        binding.tvCity.setText(BaseApplication.getInstance().city);
                        cityId = BaseApplication.getInstance().cityId;
                    }
                }


            }

            @Override
            public void onError(String s, String s1) {

            }
        });

    }

    /**
     * Location failure is not handled here; the city text stays as it was.
     */
    public void locFail() {

    }

}
