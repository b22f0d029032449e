/*
 * Entry screen for project configuration: it sets the shared title bar, makes the history link
 * visible, and opens ProjectConfigRoomActivity from the next button or
 * ProjectConfigHistoryActivity from the history link.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityProjectConfigurationBinding;

public class ProjectConfigurationActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView textTitle, textright;
    private ActivityProjectConfigurationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectConfigurationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.project_configuration));
        textright = findViewById(R.id.tv_right);
        textright.setVisibility(View.VISIBLE);
        textright.setText(getResources().getString(R.string.history));
        textright.setOnClickListener(this);
        // The next button is reached through view binding while the title bar views use
        // findViewById; both resolve from the layout set in onCreate.
        binding.nextStepBt1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 根据控件的 ID 来执行不同的操作
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.next_step_bt1) {
            // This screen is not finished, so backing out of the room screen comes back here,
            // except when that screen finishes itself after opening the gateway step.
            Intent intent = new Intent(this, ProjectConfigRoomActivity.class);
            startActivity(intent);

        } else if (v.getId() == R.id.tv_right) {
            Intent intent = new Intent(this, ProjectConfigHistoryActivity.class);
            startActivity(intent);

        }
    }
}
