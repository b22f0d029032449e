/*
 * Shows the questions of one help topic, passed in as a HelpHABean under the "data" extra, and
 * opens a web page for the question the user taps. initView reads the bean, sets the title and
 * fills a HomeProblemItemAdapter. A tap starts PageWebActivity with the tapped question, its name
 * as the title, type 4 and the topic's urlBase.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.entity.HelpHABean;
import com.zenrevo.daas.common.entity.QuestionListDTO;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityHomeProblemItemBinding;
import com.zenrevo.daas.guard.web.PageWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

public class HomeProblemItemActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityHomeProblemItemBinding binding;
    private HomeProblemItemAdapter adapter;

    private HelpHABean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeProblemItemBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        data = (HelpHABean) getIntent().getSerializableExtra("data");
        binding.layoutTop.imgBack.setOnClickListener(this);
        // Without the extra only the back button is wired; the title and list keep their layout
        // defaults, and no adapter is set.
        if (data != null) {
            binding.layoutTop.textTitle.setText(data.getName());
            adapter = new HomeProblemItemAdapter();
            adapter.setNewData(data.getQuestionList());
            binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
            binding.myRecy.setAdapter(adapter);
            // The container is hidden when the topic has no questions.
            if (adapter.getData().size() > 0) {
                binding.llroot.setVisibility(View.VISIBLE);
            } else {
                binding.llroot.setVisibility(View.GONE);
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(HomeProblemItemActivity.this, PageWebActivity.class);
                    // Elements are cast to QuestionListDTO, which matches the adapter's element
                    // type.
                    intent.putExtra("webTitle", ((QuestionListDTO) HomeProblemItemActivity.this.adapter.getData().get(position)).getName());
                    intent.putExtra("type", 4);
                    intent.putExtra("data", (Serializable) HomeProblemItemActivity.this.adapter.getData().get(position));
                    // urlBase comes from the parent topic, not from the question, so every
                    // question in one topic receives the same base.
                    intent.putExtra("urlBase", data.getUrlBase());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
