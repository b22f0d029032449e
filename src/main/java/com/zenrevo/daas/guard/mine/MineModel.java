/*
 * Sends each of the mine screen's requests through Retrofit and routes the result back to the
 * listener given for that request. Every request method saves its listener in a field of its own,
 * then enqueues a call whose callback is a field created with the instance. That callback reads
 * the listener field only when the answer arrives, so only the most recent listener of each kind
 * is notified. Successful payloads get a request address attached, and list payloads are wrapped
 * in a ListResponse, so one receiver can tell the results apart. Logout has its own callback,
 * which reads the server code itself.
 */
package com.zenrevo.daas.guard.mine;

import android.text.TextUtils;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.response.FacePassPageResponse;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineModel implements MineContract.M {


    /**
     * Listener of the latest logout call, read by logoutCallback when the response arrives. Each
     * of the six listener fields is overwritten on every call of its request method, so two
     * overlapping calls of one kind both report to the second listener.
     */
    private OnHttptListener logoutListener;

    private OnHttptListener userInfoListener;

    private OnHttptListener tipsListener;

    private OnHttptListener applyKeyLogListener;

    private OnHttptListener facepageListener;

    private OnHttptListener roomListener;

    @Override
    public void logout(OnHttptListener onHttptListener) {
        logoutListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        Call<ResultInfo> call = apiService.logout();
        // The callback field is already set here even though it is declared further down, because
        // field initializers run when the instance is built, before any method can be called.
        call.enqueue(logoutCallback);
    }

    @Override
    public void getUserInfo(SyncInfoParam param, OnHttptListener onHttptListener) {
        userInfoListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        Call<Result<UserInfoResponse>> call = apiService.getUserInfo(param);
        call.enqueue(userInfoCallback);
    }

    @Override
    public void getNoticeTips(OnHttptListener onHttptListener) {
        tipsListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        Call<Result<NoticeTipsResponse>> call = apiService.getNoticeTips();
        call.enqueue(tipsCallback);
    }

    @Override
    public void getMyApplykeyLog(Integer limit, Integer offset, OnHttptListener onHttptListener) {
        applyKeyLogListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        // limit and offset pass unchanged to the service, so the page size and position are
        // whatever the caller asks for.
        Call<Result<ArrayList<MyApplykeyLogResponse>>> call = apiService.getMyApplykeyLog(limit, offset);
        call.enqueue(applyKeyLogCallback);
    }

    @Override
    public void getFpPage(OnHttptListener onHttptListener) {
        facepageListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        Call<Result<FacePassPageResponse>> call = apiService.getFpPage();
        call.enqueue(facepageCallback);
    }

    @Override
    public void getHolderRooms(OnHttptListener onHttptListener) {
        roomListener = onHttptListener;
        NetHelper netHelper = new NetHelper();
        ApiService apiService = netHelper.getService(ApiService.class);
        Call<Result<ArrayList<HolderRoomResponse>>> call = apiService.getHolderRooms();
        call.enqueue(roomCallback);
    }

    /**
     * Does nothing. Enqueued calls are not cancelled and the stored listeners remain, so callbacks
     * can still arrive after this is called.
     */
    @Override
    public void ondestroy() {

    }

    /**
     * Logout reads ResultInfo directly rather than through AbstractResultCallback, so the server
     * code decides the outcome. Codes 10000 and 500 both count as a successful logout and 401 asks
     * for a token refresh. Any other code becomes a failure unless its message mentions an empty
     * token.
     */
    private Callback<ResultInfo> logoutCallback = new Callback<ResultInfo>() {
        @Override
        public void onResponse(Call<ResultInfo> call, Response<ResultInfo> response) {
            // The dialog is dismissed first, for every HTTP response, before the body is examined.
            // A successful response with a null body ends here with no further callback.
            if (null != logoutListener) {
                logoutListener.dismissDialog();
            }
            if (response.isSuccessful()) {
                ResultInfo resultInfo = response.body();
                if (resultInfo != null) {
                    int code = resultInfo.getCode();
                    switch (code) {
                        case 10000:

                            if (null != logoutListener) {
                                // The success carries the logout address as its request tag, the
                                // same value in all three success branches.
                                logoutListener.onSucc(new BaseResponse("https://api.service.example/api-auth/v1/oauth/logout"));
                            }

                            break;
                        case 401:
                            //token无效，重新获取
                            RxBus.get().post("MainActivity", "refreshToken");
                            break;
                        case 500:

                            if (null != logoutListener) {
                                logoutListener.onSucc(new BaseResponse("https://api.service.example/api-auth/v1/oauth/logout"));
                            }

                            break;
                        default:
                            if (null != logoutListener) {
                                String errorContent;
                                // An empty or missing server message falls back to a fixed
                                // connection-error text.
                                if (TextUtils.isEmpty(resultInfo.getMessage())) {
                                    errorContent = "连接异常";
                                } else {
                                    errorContent = resultInfo.getMessage();
                                }

                                // A message containing the empty-token text is reported as a
                                // successful logout instead of a failure.
                                if (errorContent.contains("token为空")) {
                                    if (null != logoutListener) {
                                        logoutListener.onSucc(new BaseResponse("https://api.service.example/api-auth/v1/oauth/logout"));
                                    }
                                } else {
                                    logoutListener.onFail(errorContent);
                                }
                            }
                            break;
                    }

                }
            } else {
                // An HTTP-level 401 takes the same refresh route as a body code of 401, again
                // without notifying the listener.
                if (response.code() == 401) {
                    //token无效，重新获取
                    RxBus.get().post("MainActivity", "refreshToken");
                } else {
                    String errorContent = "相应失败，详情："+response.raw();
                    // Routing to onFailure dismisses the dialog a second time and reports only the
                    // fixed connection-error text. The raw response built into the exception is
                    // not passed on.
                    onFailure(call,new RuntimeException(errorContent));
                }
            }
        }

        @Override
        public void onFailure(Call<ResultInfo> call, Throwable t) {
            if (null != logoutListener) {
                logoutListener.dismissDialog();
            }
            if (null != logoutListener) {
                logoutListener.onFail("连接异常");
            }
        }
    };

    /**
     * For the generic callbacks, AbstractResultCallback decides when onSucc, onFail and disLoading
     * run. Each override only forwards to the current listener, and only when one is set.
     */
    private AbstractResultCallback<UserInfoResponse> userInfoCallback = new AbstractResultCallback<UserInfoResponse>() {
        @Override
        public void onSucc(UserInfoResponse response) {
            if (null != userInfoListener) {
                // The address tag is set on the payload itself before it is handed on. Here the
                // tag is a bare path, while the list and face callbacks use full addresses, so a
                // receiver matching on the tag must use the exact string set here.
                response.setRequestUrl("/api-app-portal/v1/user/sync-info");
                userInfoListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != userInfoListener) {
                userInfoListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != userInfoListener) {
                userInfoListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<NoticeTipsResponse> tipsCallback = new AbstractResultCallback<NoticeTipsResponse>() {
        @Override
        public void onSucc(NoticeTipsResponse response) {
            if (null != tipsListener) {
                // Tags the tips payload with its request path so the shared receiver can tell it
                // apart from the other results.
                response.setRequestUrl("/api-app-portal/v1/notice/tips");
                tipsListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != tipsListener) {
                tipsListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != tipsListener) {
                tipsListener.dismissDialog();
            }
        }
    };


    private AbstractResultCallback<ArrayList<MyApplykeyLogResponse>> applyKeyLogCallback = new AbstractResultCallback<ArrayList<MyApplykeyLogResponse>>() {
        @Override
        public void onSucc(ArrayList<MyApplykeyLogResponse> response) {
            if (null != applyKeyLogListener) {
                // The listener only accepts a BaseResponse, so the raw list is wrapped in a
                // ListResponse that carries both the list and the request address.
                ListResponse listResponse = new ListResponse();
                listResponse.setList(response);
                listResponse.setRequestUrl("https://api.service.example/api-app-portal/v1/ac/my-apply-key-log");
                applyKeyLogListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != applyKeyLogListener) {
                applyKeyLogListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != applyKeyLogListener) {
                applyKeyLogListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<FacePassPageResponse> facepageCallback = new AbstractResultCallback<FacePassPageResponse>() {
        @Override
        public void onSucc(FacePassPageResponse response) {
            if (null != facepageListener) {
                response.setRequestUrl("https://api.service.example/api-app-portal/v1/prod/face");
                facepageListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != facepageListener) {
                facepageListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != facepageListener) {
                facepageListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<ArrayList<HolderRoomResponse>> roomCallback = new AbstractResultCallback<ArrayList<HolderRoomResponse>>() {
        @Override
        public void onSucc(ArrayList<HolderRoomResponse> response) {
            if (null != roomListener) {
                ListResponse listResponse = new ListResponse();
                listResponse.setList(response);
                // Wrapped the same way as the key-log list, but tagged with the holder-rooms
                // address, which is what separates the two list results for the receiver.
                listResponse.setRequestUrl("https://api.service.example/api-app-portal/v1/ac/is-holder-rooms");
                roomListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != roomListener) {
                roomListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != roomListener) {
                roomListener.dismissDialog();
            }
        }
    };
}
