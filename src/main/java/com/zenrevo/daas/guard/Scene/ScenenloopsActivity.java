/*
 * Lets the user pick weekdays for a repeat schedule and returns the picks to the calling screen.
 * initView builds seven ValueRangeBean rows, Sunday first, hands them to a SceneConditionAdapter,
 * and toggles a row's select flag on each child click. Confirm serializes the whole list to JSON
 * and returns it under "Repeat" with RESULT_OK. Back finishes without setting a result, so the
 * caller sees RESULT_CANCELED.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.JsonUtils;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityScenenloopsBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScenenloopsActivity extends BaseMvpActivity implements View.OnClickListener{

    private ActivityScenenloopsBinding binding;
    private SceneConditionAdapter adapter ;
    /**
     * Holds the seven day rows given to the adapter.
     */
    private List<ValueRangeBean> valueRangeJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScenenloopsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
    }


    public void initView(){
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        valueRangeJson = new ArrayList<>();

        adapter = new SceneConditionAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);

        // Index i follows the same Sunday-to-Saturday order as the day masks read in
        // ScenenConditionAdapter. Each bean's list holds the localized day name twice.
        for (int i = 0 ; i < 7; i++){
            ValueRangeBean bean = new ValueRangeBean();
            List<Object> list = new ArrayList<>();
            switch (i){
                case 0:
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
            bean.setList(list);
            valueRangeJson.add(bean);
        }

        adapter.setNewData(valueRangeJson);
        // Toggling happens on child-view clicks, so only views the adapter registers as clickable
        // children count as taps.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped day: a selected day becomes unselected and an unselected one
                // becomes selected.
                ScenenloopsActivity.this.adapter.getData().get(position).setSelect(!ScenenloopsActivity.this.adapter.getData().get(position).isSelect());
                // Rebinds all rows so the new flag is drawn.
                ScenenloopsActivity.this.adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack){
            finish();
        }else if (v.getId() == R.id.btnConfirm){
            // All seven beans go back, selected or not, so the receiver has to read each bean's
            // select flag. Even with nothing picked, the JSON still lists seven days.
            Intent intent = new Intent();
            intent.putExtra("Repeat", JsonUtils.getJsonStr(adapter.getData()));
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
