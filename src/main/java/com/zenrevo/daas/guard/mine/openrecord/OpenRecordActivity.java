/*
 * Shows a paged list of door-open log entries for one of the user's rooms, filtered by open type
 * and by period. Rooms and communities come from UserDb, and the selected room's community
 * supplies the allowed open type codes. Choosing a room, type or term resets to page 1 and asks
 * the presenter for offset 0. Responses return through onSucc, which replaces or appends rows and
 * compares the row count with PAGE_SIZE to decide between keeping load-more open and adding an end
 * footer. Pull-to-refresh and load-more share the page counter, and onFail rolls a later page back
 * by one. The nested adapter renders rows and reads the activity's current type to relabel the
 * account line.
 */
package com.zenrevo.daas.guard.mine.openrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.dialog.ShowPicDialog;
import com.zenrevo.daas.guard.visitor.SelectRoomActivity;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.OpenDoorLogResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OpenRecordActivity extends BaseMvpActivity<OpenRecordPresenter, OpenRecordContract.V> implements OpenRecordContract.V, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, MyBaseQuickAdapter.RequestLoadMoreListener{

    private ImageView imgBack;
    private RecyclerView recyclerView;
    private LinearLayout layoutNoData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout layoutRoom;
    private LinearLayout layoutType,layoutTerm;
    private TextView textTitle,textRoom,textStyle,textTerm;
    /**
     * Created here and returned by createPresenter, so every request below goes through the same
     * instance that was handed to the base class.
     */
    private OpenRecordPresenter openRecordPresenter = new OpenRecordPresenter<>();

    private OpenRecordAdapter adapter;
    /**
     * 1-based page currently shown: each new query resets it to 1, load-more increments it, and a
     * failed later page is rolled back by one.
     */
    private int page = 1;
    /**
     * Rows per request, and also the threshold onSucc uses to judge whether another page may
     * exist.
     */
    private final static int PAGE_SIZE = 20;
    private final static int REQUEST_ROOM = 0;
    private List<MyCommunityResponse> comList = new ArrayList<>();
    private List<MyCommunityResponse.AccessRooms> roomList = new ArrayList<>();
    /**
     * Open type codes sent to the server. Once rooms exist, they are replaced by the selected
     * room's community list, so these seven defaults remain only when roomList is empty.
     */
    private List<String> typeList = new ArrayList<>(Arrays.asList("CALL_OPEN", "CARD_OPEN", "BLUETOOTH_OPEN",
            "QRCODE_OPEN", "REMOTE_OPEN","FACE_OPEN","PASSWORD_OPEN"));
    /**
     * Backing list that typeTranslate clears and refills on every call; its initial contents are
     * overwritten the first time translation runs in initView.
     */
    private List<String> typeListDisplay = new ArrayList<>(Arrays.asList("呼叫开门","卡开门", "蓝牙开门","二维码开门", "远程开门","人脸开门","密码开门"));
    private int typePosition = 0;
    /**
     * Period labels. The request sends the index plus one, so 1天 sends 1 and 30天 (index 4) sends
     * 5, not the number of days.
     */
    private List<String> termList = Arrays.asList("1天","3天","5天","15天","30天");

    private int roomPosition = 0;
    private int termPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_record);
        initView();
    }

    private void initView() {

        textTitle = findViewById( R.id.textTitle );
        textTitle.setText( "开门记录" );

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        layoutRoom = findViewById(R.id.layoutRoom);
        layoutRoom.setOnClickListener(this);
        textRoom = findViewById(R.id.textRoom);

        layoutType = findViewById(R.id.layoutType);
        layoutType.setOnClickListener(this);
        textStyle = findViewById(R.id.textStyle);

        layoutTerm = findViewById(R.id.layoutTerm);
        layoutTerm.setOnClickListener(this);
        textTerm = findViewById(R.id.textTerm);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f,
                    R.color.color_btn_bg_0f0f0f, R.color.color_btn_bg_0f0f0f);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
         // Starts with no data; rows arrive through setNewData in onSucc.
         adapter = new OpenRecordAdapter(this, null, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE, true);
        recyclerView.setAdapter(adapter);

        layoutNoData = findViewById(R.id.layoutNoData);

        /**
         * 设置默认值
         */
        comList = UserDb.getCommunityList(OpenRecordActivity.this);
        // Each room carries the index of its community in comList, and that index is how the
        // room's open type codes are found.
        roomList = UserDb.getRoomList(OpenRecordActivity.this);
        // Without rooms no request is sent and the labels keep their layout values; onClick and
        // onRefresh also stop early on an empty roomList.
        if(roomList.size()>0) {
            typeList = comList.get(roomList.get( roomPosition ).getCommunityIndex()).getOpenDoorType();
        }

        roomPosition = 0;
        termPosition = 0;

        // Selects the position of 远程开门 if the room's types include it, otherwise 0.
        typePosition = getTypePositionDefault(typeTranslate(typeList));
        if(roomList.size()>0) {
            textRoom.setText( roomList.get( roomPosition ).getUnit() + "　" + roomList.get( roomPosition ).getName() );
            textStyle.setText( typeTranslate( typeList ).get( typePosition ) );
            textTerm.setText( termList.get( termPosition ) );

            showLoading();
            page = 1;
            // First page: offset 0, term index plus one, and the type code rather than its display
            // text.
            openRecordPresenter.getOpenDoorLog( roomList.get( roomPosition ).getId(), termPosition + 1, typeList.get( typePosition ), PAGE_SIZE, 0 );
        }
    }

    @Override
    protected OpenRecordPresenter createPresenter() {
        return openRecordPresenter;
    }

    @Override
    public void onSucc(BaseResponse response) {

        // Only the open-door log response is handled; this URL must match the one OpenRecordModel
        // sets on its ListResponse.
        if ("https://api.portal.example/api-app-portal/v1/log/open-door".equals(response.getRequestUrl())) {

            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);//不显示刷新进度图标
            }

            ListResponse listResponse = (ListResponse) response;
            List<OpenDoorLogResponse> list = listResponse.getList();
            if (list != null && 0 < list.size()) {
                // Page 1 replaces the adapter's rows; later pages append to them.
                if (1 == page) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    if (PAGE_SIZE == list.size()) {  //完全等于时可能还有下一页
                        adapter.openLoadMore(PAGE_SIZE, true);
                    } else if (PAGE_SIZE > list.size()) {   //小于时一定没有下一页
                        View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                                (ViewGroup) recyclerView.getParent(), false);
                        // Fewer than 20 rows on the first page means the list is complete, so the
                        // end footer is shown at once.
                        adapter.addFooterView(view);
                    }
                } else {
                    adapter.notifyDataChangedAfterLoadMore(list, true);
                }
            } else {
                // 没有更多数据了
                if (1 == page) {
                    // An empty first page hides the list and shows the no-data layout; an empty
                    // later page only adds the end footer.
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.no_loadmore_data,
                            (ViewGroup) recyclerView.getParent(), false);
                    adapter.addFooterView(view);
                }
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
        // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
        // offset again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing( false );
        }
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. The returned id is matched against roomList, and roomPosition
        // keeps its old value if nothing matches; the type falls back to the new community's
        // default while the term is kept.
        if(requestCode == REQUEST_ROOM && -1 == resultCode) {                                   //处理从选择房间页面返回的数据

            long roomId = data.getLongExtra("roomId",-1);
            for(int i=0;i<roomList.size();i++){
                if(roomList.get(i).getId()==roomId){
                    roomPosition = i;
                }
            }
            typeList = comList.get(roomList.get( roomPosition ).getCommunityIndex()).getOpenDoorType();
            typePosition = getTypePositionDefault(typeTranslate(typeList));
            textStyle.setText( typeTranslate( typeList ).get( typePosition ) );
            textRoom.setText( roomList.get(roomPosition).getUnit()+"　"+roomList.get(roomPosition).getName() );
            showLoading();
            page = 1;
            openRecordPresenter.getOpenDoorLog( roomList.get( roomPosition).getId(), termPosition + 1, typeList.get( typePosition ), PAGE_SIZE,0);
        }
    }

    /**
     *默认是远程开门，没有的话设置默认为index=0
     */
    private int  getTypePositionDefault(List<String> typeList_t ){
        // The loop bound comes from the argument, while the compared entries come from translating
        // the typeList field; callers pass typeTranslate(typeList), which is the same shared list,
        // so the two lengths agree.
        for(int i=0;i<typeList_t.size();i++){
            if(typeTranslate( typeList ).get(i).equals( "远程开门" )){
                return i;
            }
        }
        return 0;
    }

    /**
     * 将英文转换成中文
     */
    public List<String> typeTranslate(List<String> type_list){
        // Returns the same typeListDisplay instance every time, so a list returned earlier changes
        // too. Unknown codes become an empty string, keeping output length and order equal to the
        // input; for example [REMOTE_OPEN, X] gives [远程开门, ""].
        typeListDisplay.clear();
        String typeStr = new String();
        for(int i=0;i<type_list.size();i++){
            typeStr = "";
            if(type_list.get(i).equals("CALL_OPEN")){
                typeStr = "呼叫开门";
            }
            if(type_list.get(i).equals("CARD_OPEN") ){
                typeStr =  "卡开门";
            }
            if(type_list.get(i).equals("BLUETOOTH_OPEN") ){
                typeStr =  "蓝牙开门";
            }
            if(type_list.get(i).equals("QRCODE_OPEN") ){
                typeStr =  "二维码开门";
            }
            if(type_list.get(i).equals("REMOTE_OPEN") ){
                typeStr =  "远程开门";
            }
            if(type_list.get(i).equals("FACE_OPEN") ){
                typeStr =  "人脸开门";
            }
            if(type_list.get(i).equals("PASSWORD_OPEN")){
                typeStr =  "密码开门";
            }
            typeListDisplay.add(typeStr);
        }
        return  typeListDisplay;
    }

    @Override
    public void onClick(View v) {

        int resId = v.getId();

        // With no rooms only the back button works, because every other branch indexes roomList.
        if (resId != R.id.imgBack && roomList.isEmpty()) {
            return;
        }

        if (resId == R.id.imgBack) {

            finish();

        }else if (resId == R.id.layoutRoom){
            Intent intent = new Intent(this, SelectRoomActivity.class);
            // Passes the current room id to the picker; the chosen room comes back in
            // onActivityResult under REQUEST_ROOM.
            intent.putExtra( "roomId" ,roomList.get( roomPosition ).getId());
            startActivityForResult( intent, REQUEST_ROOM );

        }else if (resId == R.id.layoutType){
            SelectListDialog dialog = new SelectListDialog<>(this);
            dialog.setTitle("选择开门类型");
            // Re-reads the room's type codes so the dialog positions line up with the typeList
            // indexed in the listener below.
            typeList = comList.get(roomList.get( roomPosition ).getCommunityIndex()).getOpenDoorType();
            dialog.setList( typeTranslate( typeList ));
            dialog.setCurPosition(typePosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    // A new type restarts at page 1 with offset 0 and keeps the current room and
                    // term.
                    typePosition = position;
                    textStyle.setText(typeTranslate(typeList).get(position));
                    showLoading();
                    page = 1;
                    openRecordPresenter.getOpenDoorLog(roomList.get( roomPosition ).getId(), termPosition+1, typeList.get( typePosition ), PAGE_SIZE,0);
                }
            });
            dialog.show();

        }else if (resId == R.id.layoutTerm){
            SelectListDialog dialog = new SelectListDialog<>(this);
            dialog.setTitle("选择期限");
            dialog.setList(termList);
            dialog.setCurPosition(termPosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    // A new term restarts at page 1 and sends position plus one, keeping room and
                    // type.
                    termPosition = position;
                    textTerm.setText(termList.get(position));
                    showLoading();
                    page = 1;
                    openRecordPresenter.getOpenDoorLog(roomList.get( roomPosition ).getId(), termPosition+1, typeList.get( typePosition ), PAGE_SIZE,0);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // With no rooms there is nothing to query, so only the spinner is stopped.
        if (roomList.isEmpty()) {
            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing( false );
            }
            return;
        }
        page = 1;
        // Turns the adapter's load-more flag off before reloading page 1; onSucc reopens load-more
        // when that page comes back full.
        adapter.setmLoadingMoreEnable(false);
        openRecordPresenter.getOpenDoorLog(roomList.get( roomPosition ).getId(), termPosition+1, typeList.get( typePosition ), PAGE_SIZE,0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset uses the incremented page: moving to page 3 requests offset (3-1)*20 = 40
        // with limit 20.
        page ++;
        adapter.openLoadMore(PAGE_SIZE, true);
        openRecordPresenter.getOpenDoorLog(roomList.get( roomPosition ).getId(), termPosition+1, typeList.get( typePosition ), PAGE_SIZE,(page-1)*PAGE_SIZE);
    }

    /**
     * Binds one log entry per row. The class is static, so it reaches the activity only through
     * the WeakReference.
     */
    static class OpenRecordAdapter extends MyBaseQuickAdapter<OpenDoorLogResponse> {

        private WeakReference<Activity> weakReference;

        public OpenRecordAdapter(Activity mActivity, List<OpenDoorLogResponse> data, RecyclerView recyclerview) {
            super(mActivity, R.layout.item_open_record, data, recyclerview);
            weakReference = new WeakReference<>(mActivity);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OpenDoorLogResponse item) {

            ImageView imgAvatar = (ImageView) helper.getView(R.id.imgAvatar);
            // Loads the entry's picture rounded, using the default open-record drawable as the
            // placeholder.
            GlideUtil.getInstance().loadUrlRound(weakReference.get(), item.getPicUrl(), R.drawable.ic_mine_open_record_default, imgAvatar);

            helper.setText(R.id.textName, item.getPoint())
                    .setText(R.id.textAccount, "开门账号：" + item.getLoginName())
                    .setText(R.id.textTime, item.getTime())
                    .setOnClickListener(R.id.imgAvatar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the avatar opens the full picture in a dialog.
                            ShowPicDialog showPicDialog = new ShowPicDialog(weakReference.get());
                            showPicDialog.setPicUrl(item.getPicUrl());
                            showPicDialog.show();
                        }
                    });

            // Casts back to the activity to read its private typeList and typePosition, which a
            // nested class may access.
            OpenRecordActivity activity = (OpenRecordActivity) weakReference.get();

            // typeList holds type codes, not display text
            if("CALL_OPEN".equals(activity.typeList.get(activity.typePosition))){
                // For call opens, the login name is relabelled as the called number, overwriting
                // the account text set above.
                helper.setText(R.id.textAccount, "被叫号码：" + item.getLoginName());
            }
        }
    }
}
