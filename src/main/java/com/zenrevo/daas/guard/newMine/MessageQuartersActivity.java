/*
 * Shows a message hub of six category rows and a list of per-community notices. The category rows
 * open other screens, and their red dots come from flags the presenter reports. onCreate loads the
 * user's communities, builds the views and then asks the presenter for notices, which come back
 * through onSucc. Each row binds a community's name, latest title and red dot. A subscription on
 * the MyMessageActivity RxBus channel redraws those dots when REFRESH_REDDOT is posted, and is
 * unregistered in onDestroy.
 */
package com.zenrevo.daas.guard.newMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.databinding.ActivityMessageQuartersBinding;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintActivity;
import com.zenrevo.daas.guard.mine.message.ApplyResultActivity;
import com.zenrevo.daas.guard.mine.message.ComMessageActivity;
import com.zenrevo.daas.guard.mine.message.InviteResultActivity;
import com.zenrevo.daas.guard.mine.message.MessageContract;
import com.zenrevo.daas.guard.mine.message.MessagePresenter;
import com.zenrevo.daas.guard.mine.repair.RepairActivity;
import com.zenrevo.daas.network.response.ComNoticesResponse;
import com.zenrevo.daas.network.response.ListResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MessageQuartersActivity extends BaseMvpActivity<MessagePresenter, MessageContract.V> implements View.OnClickListener, MessageContract.V {
    private TextView textTitle;
    private ImageView imgBack;
    private MyMessageAdapter adapter;
    public ActivityMessageQuartersBinding binding;
    private List<MyCommunityResponse> comList;
    /**
     * Event value on the MyMessageActivity channel that makes the notice rows rebind and re-read
     * their red dots.
     */
    public static final int REFRESH_REDDOT = 0;
    /**
     * Kept so onDestroy can unregister this exact stream from the channel.
     */
    private Observable<Integer> observable;
    /**
     * Built as the screen is created, so createPresenter can hand back this same instance.
     */
    private MessagePresenter messagePresenter = new MessagePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageQuartersBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The community list is read before initView, because hitComConfig and the click checks
        // use it. The notices request goes out after initView, because onSucc writes into the
        // adapter that initView builds.
        comList = UserDb.getCommunityList(this);
        initView();
        messagePresenter.getMyComNotices();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister("MyMessageActivity", observable);
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.me_cell_message));
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        binding.layoutApplyResult.setOnClickListener(this);
        binding.layoutInviteResult.setOnClickListener(this);
        binding.layoutPaseResult.setOnClickListener(this);
        binding.layoutReviewResult.setOnClickListener(this);
        binding.layoutComplaintResult.setOnClickListener(this);
        binding.layoutRepairResult.setOnClickListener(this);
        // Each category's red dot is shown or hidden once here, from the presenter's stored flags.
        binding.imgRedDotApplyResult.setVisibility(presenter.haveInviteResultRedDot(this) ? View.VISIBLE : View.GONE);
        binding.imgRedDotInviteResult.setVisibility(presenter.haveApplyResultRedDot(this) ? View.VISIBLE : View.GONE);
        binding.imgRedDotReview.setVisibility(presenter.haveApplyRedDot(this) ? View.VISIBLE : View.GONE);
        binding.imgRedDotPass.setVisibility(presenter.haveInviteRedDot(this) ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hitComConfig();
        // The adapter starts with no data; onSucc fills it when the notices arrive.
        adapter = new MyMessageAdapter(this, null, binding.recyclerView);
        adapter.setItemListener(new MyMessageItemListener() {
            @Override
            public void onItemClik(ComNoticesResponse comNoticesResponse) {
                Intent intent = new Intent(MessageQuartersActivity.this, ComMessageActivity.class);
                intent.putExtra("comName", comNoticesResponse.getCommunity());
                intent.putExtra("comId", comNoticesResponse.getId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        observable = RxBus.get().register("MyMessageActivity", Integer.class);
        observable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // On REFRESH_REDDOT every row rebinds, so each community's dot is read again, and
                // 2 is posted to the MineFragment channel. Any other value is ignored.
                if (integer == REFRESH_REDDOT) {
                    adapter.notifyDataSetChanged();
                    RxBus.get().post("MineFragment", Integer.valueOf(2));
                }
            }
        });
    }

    /**
     * Greys out and disables the complaint and repair rows only when the user has exactly one
     * community and that community has its property menu turned off. With no community or several
     * communities the rows stay enabled, and onClick then guards the no-community case.
     */
    private void hitComConfig() {
        if (comList != null && comList.size() == 1) {
            if (!comList.get(0).isShowPropertyMenu()) {
                binding.complaintIc.setTextColor(getColor(R.color.gray));
                binding.complaintTx.setTextColor(getColor(R.color.gray));
                binding.repairIc.setTextColor(getColor(R.color.gray));
                binding.repairTx.setTextColor(getColor(R.color.gray));
                binding.layoutRepairResult.setClickable(false);
                binding.layoutComplaintResult.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.layoutApplyResult) {
            Intent intent = new Intent(this, InviteResultActivity.class);
            startActivity(intent);
            // The dot is hidden on this screen right away, after the screen is started.
            binding.imgRedDotApplyResult.setVisibility(View.GONE);
        } else if (view.getId() == R.id.layoutInviteResult) {
            Intent intent = new Intent(this, ApplyResultActivity.class);
            startActivity(intent);
            binding.imgRedDotInviteResult.setVisibility(View.GONE);
        } else if (view.getId() == R.id.layoutPaseResult) {
            Intent intent = new Intent(this, PassActivity.class);
            binding.imgRedDotPass.setVisibility(View.GONE);
            startActivity(intent);
        } else if (view.getId() == R.id.layoutReviewResult) {
            Intent intent = new Intent(this, ReviewActivity.class);
            startActivity(intent);
            binding.imgRedDotReview.setVisibility(View.GONE);
        } else if (view.getId() == R.id.layoutComplaintResult) {
            //投诉建议
            if (comList == null || comList.size() <= 0) {
                // With no communities the screen is not opened, and a message is shown instead.
                showMessage(getString(R.string.you_have_no_key_permission));
                return;
            }
            Intent intent = new Intent(this, ComplaintActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.layoutRepairResult) {
            //维修进度
            if (comList == null || comList.size() <= 0) {
                showMessage(getString(R.string.you_have_no_key_permission));
                return;
            }
            Intent intent = new Intent(this, RepairActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.guard-portal.example/api-app-portal/v1/notice/communities".equals(response.getRequestUrl())) {
            ListResponse<ComNoticesResponse> listResponse = (ListResponse<ComNoticesResponse>) response;
            List<ComNoticesResponse> noticesResponseList = listResponse.getList();
            // A non-empty list replaces the rows, while a null or empty one keeps the old rows.
            // For example, if a first load gives 3 notices and a later load gives 0, the 3 rows
            // stay and the list stays visible.
            if (noticesResponseList != null && noticesResponseList.size() > 0) {
                adapter.setNewData(noticesResponseList);
            }
            if (adapter.getData().size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onFail(String msg) {

    }

    interface MyMessageItemListener {
        public void onItemClik(ComNoticesResponse comNoticesResponse);
    }

    /**
     * Binds one notice summary per community: a one-letter badge, the community name, the latest
     * title, that community's red dot, and a divider above every row except the first.
     */
    class MyMessageAdapter extends MyBaseQuickAdapter<ComNoticesResponse> {
        private Context context;
        private MyMessageItemListener itemListener;

        public MyMessageAdapter(Context context, List<ComNoticesResponse> data, RecyclerView recyclerView) {
            super(context, R.layout.item_mine_mymessage, data, recyclerView);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ComNoticesResponse comNoticesResponse) {
            // The badge is the first character of the community name, upper-cased; for example,
            // "garden lane" gives "G". A blank name gives an empty badge.
            String name = TextUtils.isEmpty(comNoticesResponse.getCommunity()) ? "" : comNoticesResponse.getCommunity().substring(0, 1);
            holder.setText(R.id.textSurname, name.toUpperCase())
                    .setText(R.id.textName, comNoticesResponse.getCommunity())
                    .setText(R.id.textTitle, comNoticesResponse.getTitle())
                    .setVisible(R.id.imgDot, presenter.haveComRedDot(context, comNoticesResponse.getId()))
                    .setVisible(R.id.viewLine, holder.getAdapterPosition() != 0 ? true : false)
                    .setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks go nowhere until setItemListener has been called.
                            if (itemListener != null) {
                                itemListener.onItemClik(comNoticesResponse);
                            }
                        }
                    });

        }

        public void setItemListener(MyMessageItemListener listener) {
            itemListener = listener;
        }
    }

}
