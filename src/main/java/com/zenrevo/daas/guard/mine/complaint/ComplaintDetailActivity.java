/*
 * Shows one complaint's details. The id arrives as an intent extra, and initView binds the views
 * and asks the presenter for that complaint. When the reply arrives, onSucc fills in the
 * community, time, text, picture thumbnails and the optional solution. The presenter instance is
 * kept in a field and returned from createPresenter, so the request made in initView goes through
 * the presenter the base activity uses. Replies are matched by the request URL tag the model
 * attaches, so only the detail response is rendered here.
 */
package com.zenrevo.daas.guard.mine.complaint;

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
import com.zenrevo.daas.network.response.ComplaintDetailResponse;

public class ComplaintDetailActivity extends BaseMvpActivity<ComplaintPresenter,
        ComplaintContract.V> implements ComplaintContract.V {

    /**
     * Created during field initialisation, so it already exists when onCreate reaches initView and
     * when the base class calls createPresenter.
     */
    private ComplaintPresenter complaintPresenter = new ComplaintPresenter();

    private ImageView imgBack;
    private TextView textTitle;//标题
    private TextView textComName;//小区名
    private TextView textTime;//时间
    private TextView textDetailContent;//详细内容
    private LinearLayout layoutPics;//图片
    private RelativeLayout layoutSolution;//解决方案父布局
    private TextView textSolutionContent;//解决方案内容

    private long complaintId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);
        initView();
    }

    private void initView(){
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("投诉详情");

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

        // A missing extra yields 0, and that 0 is still sent as the id to load.
        complaintId = getIntent().getLongExtra("complaintId",0);
        complaintPresenter.getComplaintDetail(complaintId);
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return complaintPresenter;
    }


    @Override
    public void onSucc(BaseResponse response) {
        // The model stamps each response with the URL of the request that produced it, and this
        // check picks out the detail reply before the cast below.
        if("https://api.portal.example/api-app-portal/v1/complaint/detail/{id}".equals(response.getRequestUrl())){
            ComplaintDetailResponse detail = (ComplaintDetailResponse)response;
            textComName.setText(detail.getCommunity());
            textTime.setText(detail.getTime());
            textDetailContent.setText(detail.getContent());
            // A null or empty picture list hides the picture row entirely.
            if(detail.getPics() != null && detail.getPics().size() >0){
                layoutPics.setVisibility(View.VISIBLE);
                for(int i = 0;i < detail.getPics().size();i++){
                    ImageView imageView = new ImageView(ComplaintDetailActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.getInstance().loadUrlRound(ComplaintDetailActivity.this,
                            detail.getPics().get(i),R.drawable.ic_pic_default,
                            7,imageView);
                    // Copied to a final local so the click listener can capture the index of this
                    // particular thumbnail.
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowPicDialog showPicDialog = new ShowPicDialog(ComplaintDetailActivity.this);
                            showPicDialog.setPicUrl(detail.getPics().get(finalI));
                            showPicDialog.show();
                        }
                    });
                    // The view must be added first because getLayoutParams returns the
                    // LinearLayout.LayoutParams that the parent assigns during addView; reading
                    // them earlier gives null and the cast below would fail.
                    layoutPics.addView(imageView);
                    //设置margin
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                            imageView.getLayoutParams();
                    // Sizes are given in dp and converted to pixels with the screen density; at
                    // density 2.0 each thumbnail is 154 by 154 px with a 30 px gap on its right.
                    float scale = getResources().getDisplayMetrics().density;
                    layoutParams.width = (int) (77 * scale);
                    layoutParams.height = (int) (77 * scale);
                    layoutParams.rightMargin = (int) (15 * scale);
                    imageView.setLayoutParams(layoutParams);
                }
            }else {
                layoutPics.setVisibility(View.GONE);
            }
            // Null or empty solve text counts as no solution and hides the whole solution section.
            if(!TextUtils.isEmpty(detail.getSolve())){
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
