/*
 * Lets the user build or edit a timer scene condition made of a time of day and a weekly repeat
 * pattern. loops is a seven-character string of 0/1 flags, week is the human-readable repeat label
 * and time is the "HH:mm" picked. initView defaults to today's date and the current time, or
 * restores time and loops from an existing condition and turns loops into a label. The repeat
 * screen (request 101) returns a JSON list that rebuilds loops and week. Confirm stores one map
 * holding the time zone, loops, time, date and label in the condition and delivers it the same way
 * SceneTemperatureActivity does.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneTimingBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.alibaba.fastjson.JSON;
import com.calverex.smart.scene.model.condition.SceneCondition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SceneTimingActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivitySceneTimingBinding binding;
    /**
     * Repeat label; starts as the "only once" text, and confirm appends the time to it.
     */
    private String week = "";
    /**
     * Stays true only while every entry from the repeat screen is selected, which turns the label
     * into "every day".
     */
    private boolean isWeek = true;
    //one flag per weekday, Sunday first
    private String loops = "0000000";
    /**
     * Day entries parsed from the repeat screen's JSON; the list order sets the flag positions in
     * loops.
     */
    private List<ValueRangeBean> valueRangeJson;
    private int pos;
    private SceneCondition sceneCondition;
    /**
     * Today's date as yyyyMMdd, taken when the screen opens and not changed later.
     */
    private String date;
    private String expr;
    /**
     * Starts as the current time when the screen opens and afterwards follows the picker, so an
     * untouched picker confirms that opening time.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneTimingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        week = getResources().getString(R.string.scene_only_once);
        valueRangeJson = new ArrayList<>();
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.llRepeat.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        pos = getIntent().getIntExtra("position", -1);
        binding.timepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // Hours and minutes are zero-padded, e.g. hour 9 and minute 5 give "09:05".
                String hourStr = "" + hour;
                String minuteStr = "" + minute;
                if (hour < 10) {
                    hourStr = "0" + hourStr;
                }
                if (minute < 10) {
                    minuteStr = "0" + minuteStr;
                }
                time = hourStr + ":" + minuteStr;
            }
        });
        sceneCondition = (SceneCondition) getIntent().getSerializableExtra("condition");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date curDate = Calendar.getInstance().getTime();
        date = dateFormat.format(curDate);
        dateFormat = new SimpleDateFormat("HH:mm");
        curDate = Calendar.getInstance().getTime();
        time = dateFormat.format(curDate);
        if (sceneCondition != null) {
            if (sceneCondition.getExpr().size() > 0) {
                // The first expression is the map built in onClick; its "time" entry is "HH:mm"
                // and is split on ':' into hour and minute.
                Map<String, String> mapList = (Map<String, String>) sceneCondition.getExpr().get(0);
                String loopsData = mapList.get("loops");

                String timeName = mapList.get("time");
                String[] strs = timeName.split(":");
                if (strs.length > 0) {
                    binding.timepicker.setHour(Integer.valueOf(strs[0]));
                }
                if (strs.length > 1) {
                    binding.timepicker.setMinute(Integer.valueOf(strs[1]));
                }
                // loops keeps the raw flags while loopsData becomes the label: all ones shows
                // every day, "1000001" the weekend, "0111110" Monday to Friday and "0000000" only
                // once.
                loops = loopsData;
                if (loopsData.equals("1111111")) {
                    loopsData = getResources().getString(R.string.scene_every_day);
                } else if (loopsData.equals("1000001")) {
                    loopsData = getResources().getString(R.string.scene_weekend);
                } else if (loopsData.equals("0111110")) {
                    loopsData = getResources().getString(R.string.scene_from_monday_to_friday);
                } else if (loopsData.equals("0000000")) {
                    loopsData = getResources().getString(R.string.scene_only_once);
                } else {
                    // Any other pattern lists the selected days, comma-separated in Sunday-first
                    // order; e.g. "0101000" gives the Monday and Wednesday names.
                    loopsData = "";
                    for (int i = 0; i < loops.length(); i++) {
                        String out = loops.charAt(i) + "";
                        if (out.equals("1")) {
                            if (!TextUtils.isEmpty(loopsData)) {
                                loopsData += ",";
                            }
                            switch (i) {
                                case 0:
                                    loopsData += getResources().getString(R.string.scene_sunday);
                                    break;
                                case 1:
                                    loopsData += getResources().getString(R.string.scene_monday);
                                    break;
                                case 2:
                                    loopsData += getResources().getString(R.string.scene_tuesday);
                                    break;
                                case 3:
                                    loopsData += getResources().getString(R.string.scene_wednesday);
                                    break;
                                case 4:
                                    loopsData += getResources().getString(R.string.scene_thursday);
                                    break;
                                case 5:
                                    loopsData += getResources().getString(R.string.scene_friday);
                                    break;
                                case 6:
                                    loopsData += getResources().getString(R.string.scene_saturday);
                                    break;
                            }
                        }
                    }
                }
                // week takes the label so that confirm can append the time to it.
                week = loopsData;
                binding.tvCity.setText(loopsData);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.llRepeat) {
            // The current flags go to the repeat screen, and its result comes back in
            // onActivityResult under request code 101.
            startActivityForResult(new Intent(this, SceneRepeatActivity.class).putExtra("loops", loops), 101);
        } else if (view.getId() == R.id.btnConfirm) {
            if (sceneCondition == null) {
                sceneCondition = new SceneCondition();
            }
            // E.g. "only once" with "08:30" gives "08:30", and a day list gives "<days> 08:30".
            if (week.equals(getResources().getString(R.string.scene_only_once))) {
                week = time;
            } else {
                week += " " + time;
            }
            // Uses the device's default time zone id.
            String zoneName = TimeZone.getDefault().getID();
            sceneCondition.setExprDisplay(getResources().getString(R.string.scene_timing) + ":" + week);
            sceneCondition.setEntityName(getResources().getString(R.string.scene_timing) + ":" + week);
            Map<String, String> mapList = new HashMap<>();
            mapList.put("timeZoneId", zoneName);
            mapList.put("loops", loops);
            mapList.put("time", time);
            mapList.put("date", date);
            mapList.put("name", week);
            List<Object> objects = new ArrayList<>();
            objects.add(mapList);
            sceneCondition.setExpr(objects);
            sceneCondition.setEntityType(6);
            sceneCondition.setEntitySubIds("timer");
            sceneCondition.setEntityId("timer");
            // A new condition goes to CreateScenenActivity and an edited one is returned with its
            // index, under the same extra keys as the temperature screen.
            if (pos == -1) {
                Intent intent = new Intent(this, CreateScenenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("ExtraType", 1);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("SceneTemperature", sceneCondition);
                intent.putExtra("pos", pos);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.tvCancel) {
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Each selected entry adds "1" and its first list element to the label, and each
            // unselected entry adds "0"; e.g. seven entries with only indices 1 and 5 selected
            // give loops "0100010".
            valueRangeJson = JSON.parseArray(data.getStringExtra("Repeat"), ValueRangeBean.class);
            week = getResources().getString(R.string.scene_only_once);
            isWeek = true;
            loops = "";
            for (int i = 0; i < valueRangeJson.size(); i++) {
                ValueRangeBean valueRangeBean = valueRangeJson.get(i);
                if (valueRangeBean.isSelect()) {
                    // The label still containing the "only once" text marks the first selected
                    // entry, which replaces the label instead of being appended with a comma.
                    if (week.contains(getResources().getString(R.string.scene_only_once))) {
                        week = (String) valueRangeBean.getList().get(0);
                    } else {
                        week = week + "," + valueRangeBean.getList().get(0);
                    }
                    loops += "1";
                } else {
                    isWeek = false;
                    loops += "0";
                }
            }
            // With no entry selected the label stays "only once"; with every entry selected it
            // becomes "every day".
            if (isWeek && !week.equals(getResources().getString(R.string.scene_only_once))) {
                week = getResources().getString(R.string.scene_every_day);
            }
            binding.tvCity.setText(week);
        }
    }
}
