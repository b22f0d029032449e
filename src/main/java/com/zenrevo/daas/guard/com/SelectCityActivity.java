/*
 * Lists cities grouped by letter, lets the user jump to a group with a side letter bar and returns
 * the tapped city to the caller. initView requests the city groups through ComPresenter. onSucc
 * loads them into a CityAdapter, where each group row nests a LetterAdapter of that group's
 * cities, and builds the letter bar from the group letters. Tapping a city puts its id and name
 * into the result Intent and finishes the activity. The city passed in as the currentCity extra is
 * shown highlighted.
 */
package com.zenrevo.daas.guard.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.view.QuicLocationBar;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.CitiesResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.lang.ref.WeakReference;
import java.util.List;

//选择城市
//城市需要使用QuicLocationBar
public class SelectCityActivity extends BaseMvpActivity<ComPresenter,ComContract.V>implements View.OnClickListener,ComContract.V {
    private TextView textTitle;
    private ImageView imgBack;
    private RecyclerView recyclerView;
    private CityAdapter adapter;
    private QuicLocationBar quicLocationBar;
    private List<CitiesResponse> cityList;
    /**
     * Created here rather than in createPresenter so that initView and the base class use the same
     * presenter instance.
     */
    private ComPresenter comPresenter = new ComPresenter();
    /**
     * Static so that the static LetterAdapter can read it when colouring names; it holds the
     * currentCity extra from the most recent launch.
     */
    private static String currentCity = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Runs after setContentView because every findViewById in initView needs the inflated
        // layout.
        initView();
    }


    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("选择城市");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; onSucc fills it with addData once the city groups arrive.
        adapter = new CityAdapter(this,this,null,recyclerView);
        recyclerView.setAdapter(adapter);

        quicLocationBar = findViewById(R.id.quicLocationBar);
        quicLocationBar.setOnTouchLitterChangedListener(new LetterLsListener());
        Intent intent = getIntent();
        currentCity = intent.getStringExtra("currentCity");
        // Issued last so that the adapter and the letter bar exist before any response can reach
        // onSucc.
        comPresenter.getCities();
    }

    @Override
    protected ComPresenter createPresenter() {
        return comPresenter;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();
        }
    }

    class LetterLsListener implements QuicLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String s) {
            // The # entry is the bar's first slot and maps to no group, so it does nothing, and
            // neither does an empty letter.
            if(TextUtils.isEmpty(s)||"#".equals(s))return;
            if(cityList==null||cityList.size()<=0)return;
            int index = -1;
            // Scans every group without stopping, so if two groups share a letter the later index
            // wins.
            for(int i=0;i<cityList.size();i++){
                if(s.equals(cityList.get(i).getLetter())){
                    index = i;
                }
            }
            if(index>-1){
                recyclerView.scrollToPosition(index);
            }

        }
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Only the cities response is handled here; it is identified by the URL string that
        // ComModel's cities callback sets.
        if("https://api.portal.example/api-app-portal/v1/config/cities".equals( baseResponse.getRequestUrl())){
            ListResponse listResponse = (ListResponse)baseResponse;
            cityList = listResponse.getList();
            adapter.addData(cityList);
            if(cityList!=null&&cityList.size()>0){
                // Holds one slot more than there are groups, for the leading #. For example,
                // groups A, B and C give [#, A, B, C], and the bar height becomes 4 × 50 = 200
                // pixels.
                String [] characters = new String[cityList.size()+1];
                characters[0] = "#";
                for (int i=0;i<cityList.size();i++) {
                    characters[i+1] = cityList.get(i).getLetter();
                }
                quicLocationBar.setCharacters(characters);
                // The cast requires the bar's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)quicLocationBar.getLayoutParams();
                lp.height = (cityList.size()+1)*50;
                quicLocationBar.setLayoutParams(lp);
                quicLocationBar.invalidate();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {

    }


    static class CityAdapter extends MyBaseQuickAdapter<CitiesResponse>{
        private WeakReference<Activity> weakReference;
        private Context context;
        public CityAdapter(Context context, Activity mActivity,List<CitiesResponse> data, RecyclerView recyclerview ) {
            super(context, R.layout.item_select_city, data, recyclerview);
            this.context = context;
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitiesResponse item) {
            // Each bind builds a new nested list for the group's cities, so a recycled row never
            // keeps the previous group's items.
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            LetterAdapter adapter = new LetterAdapter(context,weakReference.get(),item.getItems(),recyclerView);
            recyclerView.setAdapter(adapter);
            helper.setText(R.id.textLetter,item.getLetter());
        }
    }

    static class LetterAdapter extends MyBaseQuickAdapter<CitiesResponse.Item>{
        private WeakReference<Activity> weakReference;
        public LetterAdapter(Context context,Activity mActivity, List<CitiesResponse.Item> data, RecyclerView recyclerview ) {
            super(context, R.layout.item_select_city_letter, data, recyclerview);
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CitiesResponse.Item item) {
            // The name that matches currentCity gets the highlight colour, and every other name
            // gets the default dark colour.
            helper.setText(R.id.textName,item.getName())
                    .setTextColor(R.id.textName, Color.parseColor(currentCity.equals(item.getName())?"#EF2E3F":"#0F0F0F"))
                    .setOnClickListener(R.id.layoutItem,new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("cityId",item.getId());
                            intent.putExtra("cityName",item.getName());
                            // RESULT_OK is reachable from this static nested class because it is
                            // inherited through the enclosing Activity.
                            weakReference.get().setResult(RESULT_OK,intent);
                            weakReference.get().finish();
                        }
                    });
        }
    }
}
