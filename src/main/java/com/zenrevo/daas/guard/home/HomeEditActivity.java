/*
 * Lets the user choose which home-page modules are shown. The upper list holds the chosen modules
 * and the lower list the unchosen ones, and tapping a row's icon moves that item to the other
 * list. Both lists are stored per user through SPUtil, under keys that end in the signed-in user's
 * uid. They are read back when the screen opens, with a default set of four modules when nothing
 * was saved. Every move writes both lists again and posts a message on RxBus under the
 * "MainActivity" tag.
 */
package com.zenrevo.daas.guard.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.TestItemTouchHelperCallback;
import com.zenrevo.daas.guard.databinding.ActivityHomeEditBinding;
import com.zenrevo.daas.guard.newHome.HomeEditSelectedAdapter;
import com.zenrevo.daas.guard.newHome.HomeListModele;
import com.zenrevo.daas.guard.newHome.HomeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.util.ArrayList;
import java.util.List;

public class HomeEditActivity extends BaseMvpActivity implements View.OnClickListener{
    private ActivityHomeEditBinding binding;

    private HomeEditSelectedAdapter selectedAdapter;
    private HomeEditNoSelectedAdapter noSelectedAdapter;
    private TextView textTitle;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so all the work happens in the activity itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeEditBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // initView must run before initData, because initData fills the two adapters that initView
        // creates.
        initView();
        initData();
    }

    public void initView(){
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.home_edit_page));

        findViewById(R.id.imgBack).setOnClickListener(this);

        selectedAdapter = new HomeEditSelectedAdapter();
        binding.myRecy.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy.setAdapter(selectedAdapter);
        // The touch callback is attached to the upper list only; the lower list gets no drag or
        // swipe handling.
        ItemTouchHelper.Callback callback = new TestItemTouchHelperCallback();

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.myRecy);


        // This listener refers to noSelectedAdapter, which is only assigned further down. That
        // works because the listener runs on a tap, after initView has finished.
        selectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with the upper list [weather, notice, control, collection], a tap at
                // position 1 appends notice to the lower list and leaves the upper list as
                // [weather, control, collection].
                noSelectedAdapter.addData(selectedAdapter.getData().get(position));
                selectedAdapter.getData().remove(position);
                noSelectedAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();

                // Both lists are saved after every move, so the stored pair matches the screen.
                // The uid suffix gives each account its own saved layout.
                SPUtil.putSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-configure"+ThingHomeSdk.getUserInstance().getUser().getUid(),selectedAdapter.getData());
                SPUtil.putSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-NOconfigure"+ThingHomeSdk.getUserInstance().getUser().getUid(),noSelectedAdapter.getData());

                RxBus.get().post("MainActivity","refreshAllHomeSORT "  );
            }
        });

        noSelectedAdapter = new HomeEditNoSelectedAdapter();
        binding.myRecy1.setLayoutManager(new LinearLayoutManager(this));
        binding.myRecy1.setAdapter(noSelectedAdapter);

        noSelectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This mirrors the upper list's handler: the tapped item is appended to the end of
                // the upper list, and both lists are saved again.
                selectedAdapter.addData(noSelectedAdapter.getData().get(position));
                noSelectedAdapter.getData().remove(position);
                noSelectedAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                SPUtil.putSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-configure"+ThingHomeSdk.getUserInstance().getUser().getUid(),selectedAdapter.getData());
                SPUtil.putSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-NOconfigure"+ThingHomeSdk.getUserInstance().getUser().getUid(),noSelectedAdapter.getData());
                RxBus.get().post("MainActivity","refreshAllHomeSORT "  );
            }
        });

    }

    public void initData(){
        List<HomeListModele> homeListModeleNOList;
        // This is an unchecked cast: whatever was stored under this key is taken to be a list of
        // HomeListModele.
        List<HomeListModele> homeListModeleList = (List<HomeListModele>) SPUtil.getSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-configure"+ ThingHomeSdk.getUserInstance().getUser().getUid());
        if(null==homeListModeleList){
            // When no layout has been saved, all four modules start as selected in this order, and
            // the lower list starts empty.
            homeListModeleList = new ArrayList<>();
            homeListModeleList.add(new HomeListModele(HomeModel.UserType.weather));
            homeListModeleList.add(new HomeListModele(HomeModel.UserType.notice));
            homeListModeleList.add(new HomeListModele(HomeModel.UserType.control));
            homeListModeleList.add(new HomeListModele(HomeModel.UserType.collection));

        }
        selectedAdapter.setNewData(homeListModeleList);

        homeListModeleNOList = (List<HomeListModele>) SPUtil.getSerializableObject(HomeEditActivity.this, "/api-app-portal/v1/user/sync-info-NOconfigure"+ ThingHomeSdk.getUserInstance().getUser().getUid());
        if(null==homeListModeleNOList){
            homeListModeleNOList = new ArrayList<>();
        }
        noSelectedAdapter.setNewData(homeListModeleNOList);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is wired to this listener, and it closes the screen.
        if(view.getId() == R.id.imgBack){
            finish();
        }
    }
}
