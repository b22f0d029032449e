/*
 * Main face-pass screen: it shows whether the user's face has been collected and lists communities
 * with the state of their face service. At start it requests both the user identity and the face
 * page. onSucc routes each reply by request URL: the page reply sets the collect label and the
 * community list, and the identity reply is stored in userIdentity. Row taps reach the activity
 * through FaceAdapter.OnFaceListener to open the device list or the purchase screen, and purchase
 * is gated on the collect label. An RxBus subscription, keyed by the class's simple name, lets
 * other screens trigger reloads or pass a new face key; onDestroy unregisters it.
 */
package com.zenrevo.daas.guard.mine.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrevo.daas.common.baserecyclerview.BaseViewHolder;
import com.zenrevo.daas.common.baserecyclerview.MyBaseQuickAdapter;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.network.response.FacePassPageResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FaceActivity extends BaseMvpActivity<FacePresenter, FaceContract.V> implements View.OnClickListener, FaceContract.V {

    /**
     * Request code checked in onActivityResult, where a RESULT_OK reply reloads the face page.
     */
    private static final int REQUEST_FACE = 0;
    /**
     * Value of the "userType" extra sent to FaceManageActivity when the user opens their own face.
     */
    private static final int USER_TYPE_APPUSER = 0;
    private static final int USER_TYPE_APPUSER_OTHER = 1;
    /**
     * Bus messages posted under this class's simple name; each one re-requests the face page or
     * the user identity.
     */
    public static final String REFRESH_PAGE = "REFRESH_PAGE";
    public static final String REFRESH_USER_IDENTITY = "REFRESH_USER_IDENTITY";
    /**
     * Kept so onDestroy can unregister the same observable from RxBus.
     */
    private Observable<String> observable;

    private ImageView imgBack;
    private TextView textTitle;

    private RelativeLayout layoutCollect;
    private TextView textCollect;
    private RecyclerView recyclerView;
    private LinearLayout layoutMyOrder;
    private RelativeLayout layoutNoData;
    private Button btnKeyApply;

    private FaceAdapter adapter;
    private FacePresenter presenter = new FacePresenter();
    /**
     * Stays null until the identity reply arrives in onSucc. The collect click and the "faceUrl:"
     * bus messages both read it.
     */
    private UserIdentityResponse userIdentity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);

        initView();
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textTitle = findViewById(R.id.textTitle);
        textTitle.setText("人脸通");

        layoutCollect = findViewById(R.id.layoutCollect);
        layoutCollect.setOnClickListener(this);
        textCollect = findViewById(R.id.textCollect);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaceAdapter(this, null, recyclerView);
        adapter.setOnFaceListener(new FaceAdapter.OnFaceListener() {
            @Override
            public void device(long communityId, String name) {
                Intent intent = new Intent(FaceActivity.this, DeviceListActivity.class);
                intent.putExtra("communityId", communityId);
                intent.putExtra("communityName", name);
                startActivity(intent);
            }

            @Override
            public void buy(long communityId, String name) {

                // The collect label is the only collection state checked here; it is set by onSucc
                // and by the "faceUrl:" bus messages.
                if ("未采集".equals(textCollect.getText().toString().trim())) {
                    final PromptDialog promptDialog = new PromptDialog(FaceActivity.this);
                    promptDialog.setTitle("您的人脸未采集，请先采集人脸");
                    promptDialog.setCancelText("关闭");
                    promptDialog.setClickText("去采集");
                    promptDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();

                            // Reuses the layoutCollect branch of onClick, which opens
                            // FaceManageActivity.
                            layoutCollect.performClick();
                        }
                    });
                    promptDialog.show();
                } else {
                    // With a face already collected, the purchase screen opens for the tapped
                    // community.
                    Intent intent = new Intent(FaceActivity.this, FacePayActivity.class);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("communityName", name);
                    startActivity(intent);
                }
            }

        });
        recyclerView.setAdapter(adapter);

        layoutMyOrder = findViewById(R.id.layoutMyOrder);
        layoutMyOrder.setOnClickListener(this);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnKeyApply = findViewById(R.id.btnKeyApply);
        btnKeyApply.setOnClickListener(this);

        // The tag must match the one passed to unregister in onDestroy.
        observable = RxBus.get().register(FaceActivity.class.getSimpleName(), String.class);
        // delay with no scheduler argument emits on RxJava's computation scheduler. That is why
        // the label update below goes through runOnUiThread.
        observable.delay(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                if (s.equals(REFRESH_PAGE)) {
                    presenter.getFpPage();
                } else if (s.equals(REFRESH_USER_IDENTITY)) {
                    presenter.getUserIdentity();
                } else if (s.substring(0, 8).equals("faceUrl:")) {
                    if (s.substring(8).isEmpty()) {
                        userIdentity.setFacePicKey("");
                        userIdentity.setHasFacePic(0);
                    } else {
                        userIdentity.setFacePicKey(s.substring(8));
                        userIdentity.setHasFacePic(1);
                    }
                    // TextView changes must run on the main thread, but this handler runs after
                    // the delay on a background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textCollect.setText(userIdentity.getHasFacePic() == 1 ? "已采集" : "未采集");
                        }
                    });
                }
            }
        });

        // Both requests go out together and may answer in either order; onSucc handles each by its
        // URL.
        presenter.getUserIdentity();
        presenter.getFpPage();
    }

    @Override
    protected FacePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imgBack) {
            finish();
        } else if (resId == R.id.layoutCollect) {
            // Sends user type 0 and the stored user id, and adds the face key only when the
            // identity reply has provided one.
            Intent collectIntent = new Intent(this, FaceManageActivity.class);
            collectIntent.putExtra("userType", USER_TYPE_APPUSER);
            collectIntent.putExtra("appUserId", UserDb.getUserId(this));
            if (userIdentity != null && userIdentity.getFacePicKey() != null) {
                collectIntent.putExtra("faceUrl", userIdentity.getFacePicKey());
            }
            startActivity(collectIntent);
        } else if (resId == R.id.layoutMyOrder) {
            Intent orderIntent = new Intent(this, FaceOrderActivity.class);
            startActivity(orderIntent);
        } else if (resId == R.id.btnKeyApply) {
            Intent comIntent = new Intent(this, SelectComActivity.class);
            startActivity(comIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for REQUEST_FACE reloads the page; other results are ignored.
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK) {
            presenter.getFpPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (observable != null) {
            RxBus.get().unregister(FaceActivity.class.getSimpleName(), observable);
        }
    }

    @Override
    public void onSucc(BaseResponse response) {
        if ("https://api.portal.example/api-app-portal/v1/prod/face".equals(response.getRequestUrl())) {
            FacePassPageResponse pageResponse = (FacePassPageResponse) response;
            // isCollect 1 shows "已采集" (collected), and any other value shows "未采集" (not
            // collected). buy later compares against the latter.
            textCollect.setText(pageResponse.getIsCollect() == 1 ? "已采集" : "未采集");

            List<FacePassPageResponse.CommunityGrantResponse> list = pageResponse.getCommunitys();
            // A non-empty list shows the list and the my-order entry. A null or empty list hides
            // both and shows the no-data layout.
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                layoutMyOrder.setVisibility(View.VISIBLE);

                adapter.setNewData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                layoutMyOrder.setVisibility(View.GONE);
            }
        } else if ("https://api.portal.example/api-app-portal/v1/user/identity".equals(response.getRequestUrl())) {
            // Cast assumed for the identity URL; the stored object is then edited in place by the
            // "faceUrl:" bus messages.
            userIdentity = (UserIdentityResponse) response;
        }
    }

    @Override
    public void onFail(String msg) {
        showMessage(msg);
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Renders one community row: a truncated name, a validity line or "未开通" (not opened), and a
     * device entry only for opened services.
     */
    static class FaceAdapter extends MyBaseQuickAdapter<FacePassPageResponse.CommunityGrantResponse> {

        private OnFaceListener onFaceListener;

        public FaceAdapter(Context context, List<FacePassPageResponse.CommunityGrantResponse> data, RecyclerView recyclerview) {
            super(context, R.layout.item_face, data, recyclerview);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FacePassPageResponse.CommunityGrantResponse item) {
            // Names over 10 characters are cut, so a 12-character name shows its first 10 plus
            // "…". For a null or empty name, the name text is cleared.
            if (!TextUtils.isEmpty(item.getName())) {
                if (item.getName().length() > 10) {
                    helper.setText(R.id.textComName, item.getName().substring(0, 10) + "…");
                } else {
                    helper.setText(R.id.textComName, item.getName());
                }
            } else {
                helper.setText(R.id.textComName, "");
            }

            // isOpen 1 shows "有效期：" (validity) followed by the deadline and reveals the device
            // entry. The visibility is set on every bind, so recycled rows never keep a stale
            // state.
            if (item.getIsOpen() == 1) { //已开通
                helper.setText(R.id.textDeadline, "有效期：" + item.getDeadline())
                        .setVisible(R.id.layoutDevice, true)
                        .setOnClickListener(R.id.layoutDevice, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设备列表
                                if (onFaceListener != null) {
                                    onFaceListener.device(item.getId(), item.getName());
                                }
                            }
                        });
            } else {
                // The "未开通" (not opened) branch hides the device entry.
                helper.setText(R.id.textDeadline, "未开通")
                        .setVisible(R.id.layoutDevice, false);
            }
            // The row opens the purchase (or renewal) of the community's face service.
            helper.setOnClickListener(R.id.layoutItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFaceListener != null) {
                        onFaceListener.buy(item.getId(), item.getName());
                    }
                }
            });

        }

        /**
         * FaceActivity sets this right after building the adapter, before it is attached to the
         * RecyclerView.
         */
        public void setOnFaceListener(OnFaceListener onFaceListener) {
            this.onFaceListener = onFaceListener;
        }

        /**
         * device opens the community's device list, and buy opens its purchase; both receive the
         * row's community id and name.
         */
        interface OnFaceListener {
            void device(long communityId, String name);

            void buy(long communityId, String name);
        }

    }

}
