/*
 * Lists the current user's video call records from the local database for a chosen number of days.
 * The window is picked in a dialog over two parallel lists, labels and day counts, both indexed by
 * termPosition. Setup, each term change and pull-to-refresh all call showLog, which queries
 * records newer than now minus that many days and either fills the adapter or shows the no-data
 * layout. Records load in a single query, so load-more does nothing. Each row shows a picture, the
 * place and the time, and tapping the picture opens it in a dialog.
 */
package com.zenrevo.daas.guard.mine.video;

import android.app.Activity;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.database.DbHelper;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.ShowPicDialog;
import com.zenrevo.daas.network.response.MyRoomsResponse;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class VideoRecordActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyBaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;
    private TextView textTitle;
    private ImageView imgBack;
    private TextView textTerm;
    private LinearLayout layoutTerm;
    private OpenRecordAdapter adapter;

    /**
     * Index into both termList and termIntList; it starts at 0, which is one day.
     */
    private int termPosition;
    private List<MyRoomsResponse> roomList = new ArrayList<>();

    /**
     * Labels and day counts must keep the same length and order, since one index picks from both.
     */
    private List<String> termList = Arrays.asList("1天","3天","5天","15天","30天");
    private final List<Integer> termIntList = Arrays.asList(1,3,5,15,30);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        initView();
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("通话记录");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        layoutTerm = findViewById(R.id.layoutTerm);
        layoutTerm.setOnClickListener(this);
        textTerm = findViewById(R.id.textTerm);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpenRecordAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        layoutNoData = (LinearLayout) findViewById(R.id.layoutNoData);

        showLog(termPosition);
    }

    public void showLog(int position){

        // 24L keeps the product in long: 30 days is 2,592,000,000 ms, more than an int can hold.
        // Example: position 1 is 3 days, so the cutoff is now minus 259,200,000 ms.
        long curLogTime = new Date().getTime() - (24L*60*60*1000*termIntList.get(position));
        // The query takes the stored user phone and the cutoff time.
        List<VideoCallRecord> list = DbHelper.getInstance().getVideoCallRecord(UserDb.getUserPhone(this),curLogTime);
        if(list != null && list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            adapter.setNewData(list);
            // Inflated against the list's parent without attaching it, then added as the adapter's
            // footer after the data is set.
            View footerView = getLayoutInflater().inflate(R.layout.no_loadmore_data, (ViewGroup) recyclerView.getParent(), false);
            adapter.addFooterView(footerView);

        }else {
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one sample record for the current user with fixed values and stores it through
     * updateVideoCallRecord.
     */
    public void generateRecord(int day){
              LogUtil.i("通话记录 生成测试");
              VideoCallRecord log = new VideoCallRecord();
              log.setPicUrl("https://stage.static.service.example/call/Image1.png");
              log.setDuration("55");
              log.setIsConnect("未接通");
              log.setIsOpenSuccess("未开门");
              log.setUserPhone(UserDb.getUserPhone(this));
              log.setAppUserId(UserDb.getAppUserId(this));
              log.setCommunityName("深圳湾1号");
              log.setPoint("8号楼1单元");
              // The timestamp is day days back plus 5 seconds, so it lands just inside a window of
              // that length: day 3 gives now minus 259,195,000 ms.
              log.setTimestamp(new Date().getTime()-((day*24L*60*60*1000))+5000);
              DbHelper.getInstance().updateVideoCallRecord(log);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            this.finish();
        } else if (id == R.id.layoutTerm) {
            // The dialog opens on the current term; confirming stores the index, updates the label
            // and reloads.
            SelectListDialog<String> selectRoomDialog = new SelectListDialog<>(this);
            selectRoomDialog.setTitle("选择期限");
            selectRoomDialog.setList(termList);
            selectRoomDialog.setCurPosition(termPosition);
            selectRoomDialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int index) {
                    termPosition = index;
                    textTerm.setText(termList.get(termPosition));
                    showLog(termPosition);
                }
            });
            selectRoomDialog.show();
        }

    }


    @Override
    public void onRefresh() {
        // The reload runs synchronously, so the spinner is stopped right after it.
        showLog(termPosition);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    static class OpenRecordAdapter extends MyBaseQuickAdapter<VideoCallRecord> {
        /**
         * Held weakly so the adapter does not keep the activity alive; get() returns null once the
         * activity has been collected.
         */
        private WeakReference<Activity> weakReference;

        public OpenRecordAdapter(Activity mActivity, List<VideoCallRecord> data, RecyclerView recyclerview) {
            super(mActivity, R.layout.item_video_record, data, recyclerview);
            weakReference = new WeakReference<Activity>(mActivity);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoCallRecord item) {
            ImageView imgAvatar = helper.getView(R.id.imgAvatar);
            final String clickUrl;
            // An empty picture URL is replaced by a default image URL; the same value feeds both
            // the thumbnail and the tap preview, which is why it is final.
            if(item.getPicUrl().isEmpty() == true){
                clickUrl ="https://dev.static.service.example/pic/ic_default_nodata.png";
            }else {
                clickUrl = item.getPicUrl();
            }
            GlideUtil.getInstance().loadUrlRound(weakReference.get(), clickUrl, R.drawable.ic_mine_open_record_default, imgAvatar);
            // The time shows the stored millisecond timestamp as yyyy-MM-dd HH:mm:ss in the
            // device's default time zone.
            helper
                    .setText(R.id.textName, item.getCommunityName())
                    .setText(R.id.textAccount, item.getPoint())
                    .setText(R.id.textTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getTimestamp()))
                    .setOnClickListener(R.id.imgAvatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPicDialog showPicDialog = new ShowPicDialog(weakReference.get());
                            showPicDialog.setPicUrl(clickUrl);
                            showPicDialog.show();
                        }
                    });
        }
    }
}
