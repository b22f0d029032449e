/*
 * Carries out the home page's network requests. Each request method stores the caller's listener
 * in its own field, builds a Retrofit call through NetHelper and ApiService, and enqueues it with
 * a matching callback object. That callback wraps the body in a BaseResponse subtype: a
 * ListResponse, the response object itself, or an NtpResponse. It tags that object with the
 * request's URL or path and forwards success, failure and the loading-dismiss signal to the stored
 * listener. Every result reaches the same generic success handler, so the tag is what tells the
 * receiver which request answered. Older requests use full URLs as tags and newer ones use bare
 * paths.
 */
package com.zenrevo.daas.guard.home;

import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.NoticeHomeResponse;
import com.zenrevo.daas.network.response.NtpResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class HomeModel implements HomeContract.M {

    /**
     * There is one listener field per request kind. Calling the same method again before the first
     * response arrives overwrites the field, so both responses go to the newer listener.
     */
    private OnHttptListener bannerListener, myCommunityListener, noticeListener, accessCardListener, openListener, ntpListener;
    private OnHttptListener accessRoomsListener, comNoticeListener, comDevicesListener, tipsListener;

    /**
     * Wraps the community list in a ListResponse with a URL tag. A null body is passed on as a
     * null list.
     */
    private AbstractResultCallback<ArrayList<MyCommunityResponse>> myCommunityCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {
        @Override
        public void onSucc(ArrayList<MyCommunityResponse> result) {

            if (null != myCommunityListener) {
                ListResponse<MyCommunityResponse> listResponse = new ListResponse<>();
                listResponse.setList(result);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/access-rooms");
                myCommunityListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != myCommunityListener) {
                myCommunityListener.onFail(errorMsg);
            }
        }

        // The callback's disLoading is mapped onto the listener's dismissDialog. Every callback
        // below does the same, and each skips the call when no listener is stored.
        @Override
        public void disLoading() {
            if (null != myCommunityListener) {
                myCommunityListener.dismissDialog();
            }
        }
    };

    @Override
    public void getBanners(OnHttptListener onHttptListener) {

        // The listener is stored before enqueueing because the callback reads the field only when
        // the response arrives.
        this.bannerListener = onHttptListener;

        // A new NetHelper is created for every request, and the call runs asynchronously.
        Call<Result<ArrayList<String>>> call = new NetHelper().getService(ApiService.class).getBanners();
        call.enqueue(bannerCallBack);
    }


    @Override
    public void getMyCommunities(OnHttptListener onHttptListener) {

        this.myCommunityListener = onHttptListener;


        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class).getMyCommunities();
        call.enqueue(myCommunityCallback);
    }

    /**
     * Declared below getBanners, but field initializers run during construction, so this callback
     * exists before any request method can be called.
     */
    private AbstractResultCallback<ArrayList<String>> bannerCallBack = new AbstractResultCallback<ArrayList<String>>() {
        @Override
        public void onSucc(ArrayList<String> result) {
            if (null != bannerListener) {
                ListResponse<String> listResponse = new ListResponse<>();
                listResponse.setList(result);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/config/banners");
                bannerListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != bannerListener) {
                bannerListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != bannerListener) {
                bannerListener.dismissDialog();
            }
        }
    };

    private AbstractResultCallback<NoticeHomeResponse> noticeCallback = new AbstractResultCallback<NoticeHomeResponse>() {
        @Override
        public void onSucc(NoticeHomeResponse result) {

            if (null != noticeListener) {
                // A null body is replaced with an empty NoticeHomeResponse, so the listener always
                // receives an object that carries the URL tag.
                if (null == result)
                    result = new NoticeHomeResponse();

                result.setRequestUrl("https://api.portal.example/api-app-portal/v1/notice/home");
                noticeListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != noticeListener) {
                noticeListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != noticeListener) {
                noticeListener.dismissDialog();
            }
        }
    };

    /**
     * Access cards come back as a plain list, wrapped like the other list results. A null body
     * becomes a ListResponse with a null list.
     */
    private AbstractResultCallback<ArrayList<MyAccessCardResponse>> accessCardCallback = new AbstractResultCallback<ArrayList<MyAccessCardResponse>>() {
        @Override
        public void onSucc(ArrayList<MyAccessCardResponse> result) {

            if (null != accessCardListener) {
                ListResponse<MyAccessCardResponse> listResponse = new ListResponse<>();
                listResponse.setList(result);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/my-ac-card");
                accessCardListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != accessCardListener) {
                accessCardListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != accessCardListener) {
                accessCardListener.dismissDialog();
            }
        }
    };


    @Override
    public void getHomeNotices(OnHttptListener onHttptListener) {
        this.noticeListener = onHttptListener;


        Call<Result<NoticeHomeResponse>> call = new NetHelper().getService(ApiService.class).getHomeNotices();
        call.enqueue(noticeCallback);
    }


    private AbstractResultCallback<OpenDoorResponse> openCallback = new AbstractResultCallback<OpenDoorResponse>() {
        @Override
        public void onSucc(OpenDoorResponse result) {
            if (null != openListener) {
                // A null body becomes an empty OpenDoorResponse, as in the notice callback.
                if (null == result)
                    result = new OpenDoorResponse();

                result.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/open-door");
                openListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String errorMsg) {

            if (null != openListener) {
                openListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != openListener) {
                openListener.dismissDialog();
            }
        }
    };
    /**
     * The body is a bare string, so it is wrapped in a new NtpResponse as its server address.
     * Unlike the notice callback, a null body is not replaced and is passed on as a null address.
     */
    private AbstractResultCallback<String> ntpCallback = new AbstractResultCallback<String>() {
        @Override
        public void onSucc(String result) {

            if (null != ntpListener) {
                NtpResponse response = new NtpResponse();
                response.setRequestUrl("https://api.portal.example/api-app-portal/v1/config/ntp-server-address");
                response.setServerAddress(result);
                ntpListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String errorMsg) {

            if (null != ntpListener) {
                ntpListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {

            if (null != ntpListener) {
                ntpListener.dismissDialog();
            }
        }
    };

    @Override
    public void getMyAccessCard(long departmentId, OnHttptListener onHttptListener) {
        // The id is passed straight to the service call, with no check on its value.
        this.accessCardListener = onHttptListener;

        Call<Result<ArrayList<MyAccessCardResponse>>> call = new NetHelper().getService(ApiService.class).getMyAccessCard(departmentId);
        call.enqueue(accessCardCallback);
    }

    @Override
    public void openDoor(OpenDoorParam param, OnHttptListener onHttptListener) {
        this.openListener = onHttptListener;


        Call<Result<OpenDoorResponse>> call = new NetHelper().getService(ApiService.class).openDoor(param);
        call.enqueue(openCallback);
    }

    @Override
    public void getNtpAddress(OnHttptListener onHttptListener) {
        this.ntpListener = onHttptListener;

        Call<Result<String>> call = new NetHelper().getService(ApiService.class).getNtpAddress();
        call.enqueue(ntpCallback);
    }

    /**
     * The newer home page compares these results with the bare request path.
     */
    private AbstractResultCallback<ArrayList<MyCommunityResponse>> accessRoomsCallback = new AbstractResultCallback<ArrayList<MyCommunityResponse>>() {
        @Override
        public void onSucc(ArrayList<MyCommunityResponse> result) {
            if (null != accessRoomsListener) {
                ListResponse<MyCommunityResponse> listResponse = new ListResponse<>();
                listResponse.setList(result);
                listResponse.setRequestUrl("/api-app-portal/v1/ac/access-rooms");
                accessRoomsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != accessRoomsListener) {
                accessRoomsListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != accessRoomsListener) {
                accessRoomsListener.dismissDialog();
            }
        }
    };

    /**
     * This uses its own listener field, separate from noticeCallback's. The community-specific
     * notice request therefore does not take over the listener of the general getHomeNotices
     * request. A null body becomes an empty response carrying a bare-path tag.
     */
    private AbstractResultCallback<NoticeHomeResponse> comNoticeCallback = new AbstractResultCallback<NoticeHomeResponse>() {
        @Override
        public void onSucc(NoticeHomeResponse result) {
            if (null != comNoticeListener) {
                if (null == result)
                    result = new NoticeHomeResponse();

                result.setRequestUrl("/api-app-portal/v1/notice/home");
                comNoticeListener.onSucc(result);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != comNoticeListener) {
                comNoticeListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != comNoticeListener) {
                comNoticeListener.dismissDialog();
            }
        }
    };

    /**
     * Holds the user's cards and the doors they can open on others' behalf in one community,
     * wrapped as a list with a bare-path tag.
     */
    private AbstractResultCallback<ArrayList<MyAccessCardResponse>> comDevicesCallback = new AbstractResultCallback<ArrayList<MyAccessCardResponse>>() {
        @Override
        public void onSucc(ArrayList<MyAccessCardResponse> result) {
            if (null != comDevicesListener) {
                ListResponse<MyAccessCardResponse> listResponse = new ListResponse<>();
                listResponse.setList(result);
                listResponse.setRequestUrl("/api-app-portal/v1/ac/user-community-devices");
                comDevicesListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String errorMsg) {
            if (null != comDevicesListener) {
                comDevicesListener.onFail(errorMsg);
            }
        }

        @Override
        public void disLoading() {
            if (null != comDevicesListener) {
                comDevicesListener.dismissDialog();
            }
        }
    };

    /**
     * A null body becomes an empty NoticeTipsResponse, so the receiver always gets the tag.
     */
    private AbstractResultCallback<NoticeTipsResponse> tipsCallback = new AbstractResultCallback<NoticeTipsResponse>() {
        @Override
        public void onSucc(NoticeTipsResponse result) {
            if (null != tipsListener) {
                if (null == result)
                    result = new NoticeTipsResponse();

                result.setRequestUrl("/api-app-portal/v1/notice/tips");
                tipsListener.onSucc(result);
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

    @Override
    public void getAccessRooms(String residentType, OnHttptListener onHttptListener) {
        this.accessRoomsListener = onHttptListener;

        Call<Result<ArrayList<MyCommunityResponse>>> call = new NetHelper().getService(ApiService.class).getAccessRooms(residentType);
        call.enqueue(accessRoomsCallback);
    }

    @Override
    public void getHomeNotices(long communityId, OnHttptListener onHttptListener) {
        this.comNoticeListener = onHttptListener;

        // This overload stores its listener in comNoticeListener and enqueues comNoticeCallback.
        // It can run alongside the no-argument getHomeNotices without either replacing the other's
        // listener.
        Call<Result<NoticeHomeResponse>> call = new NetHelper().getService(ApiService.class).getHomeNotices(communityId);
        call.enqueue(comNoticeCallback);
    }

    @Override
    public void getUserCommunityDevices(long communityId, String type, OnHttptListener onHttptListener) {
        this.comDevicesListener = onHttptListener;

        Call<Result<ArrayList<MyAccessCardResponse>>> call = new NetHelper().getService(ApiService.class).getUserCommunityDevices(communityId, type);
        call.enqueue(comDevicesCallback);
    }

    @Override
    public void getNoticeTips(OnHttptListener onHttptListener) {
        this.tipsListener = onHttptListener;

        Call<Result<NoticeTipsResponse>> call = new NetHelper().getService(ApiService.class).getNoticeTips();
        call.enqueue(tipsCallback);
    }

    @Override
    public void ondestroy() {

    }
}
