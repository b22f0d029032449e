/*
 * Offers two ways to go on for the home given in the "homeId" extra: one opens SceneItActivity and
 * the other SceneAnActivity, and both pass homeId on unchanged. When the "SceneType" extra is 0 or
 * missing, the SceneItActivity option and its divider are hidden.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;

public class SceneConditionsActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView textTitle;
    /**
     * Defaults to 0 when the extra is missing, and is forwarded as it is.
     */
    private long homeId;
    private int SceneType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_conditions);
        initView();
    }

    private void initView() {
        homeId=getIntent().getLongExtra("homeId",0);
        SceneType=getIntent().getIntExtra("SceneType",0);
        findViewById(R.id.imgBack).setOnClickListener(this);
        textTitle=findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.scene_select_existing));
        // The hidden option still gets its listener below, but a view set to GONE takes no
        // touches.
        if (SceneType==0){
            findViewById(R.id.tvChooseOneClickGo).setVisibility(View.GONE);
            findViewById(R.id.view).setVisibility(View.GONE);
        }
        findViewById(R.id.tvChooseOneClickGo).setOnClickListener(this);
        findViewById(R.id.tvAutomate).setOnClickListener(this);


    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tvChooseOneClickGo) {
            startActivity(new Intent(this, SceneItActivity.class).putExtra("homeId",homeId));
        } else if (id == R.id.tvAutomate) {
            startActivity(new Intent(this, SceneAnActivity.class).putExtra("homeId",homeId));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
