/*
 * Screen for inviting a new member to a home by nickname and phone number, with an optional
 * permission level. The home id and caller's role come from intent extras in initView, and input
 * filters on the nickname field reject emoji and symbols and cap its length. The permission picker
 * opens only for callers whose role is OWNER. Confirming validates the fields, then sends one
 * invitation request through NetHelper's ApiTestService. On HTTP 200 it posts a "HomeAdded" RxBus
 * event and closes the screen.
 */
package com.zenrevo.daas.guard.mine.authority;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.apiTest.ApiTestService;
import com.zenrevo.daas.guard.apiTest.InvitationMemberParam;
import com.zenrevo.daas.guard.apiTest.MemberBean;
import com.zenrevo.daas.guard.databinding.ActivityAddPersonnelBinding;
import com.zenrevo.daas.guard.dialog.Role1Popup;
import com.zenrevo.daas.network.NetHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPersonnelActivity extends BaseMvpActivity implements View.OnClickListener {
    private ActivityAddPersonnelBinding binding;
    private TextView textTitle;
    /**
     * Read from the "HomeId" intent extra and used as the path id of the invitation request.
     */
    public String familyId;
    private Long HomeId;
    /**
     * Admin flag for the invitee; the picker sets it, but invitateMembers recomputes it from the
     * label text before sending.
     */
    private boolean role = false;
    /**
     * Caller's role from the "role" extra; it decides whether the permission picker can open.
     */
    private String role1;
    private List<MemberBean> memberBeans;
    /**
     * Filters run in array order, so the two symbol checks run before the 25-character cap. Each
     * filter returns "" to drop the whole inserted chunk, or null to accept it unchanged.
     */
    private InputFilter[] inputFilters = new InputFilter[]{new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source sequence, not only start..end.
            Matcher emojiMatcher = emoji.matcher(source);
            LogUtil.e("inputFilters : " + source + " dest: " + dest);
            if (emojiMatcher.find()) {
                ToastUtil1.s(getString(R.string.not_support_expression));
                return "";
            }
            return null;
        }
    }, new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks each inserted char on its own, so either half of a surrogate pair reports
            // SURROGATE. This rejects any supplementary character the regex above misses.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                LogUtil.e("inputFilters2 : " + source + " type: " + type);
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    ToastUtil1.s(getString(R.string.not_support_expression));
                    return "";
                }
            }
            return null;
        }
    }, new InputFilter.LengthFilter(25)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPersonnelBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        // The extra key is "HomeId" even though the field is named familyId.
        familyId = getIntent().getStringExtra("HomeId");
        role1 = getIntent().getStringExtra("role");
        textTitle = findViewById(R.id.textTitle);
        // Member list passed in as a parcelable ArrayList; the methods shown never read it.
        memberBeans = getIntent().getParcelableArrayListExtra("MemberBean");
        textTitle.setText(getResources().getString(R.string.mine_add_member));
        findViewById(R.id.imgBack).setOnClickListener(this);
        binding.tvJurisdiction.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.edNickName.setFilters(inputFilters);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.tvJurisdiction) {
            // Non-owners can tap the field, but nothing opens, so the label keeps its layout
            // default.
            if (role1.equals("OWNER")) {
                Role1Popup addRootPopup = new Role1Popup(AddPersonnelActivity.this);
                addRootPopup.showAtLocation(binding.tvJurisdiction, Gravity.BOTTOM, 0, 0);
                addRootPopup.setOnConfirm(new Role1Popup.OnConfirm() {
                    @Override
                    public void confirm(int position, String value) {
                        // Position 0 maps to a regular member and position 1 to admin. Any other
                        // position leaves role unchanged but still shows the chosen text.
                        if (position == 0) {
                            role = false;
                        } else if (position == 1) {
                            role = true;
                        }
                        binding.tvJurisdiction.setText(value);
                        addRootPopup.dismiss();
                    }
                });

            }

        } else if (v.getId() == R.id.btnConfirm) {
            invitateMembers(familyId);

        }
    }


    /**
     * Checks run in order and stop at the first failure: nickname empty, phone empty, then phone
     * shorter than 11 chars. For example, "1380013" (7 chars) gets the mine_please_enter1 toast.
     */
    private void invitateMembers(String HomeId) {
        if (TextUtils.isEmpty(binding.edNickName.getText().toString())) {
            ToastUtil1.s(getResources().getString(R.string.mine_please_nickname));
            return;
        }
        if (TextUtils.isEmpty(binding.edAccount.getText().toString())) {
            ToastUtil1.s(getResources().getString(R.string.mine_please_enter));
            return;
        }
        if (binding.edAccount.getText().toString().length() < 11) {
            ToastUtil1.s(getResources().getString(R.string.mine_please_enter1));
            return;
        }

        // The admin flag comes from the label text, not the popup choice. Any text other than
        // mine_ordinary_member, including the layout default, sends admin=true.
        if (binding.tvJurisdiction.getText().toString().equals(getResources().getString(R.string.mine_ordinary_member))) {
            role = false;
        } else {
            role = true;
        }
        showLoading();
        InvitationMemberParam invitationMemberParam = new InvitationMemberParam();
        invitationMemberParam.admin = role;
        // The country code is fixed at "86" whatever number is typed.
        invitationMemberParam.countryCode = "86";
        invitationMemberParam.name = binding.edNickName.getText().toString();
        invitationMemberParam.phone = binding.edAccount.getText().toString();
        // The invitation is always requested with a 3-day expiry.
        invitationMemberParam.expiredDay = 3;
        ApiTestService myService = new NetHelper().getService(ApiTestService.class);
        myService.invitateMembers(HomeId, invitationMemberParam).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only 200 counts as success; 409 gets its own toast, and every other code shares
                // one generic toast.
                if (response.code() == 200) {

                    String body = response.body();
                    LogUtil.d("response : " + body);
                    ToastUtil1.s(getResources().getString(R.string.mine_invitation_sent));
                    // Tells RxBus subscribers listening on "HomeAdded" that the member list
                    // changed, before this screen closes.
                    RxBus.get().post("HomeAdded", "-1");
                    finish();
                } else if (response.code() == 409) {
                    ToastUtil1.s(getResources().getString(R.string.mine_member_has));
                } else {
                    ToastUtil1.s(getResources().getString(R.string.mine_family_is_being));
                }

                // The loading dialog is dismissed on every response path, including success after
                // finish().
                dismissLoading();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                LogUtil.d("Throwable : " + t);
                // On a network failure the raw Throwable text is shown to the user.
                ToastUtil.show(AddPersonnelActivity.this, t.toString(), Toast.LENGTH_SHORT);
                dismissLoading();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; requests are made straight from the activity.
        return null;
    }

}
