/*
 * Lets the user pick one scene icon from a server-provided list and returns it to the activity
 * that started this one. onCreate binds the layout and calls initView, which wires the adapter,
 * shows a loading indicator and starts the asynchronous getScenePhoto request. The callback fills
 * the adapter and switches between the list and an empty placeholder. Tapping a row selects that
 * item alone and stores it in iconBean; the confirm button hands that bean back with RESULT_OK
 * under the "data" extra, or shows a toast while nothing is picked.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivitySceneIconBinding;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.response.IconBean;
import com.zenrevo.daas.network.response.ScenePhotoResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SceneIconActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivitySceneIconBinding binding;
    private long homeId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySceneIconBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // homeId falls back to 0 when the starting intent carries no "homeId" extra.
        homeId = getIntent().getLongExtra("homeId", 0);
        initView();
    }

    private SceneIconAdapter adapter;

    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        adapter = new SceneIconAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(adapter);
        // showLoading runs before the request, and both onResponse and onFailure call
        // dismissLoading, so the indicator clears on either outcome.
        showLoading();
        getScenePhoto();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item's flag is cleared first so at most one stays selected, and
                // notifyDataSetChanged rebinds all rows so the old circle is redrawn unchecked.
                // Example: with items 0..3 and item 1 selected, tapping 3 leaves only item 3 true.
                for (int i = 0; i < SceneIconActivity.this.adapter.getData().size(); i++) {
                    SceneIconActivity.this.adapter.getData().get(i).setSelect(false);
                }
                SceneIconActivity.this.adapter.getData().get(position).setSelect(true);
                // iconBean keeps a reference to the list item itself, which onClick later puts
                // into the result intent.
                iconBean = SceneIconActivity.this.adapter.getData().get(position);
                SceneIconActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.btnConfirm) {
            Intent intent = new Intent();
            // Without a selection the activity stays open and only shows the select-icon toast.
            if (iconBean != null) {
                intent.putExtra("data", iconBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil1.s(getResources().getString(R.string.scene_select_icon));
            }
        }

    }

    private IconBean iconBean;
    private void getScenePhoto() {
        ApiService apiService = new NetHelper().getService(ApiService.class);
        apiService.getScenePhoto().enqueue(new Callback<ScenePhotoResponse>() {
            @Override
            public void onResponse(Call<ScenePhotoResponse> call, Response<ScenePhotoResponse> response) {
                dismissLoading();
                // A 401 enters this branch only to post a "reLogin" event on the "MainActivity"
                // RxBus channel and return, skipping the visibility toggle below.
                if (response.isSuccessful() || response.code() == 401) {

                    if (response.code() == 401) {
                        RxBus.get().post("MainActivity", "reLogin");
                        return;
                    }

                    ScenePhotoResponse resp = response.body();
                    LogUtil.d("response : " + response.body());
                    // A null or empty icon list leaves the adapter's existing data in place.
                    if (resp.getSceneIcon() != null && resp.getSceneIcon().size() > 0)
                        adapter.setNewData(resp.getSceneIcon());
                }

                // Any other non-success code falls through to here, so the placeholder shows when
                // the adapter is still empty.
                if (adapter.getData().size() > 0){
                    binding.root.setVisibility(View.VISIBLE);
                    binding.layoutDefault.rr.setVisibility(View.GONE);
                }else {
                    binding.root.setVisibility(View.GONE);
                    binding.layoutDefault.rr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ScenePhotoResponse> call, Throwable t) {
                // On a network failure the code only logs and dismisses the indicator; list and
                // placeholder keep their layout visibility.
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }
}
