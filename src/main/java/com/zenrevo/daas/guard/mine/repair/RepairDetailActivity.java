/*
 * Shows one repair report. The report id arrives as a long extra on the launching intent, and the
 * presenter fetches that report's detail. The reply comes back through onSucc, which fills in the
 * community, time and content text, builds a tappable thumbnail for each picture, and shows the
 * solution block only when solution text exists. Replies are told apart by the request URL string
 * that RepairModel stamps on each response, so onSucc acts only on the one that matches the detail
 * endpoint. Failures are shown as a message through the base activity.
 */
package com.zenrevo.daas.guard.mine.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.ShowPicDialog;
import com.zenrevo.daas.network.response.RepairDetailResponse;

/**
 *  报修详情
 * */
public class RepairDetailActivity extends BaseMvpActivity<RepairPresenter, RepairContract.V> implements RepairContract.V {
    /**
     * Created with the activity and returned from createPresenter, so the instance that initView
     * calls is the same one handed to the base class.
     */
    private RepairPresenter repairPresenter = new RepairPresenter();
    private TextView textTitle;
    private ImageView imgBack;
    private TextView textComName;
    private TextView textTime;
    private TextView textDetailContent;
    private LinearLayout layoutPics;
    private RelativeLayout layoutSolution;
    private TextView textSolutionContent;

    private long repairId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("报修详情");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textComName = findViewById(R.id.textComName);
        textTime = findViewById(R.id.textTime);
        textDetailContent = findViewById(R.id.textDetailContent);
        layoutPics = findViewById(R.id.layoutPics);
        layoutSolution = findViewById(R.id.layoutSolution);
        textSolutionContent = findViewById(R.id.textSolutionContent);

        // A missing extra gives 0, and the request below is still sent with that id.
        repairId = getIntent().getLongExtra("repairId", 0);

        repairPresenter.getRepairDetail(repairId);
    }


    @Override
    protected RepairPresenter createPresenter() {
        return repairPresenter;
    }

    @Override
    public void onSucc(BaseResponse response) {
        // RepairModel sets this same string on a detail reply before forwarding it, which is what
        // lets the cast below hold; any other response is ignored.
        if ("https://api.portal.example/api-app-portal/v1/repair/detail/{id}".equals(response.getRequestUrl())){
            final RepairDetailResponse detail = (RepairDetailResponse) response;
            textComName.setText(detail.getCommunity());
            textTime.setText(detail.getTime());
            textDetailContent.setText(detail.getContent());
            if (detail.getPics() != null && detail.getPics().size() > 0){
                layoutPics.setVisibility(View.VISIBLE);
                for (int i = 0; i < detail.getPics().size(); i++) {
                    // The loop index is copied for the click listener, so each thumbnail opens its
                    // own picture in the full-size dialog.
                    final int finalI = i;
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.getInstance().loadUrlRound(this, detail.getPics().get(i), R.drawable.ic_pic_default, 7,imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPicDialog showPicDialog = new ShowPicDialog(RepairDetailActivity.this);
                            showPicDialog.setPicUrl(detail.getPics().get(finalI));
                            showPicDialog.show();
                        }
                    });
                    layoutPics.addView(imageView);
                    // Layout params are read only after addView, because that is when the
                    // LinearLayout gives the view its params. The size is then set in dp: for
                    // example, density 2.0 gives a 154 px square with a 30 px gap on the right.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    float density = getResources().getDisplayMetrics().density;
                    layoutParams.width = (int) (density * 77);
                    layoutParams.height = (int) (density * 77);
                    layoutParams.rightMargin = (int) (density * 15);
                    imageView.setLayoutParams(layoutParams);
                }

            }else {
                layoutPics.setVisibility(View.GONE);
            }

            // An empty or null solution hides the whole solution block instead of showing it
            // blank.
            if (!TextUtils.isEmpty(detail.getSolve())){
                layoutSolution.setVisibility(View.VISIBLE);
                textSolutionContent.setText(detail.getSolve());
            }else {
                layoutSolution.setVisibility(View.GONE);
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
}
