/*
 * Declares the app's remote HTTP calls as a Retrofit service: each method's annotation names the
 * verb and a full URL, and its parameters fill path segments, query strings, headers or the
 * request body. Most URLs join BuildConfig.BASE_URL, one module prefix and an endpoint path. The
 * prefixes are LOGIN_BASE_API for sign-in, SMS and password reset, APP_BASE_API for app features,
 * and CONSTRUCTOR_API and KNX_API declared in this interface. The two help lookups use fixed hosts
 * instead. NetHelper.getService turns the interface into a working proxy through Retrofit.create.
 * Gson decodes each reply into Result<T> where a payload type is given, or into ResultInfo or a
 * plain entity otherwise.
 */
package com.zenrevo.daas.network;

import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.HelpHAData;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.NoticeTipsResponse;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.AccessUpdateParam;
import com.zenrevo.daas.network.request.ApplyKeyOperateParam;
import com.zenrevo.daas.network.request.ApplyKeyParam;
import com.zenrevo.daas.network.request.ApplyPasswordParam;
import com.zenrevo.daas.network.request.ChangePhoneParam;
import com.zenrevo.daas.network.request.ChangePwdParam;
import com.zenrevo.daas.network.request.ComplaintLaunchParam;
import com.zenrevo.daas.network.request.InviteResidentParam;
import com.zenrevo.daas.network.request.InvitedOperateParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.request.RenewCertParam;
import com.zenrevo.daas.network.request.RepairLaunchParam;
import com.zenrevo.daas.network.request.SendSmsParam;
import com.zenrevo.daas.network.request.SubmitFaceOrderParam;
import com.zenrevo.daas.network.request.SubmitVideoOrderParam;
import com.zenrevo.daas.network.request.SyncInfoParam;
import com.zenrevo.daas.network.request.UserIdentityParam;
import com.zenrevo.daas.network.request.VerifyConstructionVO;
import com.zenrevo.daas.network.response.ApplyPasswordResponse;
import com.zenrevo.daas.network.response.ApplyResultNoticeResponse;
import com.zenrevo.daas.network.response.ApplykeyLogResponse;
import com.zenrevo.daas.network.response.AvailableDeviceResponse;
import com.zenrevo.daas.network.response.KNXOperationMessageResponse;
import com.zenrevo.daas.network.response.KNXSignedStatusResponse;
import com.zenrevo.daas.network.response.CallSwitchResponse;
import com.zenrevo.daas.network.response.CitiesResponse;
import com.zenrevo.daas.network.response.CityResponse;
import com.zenrevo.daas.network.response.ComNoticesResponse;
import com.zenrevo.daas.network.response.CommunityListResponse;
import com.zenrevo.daas.network.response.CommunitySkuResponse;
import com.zenrevo.daas.network.response.ComplaintDetailResponse;
import com.zenrevo.daas.network.response.ComplaintListResponse;
import com.zenrevo.daas.network.response.ConstructHistoryResponse;
import com.zenrevo.daas.network.response.ConsturctionStateResponse;
import com.zenrevo.daas.network.response.CreateOrderResponse;
import com.zenrevo.daas.network.response.FacePassPageResponse;
import com.zenrevo.daas.network.response.GrantIdentityResponse;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.InviteResultNoticeResponse;
import com.zenrevo.daas.network.response.InvitedResidentResponse;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.LoginStatusResponse;
import com.zenrevo.daas.network.response.MyApplykeyLogResponse;
import com.zenrevo.daas.network.response.MyInvitedLogResponse;
import com.zenrevo.daas.network.response.MyOrderResponse;
import com.zenrevo.daas.network.response.NoticeHomeResponse;
import com.zenrevo.daas.network.response.NoticeListResponse;
import com.zenrevo.daas.network.response.OpenDoorLogResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.network.response.Partition;
import com.zenrevo.daas.network.response.PasswordResponse;
import com.zenrevo.daas.network.response.RepairDetailResponse;
import com.zenrevo.daas.network.response.RepairListResponse;
import com.zenrevo.daas.network.response.ResidentAccountResponse;
import com.zenrevo.daas.network.response.RoomResidentResponse;
import com.zenrevo.daas.network.response.ScenePhotoResponse;
import com.zenrevo.daas.network.response.SecureAlarmResponse;
import com.zenrevo.daas.network.response.UserIdentityResponse;
import com.zenrevo.daas.network.response.UserInfoResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /*************************************登录********************************/
    /*
     *@描述 登录
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.LOGIN_BASE_API + "/oauth/token")
    Call<Result<LoginResponse>> login(@Body LoginParam param);

    /*
     *@描述 发送短信
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.LOGIN_BASE_API + "/sms/send")
    Call<Result<String>> smsSend(@Header("device_id") String deviceId, @Header("valid_code") String validCode,
                                           @Body SendSmsParam param);

    /*
     *@描述 注销账号
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/cancel")
    Call<ResultInfo> cancelUser();

    /*
     *@描述 用户修改信息
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/modify")
    Call<ResultInfo> userModify(@Query("nickName") String nickName);

    /**
     * Same endpoint as the overload above, but it also sends a MultipartBody as the raw request
     * body. Because MultipartBody is an OkHttp RequestBody, Retrofit passes it through without
     * Gson, and its multipart content type with boundary becomes the request's Content-Type. The
     * nickname still travels in the query string rather than in a form part. Retrofit
     * percent-encodes that query value, so spaces or non-ASCII characters are escaped.
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/modify")
    Call<ResultInfo> userModify(@Query("nickName") String nickName, @Body MultipartBody body);

    /*
     *@描述 重置密码
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.LOGIN_BASE_API + "/oauth/app-user/reset-password")
    Call<Result<String>> resetPassword(@Body ChangePwdParam param);

    /*
     *@描述 修改手机号
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/modify-mobile-phone")
    Call<ResultInfo> userModifyPhone(@Body ChangePhoneParam param);

    /*
     *@描述 修改密码
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/modify-password")
    Call<ResultInfo> userModifyPassword(@Body ChangePwdParam param);

    /*
     *@描述 同步用户信息
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/sync-info")
    Call<Result<UserInfoResponse>> getUserInfo(@Body SyncInfoParam param);

    /*
     *@描述 登出
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.LOGIN_BASE_API + "/v1/oauth/logout")
    Call<ResultInfo> logout();

    /*
     *@描述 查询登录状态，未登录时返回登录页地址
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/auth/login-state")
    Call<Result<LoginStatusResponse>> loginState();

    /*
     *@描述 用登录页返回的授权码登录
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/auth/login-from-aas")
    Call<Result<LoginResponse>> loginFromAas(@Body LoginParam param);


    /*************************************banner********************************/
    /*
     *@描述 获取轮播图
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/config/banners")
    Call<Result<ArrayList<String>>> getBanners();


    /*************************************校准时间********************************/
    /*
     *@描述 获取ntp地址
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/config/ntp-server-address")
    Call<Result<String>> getNtpAddress();


    /*************************************地区查询********************************/
    /*
     *@描述 查询城市列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/config/cities")
    Call<Result<ArrayList<CitiesResponse>>> getCities();


    /*
     *@描述 GPS获取省、市、区
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/config/city")
    Call<Result<CityResponse>> getCity(@Query("lat") String lat, @Query("lon") String lon);


    /*************************************易访********************************/
    /*
     *@描述 易访小区列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/community/list")
    Call<Result<ArrayList<CommunityListResponse>>> getCommunityList(@Query("cityId") Long cityId, @Query("community") String community, @Query("lat") String lat, @Query("lon") String lon, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 易访小区楼栋列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/community/building")
    Call<Result<ArrayList<Partition>>> getCommunityBuilding(@Query("communityId") long communityId);

    /*
     *@描述 查询单元下的可访问房间
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/community/unit-rooms")
    Call<Result<ArrayList<Partition.Tenement.Unit.Room>>> getUnitRooms(@Query("unitId") long unitId);


    /*************************************授权/邀请********************************/
    /*
     *@描述 获取当前小区的授权身份
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/grant-identities")
    Call<Result<ArrayList<GrantIdentityResponse>>> getGrantIdentities();

    /*
     *@描述 授权申请人成为访客
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/grant-identity/{communityId}")
    Call<ResultInfo> grantIdentity(@Path("communityId") long communityId);

    /*
     *@描述 获取用户身份
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/identity")
    Call<Result<UserIdentityResponse>> getUserIdentity();

    /*
     *@描述 用户授权后，更新当前角色信息
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/identity-renew")
    Call<ResultInfo> updateUserIdentity(@Body UserIdentityParam param);

    /*
     *@描述 访客申请-(住户)-所在小区有关的持有人
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/residents/{communityId}")
    Call<Result<ArrayList<ResidentAccountResponse>>> getAcResidents(@Path("communityId") long communityId);

    /*
     *@描述 住户邀请其他住户、常规住户申请
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/invite")
    Call<ResultInfo> accessInvite(@Body InviteResidentParam param);

    /*
     *@描述 住户邀请记录 （个人的）
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/invite-log")
    Call<Result<ArrayList<MyInvitedLogResponse>>> getAccessInviteLog();

    /*
     *@描述 删除用户邀请他人产生的邀请记录项
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/invite/{id}")
    Call<ResultInfo> deleteInviteLog(@Path("id") long id);

    /*
     *@描述 被邀请记录
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/invited")
    Call<Result<ArrayList<InvitedResidentResponse>>> getAccessInvited(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 删除被邀请记录，逻辑删除
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/invited-operate")
    Call<ResultInfo> invitedOperate(@Body InvitedOperateParam param);

    /*
     *@描述 查询房间关联的住户
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/room-resident")
    Call<Result<ArrayList<RoomResidentResponse>>> getRoomResidents(@Query("roomId") long roomId);


    /*************************************登录后易访********************************/
    /*
     *@描述 MY-易访下的列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/access-rooms")
    Call<Result<ArrayList<MyCommunityResponse>>> getMyCommunities();

    /*
     *@描述 查询单元下的可访问房间
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/access-rooms")
    Call<Result<ArrayList<MyCommunityResponse>>> getAccessRooms(@Query("residentType") String residentType);

    /*
     *@描述 用户拥有的房间持有人信息
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/is-holder-rooms")
    Call<Result<ArrayList<HolderRoomResponse>>> getHolderRooms();

    /*
     *@描述 查询该小区下的所有人（住户和非住户）
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/user-all-community-ac")
    Call<Result<ArrayList<AllAccessResponse>>> getAllAccess(@Query("deviceSipNumber") String sipNumber);

    /*
     *@描述 查询有权限控制的可用设备
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/available-devices/{communityId}")
    Call<Result<ArrayList<AvailableDeviceResponse>>> getAvailableDevices(@Path("communityId") long communityId);

    /*
     *@描述 我的易访卡
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/my-ac-card")
    Call<Result<ArrayList<MyAccessCardResponse>>> getMyAccessCard(@Query("communityId") long communityId);

    /*
     *@描述 小区下我的门禁卡和可代开的门禁
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/user-community-devices")
    Call<Result<ArrayList<MyAccessCardResponse>>> getUserCommunityDevices(@Query("communityId") long communityId, @Query("type") String type);

    /*************************************远程开门********************************/
    /*
     *@描述 开门
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/open-door")
    Call<Result<OpenDoorResponse>> openDoor(@Body OpenDoorParam param);


    /*************************************通知********************************/
    /*
     *@描述 获取小区公告列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/list")
    Call<Result<ArrayList<NoticeListResponse>>> getNoticeList(@Query("communityId") long communityId, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 获取我的小区的公告
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/communities")
    Call<Result<ArrayList<ComNoticesResponse>>> getMyComNotices();

    /*
     *@描述 获取授权申请通知
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/apply-result")
    Call<Result<ArrayList<ApplyResultNoticeResponse>>> getApplyResults(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 获取他人邀请你为住户或非住户的通知
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/invite-result")
    Call<Result<ArrayList<InviteResultNoticeResponse>>> getInviteResults(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 首页通知，授权申请、邀请他人、控制开门日志等外加数据库的一条消息信息合在一起，按日期降序
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/home")
    Call<Result<NoticeHomeResponse>> getHomeNotices();

    /*
     *@描述 小区的首页通知
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/home")
    Call<Result<NoticeHomeResponse>> getHomeNotices(@Query("communityId") long communityId);

    /*
     *@描述 小区更新提醒
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/notice/tips")
    Call<Result<NoticeTipsResponse>> getNoticeTips();

    /*
     *@描述 安防告警列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/alarm/list")
    Call<Result<ArrayList<SecureAlarmResponse>>> getSecureAlarms(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*************************************我的授权/邀请********************************/
    /*
     *@描述 获取当前申请人所拥有的易访记录
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/passwords")
    Call<Result<ArrayList<PasswordResponse>>> getAccessPasswords();

    /*
     *@描述 将卡片密码标记为已删除
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/remove-password/{id}")
    Call<ResultInfo> accessRemovePassword(@Path("id") long id);

    /*
     *@描述 将卡片密钥标记为已删除
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/remove-key/{id}")
    Call<ResultInfo> accessRemoveKey(@Path("id") long id);

    /*
     *@描述 申请密码
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/apply-password")
    Call<Result<ApplyPasswordResponse>> applyPassword(@Body ApplyPasswordParam param);

    /*
     *@描述 申请密钥
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/apply-key")
    Call<ResultInfo> applyKey(@Body ApplyKeyParam param);

    /*
     *@描述 获取密码申请记录（我设备的，包含我申请他人的）
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/apply-key-log")
    Call<Result<ArrayList<ApplykeyLogResponse>>> getApplykeyLog(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 他人申请我的，我处理他人的密码申请
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/apply-key-operate")
    Call<ResultInfo> applykeyOperate(@Body ApplyKeyOperateParam param);

    /*
     *@描述 我的密码申请
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/my-apply-key-log")
    Call<Result<ArrayList<MyApplykeyLogResponse>>> getMyApplykeyLog(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 删除我申请和他人申请我的密码申请记录
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/apply-key/{id}")
    Call<ResultInfo> deleteApplykeyLog(@Path("id") long id);

    /*
     *@描述 编辑卡片信息
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/update")
    Call<ResultInfo> accessUpdate(@Body AccessUpdateParam param);

    /*
     *@描述 更新呼叫转移
     *
     */
    @PUT(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/call-switch")
    Call<ResultInfo> callSwitch(@Query("callSwitch") int callSwitch, @Query("roomId") long roomId);

    /*
     *@描述 查询呼叫转移
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/ac/call-switchs")
    Call<Result<ArrayList<CallSwitchResponse>>> getCallSwitchs();

    /*************************************开门记录查询********************************/
    /*
     *@描述 开门记录查询
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/log/open-door")
    Call<Result<ArrayList<OpenDoorLogResponse>>> getOpenDoorLog(@Query("roomId") long roomId, @Query("term") int term, @Query("openDoorType") String openDoorType, @Query("limit") Integer limit, @Query("offset") Integer offset);


    /*************************************投诉申报报修********************************/
    /*
     *@描述 报修申报
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/repair/launch")
    Call<ResultInfo> repairLaunch(@Body RepairLaunchParam param);

    /*
     *@描述 报修申报图片上传
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/repair/picture")
    Call<Result<String>> repairPicture(@Body MultipartBody body);

    /*
     *@描述 报修申报列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/repair/list")
    Call<Result<ArrayList<RepairListResponse>>> getRepairList(@Query("status") Integer status, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 报修详情查询
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/repair/detail/{id}")
    Call<Result<RepairDetailResponse>> getRepairDetail(@Path("id") long id);


    /*
     *@描述 投诉申报
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/complaint/launch")
    Call<ResultInfo> complaintLaunch(@Body ComplaintLaunchParam param);

    /*
     *@描述 投诉申报图片上传
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/complaint/picture")
    Call<Result<String>> complaintPicture(@Body MultipartBody body);

    /*
     *@描述 投诉申报列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/complaint/list")
    Call<Result<ArrayList<ComplaintListResponse>>> getComplaintList(@Query("status") Integer status, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /*
     *@描述 投诉详情查询
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/complaint/detail/{id}")
    Call<Result<ComplaintDetailResponse>> getComplaintDetail(@Path("id") long id);

    /*************************************问题解决 - 实名人脸识别********************************/
    /*
     *@描述 获取刷脸服务单页信息
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/prod/face")
    Call<Result<FacePassPageResponse>> getFpPage();

    /*
     *@描述 获取刷脸服务+版本列表信息
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/prod/sku")
    Call<Result<ArrayList<CommunitySkuResponse>>> getSkuList(@Query("communityId") long communityId, @Query("type") int type);

    /*************************************问题解决 - 服务订单********************************/
    /*
     *@描述 提交刷脸订单
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/order/face-submit")
    Call<Result<CreateOrderResponse>> submitFbOrder(@Body SubmitFaceOrderParam param);

    /*
     *@描述 提交视频巡检订单
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/order/video-submit")
    Call<Result<CreateOrderResponse>> submitVpOrder(@Body SubmitVideoOrderParam param);

    /*************************************问题解决 - 我的订单********************************/
    /*
     *@描述 获取Order列表
     *
     */
    @GET(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/order/list")
    Call<Result<ArrayList<MyOrderResponse>>> getOrderList(@Query("goods") int goods);

    /*************************************问题解决 - 刷脸服务********************************/
    /*
     *@描述 上传刷脸图片？
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/face-pic")
    Call<Result<String>> uploadUserFacePic(@Query("appUserId") Long appUserId, @Body MultipartBody body);

    /*
     *@描述 继续刷脸服务
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/renew-cert")
    Call<Result<String>> renewCert(@Body RenewCertParam param);

    /*
     *@描述 用户删除刷脸图片？
     *
     */
    @DELETE(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/user/face-pic")
    Call<ResultInfo> delUserFacePic(@Query("appUserId") Long appUserId);


    /*************************************日志上传********************************/
    /*
     *@描述 上传日志
     *
     */
    @POST(BuildConfig.BASE_URL + BuildConfig.APP_BASE_API + "/log/run-log")
    Call<ResultInfo> uploadRunLog(@Body MultipartBody body);


    /*************************************帮助********************************/
    /*
     *@描述 智能家居常见问题
     *
     */
    @GET("https://static.portal.example/help/helpHA.json")
    Call<HelpHAData> gethelpHA();

    /*
     *@描述 场景图标
     *
     */
    @GET("https://static.example/sceneIcon/sceneIcon.json")
    Call<ScenePhotoResponse> getScenePhoto();

    /*************************************施工模式********************************/
    /*
     *@描述 校验施工码，返回施工的房间
     *
     */
    @POST(BuildConfig.BASE_URL + CONSTRUCTOR_API + "/verifyConstructionCode")
    Call<Result<ConsturctionStateResponse>> verifyConstructionCode(@Body VerifyConstructionVO vo);

    /*
     *@描述 为施工的房间建立家庭
     *
     */
    @POST(BuildConfig.BASE_URL + CONSTRUCTOR_API + "/tuyaFamilyId")
    Call<Result<ConsturctionStateResponse>> tuyaFamilyId(@Body VerifyConstructionVO vo);

    /*
     *@描述 完成施工
     *
     */
    @POST(BuildConfig.BASE_URL + CONSTRUCTOR_API + "/completeConstruction")
    Call<ResultInfo> completeConstruction(@Body VerifyConstructionVO vo);

    /*
     *@描述 当前施工状态
     *
     */
    @GET(BuildConfig.BASE_URL + CONSTRUCTOR_API + "/consturctionState")
    Call<Result<ConsturctionStateResponse>> consturctionState();

    /*
     *@描述 施工历史
     *
     */
    @GET(BuildConfig.BASE_URL + CONSTRUCTOR_API + "/constructHistoryForApp")
    Call<Result<ConstructHistoryResponse>> constructHistoryForApp(@Query("isAsc") boolean isAsc, @Query("keyword") String keyword, @Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize);

    String CONSTRUCTOR_API = "/api-app-portal-construction/construction/api/v1/app/construction/constructor";

    /*
     *@描述 KNX网关技术支持授权状态
     *
     */
    @GET(BuildConfig.BASE_URL + KNX_API + "/v2/gateways/{gatewayId}/technical-support")
    Call<Result<KNXSignedStatusResponse>> getKNXSignedStatus(@Path("gatewayId") String gatewayId);

    /*
     *@描述 授权维保公司技术支持
     *
     */
    @POST(BuildConfig.BASE_URL + KNX_API + "/v2/accept/families/{familyId}/gateways/{gatewayId}/technical-support")
    Call<Result<KNXOperationMessageResponse>> acceptKNXSigned(@Path("familyId") String familyId, @Path("gatewayId") String gatewayId);

    /*
     *@描述 撤销技术支持授权
     *
     */
    @POST(BuildConfig.BASE_URL + KNX_API + "/v2/revoke/technical-support/{uuid}")
    Call<Result<KNXOperationMessageResponse>> revokeKNXSigned(@Path("uuid") String uuid);

    String KNX_API = "/api-app-portal-knx";
}
