/*
 * Shows the rooms the user holds and lets them buy video service for a room. On creation the
 * screen binds its views, asks the presenter for the room list, and registers on RxBus so the list
 * reloads when a refresh code arrives. Results arrive in onSucc, which accepts only the response
 * tagged with the room-list URL and switches between the list and the empty layout. Tapping a
 * row's community area passes the row's ids to a listener that opens VideoPayActivity. The RxBus
 * registration is released in onDestroy under the same key.
 */
package com.zenrevo.daas.guard.mine.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.ListResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class VideoActivity extends BaseMvpActivity<VideoPresenter, VideoContract.V> implements View.OnClickListener,VideoContract.V{
    private ImageView imgBack;
    private TextView textTitle;
    private LinearLayout layoutMyOrder;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private LinearLayout layoutNoData;
    public static final int REFRESH_VIDEO = 0;
    private Observable<Integer> observable;
    /**
     * Created with the activity, so createPresenter and initView share one instance;
     * getHolderRooms is called on this field directly.
     */
    private VideoPresenter presenter=new VideoPresenter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls return null
        // without it.
        setContentView(R.layout.activity_video);
        initView();
    }

    private void initView() {
        imgBack= (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle= (TextView) findViewById(R.id.textTitle);
        textTitle.setText("视频通");
        layoutMyOrder= (LinearLayout) findViewById(R.id.layoutMyOrder);
        layoutMyOrder.setOnClickListener(this);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; onSucc fills it through setNewData once the room list arrives.
        adapter=new VideoAdapter(this,null,recyclerView);
        adapter.setOnVideoListener(new VideoAdapter.OnVideoListener() {
            @Override
            public void buy(long communityId, String communityName, long id) {
                Intent intent=new Intent(VideoActivity.this,VideoPayActivity.class);
                intent.putExtra("communityId",communityId);
                intent.putExtra("title",communityName);
                intent.putExtra("roomId",id);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        layoutNoData= (LinearLayout) findViewById(R.id.layoutNoData);
        // The first load is requested directly, so it does not wait for any RxBus event.
        presenter.getHolderRooms();

        // reload the room list when another page requests a refresh
        observable= RxBus.get().register(VideoActivity.class.getSimpleName(),Integer.class);
        // A posted REFRESH_VIDEO reloads the rooms one second after it is posted, and any other
        // integer is ignored. VideoOrderActivity posts this code under the same simple-name key
        // each time it opens.
        observable.delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if(integer==REFRESH_VIDEO) {
                    presenter.getHolderRooms();
                }
            }
        });
    }

    @Override
    protected VideoPresenter createPresenter() {
        // Returns the eagerly built field rather than a new presenter, keeping the base class and
        // this activity on one instance.
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();

        } else if (i == R.id.layoutMyOrder) {
            Intent intent = new Intent(this, VideoOrderActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void onSucc(BaseResponse baseResponse) {
        // Only the response tagged by VideoModel's room callback is handled. The string must match
        // that tag exactly, or the list never updates.
        if("https://api.portal.example/api-app-portal/v1/ac/is-holder-rooms".equals(baseResponse.getRequestUrl())){
            ListResponse<HolderRoomResponse> response= (ListResponse<HolderRoomResponse>) baseResponse;
            List<HolderRoomResponse> list=response.getList();
            // The rows and the my-orders entry appear only for a non-empty list. For a null or
            // empty list both are hidden and the no-data layout is shown, while the adapter keeps
            // whatever rows it already had.
            if(list!=null&&list.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                layoutMyOrder.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            }else{
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                layoutMyOrder.setVisibility(View.GONE);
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
    /**
     * Binds each HolderRoomResponse into item_video and forwards purchase taps to the
     * OnVideoListener that the activity sets.
     */
    static class  VideoAdapter extends MyBaseQuickAdapter<HolderRoomResponse>{
        private OnVideoListener onVideoListener;

        public VideoAdapter(Context context, List<HolderRoomResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_video, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HolderRoomResponse item) {

            // The validity line shows the not-opened label when term is empty, and otherwise the
            // term after a prefix. The location row is hidden only when partition, tenement and
            // unit are all empty. The position text joins those three with full-width spaces, so
            // "A", "3" and "" give A, space, 3, space.
            helper.setText(R.id.textName,item.getName())
                    .setText(R.id.textValid,TextUtils.isEmpty(item.getTerm())?"未开通":"有效期："+item.getTerm())
                    .setText(R.id.textComName,item.getCommunity())
                    .setVisible(R.id.layoutLocation,!(TextUtils.isEmpty(item.getPartition())&&TextUtils.isEmpty(item.getTenement())&&TextUtils.isEmpty(item.getUnit())))
                    .setText(R.id.textPosition,item.getPartition()+"　"+item.getTenement()+"　"+item.getUnit())
                    // The room's community opens the purchase (or renewal) of its video service.
                    .setOnClickListener(R.id.layoutCom, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap that comes before setOnVideoListener does nothing.
                            if (onVideoListener != null) {
                                onVideoListener.buy(item.getCommunityId(), item.getCommunity(), item.getId());
                            }
                        }
                    });
        }

        public void setOnVideoListener(OnVideoListener onVideoListener) {
            this.onVideoListener = onVideoListener;
        }
        interface OnVideoListener{
            /**
             * Implemented in initView, which starts VideoPayActivity with these values as the
             * extras communityId, title and roomId.
             */
            void buy(long communityId,String communityName,long roomId);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and subject used in initView; observable is null only if
        // initView never ran.
        if(observable!=null){
            RxBus.get().unregister(VideoActivity.class.getSimpleName(),observable);
        }
    }
}
