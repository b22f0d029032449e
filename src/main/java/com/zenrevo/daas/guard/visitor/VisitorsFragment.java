/*
 * Lets a resident create a visitor access code. The resident picks a room, chooses one-time use or
 * a validity of one to seven days, and submits it through VisitorPresenter, whose results come
 * back in onSucc or onFail. The room list is read from UserDb. It is reloaded whenever the page
 * becomes visible, and after the presenter fetches communities, either because the room row found
 * no rooms or because an RxBus post of the refresh value arrived under this class's simple name.
 * The room picked in SelectRoomActivity returns through onActivityResult, and a non-empty roomName
 * is what allows submission. One LoadingDialog is shown before each request and hidden when the
 * presenter calls dismissDialog.
 */
package com.zenrevo.daas.guard.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.ToastUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.common.view.LoadingDialog;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.guard.dialog.SelectListDialog;
import com.zenrevo.daas.network.request.ApplyPasswordParam;
import com.zenrevo.daas.network.response.ApplyPasswordResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.security.utils.StorageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class VisitorsFragment extends Fragment implements VisitorContract.V, View.OnClickListener {

    /**
     * Request code for SelectRoomActivity; onActivityResult reads roomId and roomName only for
     * this code and only when the result intent is non-null.
     */
    public static final int REQUEST_ROOM = 0;
    /**
     * Message value that, posted on RxBus under this class's simple name, makes the fragment
     * refetch the room list.
     */
    public static final String REFRESHROOM = "refresh_room";

    private RelativeLayout layoutRoom;
    private TextView textRoom;

    private LinearLayout layoutOneTime;
    private ImageView imgOneTime;
    private LinearLayout layoutValid;
    private ImageView imgValid;
    private RelativeLayout layoutTime;
    private TextView textTime;

    private LinearLayout layoutMyInvitation;
    private Button btnCreate;

    private LoadingDialog loadingDialog;

    /**
     * Index i stands for i + 1 days, and the chosen index is kept in vPosition; index 2 ("3天") is
     * sent as 3 days.
     */
    private List<String> validList = Arrays.asList("1天","2天","3天","4天","5天","6天","7天");
    /**
     * Index into validList last chosen in the dialog; it starts at 0, which is one day.
     */
    private int vPosition;

    private VisitorPresenter presenter;

    private String roomName;
    /**
     * -1 means no room is chosen. It is reset to -1 each time the page becomes visible, and it is
     * also the fallback when the picker's result lacks the extra.
     */
    private long roomId = -1L;
    /**
     * Rooms the user may pick from, read from UserDb; a null or empty list makes a tap on the room
     * row fetch communities instead of opening the picker.
     */
    private List<MyCommunityResponse.AccessRooms> roomList = new ArrayList<>();

    private Observable<String> observable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visitors, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        presenter = new VisitorPresenter();
        presenter.attachView(this);

        //房间信息
        layoutRoom = view.findViewById(R.id.layoutRoom);
        layoutRoom.setOnClickListener(this);
        textRoom = view.findViewById(R.id.textRoom);

        //访客时效
        layoutOneTime = view.findViewById(R.id.layoutOneTime);
        layoutOneTime.setOnClickListener(this);
        imgOneTime = view.findViewById(R.id.imgOneTime);
        // One-time is the default mode: its icon starts selected and the validity icon starts
        // unselected, and the selected state of imgOneTime later decides the request type.
        imgOneTime.setSelected(true);
        layoutValid = view.findViewById(R.id.layoutValid);
        layoutValid.setOnClickListener(this);
        imgValid = view.findViewById(R.id.imgValid);
        imgValid.setSelected(false);
        layoutTime = view.findViewById(R.id.layoutTime);
        layoutTime.setOnClickListener(this);
        textTime = view.findViewById(R.id.textTime);

        //我的邀请
        layoutMyInvitation = view.findViewById(R.id.layoutMyInvitation);
        layoutMyInvitation.setOnClickListener(this);

        //生成邀请码
        btnCreate = view.findViewById(R.id.btnCreate);
        btnCreate.setOnClickListener(this);

        initData();

        //订阅刷新房间的通知
        if (observable == null) {
            // The null check keeps a recreated view of the same fragment instance from registering
            // a second subscriber; onDestroy unregisters it.
            observable = RxBus.get().register(VisitorsFragment.class.getSimpleName(), String.class);
            observable.subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    if (REFRESHROOM.equals(s)) {
                        // The fetch's result arrives in onSucc, which stores the communities and
                        // reloads roomList.
                        presenter.getMyCommunities();
                    }
                }
            });
        }
    }

    /**
     * 页面数据初始化
     */
    public void initData() {
        // Either branch clears roomName and the room text, so no room is preselected; the null
        // checks cover a call made before the view exists.
        String result = StorageUtil.decode(getActivity(), UserDb.getUserToken(getActivity()));
        if (TextUtils.isEmpty(result)) {
            //未登录
            roomName = "";
            if (textRoom != null) textRoom.setText("");
        } else {
            roomName = "";
            if (textRoom != null) textRoom.setText("");
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        //生成邀请码成功
        if ("https://api.portal.example/api-app-portal/v1/ac/apply-password".equals(response.getRequestUrl())) {
            ApplyPasswordResponse passwordResponse = (ApplyPasswordResponse) response;
            Intent intent = new Intent(getActivity(),InvitationCodeActivity.class);
            intent.putExtra("password",passwordResponse.getPassword());
            intent.putExtra("deadline",passwordResponse.getDeadline());
            intent.putExtra("address",passwordResponse.getAddress());
            startActivity(intent);
        } else if ("https://api.portal.example/api-app-portal/v1/ac/access-rooms".equals(response.getRequestUrl())) {
            // The access-rooms result is cached in UserDb first and roomList is then read back
            // from it, so later taps on the room row see the new rooms.
            UserDb.setCommunityList(getActivity(), ((ListResponse<MyCommunityResponse>) response).getList());
            roomList = UserDb.getRoomList(getActivity());
        }
    }

    @Override
    public void onFail(String msg) {
        // A failure message containing 限制 is treated as reaching the invitation limit and offers a
        // jump to MyInvitationActivity; any other message is shown as a toast.
        if (msg.contains("限制")) {
            PromptDialog promptDialog = new PromptDialog(getActivity());
            promptDialog.setTitle("您的邀请已达上限，\n请查看“我的邀请”");
            promptDialog.setCancelText("取消");
            promptDialog.setClickText("去查看");
            promptDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptDialog.dismiss();

                    Intent intent = new Intent(getActivity(),MyInvitationActivity.class);
                    startActivity(intent);
                }
            });
            promptDialog.show();
        } else {
            showMessage(msg);
        }
    }

    @Override
    public void dismissDialog() {
        // Called by the presenter when a request ends, closing the dialog opened by showLoading.
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择房间
        if (requestCode == REQUEST_ROOM && data != null) {
            roomId = data.getLongExtra("roomId",-1L);
            roomName = data.getStringExtra("roomName");
            textRoom.setText(roomName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister(VisitorsFragment.class.getSimpleName(), observable);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i("visitors==" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page is shown, the chosen room is cleared and the list is reloaded from
        // UserDb; textRoom is null-checked because this hint can arrive before onCreateView.
        if(isVisibleToUser) {//如果这个页面显示了
            roomId = -1L;
            roomName = "";
            if (textRoom != null) textRoom.setText("");

            roomList = UserDb.getRoomList(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        //选择房间
        if (resId == R.id.layoutRoom) {
            // With no rooms, the user is told so and communities are fetched, so a later tap can
            // open the picker once onSucc has filled roomList.
            if (roomList != null && roomList.size() > 0) {
                Intent intent = new Intent(getActivity(), SelectRoomActivity.class);
                // The current roomId goes to the picker, and it is -1 when no room is chosen.
                intent.putExtra("roomId", roomId);
                startActivityForResult(intent,REQUEST_ROOM);
            } else {
                showMessage("暂无可选房间");
                presenter.getMyCommunities();
            }
        //一次
        } else if (resId == R.id.layoutOneTime) {
            imgOneTime.setSelected(true);
            imgValid.setSelected(false);
            // Hides the day row; the earlier day choice stays in vPosition but is not sent,
            // because days are set only when imgValid is selected.
            layoutTime.setVisibility(View.GONE);
        //有效期
        } else if (resId == R.id.layoutValid) {
            imgOneTime.setSelected(false);
            imgValid.setSelected(true);
            layoutTime.setVisibility(View.VISIBLE);
        //选择天数
        } else if (resId == R.id.layoutTime) {
            SelectListDialog dialog = new SelectListDialog<>(getActivity());
            dialog.setTitle("选择有效期");
            dialog.setList(validList);
            // The dialog opens on the last choice, and confirming stores the new index and shows
            // its label.
            dialog.setCurPosition(vPosition);
            dialog.setOnBtnSureListener(new SelectListDialog.BtnSureListener() {
                @Override
                public void onClick(int position) {
                    vPosition = position;
                    textTime.setText(validList.get(position));
                }
            });
            dialog.show();
        //我的邀请
        } else if (resId == R.id.layoutMyInvitation) {
            Intent intent = new Intent(getActivity(), MyInvitationActivity.class);
            startActivity(intent);
        //生成邀请码
        } else if (resId == R.id.btnCreate) {
            // roomName, not roomId, gates submission, and it is set only from the picker's result.
            if (TextUtils.isEmpty(roomName)) {
                showMessage("请选择房间");
                return;
            }
            ApplyPasswordParam param = new ApplyPasswordParam();
            param.setRoomId(roomId);
            // Type 1 is one-time and 2 is time-limited. Days is vPosition + 1, so position 6 gives
            // 7 days, and it is left unset for type 1.
            param.setType(imgOneTime.isSelected() ? 1 : 2);
            if (imgValid.isSelected()) {
                param.setDays(vPosition + 1);
            }
            showLoading();
            presenter.applyPassword(param);
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. It does nothing once the
     * fragment has no activity or the activity is finishing, and it reuses one LoadingDialog
     * created on first use.
     */
    protected void showLoading() {
        synchronized (this) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            if (null == loadingDialog) {
                                loadingDialog = new LoadingDialog(activity);
                            }
                            loadingDialog.show();
                        }
                    }
                });

            }
        }
    }

    /**
     * 取消进度框
     */
    protected void dismissLoading() {
        // Mirrors showLoading: it dismisses on the UI thread only when the dialog exists and is
        // showing, so a call with nothing shown has no effect.
        synchronized (this) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            }
        }
    }

    private void showMessage(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

}
