/*
 * Shows the help and feedback screen, which has three text entries, a back button and a title, and
 * makes one network request that sets the first entry's label. onCreate inflates the view binding
 * and then calls initView, which wires the clicks, sets the title and starts gethelpHA. onClick
 * picks an action by the tapped view's id. gethelpHA shows a loading indicator before it enqueues
 * the request, and both Retrofit callbacks dismiss it.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.HelpHAData;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityProblemsAndFeedbackBinding;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问题反馈
 */
public class ProblemsAndFeedbackActivity extends BaseMvpActivity implements View.OnClickListener {

    private CommonProblemAdapter adapter;
    /**
     * Set in onCreate before initView runs, because initView and the gethelpHA callback both read
     * it.
     */
    private ActivityProblemsAndFeedbackBinding binding;
    private TextView textTitle;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProblemsAndFeedbackBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        binding.tvSmartHome.setOnClickListener(this);
        binding.tvControl.setOnClickListener(this);
        binding.tvKnxHelp.setOnClickListener(this);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.ABBhelp_and_feedback));
        gethelpHA();

        /*隐藏KNX帮助*/
        if (true | AppUtils.isOverseasVersion()) {
            binding.tvKnxHelp.setVisibility(View.GONE);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied, because the one request on this screen is made in gethelpHA
        // directly through NetHelper.
        return null;
    }

    @Override
    public void onClick(View view) {
        // The tapped view's id chooses the action: back closes the screen, the two help entries
        // open other activities, and tvKnxHelp only shows a toast.
        int viewID = view.getId();
        if (viewID == R.id.imgBack) {
            finish();

        } else if (viewID == R.id.tvSmartHome) {
            startActivity(new Intent(ProblemsAndFeedbackActivity.this, HomeProblemActivity.class));

        } else if (viewID == R.id.tvControl) {
            startActivity(new Intent(ProblemsAndFeedbackActivity.this, SmartHomeActivity.class));

        } else if (viewID == R.id.tvKnxHelp) {
            ToastUtil1.s("功能开发中");
        }
    }

    public void gethelpHA() {
        Call<HelpHAData> call = new NetHelper().getService(ApiService.class).gethelpHA();
        // The indicator is shown before enqueueing, so that onResponse and onFailure can each
        // dismiss it whatever the outcome.
        showLoading();
        call.enqueue(new Callback<HelpHAData>() {
            @Override
            public void onResponse(Call<HelpHAData> call, Response<HelpHAData> response) {
                dismissLoading();
                int code = response.code();
                // A 401 posts "reLogin" to the "MainActivity" RxBus tag and leaves the label
                // unchanged. Any other non-2xx code only dismisses the loading indicator.
                if (code == 401) {
                    RxBus.get().post("MainActivity","reLogin");
                } else if (response.isSuccessful()) {
                    // On a 2xx response, the server's name replaces the tvSmartHome label that
                    // came from the layout.
                    binding.tvSmartHome.setText(response.body().getName());
                }
            }

            @Override
            public void onFailure(Call<HelpHAData> call, Throwable t) {
                // A transport failure is only logged, so the labels keep their layout text.
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

}
