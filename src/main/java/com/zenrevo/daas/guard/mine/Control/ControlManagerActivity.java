/*
 * Shows the access-control settings screen. It labels the face and video service rows from counts
 * passed in the launching intent, and sends each row tap to the matching screen. onCreate copies
 * the extras into fields before initView and initListener run, so the labels and the click checks
 * in onClick see the same counts. A count of zero means the service is not opened: the row icon is
 * shown deselected with muted grey text, and tapping the row does nothing. The key-apply row picks
 * its target from a flag stored in UserDb, not from intent data.
 */
package com.zenrevo.daas.guard.mine.Control;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.databinding.ActivityControlManagerBinding;
import com.zenrevo.daas.guard.mine.authority.InformationAuthActivity;
import com.zenrevo.daas.guard.mine.authority.InviteOthersActivity;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.face.FaceActivity;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;
import com.zenrevo.daas.guard.mine.myrooms.MyRoomsActivity;
import com.zenrevo.daas.guard.mine.video.VideoActivity;
import com.zenrevo.daas.guard.mine.video.VideoRecordActivity;

public class ControlManagerActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityControlManagerBinding binding;
    private TextView textTitle;
    boolean showPropertyMenu;
    /**
     * These counts come from the intent extras that OpenControlManagerActivity fills in. A missing
     * extra reads as 0, which this screen treats as not opened.
     */
    private int FaceCount;
    private int videoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityControlManagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The extras must be read before initView, because initView builds the labels from these
        // counts.
        showPropertyMenu = getIntent().getBooleanExtra("showPropertyMenu", false);
        FaceCount = getIntent().getIntExtra("FaceCount", 0);
        videoCount = getIntent().getIntExtra("videoCount", 0);
        initView();
        initListener();
    }

    /**
     * For each service, the icon's selected state and the text colour depend only on whether the
     * count is zero. With FaceCount 3, the face label becomes the mine_opened string, then "3",
     * then the mine_communities string, shown in dark text.
     */
    public void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_Access_control_settings));
        if (FaceCount == 0) {
            binding.imgFaceBuy.setSelected(false);
            binding.textFaceBuy.setText(getResources().getString(R.string.mine_not_opened));
            binding.textFaceBuy.setTextColor(Color.parseColor("#BABABA"));
        } else {
            binding.imgFaceBuy.setSelected(true);
            // The three parts are joined with no separator, so any spacing must come from the
            // string resources.
            binding.textFaceBuy.setText(getResources().getString(R.string.mine_opened) + FaceCount + getResources().getString(R.string.mine_communities));
            binding.textFaceBuy.setTextColor(Color.parseColor("#0F0F0F"));
        }
        if (videoCount == 0) {
            binding.imgVideoBuy.setSelected(false);
            binding.textVideoBuy.setText(getResources().getString(R.string.mine_not_opened));
            binding.textVideoBuy.setTextColor(Color.parseColor("#BABABA"));
        } else {
            binding.imgVideoBuy.setSelected(true);
            // The video label uses the rooms suffix rather than the communities one, because the
            // caller counts rooms for video.
            binding.textVideoBuy.setText(getResources().getString(R.string.mine_opened) + videoCount + getResources().getString(R.string.mine_rooms));
            binding.textVideoBuy.setTextColor(Color.parseColor("#0F0F0F"));
        }
    }

    /**
     * All these rows share this activity as their listener, and onClick tells them apart by view
     * id. A new row therefore needs both a registration here and a branch in onClick.
     */
    public void initListener(){
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.layoutKeyApply.setOnClickListener(this);
        binding.layoutMyRoom.setOnClickListener(this);
        binding.layoutInviteOthers.setOnClickListener(this);
        binding.layoutReview.setOnClickListener(this);
        binding.layoutPass.setOnClickListener(this);
        binding.layoutInformationAuth.setOnClickListener(this);
        binding.layoutVideoRecord.setOnClickListener(this);
        binding.layoutFace.setOnClickListener(this);
        binding.layoutVideo.setOnClickListener(this);
        binding.layoutInformationCollect.setOnClickListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.layoutKeyApply) {
            // If no key-application history flag is stored, the user starts by choosing a
            // community; otherwise the record list opens.
            if (!UserDb.getHaveKeyapplylog(ControlManagerActivity.this)) {
                startActivity(new Intent(ControlManagerActivity.this, SelectComActivity.class));
            } else {
                startActivity(new Intent(ControlManagerActivity.this, KeyApplyRecordActivity.class));
            }
        } else if (id == R.id.layoutMyRoom) {
            startActivity(new Intent(ControlManagerActivity.this, MyRoomsActivity.class));
        } else if (id == R.id.layoutInviteOthers) {
            Intent intent = new Intent(ControlManagerActivity.this, InviteOthersActivity.class);
            // OpenControlManagerActivity sends the same false value when it opens this invite
            // screen.
            intent.putExtra("isLock_selectRoom", false);
            startActivity(intent);
        } else if (id == R.id.layoutReview) {
            startActivity(new Intent(ControlManagerActivity.this, ReviewActivity.class));
        } else if (id == R.id.layoutPass) {
            startActivity(new Intent(ControlManagerActivity.this, PassActivity.class));
        } else if (id == R.id.layoutInformationAuth) {
            startActivity(new Intent(ControlManagerActivity.this, InformationAuthActivity.class));
        } else if (id == R.id.layoutVideoRecord) {
            startActivity(new Intent(ControlManagerActivity.this, VideoRecordActivity.class));
        } else if (id == R.id.layoutFace) {
            // A tap on a service whose count is zero is ignored without feedback, while
            // OpenControlManagerActivity shows a not-opened toast in the same case.
            if (FaceCount != 0) {
                startActivity(new Intent(ControlManagerActivity.this, FaceActivity.class));
            }
        } else if (id == R.id.layoutVideo) {
            if (videoCount != 0) {
                startActivity(new Intent(ControlManagerActivity.this, VideoActivity.class));
            }
        } else if (id == R.id.layoutInformationCollect) {
            Intent intent = new Intent(ControlManagerActivity.this, InformationCollectionActivity.class);
            // The literal "no" matches the value that OpenControlManagerActivity sends to the same
            // collection screen.
            intent.putExtra("foreIdentityNumber", "no");
            startActivity(intent);
        }
    }
}
