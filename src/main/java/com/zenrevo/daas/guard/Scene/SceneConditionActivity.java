/*
 * Lets the user pick one value for a scene condition from a fixed list of options, and tie it to a
 * city. initView reads the condition detail from the "data" JSON extra and builds one
 * ValueRangeBean per option, preselecting the first option or the one matching an existing
 * "condition" extra; row clicks then update optionKey and name. loadData asks for location
 * permission and starts location; locSuccess fills cityId from the SDK city list, and the city
 * picker fills it through onActivityResult with request 101. Confirm writes the expression,
 * display text and extra info into the SceneCondition, then either opens CreateScenenActivity
 * (position -1) or returns the condition as a result.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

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
import com.zenrevo.daas.guard.databinding.ActivitySceneConditionBinding;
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
import java.util.List;

public class SceneConditionActivity extends BaseMvpActivity implements View.OnClickListener, LocationCallBack1 {
    private ActivitySceneConditionBinding binding;
    /**
     * Index of the condition being edited in the caller's list, or -1 when adding one; onClick
     * uses it to choose between starting CreateScenenActivity and returning a result.
     */
    private int pos;
    private SceneConditionAdapter1 adapter;
    /**
     * Built in the same order as detail.getValueRangeJson(), so one adapter position indexes both
     * lists.
     */
    private List<ValueRangeBean> valueRangeJson;
    private List<Object> exprlist;
    /**
     * Element 0 of the selected option entry; confirm writes it as the third element of the
     * expression.
     */
    private String optionKey="comfort";
    private ConditionItemDetail detail;
    /**
     * The condition passed in for editing, or null when adding one; confirm creates it if needed
     * and then fills it in place.
     */
    private SceneCondition SceneCondition;
    /**
     * Element 1 of the selected option entry, shown after the entity name in exprDisplay.
     */
    private String name="";
    /**
     * Stays empty until a city is restored, picked or located; confirm refuses to save while it is
     * empty.
     */
    private String cityId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneConditionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }



    /**
     * Returns before building the list or starting location when "data" is empty; detail then
     * stays null, so confirm does nothing.
     */
    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.llCity.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        pos=getIntent().getIntExtra("position",-1);
        exprlist=new ArrayList<>();
        valueRangeJson=new ArrayList<>();
        String stringExtra = getIntent().getStringExtra("data");
        SceneCondition = (SceneCondition) getIntent().getSerializableExtra("condition");
        if (TextUtils.isEmpty(stringExtra)){
            return;
        }
        // Each value range entry is read as a list whose element 0 is the option key and element 1
        // its display name.
        detail = (ConditionItemDetail) JsonUtils.getObjectFromJson(stringExtra, ConditionItemDetail.class);
        if (detail.getEntitySubId().equals("humidity")){
            binding.tvHumidity.setVisibility(View.VISIBLE);
        }else {
            binding.tvHumidity.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(detail.getEntityName());
        for (int i = 0; i <detail.getValueRangeJson().size() ; i++) {
            ValueRangeBean valueRangeBean = new ValueRangeBean();
            // New condition: the first option is preselected so optionKey and name are never
            // left unset.
            if (SceneCondition==null){
                if (i==0){
                    valueRangeBean.setSelect(true);
                    optionKey = (String) detail.getValueRangeJson().get(i).get(0);
                    name=(String) detail.getValueRangeJson().get(i).get(1);
                }else {
                    valueRangeBean.setSelect(false);
                }
            }else {
                // The saved city is restored only when extraInfo carries a non-empty city name;
                // cityId comes from entityId, which is where confirm stores the city id.
                if (SceneCondition.getExtraInfo()!=null&&!TextUtils.isEmpty(SceneCondition.getExtraInfo().getCityName())){
                    cityId=SceneCondition.getEntityId();
                    binding.tvCity.setText(SceneCondition.getExtraInfo().getCityName());
                }
                // The expression is read back in the shape confirm builds: an outer list whose
                // first element is ["$" + subId, "==", key]. Only that three-element form is
                // matched. Otherwise no option is selected and optionKey keeps its default.
                List<Object> expr = (List<Object>) SceneCondition.getExpr().get(0);
                // Example: with a saved expression ["$s", "==", "b"] and ranges
                // [["a","A"],["b","B"]], only the second bean is selected, optionKey becomes "b"
                // and name becomes "B".
                if (expr.size()==3){
                    if (((String) expr.get(2)).equals((String) detail.getValueRangeJson().get(i).get(0))){
                        valueRangeBean.setSelect(true);
                        optionKey = (String) detail.getValueRangeJson().get(i).get(0);
                        name=(String) detail.getValueRangeJson().get(i).get(1);
                    }else {
                        valueRangeBean.setSelect(false);
                    }
                }

            }
            // The bean keeps the raw entry, so the adapter can show element 1 and the click
            // handler can read element 0.
            valueRangeBean.setList(detail.getValueRangeJson().get(i));
            valueRangeJson.add(valueRangeBean);
        }
        // Location may finish after a city was restored above. A matching located city then
        // fills the label and cityId only if no city is set yet.
        loadData();
        adapter = new SceneConditionAdapter1();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        adapter.setNewData(valueRangeJson);
        // Clicks on a row's circle, which the adapter registers as a child click, make the list
        // single-choice and move optionKey and name to that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every bean is cleared first, so exactly one bean is selected after the click.
                for (ValueRangeBean dataBean : SceneConditionActivity.this.adapter.getData()) {
                    dataBean.setSelect(false);
                }
                SceneConditionActivity.this.adapter.getData().get(position).setSelect(true);
                SceneConditionActivity.this.adapter.notifyDataSetChanged();
                optionKey=(String) SceneConditionActivity.this.adapter.getData().get(position).getList().get(0);
                // name is read from detail at the same position as the bean; the two match because
                // the beans were added in range order.
                name=(String)detail.getValueRangeJson().get(position).get(1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.imgBack){
            finish();
        }else if (view.getId()==R.id.btnConfirm){
            // detail is null when the "data" extra was empty, and in that case confirm does
            // nothing.
            if (detail==null){
                return;
            }
            // A city is required. Without one the user sees a toast and nothing is saved or
            // returned.
            if (TextUtils.isEmpty(cityId)){
                ToastUtil.show(this, getResources().getString(R.string.please_city),Toast.LENGTH_LONG);
                return;
            }
            if (SceneCondition==null){
                SceneCondition=new SceneCondition();
            }
            // Example: with subId "s" and optionKey "b" the stored expression becomes
            // [["$s","==","b"]], the shape initView reads back.
            List<Object> expr=new ArrayList<>();
            expr.add("$"+detail.getEntitySubId());
            expr.add("==");
            expr.add(optionKey);
            List<Object> exprlist =new ArrayList<>();
            exprlist.add(expr);
            SceneCondition.setExpr(exprlist);
            // With entity name "X" and name "B" the display text is "X : B".
            SceneCondition.setExprDisplay(detail.getEntityName() + " : " + name);
            SceneCondition.setEntityType(detail.getEntityType());
            SceneCondition.setEntitySubIds(detail.getEntitySubId());
            // The city id is stored as entityId, and initView reads it back from there as cityId
            // when editing.
            SceneCondition.setEntityId(cityId);
            // A fresh ConditionExtraInfo replaces the old one, so only the scale, the city name
            // and the two units are kept.
            ConditionExtraInfo conditionExtraInfo=new ConditionExtraInfo();
            conditionExtraInfo.setDpScale(detail.getProperty().getProperty().getScale());
            // The city name is taken from the label, unless the label shows the location failure
            // text, in which case the saved city name is kept.
            String cityName=binding.tvCity.getText().toString();
            if (cityName.equals(getResources().getString(R.string.peek_failed))&&SceneCondition.getExtraInfo()!=null){
                cityName=SceneCondition.getExtraInfo().getCityName();
            }
            conditionExtraInfo.setCityName(cityName);
            // The property's unit is used for both the original and the current temperature unit.
            conditionExtraInfo.setOriginTempUnit(detail.getProperty().getProperty().getUnit());
            conditionExtraInfo.setTempUnit(detail.getProperty().getProperty().getUnit());
            // The old extraInfo is replaced only here, after the city name fallback above has read
            // from it.
            SceneCondition.setExtraInfo(conditionExtraInfo);
            // When adding, CLEAR_TOP with SINGLE_TOP brings an existing CreateScenenActivity in
            // the task to the front and gives it the condition under "SceneTemperature" with
            // ExtraType 1. When editing, the condition and its position go back with RESULT_OK.
            if (pos==-1){
                    Intent intent=new Intent(this,CreateScenenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("SceneTemperature",SceneCondition);
                    intent.putExtra("ExtraType",1);
                    startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.putExtra("SceneTemperature",SceneCondition);
                intent.putExtra("pos",pos);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else if (view.getId()==R.id.llCity){
            // Request 101 is matched in onActivityResult, which reads the "city" and "cityId"
            // extras.
            startActivityForResult(new Intent(this,CityAChoicectivity.class),101);
        }else if (view.getId() == R.id.tvCancel) {
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);

        }
    }


    /**
     * Handles two requests: 101 from the city picker, and 6 from the permission settings screen
     * opened by the permanently-denied dialog below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data changes the label and cityId; a cancelled pick
        // keeps the previous city.
        if (resultCode==RESULT_OK&&requestCode==101){
            if (data!=null){
                binding.tvCity.setText(data.getStringExtra("city"));
                cityId = data.getStringExtra("cityId");
            }
        }else if (requestCode==6){
            if (getLocationStatus()){
                XXPermissions.with(this).permission(Permission.Group.LOCATION)
                        .interceptor(new PermissionInterceptor(getString(R.string.scene_condition_permission)))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // On a partial grant the label shows the failure text, and confirm
                                // then falls back to the saved city name.
                                if (!all){
                                    ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                    return;
                                }
                                LocationUtils locationUtils=new LocationUtils();
                                locationUtils.initLocationOption(SceneConditionActivity.this,SceneConditionActivity.this);
                                locationUtils.startLocationOption();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // On a permanent denial the whole LOCATION group is added to the
                                // denied list, so both the dialog and the settings screen cover
                                // it. The settings screen is opened with request 6, which brings
                                // control back into this method.
                                if (doNotAskAgain) {
                                    String[] string=Permission.Group.LOCATION;
                                    for(String s:string){
                                        permissions.add(s);
                                    }
                                    List<String> authorized = Permission.transformText(SceneConditionActivity.this, permissions);

                                    RuntimePermissionDialog perDialog = new RuntimePermissionDialog(SceneConditionActivity.this);
                                    perDialog.setPermission(authorized);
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
                                            XXPermissions.startPermissionActivity(SceneConditionActivity.this,permissions,6);
                                        }
                                    });
                                    perDialog.setCanceledOnTouchOutside(false);
                                    // If the dialog fails to show, the exception is only printed
                                    // and the label keeps its current text.
                                    try {
                                        perDialog.show();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                                }
                            }
                        });
            }
        }
    }

    /**
     * When getLocationStatus() is false, shows a dialog listing the location permissions, whose
     * right button calls goToOpenLocation, and asks for nothing. Otherwise it requests the
     * LOCATION group and, on a full grant, starts LocationUtils with this activity as the callback
     * for locSuccess and locFail.
     */
    protected void loadData() {
        if (!getLocationStatus()){
                List<String> authorized =new ArrayList<>();
                String[] string=Permission.Group.LOCATION;
                for (String s:string){
                authorized.add(s);
                }
                // Permission.transformText turns the permission names into the text listed in the
                // dialog.
                List<String> list = Permission.transformText(SceneConditionActivity.this, authorized);
                RuntimePermissionDialog perDialog = new RuntimePermissionDialog(SceneConditionActivity.this);
                perDialog.setPermission(list);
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
                try {
                    perDialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // No permission request is made while getLocationStatus() is false.
                return;
        }
        XXPermissions.with(this).permission(Permission.Group.LOCATION)
                .interceptor(new PermissionInterceptor(getString(R.string.scene_condition_permission)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                            ToastUtil1.s(getResources().getString(R.string.main_suspension_frame3));
                            return;
                        }
                        LocationUtils locationUtils=new LocationUtils();
                        locationUtils.initLocationOption(SceneConditionActivity.this,SceneConditionActivity.this);
                        locationUtils.startLocationOption();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Any denial, permanent or not, only sets the failure text here; this path
                        // shows no settings dialog.
                        binding.tvCity.setText(getResources().getString(R.string.peek_failed));
                    }
                });
    }

    @Override
    public void locSuccess(String city, double latitude, double longitude) {
        BaseApplication.getInstance().city=city;
        BaseApplication.getInstance().latitude=latitude;
        BaseApplication.getInstance().longitude=longitude;
        // onError changes nothing, so confirm keeps asking for a city until one is picked.
        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(List<LocationCity> locationCities) {
                BaseApplication.getInstance().cityList=DataEngine.loadIndexModelData(locationCities);
                // Read before the loop, so a city already restored or picked is never overwritten
                // by the located one.
                boolean keepCity=!TextUtils.isEmpty(cityId);
                for (LocationCity locationCity : BaseApplication.getInstance().cityList) {
                    if (TextUtils.isEmpty(city)|TextUtils.isEmpty(locationCity.getCity())){
                        continue;
                    }
                    // This is a substring match, and each match overwrites the BaseApplication
                    // fields, so the last match wins. Example: located "AbcDe" with entries "Abc"
                    // then "AbcDe" ends on "AbcDe".
                    if (city.contains(locationCity.getCity())){
                        BaseApplication.getInstance().cityId=locationCity.getCityId();
                        BaseApplication.getInstance().city = locationCity.getCity();
                        if (!keepCity){
                            binding.tvCity.setText(BaseApplication.getInstance().city);
                            cityId=BaseApplication.getInstance().cityId;
                        }
                    }
                }
            }
        });
    }



    @Override
    protected BasePresenter createPresenter() {
        // The activity has no presenter.
        return null;
    }

    @Override
    public void locFail() {

    }
}
