/*
 * Runs the authority network requests through Retrofit and turns each reply into calls on an
 * OnHttptListener. Each public request method stores its listener in a field of its own and
 * enqueues a call whose callback is a matching field. When the reply arrives, that callback reads
 * the field, so the result goes to whichever listener is in the field at reply time, not
 * necessarily the one passed with the request. Successful replies reach the listener as a
 * ListResponse, a BaseResponse or the response object itself, each tagged with the endpoint path.
 * ondestroy clears every listener field; after that, callbacks still run but deliver nothing.
 */
package com.zenrevo.daas.guard.mine.authority;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.callback.AbstractNotValueCallback;
import com.zenrevo.daas.network.callback.AbstractResultCallback;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.AccessUpdateParam;
import com.zenrevo.daas.network.request.ApplyKeyOperateParam;
import com.zenrevo.daas.network.request.InviteResidentParam;
import com.zenrevo.daas.network.request.InvitedOperateParam;
import com.zenrevo.daas.network.response.ApplykeyLogResponse;
import com.zenrevo.daas.network.response.GrantIdentityResponse;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.InvitedResidentResponse;
import com.zenrevo.daas.network.response.ListResponse;
import com.zenrevo.daas.network.response.MyInvitedLogResponse;
import com.zenrevo.daas.network.response.RoomResidentResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class AuthorityModel implements AuthorityContract.M{

    /**
     * One listener slot per request type, written by its request method and read by the matching
     * callback when the reply comes. A second call of the same method before the first reply
     * overwrites the slot. For example, if getRoomResidents is called for listener A and then for
     * B, both replies, A's included, go to B, and A hears nothing.
     */
    private OnHttptListener roomResidentListener;
    private OnHttptListener updateListener;
    private OnHttptListener removeListener;
    private OnHttptListener applykeyLogListener;
    private OnHttptListener applykeyOperateListener;
    private OnHttptListener holderRoomsListener;
    private OnHttptListener accessInviteListener;
    private OnHttptListener inviteLogListener;
    private OnHttptListener deleteLogListener;
    private OnHttptListener acInvitedListener;
    private OnHttptListener invitedOperateListener;
    private OnHttptListener identitiesListener;
    private OnHttptListener grantListener;
    private OnHttptListener identityListener;

    /**
     * The resident list arrives as an ArrayList and is wrapped in a ListResponse that carries the
     * endpoint path. Listeners receive every success through one onSucc, so this tag is what marks
     * which request the object answers.
     */
    private AbstractResultCallback<ArrayList<RoomResidentResponse>> roomResidentCallback = new AbstractResultCallback<ArrayList<RoomResidentResponse>>() {
        @Override
        public void onSucc(ArrayList<RoomResidentResponse> roomResidentResponses) {
            if(roomResidentListener != null){
                ListResponse<RoomResidentResponse> listResponse = new ListResponse<>();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/room-resident");
                listResponse.setList(roomResidentResponses);
                roomResidentListener.onSucc(listResponse);
            }
        }

        // Failure messages are passed on as given. The null check drops them once ondestroy has
        // cleared the slot.
        @Override
        public void onFail(String msg) {
            if(roomResidentListener != null){
                roomResidentListener.onFail(msg);
            }
        }

        // The base callback's disLoading reaches the listener as dismissDialog, under the same
        // null check, so a cleared slot skips this step too.
        @Override
        public void disLoading() {
            if(roomResidentListener != null){
                roomResidentListener.dismissDialog();
            }
        }
    };

    /**
     * The update call carries no payload, so success is signalled by a new BaseResponse built only
     * from the endpoint path. Failure and disLoading are relayed exactly as in
     * roomResidentCallback.
     */
    private AbstractNotValueCallback updateCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(updateListener != null){
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/update");
                updateListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (updateListener != null) {
                updateListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (updateListener != null) {
                updateListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback removeCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(removeListener != null){
                // The tag is the path template with its placeholder left as written, not the id
                // that was removed. A listener that needs to know which key went away must
                // remember the id it passed to accessRemoveKey.
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/remove-key/{id}");
                removeListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (removeListener != null) {
                removeListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (removeListener != null) {
                removeListener.dismissDialog();
            }
        }
    };

    /**
     * Same no-payload pattern as updateCallback, tagged with the invite endpoint path.
     */
    private AbstractNotValueCallback accessInviteCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(accessInviteListener != null){
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/invite");
                accessInviteListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (accessInviteListener != null) {
                accessInviteListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (accessInviteListener != null) {
                accessInviteListener.dismissDialog();
            }
        }
    };

    /**
     * Wraps the holder-room list in a tagged ListResponse, the same way roomResidentCallback does.
     */
    private AbstractResultCallback<ArrayList<HolderRoomResponse>> holderRoomsCallback = new AbstractResultCallback<ArrayList<HolderRoomResponse>>() {
        @Override
        public void onSucc(ArrayList<HolderRoomResponse> holderRoomResponses) {
            if(holderRoomsListener != null){
                ListResponse<HolderRoomResponse> listResponse = new ListResponse<>();
                listResponse.setList(holderRoomResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/is-holder-rooms");
                holderRoomsListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (holderRoomsListener != null) {
                holderRoomsListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (holderRoomsListener != null) {
                holderRoomsListener.dismissDialog();
            }
        }
    };

    /**
     * Wraps the list of sent invitations in the same tagged ListResponse form.
     */
    private AbstractResultCallback<ArrayList<MyInvitedLogResponse>> inviteLogCallback = new AbstractResultCallback<ArrayList<MyInvitedLogResponse>>() {
        @Override
        public void onSucc(ArrayList<MyInvitedLogResponse> myInvitedLogResponses) {
            if(inviteLogListener != null){
                ListResponse<MyInvitedLogResponse> listResponse = new ListResponse<>();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/invite-log");
                listResponse.setList(myInvitedLogResponses);
                inviteLogListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (inviteLogListener != null) {
                inviteLogListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (inviteLogListener != null) {
                inviteLogListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback deleteLogCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(deleteLogListener != null){
                // This tag is the invite endpoint path plus a placeholder segment, so it differs
                // from accessInviteCallback's tag only at the end. A listener that tells invite
                // and delete replies apart must compare the whole string, not a prefix.
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/invite/{id}");
                deleteLogListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (deleteLogListener != null) {
                deleteLogListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (deleteLogListener != null) {
                deleteLogListener.dismissDialog();
            }
        }
    };

    /**
     * Each reply is one page of key applications and is wrapped on its own. Joining pages from
     * successive calls is up to the listener.
     */
    private AbstractResultCallback<ArrayList<ApplykeyLogResponse>> applykeyLogCallback = new AbstractResultCallback<ArrayList<ApplykeyLogResponse>>() {
        @Override
        public void onSucc(ArrayList<ApplykeyLogResponse> applykeyLogResponses) {
            if(applykeyLogListener != null){
                ListResponse<ApplykeyLogResponse> listResponse = new ListResponse<>();
                listResponse.setList(applykeyLogResponses);
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/apply-key-log");
                applykeyLogListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (applykeyLogListener != null) {
                applykeyLogListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (applykeyLogListener != null) {
                applykeyLogListener.dismissDialog();
            }
        }
    };

    /**
     * No-payload success for handling a key application, tagged with its endpoint path.
     */
    private AbstractNotValueCallback applykeyOperateCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(applykeyOperateListener != null){
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/apply-key-operate");
                applykeyOperateListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (applykeyOperateListener != null) {
                applykeyOperateListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (applykeyOperateListener != null) {
                applykeyOperateListener.dismissDialog();
            }
        }
    };

    /**
     * Paged like applykeyLogCallback: each reply page of invitations received is wrapped and
     * tagged separately.
     */
    private AbstractResultCallback<ArrayList<InvitedResidentResponse>> acInvitedCallback = new AbstractResultCallback<ArrayList<InvitedResidentResponse>>() {
        @Override
        public void onSucc(ArrayList<InvitedResidentResponse> invitedResidentResponses) {
            if(acInvitedListener != null){
                ListResponse<InvitedResidentResponse> listResponse = new ListResponse<>();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/ac/invited");
                listResponse.setList(invitedResidentResponses);
                acInvitedListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (acInvitedListener != null) {
                acInvitedListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (acInvitedListener != null) {
                acInvitedListener.dismissDialog();
            }
        }
    };

    /**
     * No-payload success for handling a received invitation.
     */
    private AbstractNotValueCallback invitedOperateCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(invitedOperateListener != null){
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/ac/invited-operate");
                invitedOperateListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (invitedOperateListener != null) {
                invitedOperateListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (invitedOperateListener != null) {
                invitedOperateListener.dismissDialog();
            }
        }
    };

    /**
     * This list is tagged under the user section of the API, not the access-control section used
     * by the earlier callbacks.
     */
    private AbstractResultCallback<ArrayList<GrantIdentityResponse>> identitiesCallback = new AbstractResultCallback<ArrayList<GrantIdentityResponse>>() {
        @Override
        public void onSucc(ArrayList<GrantIdentityResponse> grantIdentityResponses) {
            if(identitiesListener != null){
                ListResponse<GrantIdentityResponse> listResponse = new ListResponse<>();
                listResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/user/grant-identities");
                listResponse.setList(grantIdentityResponses);
                identitiesListener.onSucc(listResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (identitiesListener != null) {
                identitiesListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (identitiesListener != null) {
                identitiesListener.dismissDialog();
            }
        }
    };

    private AbstractNotValueCallback grantCallback = new AbstractNotValueCallback() {
        @Override
        public void onSucc() {
            if(grantListener != null){
                // As in removeCallback, the placeholder stays literal, so the reply does not tell
                // the listener which community was granted.
                BaseResponse response = new BaseResponse("https://api.portal.example/api-app-portal/v1/user/grant-identity/{communityId}");
                grantListener.onSucc(response);
            }
        }

        @Override
        public void onFail(String msg) {
            if (grantListener != null) {
                grantListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (grantListener != null) {
                grantListener.dismissDialog();
            }
        }
    };

    /**
     * The identity reply is one object, not a list. The tag is therefore set on the response
     * instance itself rather than on a wrapper, and the listener gets the same object the callback
     * received.
     */
    private AbstractResultCallback<UserIdentityResponse> identityCallback = new AbstractResultCallback<UserIdentityResponse>() {
        @Override
        public void onSucc(UserIdentityResponse userIdentityResponse) {
            if(identityListener != null){
                userIdentityResponse.setRequestUrl("https://api.portal.example/api-app-portal/v1/user/identity");
                identityListener.onSucc(userIdentityResponse);
            }
        }

        @Override
        public void onFail(String msg) {
            if (identityListener != null) {
                identityListener.onFail(msg);
            }
        }

        @Override
        public void disLoading() {
            if (identityListener != null) {
                identityListener.dismissDialog();
            }
        }
    };

    /**
     * Stores the listener before enqueueing, so the slot is filled before any reply can be
     * delivered. Every request method below follows this order, builds a new NetHelper for its
     * service, and returns at once; results come later through the callback field.
     */
    @Override
    public void getRoomResidents(long roomId, OnHttptListener onHttptListener) {
        roomResidentListener = onHttptListener;
        Call<Result<ArrayList<RoomResidentResponse>>> call = new NetHelper().getService(ApiService.class).getRoomResidents(roomId);
        call.enqueue(roomResidentCallback);
    }

    @Override
    public void accessUpdate(AccessUpdateParam param, OnHttptListener onHttptListener) {
        updateListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).accessUpdate(param);
        call.enqueue(updateCallback);
    }

    @Override
    public void accessRemoveKey(long id, OnHttptListener onHttptListener) {
        removeListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).accessRemoveKey(id);
        call.enqueue(removeCallback);
    }

    /**
     * limit and offset are handed to the service unchanged; this class does no paging of its own.
     */
    @Override
    public void getApplykeyLog(Integer limit, Integer offset, OnHttptListener onHttptListener) {
        applykeyLogListener = onHttptListener;
        Call<Result<ArrayList<ApplykeyLogResponse>>> call = new NetHelper().getService(ApiService.class).getApplykeyLog(limit, offset);
        call.enqueue(applykeyLogCallback);
    }

    @Override
    public void applykeyOperate(ApplyKeyOperateParam param, OnHttptListener onHttptListener) {
        applykeyOperateListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).applykeyOperate(param);
        call.enqueue(applykeyOperateCallback);
    }

    @Override
    public void getHolderRooms(OnHttptListener onHttptListener) {
        holderRoomsListener = onHttptListener;
        Call<Result<ArrayList<HolderRoomResponse>>> call = new NetHelper().getService(ApiService.class).getHolderRooms();
        call.enqueue(holderRoomsCallback);
    }

    /**
     * The invite parameters go straight to the service; success comes back through
     * accessInviteCallback without a payload.
     */
    @Override
    public void accessInvite(InviteResidentParam param, OnHttptListener onHttptListener) {
        accessInviteListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).accessInvite(param);
        call.enqueue(accessInviteCallback);
    }

    @Override
    public void getAccessInviteLog(OnHttptListener onHttptListener) {
        inviteLogListener = onHttptListener;
        Call<Result<ArrayList<MyInvitedLogResponse>>> call = new NetHelper().getService(ApiService.class).getAccessInviteLog();
        call.enqueue(inviteLogCallback);
    }

    /**
     * The id goes into the request itself, but the success tag keeps only the template (see
     * deleteLogCallback).
     */
    @Override
    public void deleteInviteLog(long id, OnHttptListener onHttptListener) {
        deleteLogListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).deleteInviteLog(id);
        call.enqueue(deleteLogCallback);
    }

    /**
     * Same pass-through of limit and offset as getApplykeyLog.
     */
    @Override
    public void getAccessInvited(Integer limit, Integer offset, OnHttptListener onHttptListener) {
        acInvitedListener = onHttptListener;
        Call<Result<ArrayList<InvitedResidentResponse>>> call = new NetHelper().getService(ApiService.class).getAccessInvited(limit, offset);
        call.enqueue(acInvitedCallback);
    }

    @Override
    public void invitedOperate(InvitedOperateParam param, OnHttptListener onHttptListener) {
        invitedOperateListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).invitedOperate(param);
        call.enqueue(invitedOperateCallback);
    }

    @Override
    public void getGrantIdentities(OnHttptListener onHttptListener) {
        identitiesListener = onHttptListener;
        Call<Result<ArrayList<GrantIdentityResponse>>> call = new NetHelper().getService(ApiService.class).getGrantIdentities();
        call.enqueue(identitiesCallback);
    }

    /**
     * The communityId shapes the request only; the reply is reported through grantCallback with
     * the template tag.
     */
    @Override
    public void grantIdentity(long communityId, OnHttptListener onHttptListener) {
        grantListener = onHttptListener;
        Call<ResultInfo> call = new NetHelper().getService(ApiService.class).grantIdentity(communityId);
        call.enqueue(grantCallback);
    }

    @Override
    public void getUserIdentity(OnHttptListener onHttptListener) {
        identityListener = onHttptListener;
        Call<Result<UserIdentityResponse>> call = new NetHelper().getService(ApiService.class).getUserIdentity();
        call.enqueue(identityCallback);
    }

    /**
     * Clears all fourteen slots, so callbacks of calls still in flight find null and return
     * without reaching a listener. The Call objects are local to each request method and are not
     * kept, so nothing is cancelled here. A request made afterwards fills its slot again and is
     * delivered normally.
     */
    @Override
    public void ondestroy() {
        roomResidentListener = null;
        updateListener = null;
        removeListener = null;
        applykeyLogListener = null;
        applykeyOperateListener = null;
        holderRoomsListener = null;
        accessInviteListener = null;
        inviteLogListener = null;
        deleteLogListener = null;
        acInvitedListener = null;
        invitedOperateListener = null;
        identitiesListener = null;
        grantListener = null;
        identityListener = null;
    }
}
