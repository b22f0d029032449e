/*
 * Shows one family member's details and lets the viewer remove them, rename them, change their
 * role, or resend or cancel a pending invitation. The member bean, the viewer's own memberId and
 * role, and the home id all come from the launching Intent. initData compares the viewer's id and
 * role with the member's uid and role to decide which buttons appear. Each action opens a popup
 * whose confirm callback starts an asynchronous Retrofit call. A 200 or 204 reply either refreshes
 * the labels or posts "HomeAdded" on RxBus and finishes. confirmedRole holds the last role the
 * server accepted, so a failed role change can be rolled back.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.FamilyMembersParam;
import com.zenrevo.daas.guard.apiTest.InvitationMemberParam;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.guard.databinding.ActivityPersonneDetailBinding;
import com.zenrevo.daas.guard.dialog.ConfirmPopup;
import com.zenrevo.daas.guard.dialog.OKPopup;
import com.zenrevo.daas.guard.dialog.ReNamePop;
import com.zenrevo.daas.guard.dialog.Role1Popup;
import com.zenrevo.daas.network.NetHelper;
import com.lxj.xpopup.impl.ConfirmPopupView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonneDetailActivity extends BaseMvpActivity implements View.OnClickListener {


    private TextView textTitle;
    /**
     * Removal confirmation popup, kept in a field so showPop can dismiss one that is still showing
     * before it creates the next.
     */
    ConfirmPopup mConfirmPopup;
    /**
     * Popup created by showXPopup for the resend and cancel-invitation actions; a new one is built
     * on every call.
     */
    ConfirmPopup confirmPopup;
    private OKPopup mOKPopup;
    private ConfirmPopupView popupView;

    private MemberBean memberBean;
    /**
     * HomeId is the family id used as the path for the delete and update calls; memberId and role
     * describe the viewer, not the member shown.
     */
    private String HomeId, memberId, role;
    private long tuyaFamilyId;
    /**
     * Last role the server confirmed for the member; restoreRole writes it back into memberBean
     * when an update fails.
     */
    private String confirmedRole;

    private ActivityPersonneDetailBinding binding;
    private ReNamePop reNamePop;

    /**
     * No presenter is used; this screen makes its network calls directly through NetHelper.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initView, because initView attaches listeners to its
        // views.
        binding = ActivityPersonneDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        textTitle = (TextView) findViewById(R.id.textTitle);
        textTitle.setText(getResources().getString(R.string.mine_member_family));
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnAddMember.setOnClickListener(this);
        binding.btnInvitationCode.setOnClickListener(this);
        binding.btnInvitationCode.setOnClickListener(this);
        binding.tvNickName.setOnClickListener(this);
        binding.tvRole.setOnClickListener(this);

        // If the "bean" extra is missing, initData is skipped and the layout defaults stay; the
        // btnConfirm and tvRole handlers then return early on their null checks.
        memberBean = getIntent().getParcelableExtra("bean");
        memberId = getIntent().getStringExtra("memberId");
        role = getIntent().getStringExtra("role");
        HomeId = getIntent().getStringExtra("HomeId");
        tuyaFamilyId = getIntent().getLongExtra("tuyaFamilyId", 0);

        if (memberBean != null) initData(memberBean);
    }

    public void initData(MemberBean memberBean) {
        // Seeds confirmedRole with the role as loaded, so the first failed update reverts to it.
        confirmedRole = memberBean.getRole();
        binding.tvNickName.setText(memberBean.getName());
        // Maps the role code to a label; any other value leaves tvRole's layout text unchanged.
        if (memberBean.getRole().equals("OWNER")) {
            binding.tvRole.setText(getResources().getString(R.string.mine_home_owner));
        } else if (memberBean.getRole().equals("ADMIN")) {
            binding.tvRole.setText(getResources().getString(R.string.mine_administrators));
        } else if (memberBean.getRole().equals("MEMBER")) {
            binding.tvRole.setText(getResources().getString(R.string.mine_ordinary_member));
        }

        // An empty uid is treated as a pending invitation. The remove button is hidden, and
        // viewers whose role is not MEMBER get the llBotton row with the resend and cancel
        // buttons.
        if (TextUtils.isEmpty(memberBean.getUid())) {
            if (!role.equals("MEMBER")) {
                binding.btnConfirm.setVisibility(View.GONE);
                binding.llBotton.setVisibility(View.VISIBLE);
            } else {
                binding.btnConfirm.setVisibility(View.GONE);
            }
            // Html.fromHtml renders the phone and the added-state text in two different colours
            // inside one TextView.
            String phoneTest = "<font color='#212121'>86-" + memberBean.getPhone() + "</font><font color='#3366FF'>" + getResources().getString(R.string.mine_family_added) + "</font>";
            binding.tvAccount.setText(Html.fromHtml(phoneTest));

        } else {
            // A joined member shows the phone and avatar from userDetail; without userDetail, the
            // bean's own phone is shown and the avatar is not loaded.
            if (memberBean.getUserDetail() != null) {
                binding.tvAccount.setText(memberBean.getUserDetail().getPhone());
                GlideUtil.getInstance().loadUrlCircle(this, memberBean.getUserDetail().getIdentityImage(), R.drawable.touxiang, binding.ivHead);

            } else binding.tvAccount.setText(memberBean.getPhone());
            // The remove button appears only for other members. An owner sees it for anyone. An
            // admin sees it only when the target is a MEMBER: for example, ADMIN viewing another
            // ADMIN leaves it as it is.
            if (!memberId.equals(memberBean.getUid())) {
                if (role.equals("OWNER")) {//自己为所有者
                    binding.btnConfirm.setVisibility(View.VISIBLE);
                } else if (role.equals("ADMIN")) {//自己为管理员
                    if (memberBean.getRole().equals("MEMBER"))
                        binding.btnConfirm.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示移除成员提示框
     */
    private void showPop() {
        // Dismisses the old window before its reference is replaced; otherwise it would stay on
        // screen with nothing left to close it.
        if (mConfirmPopup != null && mConfirmPopup.isShowing()) {
            mConfirmPopup.dismiss();
        }

        mConfirmPopup = new ConfirmPopup(this);
        mConfirmPopup.setContent(getResources().getString(R.string.mine_tip24));
        mConfirmPopup.showAtLocation(textTitle, Gravity.CENTER, 0, 0);
        mConfirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                // Passes the member's own server id, not the viewer's memberId field.
                deleteFamilyMember(HomeId, memberBean.getMemberId());
            }

            @Override
            public void onCancel() {
            }
        });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) finish();
        else if (view.getId() == R.id.btnConfirm) {
            if (memberBean == null) {
                ToastUtil.show(this, getResources().getString(R.string.failed_to_get_data), Toast.LENGTH_SHORT);
                return;
            }
            showPop();
        } else if (view.getId() == R.id.btnAddMember) {
            showXPopup(0, getResources().getString(R.string.mine_room_tip7));
        } else if (view.getId() == R.id.btnInvitationCode) {
            showXPopup(1, getResources().getString(R.string.mine_room_tip8));
        } else if (view.getId() == R.id.tvNickName) {
            // Renaming is offered for oneself, by an owner for anyone, and by an admin only for
            // MEMBER targets. Entries with an empty uid never reach the popup from here.
            if (memberBean != null && !TextUtils.isEmpty(memberBean.getUid())) {
                if (memberId.equals(memberBean.getUid())) {    //修改自己的昵称
                    showReNamePop();
                } else if (role.equals("OWNER")) {//自己为所有者
                    showReNamePop();
                } else if (role.equals("ADMIN")) {//自己为管理员
                    if (memberBean.getRole().equals("MEMBER")) showReNamePop();
                }
            }
        } else if (view.getId() == R.id.tvRole) {
            if (memberBean == null) return;
            if (TextUtils.isEmpty(memberBean.getUid())) return;
            // Role changes apply only to other joined members, and only when the viewer is the
            // owner.
            if (!memberBean.getUid().equals(memberId)) {
                //只有所有者才可以修改成员角色
                if (role.equals("OWNER")) {
                    Role1Popup addRootPopup = new Role1Popup(this);
                    addRootPopup.showAtLocation(binding.tvRole, Gravity.BOTTOM, 0, 0);
                    addRootPopup.setOnConfirm(new Role1Popup.OnConfirm() {
                        @Override
                        public void confirm(int position, String data) {
                            // The label is updated at once, before the server answers; restoreRole
                            // puts the confirmed label back if the update fails.
                            binding.tvRole.setText(data);
                            // Position 0 maps to MEMBER and position 1 to ADMIN. Any other
                            // position keeps the current role but still sends updateMember.
                            if (position == 0) {
                                memberBean.setRole("MEMBER");
                            } else if (position == 1) {
                                memberBean.setRole("ADMIN");
                            }
                            updateMember(memberBean);
                            addRootPopup.dismiss();
                        }
                    });
                }
            }
        }
    }

    /*
     * 从家庭中删除一个成员
     */
    public void deleteFamilyMember(String familyId, String memberId) {
        // Shows the loading indicator; both callbacks dismiss it. Success sets RESULT_OK so the
        // caller learns of the removal. Any other code is shown as "code:message".
        showLoading();
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        retrofit2.Call<String> call = service.deleteFamilyMember(familyId, memberId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    LogUtil.d("response : " + response.body());
                    ToastUtil1.s(getString(R.string.remove_succeed));
                    setResult(RESULT_OK);
                    finish();
                } else ToastUtil1.s(response.code() + ":" + response.message());
                dismissLoading();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
            }
        });
    }

    /*
     * 向家庭中添加一个成员
     */
    public void addMember() {
        // Resends a pending invitation, addressed by the family id and invitation id in the bean.
        // No loading indicator is shown during the call.
        InvitationMemberParam infoBean = new InvitationMemberParam();
        // The admin flag is derived from the role label's displayed text, compared with
        // R.string.mine_administrators.
        if (binding.tvRole.getText().toString().equals(getString(R.string.mine_administrators))) {
            infoBean.admin = true;
        } else infoBean.admin = false;
        infoBean.countryCode = "86";
        // Sends the name currently displayed, which for a pending entry may have been changed by
        // the rename popup without any server call.
        infoBean.name = binding.tvNickName.getText().toString();
        infoBean.phone = memberBean.getPhone();
        // 邀请有效期，单位：天
        infoBean.expiredDay = 3;

        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        retrofit2.Call<String> call = service.UpdateinvitateMembers(memberBean.getFamilyId(), memberBean.getInvitationId(), infoBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    LogUtil.d("response : " + response.body());
                    ToastUtil1.s(getString(R.string.mine_invitation_sent));
                    RxBus.get().post("HomeAdded", "-1");
                    finish();
                } else if (response.code() == 409) showOKPopup();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                ToastUtil1.s(t.toString());
            }
        });

    }

    /*
     * 取消邀请
     */
    public void cancelMemberInvitationCode(String invitationId) {
        // Only a 200 or 204 reply is acted on; other status codes end silently, leaving the screen
        // open.
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        retrofit2.Call<String> call = service.DeleteInvitateMembers(invitationId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200 | response.code() == 204) {
                    LogUtil.d("response : " + response.body());
                    ToastUtil1.s(getString(R.string.cancel_invitation));
                    RxBus.get().post("HomeAdded", "-1");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                ToastUtil1.s(t.toString());
            }
        });
    }


    /**
     * type 0 resends the invitation and type 1 cancels it; any other value makes confirm do
     * nothing. btnConfirm only anchors the popup on screen.
     */
    public void showXPopup(int type, String name) {
        confirmPopup = new ConfirmPopup(this);
        confirmPopup.setContent(name);
        confirmPopup.showAtLocation(binding.btnConfirm, Gravity.CENTER, 0, 0);
        confirmPopup.setOnConfirm(new ConfirmPopup.OnConfirm() {
            @Override
            public void confirm() {
                switch (type) {
                    case 0:
                        addMember();
                        break;
                    case 1:
                        cancelMemberInvitationCode(memberBean.getInvitationId());
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    public void showOKPopup() {
        // Same replace-after-dismiss pattern as showPop, so only one OK popup is held at a time.
        if (mOKPopup != null && mOKPopup.isShowing()) {
            mOKPopup.dismiss();
        }
        mOKPopup = new OKPopup(this);
        mOKPopup.setContent(getResources().getString(R.string.please_return_fresh));
        mOKPopup.showAtLocation(binding.btnAddMember, Gravity.CENTER, 0, 0);
        mOKPopup.setOnConfirm(new OKPopup.OnConfirm() {
            @Override
            public void confirm() {
                // Posts the same "HomeAdded" "-1" event as the successful resend and cancel paths,
                // then closes the screen.
                RxBus.get().post("HomeAdded", "-1");
                finish();
            }
        });
    }

    public void showReNamePop() {
        // The popup starts with the nickname currently on screen.
        reNamePop = new ReNamePop(this, binding.tvNickName.getText().toString(), false);
        reNamePop.setContent(getString(R.string.rename));
        reNamePop.showAtLocation(binding.tvNickName, Gravity.CENTER, 0, 0);
        reNamePop.setOnConfirm(new ReNamePop.OnConfirm() {
            @Override
            public void confirm(String data) {
                // The name is written into the bean before any request. Pending entries only
                // update the label; joined members send it through updateMember.
                memberBean.setName(data);
                if (TextUtils.isEmpty(memberBean.getUid())) binding.tvNickName.setText(data);
                else updateMember(memberBean);
            }
        });
    }

    public void updateMember(MemberBean memberBean) {
        FamilyMembersParam familyMembersParam = new FamilyMembersParam();
        familyMembersParam.name = memberBean.getName();
        // The role is sent only when the target is someone else and the viewer is not ADMIN. For
        // example, an owner promoting another member sends name and role, while an admin renaming
        // a MEMBER sends only the name.
        if (!memberBean.getUid().equals(memberId) && !role.equals("ADMIN"))
            familyMembersParam.role = memberBean.getRole();
        NetHelper netHelper = new NetHelper();
        ApiTestService service = netHelper.getService(ApiTestService.class);
        retrofit2.Call<String> call = service.updateFamilyMembers(HomeId, memberBean.getMemberId(), familyMembersParam);
        // Loading starts only after the call is built; onResponse dismisses it before checking the
        // code.
        showLoading();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissLoading();
                if (response.code() == 200 | response.code() == 204) {
                    ToastUtil1.s(getString(R.string.modified_successfully));
                    // Success commits the bean's role as confirmed and relabels both fields. The
                    // screen stays open and posts "HomeAdded" "1", unlike the "-1" sent by paths
                    // that finish.
                    confirmedRole = memberBean.getRole();
                    binding.tvNickName.setText(memberBean.getName());
                    if (memberBean.getRole().equals("OWNER")) {
                        binding.tvRole.setText(getString(R.string.mine_home_owner));
                    } else if (memberBean.getRole().equals("ADMIN")) {
                        binding.tvRole.setText(getString(R.string.mine_administrators));
                    } else if (memberBean.getRole().equals("MEMBER")){
                        binding.tvRole.setText(getString(R.string.mine_ordinary_member));
                    }
                    RxBus.get().post("HomeAdded", "1");
                } else {
                    ToastUtil1.s(response.code() + ":" + response.message());
                    restoreRole();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.d("Throwable : " + t);
                dismissLoading();
                restoreRole();
            }
        });
    }

    /**
     * Restores the bean's role and label to confirmedRole; a null or unknown value leaves the
     * label as it is.
     */
    private void restoreRole() {
        memberBean.setRole(confirmedRole);
        if ("OWNER".equals(confirmedRole)) {
            binding.tvRole.setText(getString(R.string.mine_home_owner));
        } else if ("ADMIN".equals(confirmedRole)) {
            binding.tvRole.setText(getString(R.string.mine_administrators));
        } else if ("MEMBER".equals(confirmedRole)) {
            binding.tvRole.setText(getString(R.string.mine_ordinary_member));
        }
    }
}
