/*
 * Shows a help menu with a back button and four rows, each opening PageWebActivity. Each row
 * passes a localized title under webTitle and a distinct type number from 0 to 3.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMyProblemBinding;
import com.zenrevo.daas.guard.web.PageWebActivity;

/**
 * 智能门户帮助
 */
public class SmartHomeActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityMyProblemBinding binding;

    private SmartHomeAdapter adapter;

    private ImageView imgBack;
    private TextView textTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyProblemBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The back button and title view are looked up by id rather than through the binding; the
     * header text is set to mine_access_control2, and the four rows get click handling through the
     * binding.
     */
    private void initView(){
        adapter = new SmartHomeAdapter();
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_access_control2));
        binding.layoutApplyAccess.setOnClickListener(this);
        binding.layoutResidentHelp.setOnClickListener(this);
        binding.layoutHolderHelp.setOnClickListener(this);
        binding.layoutOpenType.setOnClickListener(this);
    }

    /**
     * Rows map to type as follows: layoutApplyAccess 0, layoutResidentHelp 1, layoutHolderHelp 2,
     * layoutOpenType 3. imgBack closes the screen, and any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack){
            finish();
        }else if (v.getId() == R.id.layoutApplyAccess){
            Intent intent = new Intent(SmartHomeActivity.this, PageWebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.apply_for_permission));
            intent.putExtra("type", 0);
            startActivity(intent);
        }else if (v.getId() == R.id.layoutResidentHelp){
            Intent intent = new Intent(SmartHomeActivity.this, PageWebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.resident_help));
            intent.putExtra("type", 1);
            startActivity(intent);
        }else if (v.getId() == R.id.layoutHolderHelp){
            Intent intent = new Intent(SmartHomeActivity.this, PageWebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.head_of_household_help));
            intent.putExtra("type", 2);
            startActivity(intent);
        }else if (v.getId() == R.id.layoutOpenType){
            Intent intent = new Intent(SmartHomeActivity.this, PageWebActivity.class);
            intent.putExtra("webTitle", getResources().getString(R.string.door_opening_mode));
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

}
