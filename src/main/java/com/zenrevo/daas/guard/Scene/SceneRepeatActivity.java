/*
 * Shows the seven weekdays, Sunday first, as a selectable list and returns the choice to the
 * caller. initView builds one ValueRangeBean per day, pre-selects days from the "loops" extra and
 * hands the list to SceneConditionAdapter1. Tapping a row's child view flips that day. Confirm
 * serializes every row with JsonUtils into the "Repeat" result extra, back closes without a
 * result, and cancel asks ActivityManager to close activities other than MainActivity.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.base.ActivityManager;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneRepeatBinding;
import com.zenrevo.daas.guard.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SceneRepeatActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivitySceneRepeatBinding binding;


    private SceneConditionAdapter1 adapter;

    /**
     * One row per day, index 0 Sunday through 6 Saturday; the same index is used to read the loops
     * mask and to report the result.
     */
    private List<ValueRangeBean> valueRangeJson;
    /**
     * Day mask passed in by the caller; character i equal to 1 marks row i as selected, and any
     * other character leaves it unselected.
     */
    private String loops;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivitySceneRepeatBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        valueRangeJson = new ArrayList<>();
        loops = getIntent().getStringExtra("loops");
        adapter = new SceneConditionAdapter1();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        // Rows are built in Sunday-to-Saturday order so that row index, loops character position
        // and day name stay aligned.
        for (int i = 0; i < 7; i++) {
            ValueRangeBean valueRangeBean = new ValueRangeBean();
            List<Object> list = new ArrayList<>();
            switch (i) {
                case 0:
                    // Both list slots hold the same localized day name, so a row carries only its
                    // label and its select flag.
                    list.add(getResources().getString(R.string.scene_sunday));
                    list.add(getResources().getString(R.string.scene_sunday));
                    break;
                case 1:
                    list.add(getResources().getString(R.string.scene_monday));
                    list.add(getResources().getString(R.string.scene_monday));
                    break;
                case 2:
                    list.add(getResources().getString(R.string.scene_tuesday));
                    list.add(getResources().getString(R.string.scene_tuesday));
                    break;
                case 3:
                    list.add(getResources().getString(R.string.scene_wednesday));
                    list.add(getResources().getString(R.string.scene_wednesday));
                    break;
                case 4:
                    list.add(getResources().getString(R.string.scene_thursday));
                    list.add(getResources().getString(R.string.scene_thursday));
                    break;
                case 5:
                    list.add(getResources().getString(R.string.scene_friday));
                    list.add(getResources().getString(R.string.scene_friday));
                    break;
                case 6:
                    list.add(getResources().getString(R.string.scene_saturday));
                    list.add(getResources().getString(R.string.scene_saturday));
                    break;
            }
            // An empty or missing mask leaves all days unselected. Example: loops "0111110"
            // selects rows 1 to 5, Monday to Friday.
            if (!TextUtils.isEmpty(loops)) {
                if ((""+loops.charAt(i)).equals("1")) {
                    valueRangeBean.setSelect(true);
                }
            }
            valueRangeBean.setList(list);
            valueRangeJson.add(valueRangeBean);
        }
        adapter.setNewData(valueRangeJson);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's select flag in the adapter's data and redraws the list;
                // other rows keep their state, so any number of days can be on.
                SceneRepeatActivity.this.adapter.getData().get(position).setSelect(!SceneRepeatActivity.this.adapter.getData().get(position).isSelect());
                SceneRepeatActivity.this.adapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {

            finish();
        } else if (view.getId() == R.id.btnConfirm) {
            Intent intent = new Intent();
            // All seven rows go into the result, selected or not, so the caller has to read each
            // row's select flag in order to rebuild the chosen days.
            intent.putExtra("Repeat", JsonUtils.getJsonStr(adapter.getData()));
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.tvCancel) {

            // Sets no result; closing is handed to ActivityManager with MainActivity excluded.
            ActivityManager.getInstance().finishAllActivityWithout(MainActivity.class);
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen does all its work in the activity itself.
        return null;
    }

}
