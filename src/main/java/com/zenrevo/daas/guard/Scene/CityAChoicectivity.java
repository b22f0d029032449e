/*
 * Lets the user pick a city from an alphabetical list and returns it to the caller. onCreate
 * builds the views and wires the letter index and search box. It then sets up the sticky category
 * headers and the scroll helper, and loads the city list. The list is fetched from the scene SDK
 * only when the list cached in BaseApplication is empty, and the result is stored there for later
 * opens. The adapter is attached to the RecyclerView only once data is in hand. Tapping a row sets
 * RESULT_OK with the city name and id and closes the screen.
 */
package com.zenrevo.daas.guard.Scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.view.IndexView;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityCityAchoicectivityBinding;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.List;

public class CityAChoicectivity extends BaseMvpActivity implements View.OnClickListener, BGAOnRVItemClickListener {

    private BGARVVerticalScrollHelper mRecyclerViewScrollHelper;
    private RvStickyAdapter mAdapter;
    private ActivityCityAchoicectivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCityAchoicectivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        // The scroll helper created here is used by the index-view delegate, so it has to exist
        // before the user can touch the index.
        initStickyDivider();

        loadData();
    }


    public void initView() {
        mAdapter = new RvStickyAdapter(binding.myRecy);
        binding.imgBack.setOnClickListener(this);

        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnRVItemClickListener(this);

        binding.mIndexView.setDelegate(new IndexView.Delegate() {
                                           @Override
                                           public void onIndexViewSelectedChanged(IndexView indexView, String tip) {
                                               // The first character of the chosen letter maps to
                                               // the first row of that category; -1 means no city
                                               // falls under it, so nothing scrolls.
                                               int position = mAdapter.getPositionForCategory(tip.charAt(0));
                                               if (position != -1) {
                                                   mRecyclerViewScrollHelper.smoothScrollToPosition(position);
                                               }
                                           }
                                       }
        );

        binding.edLocalCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入结束执行该方法", editable.toString());
                // Until a city list has been cached there is nothing to filter, so input is
                // ignored.
                if (BaseApplication.getInstance().cityList == null) {
                    return;
                }
                // Clearing the box rebuilds the full indexed list by running the cached list
                // through DataEngine again; any other text shows the adapter's matches for it.
                if (TextUtils.isEmpty(editable.toString())) {
                    mAdapter.setData(DataEngine.loadIndexModelData(BaseApplication.getInstance().cityList));
                } else {
                    mAdapter.setData(mAdapter.getQuery(editable.toString()));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected void loadData() {
        // The index view shows the selected letter in this tip text view.
        binding.mIndexView.setTipTv(binding.mTipTv);
        if (BaseApplication.getInstance().cityList.size() == 0) {
            // Cities are requested for the "cn" region; the callback converts them to indexed
            // models, caches them, and hands the same list to both adapter setters.
            ThingHomeSdk.getSceneServiceInstance().conditionService().getLocalCityAll("cn", new IResultCallback<List<LocationCity>>() {
                @Override
                public void onSuccess(List<LocationCity> result) {
                    BaseApplication.getInstance().cityList = DataEngine.loadIndexModelData(result);
                    mAdapter.setData(BaseApplication.getInstance().cityList);
                    mAdapter.setDatalist(BaseApplication.getInstance().cityList);
                    binding.myRecy.setAdapter(mAdapter);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        } else {
            mAdapter.setData(BaseApplication.getInstance().cityList);
            mAdapter.setDatalist(BaseApplication.getInstance().cityList);
            binding.myRecy.setAdapter(mAdapter);
        }
    }


    /**
     * 设置分类栏的样式
     */
    private void initStickyDivider() {
        BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {

            @Override
            public void initCategoryAttr() {

            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return mAdapter.isCategoryFistItem(position);
            }

            @Override
            protected String getCategoryName(int position) {
                return mAdapter.getItem(position).getPinyin();
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return mRecyclerViewScrollHelper.findFirstVisibleItemPosition();
            }
        };
        // Divider insets come from dimension resources, and no leading rows are skipped, so the
        // first city also gets a divider.
        binding.myRecy.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.size_level3)
                .setMarginRightResource(R.dimen.size_level9)
                .setDelegate(stickyDelegate));

        // The scroll helper is given the sticky header height so that scrolling to a category
        // position accounts for the pinned header.
        mRecyclerViewScrollHelper = BGARVVerticalScrollHelper.newInstance(binding.myRecy,
                new BGARVVerticalScrollHelper.SimpleDelegate() {
                    @Override
                    public int getCategoryHeight() {
                        return stickyDelegate.getCategoryHeight();
                    }
                });
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        // The position indexes the adapter's current data, which is the filtered list while a
        // search is active.
        LocationCity city = mAdapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("city", city.getCity());
        intent.putExtra("cityId", city.getCityId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
