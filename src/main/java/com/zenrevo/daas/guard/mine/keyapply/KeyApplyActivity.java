/*
 * Key application screen where the user picks partition, building, unit and room through cascading
 * selection dialogs. Building data is loaded once at startup, and rooms are fetched again each
 * time a unit is picked. oneTraverse moves through the hierarchy after each load or choice: it
 * auto-selects any level that has exactly one option and resets and hides everything below a level
 * it cannot resolve. All responses come back through onSucc and are told apart by request URL.
 * Submit builds an ApplyKeyParam from the selected room, the user type, the authorization flag and
 * the explanation.
 */
package com.zenrevo.daas.guard.mine.keyapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.guard.web.WebActivity;
import com.zenrevo.daas.network.request.ApplyKeyParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.Partition;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.ArrayList;
import java.util.List;

public class KeyApplyActivity extends BaseMvpActivity<KeyApplyPresenter, KeyApplyContract.V>
        implements View.OnClickListener,
        KeyApplyContract.V {

    /**
     * Returned from createPresenter; the activity also calls it directly for the building, room
     * and apply requests.
     */
    private KeyApplyPresenter keyApplyPresenter = new KeyApplyPresenter();

    private TextView textTitle;
    private ImageView imgBack;
    private TextView textComName;
    private RelativeLayout layoutPartition;
    private TextView textPartition;
    private RelativeLayout layoutTenement;
    private TextView textTenement;
    private RelativeLayout layoutUnit;
    private TextView textUnit;
    private RelativeLayout layoutRoom;
    private TextView textRoom;
    private RelativeLayout layoutUserType;
    private LinearLayout layoutResident;
    private ImageView imgResident;
    private LinearLayout layoutHost;
    private ImageView imgHost;
    private EditText etExplain;
    private RelativeLayout layoutAuth;
    private ImageView imgSelect;
    private TextView textAgreement;
    private Button btnSubmit;
    private static final int REQUEST_COLLECT = 0;

    private UserIdentityResponse userIdentity;

    /**
     * The four indices point into list, its nested items and roomList. When a higher level
     * changes, oneTraverse resets the lower ones to 0.
     */
    private int pPosition;//分区position
    private int tPosition;//楼宇position
    private int uPosition;//单元position
    private int rPosition;//房间positon

    private long comId;
    private String comName;
    /**
     * The grant extra defaults to 0; only when it is 1 is the identity fetched and the
     * authorization row shown, and only then does submit depend on the checkbox.
     */
    private int grant = 0;

    /**
     * Holds the whole partition, building and unit tree from one response; rooms live separately
     * in roomList because they are fetched per unit.
     */
    private List<Partition> list = new ArrayList<>();
    private List<Partition.Tenement.Unit.Room> roomList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_key_apply);
        initView();
    }

    private void initView() {
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("钥匙申请");
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textComName = findViewById(R.id.textComName);
        layoutPartition = findViewById(R.id.layoutPartition);
        layoutPartition.setOnClickListener(this);
        textPartition = findViewById(R.id.textPartition);
        layoutTenement = findViewById(R.id.layoutTenement);
        layoutTenement.setOnClickListener(this);
        textTenement = findViewById(R.id.textTenement);
        layoutUnit = findViewById(R.id.layoutUnit);
        layoutUnit.setOnClickListener(this);
        textUnit = findViewById(R.id.textUnit);
        layoutRoom = findViewById(R.id.layoutRoom);
        layoutRoom.setOnClickListener(this);
        textRoom = findViewById(R.id.textRoom);
        layoutUserType = findViewById(R.id.layoutUserType);
        layoutResident = findViewById(R.id.layoutResident);
        layoutResident.setOnClickListener(this);
        imgResident = findViewById(R.id.imgResident);
        // Preselecting resident means submit sends type 2 unless the user switches to host.
        imgResident.setSelected(true);
        layoutHost = findViewById(R.id.layoutHost);
        layoutHost.setOnClickListener(this);
        imgHost = findViewById(R.id.imgHost);
        etExplain = findViewById(R.id.etExplain);
        layoutAuth = findViewById(R.id.layoutAuth);
        imgSelect = findViewById(R.id.imgSelect);
        imgSelect.setOnClickListener(this);
        textAgreement = findViewById(R.id.textAgreement);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        // Called after every view is bound because initData writes to textComName and
        // textAgreement.
        initData();
    }

    private void initData() {
        // A missing comId extra yields -1, which is still passed to getCommunityBuilding.
        comId = getIntent().getLongExtra("comId", -1);
        comName = getIntent().getStringExtra("comName");
        grant = getIntent().getIntExtra("grant", 0);

        // 请求用户身份认证信息[姓名、证件号、证件类型、有效期]
        if (grant == 1) {
            // The result lands in userIdentity in onSucc and decides whether the authorization
            // checkbox toggles or prompts for missing details.
            presenter.getUserIdentity();
        }
        textComName.setText(comName);

        // Html.fromHtml turns the u tag into an underline; the whole TextView is clickable, not
        // only the underlined part.
        String agreementStr = "同意信息授权<u>《信息授权条款》</u>";
        textAgreement.setText(Html.fromHtml(agreementStr));
        textAgreement.setOnClickListener(this);

        // The spinner shown here is hidden by dismissDialog once the presenter finishes the
        // request.
        showLoading();
        keyApplyPresenter.getCommunityBuilding(comId);
    }

    @Override
    protected KeyApplyPresenter createPresenter() {
        return keyApplyPresenter;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish(); // 返回
        } else if (view.getId() == R.id.layoutPartition) {
            // list stays empty until the building response arrives, so tapping before then only
            // shows a message.
            if (list.size() > 0) {
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择分区");
                dialog.setList(list);
                dialog.setCurPosition(pPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        pPosition = position;
                        textPartition.setText(list.get(position).getName());
                        layoutTenement.setVisibility(View.VISIBLE);

                        // Auto-fills building and unit when each has one choice; otherwise it
                        // clears them and hides the lower rows, so no stale building from another
                        // partition remains.
                        oneTraverse(1);
                    }
                });
                dialog.show();
            } else {
                showMessage("暂无可选分区");
            }
        } else if (view.getId() == R.id.layoutTenement) {
            // pPosition is 0 before any choice, so this reads the first partition by default.
            if (list.get(pPosition).getItems() != null && list.get(pPosition).getItems().size() > 0) {
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择楼宇");
                dialog.setList(list.get(pPosition).getItems());
                dialog.setCurPosition(tPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        tPosition = position;
                        textTenement.setText(list.get(pPosition).getItems().get(position).getName());
                        layoutUnit.setVisibility(View.VISIBLE);

                        oneTraverse(2);
                    }
                });
                dialog.show();
            } else {
                showMessage("暂无可选楼宇");
            }
        } else if (view.getId() == R.id.layoutUnit) {
            if (list.get(pPosition).getItems().get(tPosition).getItems() != null
                    && list.get(pPosition).getItems().get(tPosition).getItems().size() > 0) {
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择单元");
                dialog.setList(list.get(pPosition).getItems().get(tPosition).getItems());
                dialog.setCurPosition(uPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        uPosition = position;
                        textUnit.setText(list.get(pPosition).getItems().get(tPosition).getItems().get(position).getName());
                        layoutRoom.setVisibility(View.VISIBLE);

                        // Clearing before the request means oneTraverse(3) hides user type,
                        // authorization and submit, and a room tap shows the empty message until
                        // new rooms arrive.
                        roomList.clear();
                        oneTraverse(3);

                        // The rooms response is handled in onSucc, which refills roomList and runs
                        // oneTraverse(3) again.
                        keyApplyPresenter.getUnitRooms(list.get(pPosition).getItems().get(tPosition).getItems().get(position).getId());
                        showLoading();
                    }
                });
                dialog.show();
            } else {
                showMessage("暂无可选单元");
            }
        } else if (view.getId() == R.id.layoutRoom) {
            if (roomList.size() > 0) {
                SelectListDialog dialog = new SelectListDialog(this);
                dialog.setTitle("选择房间");
                dialog.setList(roomList);
                dialog.setCurPosition(rPosition);
                dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                    @Override
                    public void onClick(int position) {
                        rPosition = position;
                        textRoom.setText(roomList.get(position).getName());
                        layoutUserType.setVisibility(View.VISIBLE);
                        layoutAuth.setVisibility(grant == 1 ? View.VISIBLE : View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        // With grant 0 the button is always enabled; with grant 1 it needs the
                        // checkbox ticked, for example grant 1 and unticked leaves it visible but
                        // disabled.
                        btnSubmit.setEnabled(grant == 0 || imgSelect.isSelected());
                    }
                });
                dialog.show();
            } else {
                showMessage("暂无可选房间");
            }
        } else if (view.getId() == R.id.layoutResident) {
            // Resident and host act as a pair of radio buttons: selecting one clears the other.
            imgResident.setSelected(true);
            imgHost.setSelected(false);
        } else if (view.getId() == R.id.layoutHost) {
            imgResident.setSelected(false);
            imgHost.setSelected(true);
        } else if (view.getId() == R.id.imgSelect) {
            // The prompt only appears once the identity has loaded and lacks a name or id number;
            // while userIdentity is null the checkbox just toggles.
            if (userIdentity != null
                    && (TextUtils.isEmpty(userIdentity.getName()) || TextUtils.isEmpty(userIdentity.getIdNumber()))) {
                PromptDialog promptDialog = new PromptDialog(KeyApplyActivity.this);
                promptDialog.setTitle("您的信息不完善，\n请完善信息后再进行钥匙申请");
                promptDialog.setCancelText("下次");
                promptDialog.setClickText("去完善");
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();

                        Intent intent = new Intent(KeyApplyActivity.this, InformationCollectionActivity.class);
                        intent.putExtra("foreIdentityNumber", "yes");
                        // The outcome returns through onActivityResult with REQUEST_COLLECT.
                        startActivityForResult(intent, REQUEST_COLLECT);
                    }
                });
                promptDialog.show();
            } else {
                imgSelect.setSelected(!imgSelect.isSelected());
                // The enabled state follows the checkbox directly; the checkbox row is only
                // visible when grant is 1.
                btnSubmit.setEnabled(imgSelect.isSelected());
            }
        } else if (view.getId() == R.id.textAgreement) {
            // 同意信息授权《信息授权条款》
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("webTitle", "信息授权条款");
            intent.putExtra("webUrl", "https://static.vendor.example/agreements/Authorization-Agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.btnSubmit) {
            // 提交
            ApplyKeyParam param = new ApplyKeyParam();
            // The button is visible only after a room is set, by dialog or by single-room
            // auto-selection, so rPosition indexes a loaded room.
            param.setRoomId(roomList.get(rPosition).getId());
            // Resident maps to 2 and host to 1.
            param.setType(imgResident.isSelected() ? 2 : 1);
            param.setHasGrant(imgSelect.isSelected() ? 1 : 0);
            param.setExplain(etExplain.getText().toString());

            showLoading();
            keyApplyPresenter.applyKey(param);
        }

    }

    @Override
    public void onSucc(BaseResponse response) {
        // Every response shares this callback; each branch compares the request URL and casts to
        // the type that endpoint returns.
        if ("https://api.vendor.example/api-app-portal/v1/community/building".equals(response.getRequestUrl())) {
            //社区楼宇数据
            ListResponse listResponse = (ListResponse) response;
            if (listResponse.getList() != null) {
                // Appends rather than replaces; the building request is made only once, from
                // initData.
                list.addAll(listResponse.getList());
            }

            // Auto-walks the hierarchy only when it starts with a single partition.
            oneTraverse(0);
        } else if ("https://api.vendor.example/api-app-portal/v1/community/unit-rooms".equals(response.getRequestUrl())) {
            //单元房间数据
            roomList.clear();
            ListResponse listResponse = (ListResponse) response;
            if (listResponse.getList() != null) {
                roomList.addAll(listResponse.getList());
            }

            // Selects the only room automatically; if there are zero or several rooms, it clears
            // the room and hides submit until the user picks one.
            oneTraverse(3);
        } else if ("https://api.vendor.example/api-app-portal/v1/ac/apply-key".equals(response.getRequestUrl())) {
            showMessage("提交成功");
            // Posts the value 1 under the record screen's simple class name as the tag.
            RxBus.get().post(KeyApplyRecordActivity.class.getSimpleName(), 1);
            // Marks locally that this user now has a key application log.
            UserDb.setHaveKeyapplylog(this, true);

            // Reports success to the caller before closing the screen.
            setResult(RESULT_OK);
            finish();
        } else if ("https://api.vendor.example/api-app-portal/v1/user/identity".equals(response.getRequestUrl())) {
            // Only this branch sets userIdentity, and the checkbox handler reads it.
            userIdentity = (UserIdentityResponse) response;
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // Error text from the presenter is shown to the user without changes.
        showMessage(errorMsg);
    }

    @Override
    public void dismissDialog() {
        // Each request ends with this callback, which hides the spinner started before it.
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled collection keeps the old userIdentity, so the next checkbox tap prompts
        // again.
        if (requestCode == REQUEST_COLLECT && resultCode == RESULT_OK) {
            // 信息采集后回来再次请求用户身份认证信息
            showLoading();
            presenter.getUserIdentity();
        }
    }

    /**
     * 一级遍历引导用户操作
     * 0 列表请求后  1 选择分区后  2 选择楼宇   3 单元房间[列表请求后]
     *
     * @param op
     */
    private void oneTraverse(int op) {
        // Example: one partition with two buildings fills the partition, shows the building row
        // and stops there; one partition, one building and one unit goes all the way to a rooms
        // request.
        if (op == 0 && list.size() == 1) {
            pPosition = 0;
            textPartition.setText(list.get(pPosition).getName());
            layoutTenement.setVisibility(View.VISIBLE);

            List<Partition.Tenement> tenementList = list.get(pPosition).getItems();
            if (tenementList != null && tenementList.size() == 1) {
                tPosition = 0;
                textTenement.setText(tenementList.get(tPosition).getName());
                layoutUnit.setVisibility(View.VISIBLE);

                List<Partition.Tenement.Unit> unitList = list.get(pPosition).getItems().get(tPosition).getItems();
                if (unitList != null && unitList.size() == 1) {
                    uPosition = 0;
                    textUnit.setText(unitList.get(uPosition).getName());
                    layoutRoom.setVisibility(View.VISIBLE);

                    // No spinner is started here, unlike the manual unit pick.
                    keyApplyPresenter.getUnitRooms(unitList.get(uPosition).getId());
                }
            }
        }

        // op 1 follows a partition choice; both else branches zero the index, blank the text and
        // hide every lower row, so a submit cannot use a selection from another partition.
        if (op == 1) {
            List<Partition.Tenement> tenementList = list.get(pPosition).getItems();
            if (tenementList != null && tenementList.size() == 1) {
                tPosition = 0;
                textTenement.setText(tenementList.get(tPosition).getName());
                layoutUnit.setVisibility(View.VISIBLE);

                List<Partition.Tenement.Unit> unitList = list.get(pPosition).getItems().get(tPosition).getItems();
                if (unitList != null && unitList.size() == 1) {
                    uPosition = 0;
                    textUnit.setText(unitList.get(uPosition).getName());
                    layoutRoom.setVisibility(View.VISIBLE);

                    keyApplyPresenter.getUnitRooms(unitList.get(uPosition).getId());
                } else {
                    uPosition = 0;
                    textUnit.setText("");
                    layoutRoom.setVisibility(View.GONE);
                    layoutUserType.setVisibility(View.GONE);
                    layoutAuth.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);
                }
            } else {
                tPosition = 0;
                textTenement.setText("");
                layoutUnit.setVisibility(View.GONE);
                layoutRoom.setVisibility(View.GONE);
                layoutUserType.setVisibility(View.GONE);
                layoutAuth.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }
        }

        // Same rule one level down, after a building choice.
        if (op == 2) {
            List<Partition.Tenement.Unit> unitList = list.get(pPosition).getItems().get(tPosition).getItems();
            if (unitList != null && unitList.size() == 1) {
                uPosition = 0;
                textUnit.setText(unitList.get(uPosition).getName());
                layoutRoom.setVisibility(View.VISIBLE);

                keyApplyPresenter.getUnitRooms(unitList.get(uPosition).getId());
            } else {
                uPosition = 0;
                textUnit.setText("");
                layoutRoom.setVisibility(View.GONE);
                layoutUserType.setVisibility(View.GONE);
                layoutAuth.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }
        }

        // Runs twice after a manual unit pick: first with the cleared roomList, which hides
        // submit, then with the fetched rooms.
        if (op == 3) {
            if (roomList.size() == 1) {
                rPosition = 0;
                textRoom.setText(roomList.get(rPosition).getName());
                layoutUserType.setVisibility(View.VISIBLE);
                layoutAuth.setVisibility(grant == 1 ? View.VISIBLE : View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(grant == 0 || imgSelect.isSelected());
            } else {
                rPosition = 0;
                textRoom.setText("");
                layoutUserType.setVisibility(View.GONE);
                layoutAuth.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }
        }
    }
}
