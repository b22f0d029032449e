/*
 * Shows the household management menu, where each row opens another screen and the back arrow
 * closes this one. Two red dots, on the review row and the pass row, are shown or hidden once
 * during view setup from presenter queries, then hidden locally as soon as their row is tapped.
 * All taps go through the one onClick handler, which dispatches on the view id.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.myrooms.MyRoomsActivity;

public class AuthManageActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Built when the field is initialized and used here only for the two red-dot checks. It is
     * separate from createPresenter, which returns null.
     */
    private AuthorityPresenter presenter = new AuthorityPresenter();

    private TextView textTitle;
    private ImageView imgBack;
    private RelativeLayout layoutMyRoom;
    private RelativeLayout layoutInviteOthers;
    private RelativeLayout layoutReview;
    private RelativeLayout layoutPass;
    private RelativeLayout layoutInformationAuth;   // 资料认证

    private ImageView imgRedDotReview;
    private ImageView imgRedDotPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_manage);

        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Must run after setContentView, since every findViewById here searches the layout inflated
     * there.
     */
    private void initView(){
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("家庭管理");
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        layoutMyRoom = (RelativeLayout) findViewById(R.id.layoutMyRoom);
        layoutMyRoom.setOnClickListener(this);

        layoutInviteOthers = (RelativeLayout) findViewById(R.id.layoutInviteOthers);
        layoutInviteOthers.setOnClickListener(this);

        layoutReview = (RelativeLayout) findViewById(R.id.layoutReview);
        layoutReview.setOnClickListener(this);
        imgRedDotReview = (ImageView) findViewById(R.id.imgRedDotReview);
        // The dot state is read once here. Nothing in this class reads it again when the user
        // comes back from the review screen.
        imgRedDotReview.setVisibility(presenter.haveApplyRedDot(this) ? View.VISIBLE : View.GONE);

        layoutPass = (RelativeLayout) findViewById(R.id.layoutPass);
        layoutPass.setOnClickListener(this);
        imgRedDotPass = (ImageView) findViewById(R.id.imgRedDotPass);
        imgRedDotPass.setVisibility(presenter.haveInviteRedDot(this) ? View.VISIBLE : View.GONE);

        layoutInformationAuth = (RelativeLayout) findViewById(R.id.layoutInformationAuth);
        layoutInformationAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack){
            finish();
        } else if (id == R.id.layoutMyRoom){
            Intent intent = new Intent(this, MyRoomsActivity.class);
            startActivity(intent);
        } else if (id == R.id.layoutInviteOthers){
            //  邀请别人
            Intent intent = new Intent(this, InviteOthersActivity.class);
            // Launches from this menu set this extra explicitly to false.
            intent.putExtra("isLock_selectRoom" , false);
            startActivity(intent);
        } else if (id == R.id.layoutReview){
            Intent intent = new Intent(this, ReviewActivity.class);
            startActivity(intent);
            // The dot is hidden right after the review screen is launched, without asking the
            // presenter again, so it reflects the tap rather than any fresh query.
            imgRedDotReview.setVisibility(View.GONE);
        } else if (id == R.id.layoutPass){
            Intent intent = new Intent(this, PassActivity.class);
            startActivity(intent);
            // Same as the review row: the pass dot is cleared locally on tap.
            imgRedDotPass.setVisibility(View.GONE);
        } else if (id == R.id.layoutInformationAuth){
            // 资料认证
            Intent intent = new Intent(this, InformationAuthActivity.class);
            startActivity(intent);
        }
    }

}
