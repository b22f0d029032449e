/*
 * Lets the user build or edit a scene condition that compares a weather value for a chosen city
 * against a threshold, shown in °C for the "temp" item and in m/s otherwise. initView reads the
 * condition item as JSON from the "data" extra, an optional existing SceneCondition and a
 * "position" index. It sets up the seek bar from the item's property range and restores the
 * operator, threshold and city from an existing condition. With no condition passed, it runs the
 * location-permission flow, and locSuccess matches the located city against the platform city list
 * to preset cityId. Confirm packs Symbol, Temperature and cityId into the condition and either
 * forwards it to CreateScenenActivity (position -1) or returns it as this activity's result.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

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
import com.zenrevo.daas.guard.databinding.ActivitySceneTemperatureBinding;
import com.zenrevo.daas.guard.dialog.AddSymbolPopup;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.permission.RuntimePermissionDialog;
import com.zenrevo.daas.permission.runtime.Permission;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.ConditionExtraInfo;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;
import com.calverex.smart.scene.model.condition.LocationCity;
import com.calverex.smart.scene.model.condition.SceneCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SceneTemperatureActivity extends BaseMvpActivity implements View.OnClickListener, LocationCallBack1 {

    private ActivitySceneTemperatureBinding binding;
    private SceneCondition sceneCondition;
    /**
     * Suffix appended to the seek bar value in tvProgress; chosen once in initView from the item's
     * sub id.
     */
    private String windSpeedUnit;
    /**
     * Comparison operator written as the second element of the expression; "==" by default, then
     * replaced by the stored operator or the popup's choice.
     */
    private String Symbol;
    /**
     * Threshold written as the third element of the expression; follows seek bar progress through
     * the listener and is overwritten when an existing condition is restored.
     */
    private int Temperature;
    /**
     * Index of the edited condition in the caller's list, or -1 when adding; onClick uses it to
     * choose between starting CreateScenenActivity and returning a result.
     */
    private int pos;
    /**
     * Condition item parsed from the "data" extra; stays null when that extra is empty, and
     * confirm then does nothing.
     */
    private ConditionItemDetail detail;
    /**
     * City the condition applies to; confirm refuses while it is empty. Set from an existing
     * condition's entity id, the city picker's result or the located-city match.
     */
    private String cityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneTemperatureBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvSymbol.setOnClickListener(this);
        binding.llCity.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Listeners, position and condition are read before the early return, so with an empty
        // "data" extra the buttons still respond but the seek bar is left unconfigured.
        String addEntity = getIntent().getStringExtra("data");
        pos = getIntent().getIntExtra("position", -1);
        sceneCondition = (SceneCondition) getIntent().getSerializableExtra("condition");
        if (TextUtils.isEmpty(addEntity)) {
            return;
        }
        detail = (ConditionItemDetail) JsonUtils.getObjectFromJson(addEntity, ConditionItemDetail.class);
        binding.tvTitle.setText(detail.getEntityName());
        // Only the exact sub id "temp" gets the Celsius suffix; every other sub id is labelled in
        // m/s.
        if (detail.getEntitySubId().equals("temp")) {
            windSpeedUnit = " °C";
        } else {
            windSpeedUnit = " m/s";
        }
        // Registered before setMin, setMax and setProgress, so those calls update the label and
        // Temperature whenever they change the progress value.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvProgress.setText(progress + windSpeedUnit);
                Temperature = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The range comes from the item's own property; SeekBar.setMin needs API level 26 or
        // later.
        binding.seekBar.setMin(detail.getProperty().getProperty().getMin());
        binding.seekBar.setMax(detail.getProperty().getProperty().getMax());
        // The initial progress is the property's step value rather than its minimum, e.g. min 0,
        // max 40, step 1 gives a starting label of "1 °C" and a Temperature of 1.
        binding.seekBar.setProgress(detail.getProperty().getProperty().getStep());
        // The min and max labels use the property's unit, while the progress label uses
        // windSpeedUnit.
        binding.tvMin.setText(detail.getProperty().getProperty().getMin() + detail.getProperty().getProperty().getUnit());
        binding.tvMax.setText(detail.getProperty().getProperty().getMax() + detail.getProperty().getProperty().getUnit());
        binding.tvProgress.setText(detail.getProperty().getProperty().getStep() + windSpeedUnit);
        Symbol = "==";
        if (sceneCondition != null) {
            // When editing, the stored entity id is reused as cityId so the user can confirm
            // without picking the city again.
            cityId = sceneCondition.getEntityId();
            if (!TextUtils.isEmpty(sceneCondition.getExtraInfo().getCityName())) {
                binding.tvCity.setText(sceneCondition.getExtraInfo().getCityName());
            }
            if (sceneCondition.getExpr().size() > 0) {
                // The first expression has the shape built in onClick, ["$subId", operator,
                // value]; e.g. ["$temp", ">", 25] restores Symbol ">", the "greater" text and
                // progress 25.
                List<Object> expr = (List<Object>) sceneCondition.getExpr().get(0);
                if (expr.size() > 2) {
                    Temperature = (int) expr.get(2);
                    Symbol = (String) expr.get(1);
                    // An operator other than these three keeps the label's current text, but
                    // Symbol still holds the stored operator.
                    if (Symbol.equals("==")) {
                        binding.tvSymbol.setText(getResources().getString(R.string.equal));
                    } else if (Symbol.equals("<")) {
                        binding.tvSymbol.setText(getResources().getString(R.string.less));
                    } else if (Symbol.equals(">")) {
                        binding.tvSymbol.setText(getResources().getString(R.string.greater));
                    }
                    // This label has no unit; if the following setProgress changes the value, the
                    // seek bar listener rewrites it with the unit.
                    binding.tvProgress.setText(Temperature + "");
                    binding.seekBar.setProgress(Temperature);
                }
            }
        } else {
            // Only a new condition starts the location lookup; an edited one keeps its stored
            // city.
            loadData();
        }
        getLocalCityAll();
    }

    @Override
    public void onClick(View view) {
        // One listener serves every clickable view, and the view id picks the action.
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.btnConfirm) {
            if (detail == null) {
                return;
            }
            // A city is required before anything is built, so the user gets a toast and stays on
            // the screen.
            if (TextUtils.isEmpty(cityId)) {
                ToastUtil.show(this, getResources().getString(R.string.please_city), Toast.LENGTH_LONG);
                return;
            }
            if (sceneCondition == null) {
                sceneCondition = new SceneCondition();
            }
            // Builds a one-item list holding the triple; e.g. sub id "temp", Symbol "<" and
            // Temperature 10 give [["$temp", "<", 10]].
            List<Object> objects = new ArrayList<>();
            objects.add("$" + detail.getEntitySubId());
            objects.add(Symbol);
            objects.add(Temperature);
            List<Object> entityConditionJson = new ArrayList<>();
            entityConditionJson.add(objects);
            sceneCondition.setExpr(entityConditionJson);
            // The display text joins the entity name with the operator and value labels exactly as
            // they appear on screen, units included.
            sceneCondition.setExprDisplay(detail.getEntityName() + binding.tvSymbol.getText().toString() + binding.tvProgress.getText().toString());
            sceneCondition.setEntityType(detail.getEntityType());
            sceneCondition.setEntitySubIds(detail.getEntitySubId());
            sceneCondition.setEntityId(cityId);
            // A fresh extra-info object replaces the old one on each confirm, carrying the
            // property's scale and unit, and the city label text.
            ConditionExtraInfo conditionExtraInfo = new ConditionExtraInfo();
            conditionExtraInfo.setDpScale(detail.getProperty().getProperty().getScale());
            conditionExtraInfo.setCityName(binding.tvCity.getText().toString());
            conditionExtraInfo.setOriginTempUnit(detail.getProperty().getProperty().getUnit());
            conditionExtraInfo.setTempUnit(detail.getProperty().getProperty().getUnit());
            sceneCondition.setExtraInfo(conditionExtraInfo);
            // For a new condition, CLEAR_TOP with SINGLE_TOP brings back the CreateScenenActivity
            // instance already on the stack, if there is one, and closes the screens above it
            // instead of stacking a new copy.
            if (pos == -1) {
                Intent intent = new Intent(this, CreateScenenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("ExtraType", 1);
                startActivity(intent);
            } else {
                // For an edit, the condition and its index go back to the caller, which started
                // this screen for a result.
                Intent intent = new Intent();
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("pos", pos);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.tvSymbol) {
            isShowPopup();
        } else if (view.getId() == R.id.llCity) {
            // Request code 101 is matched in onActivityResult to read the chosen city name and id.
            startActivityForResult(new Intent(this, CityAChoicectivity.class), 101);
        } else if (view.getId() == R.id.tvCancel) {
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    public void getLocalCityAll() {
        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
            @Override
            public void onSuccess(List<LocationCity> locationCities) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }


    AddSymbolPopup symbolPopup;

    /**
     * A new popup is created on each tap and shown centred in the window of the confirm button.
     */
    public void isShowPopup() {
        symbolPopup = new AddSymbolPopup(this);
        symbolPopup.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
        symbolPopup.setOnConfirm(new AddSymbolPopup.OnConfirm() {
            @Override
            public void confirm(String txt, String msg) {
                binding.tvSymbol.setText(msg);
                if (detail != null) {
                    detail.getOperators().split(",");
                    Symbol = txt;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns the display name in "city" and the id used by confirm in
        // "cityId".
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                binding.tvCity.setText(data.getStringExtra("city"));
                cityId = data.getStringExtra("cityId");
            }
        } else if (requestCode == 6 && getLocationStatus()) {//back from the permission settings page
            // Repeats the request that loadData makes, so returning from the settings page can
            // still end in locSuccess.
            XXPermissions.with(this).permission(Permission.Group.LOCATION).interceptor(new PermissionInterceptor(getString(R.string.select_city_permission))).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant counts as failure: no location is started and the city label
                    // shows the failure text.
                    if (!all) {
                        ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                        //获取权限失败
                        binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                        return;
                    }
                    // This activity is both the context and the LocationCallBack1, so the outcome
                    // arrives at locSuccess or locFail.
                    LocationUtils locationUtils = new LocationUtils();
                    locationUtils.initLocationOption(SceneTemperatureActivity.this, SceneTemperatureActivity.this);
                    locationUtils.startLocationOption();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // On a permanent denial, the whole location group is added to the denied list
                    // and shown in a dialog; its right button opens the permission settings page
                    // with request code 6, which leads back into onActivityResult.
                    if (never) {
                        Collections.addAll(permissions, Permission.Group.LOCATION);
                        List<String> permission = Permission.transformText(SceneTemperatureActivity.this, permissions);
                        RuntimePermissionDialog perDialog = new RuntimePermissionDialog(SceneTemperatureActivity.this);
                        perDialog.setPermission(permission);
                        perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
                        perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
                        perDialog.setLeftListener(getResources().getString(R.string.refuse), new RuntimePermissionDialog.onLeftListener() {
                            @Override
                            public void click(Dialog dialog) {
                                binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                perDialog.dismiss();
                            }
                        });
                        perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                            @Override
                            public void click(Dialog dialog) {
                                XXPermissions.startPermissionActivity(SceneTemperatureActivity.this, permissions, 6);
                            }
                        });
                        perDialog.setCanceledOnTouchOutside(false);
                        // An exception from showing the dialog is only printed and the screen
                        // carries on.
                        try {
                            perDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                    }
                }
            });

        }
    }

    protected void loadData() {
        // getLocationStatus() chooses the branch: when false, a dialog is shown whose right button
        // calls goToOpenLocation; when true, the location permissions are requested straight away.
        if (!getLocationStatus()) {
            List<String> permissionGroup = new ArrayList<>();
            Collections.addAll(permissionGroup, Permission.Group.LOCATION);
            List<String> permission = Permission.transformText(this, permissionGroup);
            RuntimePermissionDialog perDialog = new RuntimePermissionDialog(this);
            perDialog.setPermission(permission);
            perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
            perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
            perDialog.setLeftListener(getResources().getString(R.string.refuse), new RuntimePermissionDialog.onLeftListener() {
                @Override
                public void click(Dialog dialog) {
                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                    perDialog.dismiss();
                }
            });
            perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                @Override
                public void click(Dialog dialog) {
                    goToOpenLocation();
                }
            });
            perDialog.setCanceledOnTouchOutside(false);
            try {
                perDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The interceptor receives the select_city_permission text before the request is made.
            XXPermissions.with(this).permission(Permission.Group.LOCATION).interceptor(new PermissionInterceptor(getString(R.string.select_city_permission))).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (!all) {
                        ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                        //获取权限失败
                        binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                        return;
                    }
                    LocationUtils locationUtils = new LocationUtils();
                    locationUtils.initLocationOption(SceneTemperatureActivity.this, SceneTemperatureActivity.this);
                    locationUtils.startLocationOption();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        Collections.addAll(permissions, Permission.Group.LOCATION);
                        List<String> permission = Permission.transformText(SceneTemperatureActivity.this, permissions);
                        RuntimePermissionDialog perDialog = new RuntimePermissionDialog(SceneTemperatureActivity.this);
                        perDialog.setPermission(permission);
                        perDialog.setTitle(getResources().getString(R.string.main_suspension_frame5));
                        perDialog.setMessage(getResources().getString(R.string.main_suspension_frame6));
                        perDialog.setLeftListener(getResources().getString(R.string.refuse), new RuntimePermissionDialog.onLeftListener() {
                            @Override
                            public void click(Dialog dialog) {
                                binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                perDialog.dismiss();
                            }
                        });
                        perDialog.setRightListener(getString(R.string.go_set), new RuntimePermissionDialog.onRightListener() {
                            @Override
                            public void click(Dialog dialog) {
                                XXPermissions.startPermissionActivity(SceneTemperatureActivity.this, permissions, 6);
                            }
                        });
                        perDialog.setCanceledOnTouchOutside(false);
                        try {
                            perDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                    }
                }
            });
        }
    }

    @Override
    public void locSuccess(String city, double latitude, double longitude) {
        // The raw located city and coordinates are stored on the application object before any
        // match is attempted.
        BaseApplication.getInstance().city = city;
        BaseApplication.getInstance().latitude = latitude;
        BaseApplication.getInstance().longitude = longitude;
        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
            @Override
            public void onSuccess(List<LocationCity> locationCities) {
                // The indexed list replaces the application's cityList on each successful fetch.
                BaseApplication.getInstance().cityList = DataEngine.loadIndexModelData(locationCities);
                for (LocationCity area : BaseApplication.getInstance().cityList) {
                    // The non-short-circuit | evaluates both checks, and entries with an empty
                    // name are skipped.
                    if (TextUtils.isEmpty(city) | TextUtils.isEmpty(area.getCity())) {
                        continue;
                    }
                    //匹配当前定位区编码名称
                    if (city.contains(area.getCity())) {
                        BaseApplication.getInstance().cityId = area.getCityId();
                        BaseApplication.getInstance().city = area.getCity();
                        binding.tvCity.setText(BaseApplication.getInstance().city);
                        cityId = BaseApplication.getInstance().cityId;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void locFail() {

    }
}
