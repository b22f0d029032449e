/*
 * Lists help topics loaded from the server and opens a detail screen for the topic the user taps.
 * initView wires the back button and the RecyclerView, then calls gethelpHA to request the data.
 * The request callback sets the title from the response, fills the SmartHomeAdapter, and shows or
 * hides the list container. A tap passes the tapped list element to HomeProblemItemActivity under
 * the "data" extra.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.entity.HelpHAData;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityHomeProblemBinding;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeProblemActivity extends BaseMvpActivity implements View.OnClickListener {

    private ActivityHomeProblemBinding binding;
    private SmartHomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeProblemBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.layoutTop.imgBack.setOnClickListener(this);

        adapter = new SmartHomeAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeProblemActivity.this, HomeProblemItemActivity.class);
                // The callback's adapter parameter shadows the field, so the field is named
                // explicitly. HomeProblemItemActivity casts this extra to HelpHABean, so each list
                // element must be of that type and Serializable.
                intent.putExtra("data", (Serializable) HomeProblemActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });

        gethelpHA();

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

    public void gethelpHA() {
        Call<HelpHAData> call = new NetHelper().getService(ApiService.class).gethelpHA();
        // Each outcome calls dismissLoading, in onResponse and in onFailure, so the indicator is
        // cleared however the request ends.
        showLoading();
        call.enqueue(new Callback<HelpHAData>() {
            @Override
            public void onResponse(Call<HelpHAData> call, Response<HelpHAData> response) {
                dismissLoading();
                // A 401 status is outside the 2xx range that isSuccessful accepts, so it is
                // admitted separately. Any other error status only clears the loading indicator.
                if (response.isSuccessful() || response.code() == 401) {
                    if (response.code() == 401) {
                        // On 401 the body is not read; the string "reLogin" is posted on RxBus
                        // under the tag "MainActivity" instead.
                        RxBus.get().post("MainActivity", "reLogin");
                    } else {
                        HelpHAData helpHAData = response.body();
                        // Retrofit on Android delivers enqueue callbacks on the main thread, which
                        // lets this code update views directly.
                        binding.layoutTop.textTitle.setText(helpHAData.getName());
                        adapter.setNewData(helpHAData.getQuestionList());
                        // The list container is hidden when the server returns no questions.
                        if (adapter.getData().size() > 0) {
                            binding.llroot.setVisibility(View.VISIBLE);
                        } else {
                            binding.llroot.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<HelpHAData> call, Throwable t) {
                // A network or conversion failure only logs and clears the loading indicator, and
                // the list keeps whatever it showed before.
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }

        });
    }
}
