/*
 * Lets the user build or edit a scene's "timeCheck" precondition: an interval (all day, daytime,
 * night or a custom start–end), a 7-character weekly repeat mask, a city and the device time zone,
 * all held in one shared PreConditionExpr. initView sets up the four interval rows and defaults,
 * then initPreCondition either restores an existing condition from the "data" extra or starts
 * fresh, locating the user when the app has no city yet. Row clicks, the two popups, the city
 * chooser result and location callbacks all write into conditionExpr and the labels day, week1 and
 * tvWeek. The confirm button wraps the expression in a PreCondition and sends it, with a two-line
 * summary, to CreateScenenActivity.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.location.LocationCallBack1;
import com.zenrevo.daas.common.location.LocationUtils;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityScenenTimeIntervalBinding;
import com.zenrevo.daas.guard.dialog.CustomScenenTimePopup;
import com.zenrevo.daas.guard.dialog.CustomTimePopup;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.permission.runtime.Permission;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.LocationCity;
import com.calverex.smart.scene.model.edit.PreCondition;
import com.calverex.smart.scene.model.edit.PreConditionExpr;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

//时间段设置
public class ScenenTimeIntervalActivity extends BaseMvpActivity implements View.OnClickListener, LocationCallBack1
{
    private ActivityScenenTimeIntervalBinding binding;

    /**
     * Adapter for the four interval rows; rows are looked up by fixed index 0–3 throughout, so
     * that order must match the switch in the item click handler and the checks in
     * initPreCondition.
     */
    private ScenenTimeIntervalAdapter adapter;

    /**
     * Backing list for the adapter, built once in initView with exactly four entries: all day,
     * daytime, night, custom.
     */
    private List<ScenenTimeIntervalBean> list;

    /**
     * week is the repeat label, week1 the custom "start-end" text once a custom time is confirmed,
     * and day the label of the chosen interval; week1 and day feed the second line of the explain
     * extra.
     */
    private String week="" ,week1="",day;

    /**
     * Ends true only when every repeat entry parsed from a popup or result is selected, and is
     * reset to true before each parse.
     */
    private boolean isWeek=true;

    /**
     * Repeat mask built one character per day, '1' for a selected day and '0' otherwise, with
     * index 0 as Sunday through index 6 as Saturday, matching the day-name switch below.
     */
    private String loops="";

    /**
     * Repeat entries parsed from the repeat popup's JSON or the "Repeat" result extra; their order
     * decides which mask position each one fills.
     */
    private List<ValueRangeBean> valueRangeJson;

    /**
     * Built fresh on each confirm and sent to CreateScenenActivity under the "Time" extra.
     */
    private PreCondition preCondition;

    /**
     * The single expression every control on this screen edits; it is replaced by the parsed one
     * when an existing condition is being edited.
     */
    private PreConditionExpr conditionExpr;

    /**
     * City id sent with the condition; it comes from the app-wide city, the chooser result, the
     * edited condition or a location match.
     */
    private String cityId="";

    /**
     * Conditions parsed from the "data" extra; only the first is used.
     */
    private List<PreCondition> preConditions;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setContentView and initView, because initView reads and
        // wires its views.
        binding = ActivityScenenTimeIntervalBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Wires the click targets, builds the interval rows and default expression, loads the app-wide
     * city and then calls initPreCondition, which needs the adapter already filled because it
     * selects rows by index.
     */
    public void initView(){
        week=getResources().getString(R.string.scene_only_once);
        day=getResources().getString(R.string.scene_all_day);
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.llPreCondition.setOnClickListener(this);
        binding.tvCity.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        adapter=new ScenenTimeIntervalAdapter();

        // A fresh screen defaults to the all-day interval; initPreCondition relies on this value
        // to select row 0.
        conditionExpr=new PreConditionExpr();
        conditionExpr.setTimeInterval("allDay");

        list=new ArrayList<>();
        // Creates the four rows in the fixed order that positions 0–3 in the click handler expect.
        for (int i=0;i<4;i++){
            ScenenTimeIntervalBean bean=new ScenenTimeIntervalBean();
            switch (i){
                case 0:
                    bean.setName(getResources().getString(R.string.scene_all_day));
                    // The all-day row's explanation is "24" joined directly to the hour string,
                    // with no space added here.
                    bean.setExplain("24"+getResources().getString(R.string.scene_hour));
                    break;
                case 1:
                    bean.setName(getResources().getString(R.string.scene_day));
                    bean.setExplain(getResources().getString(R.string.scene_sunrise_and_sunset1));
                    break;
                case 2:
                    bean.setName(getResources().getString(R.string.scene_at_night));
                    bean.setExplain(getResources().getString(R.string.scene_sunrise_and_sunset2));
                    break;
                case 3:
                    bean.setName(getResources().getString(R.string.custom));
                    bean.setExplain(getResources().getString(R.string.scene_manually));
                    break;
            }
            list.add(bean);
        }

        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        adapter.setNewData(list);
        // A row click turns the list into a single selection and maps the position to an interval
        // value and label: 0 allDay, 1 daytime, 2 night, 3 opens the custom time popup.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Every row is cleared first so exactly one row shows as selected after the click.
                for (ScenenTimeIntervalBean bean:ScenenTimeIntervalActivity.this.adapter.getData()){
                    bean.setSelect(false);
                }
                ScenenTimeIntervalActivity.this.adapter.getData().get(position).setSelect(true);
                ScenenTimeIntervalActivity.this.adapter.notifyDataSetChanged();
                switch (position){
                    case 0:
                        conditionExpr.setTimeInterval("allDay");
                        day=getResources().getString(R.string.scene_all_day);
                        break;
                    case 1:
                        conditionExpr.setTimeInterval("daytime");
                        day=getResources().getString(R.string.scene_day);
                        break;
                    case 2:
                        conditionExpr.setTimeInterval("night");
                        day=getResources().getString(R.string.scene_at_night);
                        break;
                    case 3:
                        // For custom, the interval and day are left as they were until the time
                        // popup is confirmed, so cancelling the popup keeps the previous ones.
                        CustomTimePopup();
                        break;
                }
            }
        });

        // Starts from the city already held by the application; the edit flow and location results
        // may overwrite it later.
        cityId= BaseApplication.getInstance().cityId;
        binding.tvCity.setText(BaseApplication.getInstance().city);
        // Runs last, after the rows exist, since it marks rows selected by index and may change
        // the city text set just above.
        initPreCondition();
    }

    CustomTimePopup customTimePopup;
    /**
     * Opens the custom start/end time popup centred over the confirm button, handing it the
     * current expression when there is one; conditionExpr is null only when an edited condition
     * had no expression.
     */
    public void CustomTimePopup()
    {
        if(conditionExpr!=null){
            customTimePopup = new CustomTimePopup(ScenenTimeIntervalActivity.this,conditionExpr);
        }else {
            customTimePopup = new CustomTimePopup(ScenenTimeIntervalActivity.this);
        }
        customTimePopup.showAtLocation(binding.btnConfirm, Gravity.CENTER,0,0);
        customTimePopup.setOnConfirm(new CustomTimePopup.OnConfirm()
        {
            @Override
            public void confirm(String start, String end, String s2)
            {
                // Shows the chosen range on the custom row, e.g. the manual label then " |
                // 08:00-18:00".
                adapter.getData().get(3).setExplain(getResources().getString(R.string.scene_manually)+" | "+start+"-"+end);
                adapter.notifyDataSetChanged();

                // Only a confirmed popup switches the interval to custom and stores the start and
                // end times the SDK condition carries.
                conditionExpr.setTimeInterval("custom");
                conditionExpr.setStart(start);
                conditionExpr.setEnd(end);
                // week1 takes the "start-end" text and day is blanked, so the confirm button uses
                // the range rather than an interval label.
                week1=start+"-"+end;
                day="";
            }
        });
    }
    CustomScenenTimePopup CustomScenenTimePopup;
    /**
     * Handles back, repeat popup, confirm, city chooser and cancel by view id.
     */
    @Override
    public void onClick(View v)
    {
        if(v.getId()==R.id.imgBack){
            finish();
        }else if(v.getId()==R.id.llPreCondition){
            CustomScenenTimePopup();
        }else if(v.getId()==R.id.btnConfirm){
            // A city is required before confirming; an empty city text only shows a toast and
            // sends nothing.
            if(TextUtils.isEmpty(binding.tvCity.getText().toString())){
                ToastUtil1.s(getResources().getString(R.string.please_city));
            }else {
                conditionExpr.setCityId(cityId);
                conditionExpr.setCityName(binding.tvCity.getText().toString());
                //获取当前时区
                TimeZone tz = TimeZone.getDefault();
                // Stores the device's default zone id, e.g. "Asia/Shanghai", so the condition is
                // read in the user's local time.
                conditionExpr.setTimeZoneId(tz.getID());

                // Wraps the edited expression as a "timeCheck" condition; conditionExpr itself is
                // reused, not copied.
                preCondition=new PreCondition();
                preCondition.setCondType("timeCheck");
                preCondition.setExpr(conditionExpr);
                Intent intent=new Intent(this, CreateScenenActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing CreateScenenActivity in the task has
                // the screens above it cleared and receives this intent as a new intent instead of
                // being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Time",preCondition);
                intent.putExtra("ExtraType",3);

                // week1 holds the custom "start-end" text once a custom time has been confirmed
                // and then takes precedence over day while custom is the interval. Otherwise the
                // label of the chosen interval is used. The explain extra is the repeat label, a
                // newline, then this time label.
                if(TextUtils.isEmpty(week1) || !"custom".equals(conditionExpr.getTimeInterval())){
                    week1 =day;
                }
                intent.putExtra("explain",binding.tvWeek.getText().toString()+"\n"+ week1);
                startActivity(intent);
            }
        }else if(v.getId()==R.id.tvCity){
            // Opens the city chooser; its result arrives in onActivityResult under request code
            // 102.
            startActivityForResult(new Intent(this, CityAChoicectivity.class),102);
        }else if(v.getId()==R.id.tvCancel){
            // Cancel leaves the whole scene flow by having ActivityManager finish the activities
            // it holds other than MainActivity.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    /**
     * Opens the repeat-day popup centred over the confirm button, handing it the current
     * expression when there is one, and turns its JSON result into the loops mask and the tvWeek
     * label.
     */
    public void CustomScenenTimePopup(){
        if(conditionExpr!=null){
            CustomScenenTimePopup = new CustomScenenTimePopup(ScenenTimeIntervalActivity.this,conditionExpr);
        }else {
            CustomScenenTimePopup = new CustomScenenTimePopup(ScenenTimeIntervalActivity.this);
        }
        CustomScenenTimePopup.showAtLocation(binding.btnConfirm, Gravity.CENTER,0,0);
        CustomScenenTimePopup.setOnConfirm(new CustomScenenTimePopup.OnConfirm()
        {
            @Override
            public void confirm(String s)
            {
                // The popup returns a JSON array of day entries; each entry's isSelect decides one
                // mask character.
                valueRangeJson=JSON.parseArray(s,ValueRangeBean.class);
                // week is reset to the only-once label before each parse, so an earlier choice
                // does not carry over.
                week=getResources().getString(R.string.scene_only_once);
                isWeek=true;
                loops="";
                // Example: entries selected for Monday and Wednesday only give the mask "0101000".
                for(ValueRangeBean valueRangeBean:valueRangeJson){
                    if(valueRangeBean.isSelect()){
                        loops=loops+"1";
                    }else {
                        isWeek=false;
                        loops=loops+"0";
                    }
                }

                // Four fixed masks get a single label: all seven days, Sunday plus Saturday,
                // Monday to Friday, and no days; the same mapping is repeated in onActivityResult
                // and twice in initPreCondition, so a change here must be made there too.
                if(loops.equals("1111111")){
                    week=getResources().getString(R.string.scene_every_day);
                }else if(loops.equals("1000001")){
                    week=getResources().getString(R.string.scene_weekend);
                }else if(loops.equals("0111110")){
                    week=getResources().getString(R.string.scene_from_monday_to_friday);
                }else if(loops.equals("0000000")){
                    week=getResources().getString(R.string.scene_only_once);
                }else{
                    // Any other mask lists its selected days in order, joined by commas; "0101000"
                    // becomes the Monday name, a comma, then the Wednesday name.
                    week="";
                    for (int i=0;i<loops.length();i++){
                        if((""+loops.charAt(i)).equals("1")){
                            if(TextUtils.isEmpty(week)){

                            }else {
                                week=week+",";
                            }
                            switch (i){
                                case 0:
                                    week=week+getResources().getString(R.string.scene_sunday);
                                    break;
                                case 1:
                                    week=week+getResources().getString(R.string.scene_monday);
                                    break;
                                case 2:
                                    week=week+getResources().getString(R.string.scene_tuesday);
                                    break;
                                case 3:
                                    week=week+getResources().getString(R.string.scene_wednesday);
                                    break;
                                case 4:
                                    week=week+getResources().getString(R.string.scene_thursday);
                                    break;
                                case 5:
                                    week=week+getResources().getString(R.string.scene_friday);
                                    break;
                                case 6:
                                    week=week+getResources().getString(R.string.scene_saturday);
                                    break;
                            }
                        }
                    }
                }

                // The label is only for display; the mask written into the expression is what the
                // condition keeps.
                binding.tvWeek.setText(week);
                conditionExpr.setLoops(loops);
            }
        });
    }

    /**
     * Handles two results: 101 carries repeat days as a JSON "Repeat" extra, parsed the same way
     * as the repeat popup, and 102 carries the city chosen in the city chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is used; any cancelled result leaves the current repeat and city
        // as they were.
        if(requestCode==101 && resultCode==RESULT_OK){
            valueRangeJson=JSON.parseArray(data.getStringExtra("Repeat"),ValueRangeBean.class);
            week=getResources().getString(R.string.scene_only_once);
            isWeek=true;
            loops="";
            for(ValueRangeBean valueRangeBean:valueRangeJson){
                if(valueRangeBean.isSelect()){
                    loops=loops+"1";
                }else {
                    isWeek=false;
                    loops=loops+"0";
                }
            }

            if(loops.equals("1111111")){
                week=getResources().getString(R.string.scene_every_day);
            }else if(loops.equals("1000001")){
                week=getResources().getString(R.string.scene_weekend);
            }else if(loops.equals("0111110")){
                week=getResources().getString(R.string.scene_from_monday_to_friday);
            }else if(loops.equals("0000000")){
                week=getResources().getString(R.string.scene_only_once);
            }else{
                week="";
                for (int i=0;i<loops.length();i++){
                    if((""+loops.charAt(i)).equals("1")){
                        if(TextUtils.isEmpty(week)){

                        }else {
                            week=week+",";
                        }
                        switch (i){
                            case 0:
                                week=week+getResources().getString(R.string.scene_sunday);
                                break;
                            case 1:
                                week=week+getResources().getString(R.string.scene_monday);
                                break;
                            case 2:
                                week=week+getResources().getString(R.string.scene_tuesday);
                                break;
                            case 3:
                                week=week+getResources().getString(R.string.scene_wednesday);
                                break;
                            case 4:
                                week=week+getResources().getString(R.string.scene_thursday);
                                break;
                            case 5:
                                week=week+getResources().getString(R.string.scene_friday);
                                break;
                            case 6:
                                week=week+getResources().getString(R.string.scene_saturday);
                                break;
                        }
                    }
                }
            }
            binding.tvWeek.setText(week);
            conditionExpr.setLoops(loops);
        }else if(resultCode==RESULT_OK && requestCode==102){
            // The city name and id are replaced together so the text shown and the id sent stay in
            // step.
            if(data!=null){
                binding.tvCity.setText(data.getStringExtra("city"));
                cityId =data.getStringExtra("cityId");
            }
        }
    }

    /**
     * No presenter is created; all the logic on this screen runs in the activity itself.
     */
    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    /**
     * 加载编辑条件
     */
    public void initPreCondition(){
        // An empty extra, or the literal text "null", means a new condition; anything else is read
        // as a JSON array of existing conditions.
        String s= getIntent().getStringExtra("data");
        if(TextUtils.isEmpty(s)|| s.equals("null")){
            // Two separate if/else chains test the interval; each value matches at most one
            // branch, selecting its row and setting the day label.
            if(conditionExpr.getTimeInterval().equals("allDay")){
                adapter.getData().get(0).setSelect(true);
                day=getResources().getString(R.string.scene_all_day);
            }else if(conditionExpr.getTimeInterval().equals("night")) {
                adapter.getData().get(2).setSelect(true);
                day=getResources().getString(R.string.scene_at_night);
            }

            if(conditionExpr.getTimeInterval().equals("daytime")){
                adapter.getData().get(1).setSelect(true);
                day=getResources().getString(R.string.scene_day);
            }else if(conditionExpr.getTimeInterval().equals("custom")) {
                // For a custom interval the day label includes the manual text and range, so a
                // confirm without reopening the popup still sends that range as the second line.
                adapter.getData().get(3).setSelect(true);
                adapter.getData().get(3).setExplain(getResources().getString(R.string.scene_manually)+" | "+conditionExpr.getStart()+"-"+conditionExpr.getEnd());
                day=getResources().getString(R.string.scene_manually)+" | "+conditionExpr.getStart()+"-"+conditionExpr.getEnd();
            }

            String s1="";
            // The repeat label is derived from the expression's loops with the same mapping as the
            // repeat popup.
            if(conditionExpr.getLoops().equals("1111111")){
                s1=getResources().getString(R.string.scene_every_day);
            }else if(conditionExpr.getLoops().equals("1000001")){
                s1=getResources().getString(R.string.scene_weekend);
            }else if(conditionExpr.getLoops().equals("0111110")){
                s1=getResources().getString(R.string.scene_from_monday_to_friday);
            }else if(conditionExpr.getLoops().equals("0000000")){
                s1=getResources().getString(R.string.scene_only_once);
            }else{
                s1="";
                for (int i=0;i<conditionExpr.getLoops().length();i++){
                    if((""+conditionExpr.getLoops().charAt(i)).equals("1")){
                        if(TextUtils.isEmpty(s1)){

                        }else {
                            s1=s1+",";
                        }
                        switch (i){
                            case 0:
                                s1=s1+getResources().getString(R.string.scene_sunday);
                                break;
                            case 1:
                                s1=s1+getResources().getString(R.string.scene_monday);
                                break;
                            case 2:
                                s1=s1+getResources().getString(R.string.scene_tuesday);
                                break;
                            case 3:
                                s1=s1+getResources().getString(R.string.scene_wednesday);
                                break;
                            case 4:
                                s1=s1+getResources().getString(R.string.scene_thursday);
                                break;
                            case 5:
                                s1=s1+getResources().getString(R.string.scene_friday);
                                break;
                            case 6:
                                s1=s1+getResources().getString(R.string.scene_saturday);
                                break;
                        }
                    }
                }
            }

            // One refresh covers both the row selection and the custom row text changed above.
            adapter.notifyDataSetChanged();

            binding.tvWeek.setText(s1);
            // A new condition uses the app-wide city again, the same values initView already set.
            cityId= BaseApplication.getInstance().cityId;
            binding.tvCity.setText(BaseApplication.getInstance().city);
            // With no app city known, a location permission request and location lookup start to
            // fill it in.
            if((TextUtils.isEmpty(BaseApplication.getInstance().city))){
                loadData();
            }


        }else {
            // Edit flow: the interval, loops, start, end, city name and id all come from the first
            // parsed condition's expression.
            preConditions=JSON.parseArray(s,PreCondition.class);
            if(preConditions!=null && preConditions.size()>0){
                conditionExpr=preConditions.get(0).getExpr();
                // A condition without an expression stops here, leaving the initView defaults on
                // screen while conditionExpr is now null.
                if (conditionExpr == null){
                    return;
                }

                // The edited condition's own city replaces the app-wide one set in initView.
                binding.tvCity.setText(conditionExpr.getCityName());
                cityId=conditionExpr.getCityId();

                if(conditionExpr.getTimeInterval().equals("allDay")){
                    adapter.getData().get(0).setSelect(true);
                    day=getResources().getString(R.string.scene_all_day);
                }else if(conditionExpr.getTimeInterval().equals("night")) {
                    adapter.getData().get(2).setSelect(true);
                    day=getResources().getString(R.string.scene_at_night);
                }

                if(conditionExpr.getTimeInterval().equals("daytime")){
                    adapter.getData().get(1).setSelect(true);
                    day=getResources().getString(R.string.scene_day);
                }else if(conditionExpr.getTimeInterval().equals("custom")) {
                    adapter.getData().get(3).setSelect(true);
                    adapter.getData().get(3).setExplain(getResources().getString(R.string.scene_manually)+" | "+conditionExpr.getStart()+"-"+conditionExpr.getEnd());
                    day=getResources().getString(R.string.scene_manually)+" | "+conditionExpr.getStart()+"-"+conditionExpr.getEnd();
                }

                String s1="";
                if(conditionExpr.getLoops().equals("1111111")){
                    s1=getResources().getString(R.string.scene_every_day);
                }else if(conditionExpr.getLoops().equals("1000001")){
                    s1=getResources().getString(R.string.scene_weekend);
                }else if(conditionExpr.getLoops().equals("0111110")){
                    s1=getResources().getString(R.string.scene_from_monday_to_friday);
                }else if(conditionExpr.getLoops().equals("0000000")){
                    s1=getResources().getString(R.string.scene_only_once);
                }else{
                    s1="";
                    for (int i=0;i<conditionExpr.getLoops().length();i++){
                        if((""+conditionExpr.getLoops().charAt(i)).equals("1")){
                            if(TextUtils.isEmpty(s1)){

                            }else {
                                s1=s1+",";
                            }
                            switch (i){
                                case 0:
                                    s1=s1+getResources().getString(R.string.scene_sunday);
                                    break;
                                case 1:
                                    s1=s1+getResources().getString(R.string.scene_monday);
                                    break;
                                case 2:
                                    s1=s1+getResources().getString(R.string.scene_tuesday);
                                    break;
                                case 3:
                                    s1=s1+getResources().getString(R.string.scene_wednesday);
                                    break;
                                case 4:
                                    s1=s1+getResources().getString(R.string.scene_thursday);
                                    break;
                                case 5:
                                    s1=s1+getResources().getString(R.string.scene_friday);
                                    break;
                                case 6:
                                    s1=s1+getResources().getString(R.string.scene_saturday);
                                    break;
                            }
                        }
                    }
                }

                // Redraws the rows after the selection and custom explanation were set from the
                // stored expression.
                adapter.notifyDataSetChanged();

                binding.tvWeek.setText(s1);
            }
        }
    }

    /**
     * 请求定位权限并开始定位
     */
 protected void loadData() {
        // Requests the location permission group; only when every permission is granted does
        // location start, with this activity as both context and callback, so results come back
        // through locSuccess or locFail.
        new PermissionManager() {

            @Override
            protected void onGetAllPermissionSuc(List<String> permissions) {
                LocationUtils locationUtils=new LocationUtils();
                locationUtils.initLocationOption(ScenenTimeIntervalActivity.this, ScenenTimeIntervalActivity.this);
                //开始获取经纬度
                locationUtils.startLocationOption();
            }

            @Override
            protected void onPermissDenied(List<String> denied) {
                // On denial the app-wide city is set to the not-enabled text; the city field on
                // screen is not updated here.
                BaseApplication.getInstance().city=getResources().getString(R.string.positioning_not_turned);
            }


            @Override
            protected int getRequestCode() {
                return 0;
            }
        }.getPermissionGroups(this, getString(R.string.scenen_permission), new String[][]{
                Permission.Group.LOCATION});
    }


    /**
     * Stores the raw located city and coordinates app-wide, then fetches the SDK's city list for
     * "cn" to turn the name into a city id.
     */
    @Override
    public void locSuccess(String city, double latitude, double longitude)
    {
        BaseApplication.getInstance().city = city;
        BaseApplication.getInstance().latitude=latitude;
        BaseApplication.getInstance().longitude=longitude;

        ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
            @Override
            public void onSuccess(List<LocationCity> locationCityList) {
                // The loaded list is kept app-wide for reuse, and the loop below searches that
                // kept list.
                BaseApplication.getInstance().cityList =DataEngine.loadIndexModelData(locationCityList);
                for (LocationCity locationCity : BaseApplication.getInstance().cityList){
                    // The single & evaluates both checks; each is a null-safe empty test, so the
                    // outcome matches &&.
                    if((!TextUtils.isEmpty(city))
                            &(!TextUtils.isEmpty(locationCity.getCity()))){
                        // Matching is by containment, so a located name that includes a list name
                        // matches it; the loop does not stop, so when several entries match, the
                        // last one sets the city, its id and the text shown.
                        if(city.contains(locationCity.getCity())){
                            BaseApplication.getInstance().cityId=locationCity.getCityId();
                            BaseApplication.getInstance().city=locationCity.getCity();
                            binding.tvCity.setText(BaseApplication.getInstance().city);
                            cityId =BaseApplication.getInstance().cityId;
                        }
                    }

                }
            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    /**
     * A failed location changes nothing; the city field keeps whatever text it already had.
     */
    @Override
    public void locFail()
    {

    }
}
