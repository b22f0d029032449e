/*
 * Builds the service-centre menu and routes each tapped entry to another screen or dialog. The
 * activity is its own click listener for every entry except the back arrow, and onClick dispatches
 * on the view id. The four help entries open PageWebActivity with a title and a numeric type, the
 * two agreement entries open WebActivity with a title and a page address, and the phone entry
 * opens a PhoneDialog. No presenter is supplied, so the screen keeps no state beyond its view
 * references.
 */
package com.zenrevo.daas.guard.mine.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PhoneDialog;
import com.zenrevo.daas.guard.web.PageWebActivity;
import com.zenrevo.daas.guard.web.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceCenterActivity extends BaseMvpActivity implements View.OnClickListener {
    private TextView textTitle;
    private ImageView imgBack;
    private LinearLayout layoutApplyAccess;// 申请权限
    private LinearLayout layoutResidentHelp;// 住户帮助
    private LinearLayout layoutHolderHelp;// 户主帮助
    private LinearLayout layoutOpenType;// 开门方式
    private RelativeLayout layoutCusumerPhone;
    private RelativeLayout layoutServiceAgreement;// 软件许可及服务协议
    private RelativeLayout layoutPrivateAgreement;// 隐私协议
    private TextView textCopyright;// 版权

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        initView();
    }

    /**
     * Looks up every view from activity_service_center and wires its click handling, so it must
     * run after setContentView in onCreate or each findViewById returns null.
     */
    private void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText("服务中心");

        imgBack = (ImageView) findViewById(R.id.imgBack);
        // Back uses its own anonymous listener instead of the shared onClick, so onClick never has
        // to handle the back arrow's id.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row registers this activity as its listener; a row left out here would show but do
        // nothing when tapped.
        layoutApplyAccess = (LinearLayout) findViewById(R.id.layoutApplyAccess);
        layoutApplyAccess.setOnClickListener(this);
        layoutResidentHelp = (LinearLayout) findViewById(R.id.layoutResidentHelp);
        layoutResidentHelp.setOnClickListener(this);
        layoutHolderHelp = (LinearLayout) findViewById(R.id.layoutHolderHelp);
        layoutHolderHelp.setOnClickListener(this);
        layoutOpenType = (LinearLayout) findViewById(R.id.layoutOpenType);
        layoutOpenType.setOnClickListener(this);
        layoutCusumerPhone = (RelativeLayout) findViewById(R.id.layoutCusumerPhone);
        layoutCusumerPhone.setOnClickListener(this);
        layoutServiceAgreement = (RelativeLayout) findViewById(R.id.layoutServiceAgreement);
        layoutServiceAgreement.setOnClickListener(this);
        layoutPrivateAgreement = (RelativeLayout) findViewById(R.id.layoutPrivateAgreement);
        layoutPrivateAgreement.setOnClickListener(this);

        textCopyright = (TextView) findViewById(R.id.textCopyright);
        textCopyright.setText("© Copyright " + new SimpleDateFormat("yyyy").format(new Date()) + " Example Co");
    }

    /**
     * Returns null because nothing on this screen sends requests; every action only opens another
     * screen or a dialog.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Ids are compared in a chain and at most one branch runs; a click from a view with any other
     * id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layoutApplyAccess) {
            // The four help branches differ only in the title and the type extra, numbered 0 to 3
            // in menu order; PageWebActivity receives no address from here.
            Intent intent = new Intent(this, PageWebActivity.class);
            intent.putExtra("webTitle", "申请权限");
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.layoutResidentHelp) {
            Intent intent = new Intent(this, PageWebActivity.class);
            intent.putExtra("webTitle", "住户帮助");
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.layoutHolderHelp) {
            Intent intent = new Intent(this, PageWebActivity.class);
            intent.putExtra("webTitle", "户主帮助");
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.layoutOpenType) {
            Intent intent = new Intent(this, PageWebActivity.class);
            intent.putExtra("webTitle", "开门方式");
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (v.getId() == R.id.layoutCusumerPhone) {
            // The dialog is given the service number before show, so the number is set when the
            // dialog opens.
            PhoneDialog dialog = new PhoneDialog(this);
            dialog.setPhone("0100-1234567");
            dialog.show();
        } else if (v.getId() == R.id.layoutServiceAgreement) {
            // The agreement branches pass a full page address under webUrl instead of a type, so
            // they go to WebActivity rather than PageWebActivity.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webTitle", "软件许可及服务协议");
            intent.putExtra("webUrl", "https://static.example/agreements/Service-Agreement.html");
            startActivity(intent);
        } else if (v.getId() == R.id.layoutPrivateAgreement) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webTitle", "隐私协议");
            intent.putExtra("webUrl", "https://static.example/agreements/Privacy-Agreement.html");
            startActivity(intent);
        }
    }
}
